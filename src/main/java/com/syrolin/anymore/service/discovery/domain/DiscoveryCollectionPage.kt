/*
 * A page of collection summaries, with its position and the overall total.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryCollectionPage(
    val items: List<DiscoveryCollection>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
)
