/*
 * Carries one page of folder entries plus a breadcrumb path, an optional summary, and paging
 * totals.
 */
package com.syrolin.anymore.service.share.domain

data class ShareFolderListPage(
    val items: List<ShareFolderItem>,
    val breadcrumb: List<ShareFolderBreadcrumb>,
    val summary: ShareFolderSummary?,
    val dirId: Long,
    val total: Int,
    val page: Int,
    val pageSize: Int
)
