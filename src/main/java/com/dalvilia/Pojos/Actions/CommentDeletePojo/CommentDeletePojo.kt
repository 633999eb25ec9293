/*
 * Value holder for one nullable message; callers must handle null before use.
 */
package com.dalvilia.Pojos.Actions.CommentDeletePojo

data class CommentDeletePojo(
    val message: String?
)
