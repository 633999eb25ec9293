/*
 * Carries one non-null message string; unlike CommentDeletePojo, it cannot hold null.
 */
package com.dalvilia.Pojos.Actions.WishPojo

data class WishPojo(
    val message: String
)
