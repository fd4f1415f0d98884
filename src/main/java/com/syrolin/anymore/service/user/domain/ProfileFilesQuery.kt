/*
 * Listing parameters for a user's files; by default it asks for page 1 of 50 under "/", ordered by
 * created_at descending.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileFilesQuery(
    val username: String,
    val parentPath: String = "/",
    val page: Int = 1,
    val pageSize: Int = 50,
    val keyword: String = "",
    val fileType: String = "",
    val sortBy: String = "created_at",
    val sortOrder: String = "desc",
)
