/*
 * Collection summary fields plus the list of its items, each a DiscoveryCollectionItem.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryCollectionDetail(
    val id: Long,
    val title: String,
    val description: String,
    val coverImage: String,
    val itemCount: Int,
    val items: List<DiscoveryCollectionItem>,
)
