/*
 * Same shape as ListFilesQuery, but folder listings default to 100 items per page instead of 50.
 */
package com.syrolin.anymore.service.file.domain

data class ListFoldersQuery(
    val path: String = "/",
    val zone: String = "storage",
    val page: Int = 1,
    val pageSize: Int = 100,
)
