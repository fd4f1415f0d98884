/*
 * Immutable page of discovery items, with the page number, page size, total, sort and file type
 * that describe it.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryListPage(
    val items: List<DiscoveryListItem>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val sort: String,
    val fileType: String,
)
