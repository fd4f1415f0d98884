/*
 * Serializable shapes for a paged list of discovery collections; every field has a default, so
 * keys missing from the input decode without error.
 */
package com.syrolin.anymore.service.discovery.data

import kotlinx.serialization.Serializable

object DiscoveryCollectionsApi {
    @Serializable
    data class ListResponse(
        val data: List<CollectionDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
    )

    @Serializable
    data class CollectionDto(
        val id: Long = 0,
        val title: String = "",
        val slug: String = "",
        val description: String = "",
        val cover_image: String = "",
        val visibility: String = "",
        val item_count: Int = 0,
        val published_at: Long = 0,
    )
}
