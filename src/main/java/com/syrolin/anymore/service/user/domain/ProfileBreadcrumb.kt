package com.syrolin.anymore.service.user.domain

/**
 * One step of the folder path shown above a public profile's files: its name and full path.
 */
data class ProfileBreadcrumb(
    val name: String,
    val path: String,
)
