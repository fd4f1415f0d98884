/*
 * Serializable shapes for a collection detail reply, whose items each embed an owner typed as
 * DiscoveryListApi.OwnerDto.
 */
package com.syrolin.anymore.service.discovery.data

import kotlinx.serialization.Serializable

/**
 * 集合详情 API DTO
 */
object DiscoveryCollectionDetailApi {

    /**
     * Defaults on every field let decoding succeed when keys are absent; item_count is taken as
     * sent, not counted from items.
     */
    @Serializable
    data class Response(
        val id: Long = 0,
        val title: String = "",
        val slug: String = "",
        val description: String = "",
        val cover_image: String = "",
        val visibility: String = "",
        val item_count: Int = 0,
        val published_at: Long = 0,
        val items: List<ItemDto> = emptyList()
    )

    /**
     * A missing valid key decodes as true.
     */
    @Serializable
    data class ItemDto(
        val file_id: Long = 0,
        val eid: String = "",
        val file_name: String = "",
        val file_size: Long = 0,
        val mime_type: String = "",
        val note: String = "",
        val created_at: Long = 0,
        val owner: DiscoveryListApi.OwnerDto = DiscoveryListApi.OwnerDto(),
        val profile_url: String = "",
        val valid: Boolean = true
    )
}
