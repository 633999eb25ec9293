/*
 * Immutable value holder for one non-null message, compared field by field.
 */
package com.dalvilia.Pojos.User.ProfileSettingsPojo

data class ProfileSettings(
    val message: String
)
