/*
 * Wraps one non-null message string as an immutable value with structural equality.
 */
package com.dalvilia.Pojos.Actions.ChangeAvatar

data class ChangeProfileAvatarPojo(
    val message: String
)
