package com.dalvilia

import api.ApiClient

/** AES key and IV of the page-image paths, from app.properties (aes.key, aes.iv). */
object Keys {
    fun key(): String = ApiClient.setting("aes.key")

    fun iv(): String = ApiClient.setting("aes.iv")
}
