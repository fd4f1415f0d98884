/*
 * Paging query for file listing, with defaults of path "/", zone "storage", page 1 and 50 items
 * per page.
 */
package com.syrolin.anymore.service.file.domain

data class ListFilesQuery(
    val path: String = "/",
    val zone: String = "storage",
    val page: Int = 1,
    val pageSize: Int = 50,
)
