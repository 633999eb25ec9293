/*
 * Mirrors RozetChangePojo's two fields, yet data-class equality never matches across the two
 * types.
 */
package com.dalvilia.Pojos.Actions.RozetPojo

data class RozetChangeResult(
    val Message: String,
    val rozet: Int
)
