/*
 * A small pinned-file reference that holds only an id, a name and a path.
 */
package com.syrolin.anymore.service.user.domain

data class ProfilePinnedFile(
    val id: Int,
    val fileName: String,
    val filePath: String,
)
