/*
 * Holds a single non-null message string as an immutable data class value.
 */
package com.dalvilia.Pojos.Actions

data class CommentReportPojo(
    val message: String
)
