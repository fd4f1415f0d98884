/*
 * Holds one page of file items with its page number, page size and a total.
 */
package com.syrolin.anymore.service.file.domain

data class FileListPage(
    val items: List<FileItem>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
)
