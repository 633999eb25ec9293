/*
 * Same fields as VersionControlResult; VersionControl is a nullable Boolean, so an unset null
 * differs from false.
 */
package com.dalvilia.Pojos.User.VersionPojo

data class VersionPojo(
	var APKLink: String? = null,
	var APKPageLink: String? = null,
	var Message: String? = null,
	var VersionName: String? = null,
	var url_type: String? = null,
	var VersionControl: Boolean? = null
)
