package app.adapters

import java.util.Locale

/** Lower-cases in the device's locale, as the adapters' toLowerCase() calls did before Kotlin 2.1 removed it. */
fun String.toLowerCase(): String = lowercase(Locale.getDefault())
