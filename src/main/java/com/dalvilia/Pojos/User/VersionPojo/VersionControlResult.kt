/*
 * All six fields are mutable, nullable and default to null, so an instance can start empty.
 */
package com.dalvilia.Pojos.User.VersionPojo

data class VersionControlResult(
	var APKLink: String? = null,
	var APKPageLink: String? = null,
	var Message: String? = null,
	var VersionName: String? = null,
	var url_type: String? = null,
	var VersionControl: Boolean? = null
)
