/*
 * Wraps a single message string that is nullable, so it may be absent.
 */
package com.dalvilia.Pojos.Actions.BlockUserPojo

data class BlockUserPojo(
    val message: String?
)
