/*
 * Wraps one page of shares with page number, size and total.
 */
package com.syrolin.anymore.service.share.domain

data class ShareListPage(
    val items: List<ShareItem>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
