/*
 * Defines kotlinx.serialization models for a paged discovery listing, where ListResponse holds
 * page metadata and ItemDto entries that each nest an OwnerDto and a StatsDto.
 */
package com.syrolin.anymore.service.discovery.data

import kotlinx.serialization.Serializable

object DiscoveryListApi {
    /**
     * Every field has a default, so JSON missing a key still decodes; for example, absent data
     * gives an empty list and page 1.
     */
    @Serializable
    data class ListResponse(
        val data: List<ItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
        val sort: String = "",
        val file_type: String = ""
    )

    /**
     * The snake_case property names are the JSON keys themselves, and mime_type is the only
     * nullable field.
     */
    @Serializable
    data class ItemDto(
        val file_id: Long = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val mime_type: String? = null,
        val created_at: Long = 0,
        val owner: OwnerDto = OwnerDto(),
        val stats: StatsDto = StatsDto(),
        val profile_url: String = ""
    )

    @Serializable
    data class OwnerDto(
        val username: String = "",
        val nickname: String = "",
        val avatar: String = ""
    )

    @Serializable
    data class StatsDto(
        val views: Int = 0,
        val downloads: Int = 0,
        val transfers: Int = 0
    )
}
