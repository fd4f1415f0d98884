/*
 * Search query: only the keyword is required. A null zone or fileType reaches the repository as
 * null, and the page size defaults to 20.
 */
package com.syrolin.anymore.service.file.domain

data class SearchFilesQuery(
    val keyword: String,
    val zone: String? = null,
    val fileType: String? = null,
    val page: Int = 1,
    val pageSize: Int = 20,
)
