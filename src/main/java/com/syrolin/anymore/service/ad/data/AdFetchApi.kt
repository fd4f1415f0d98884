/*
 * Holds the serializable shapes for an ad-fetch response. A Response maps slot keys to lists of
 * Items, and each Item may carry a Creative with its text, images and close delay. Every field has
 * a default, so kotlinx.serialization can decode JSON that leaves out any key.
 */
package com.syrolin.anymore.service.ad.data

import kotlinx.serialization.Serializable

/**
 * 광고 조회 응답 파싱 DTO.
 */
internal object AdFetchApi {

    /**
     * All fields are nullable and default to null, so a creative containing any subset of keys
     * decodes.
     */
    @Serializable
    data class Creative(
        val image_url: String? = null,
        val aspect_ratio: String? = null,
        val title: String? = null,
        val icon_url: String? = null,
        val label: String? = null,
        val badge: String? = null,
        val position: Int? = null,
        val body: String? = null,
        val button_text: String? = null,
        val close_delay_sec: Int? = null,
    )

    /**
     * An absent campaign_id decodes as 0 and an absent slot_code as an empty string; every other
     * field stays null.
     */
    @Serializable
    data class Item(
        val campaign_id: Int = 0,
        val slot_code: String = "",
        val slot_type: String? = null,
        val content_type: String? = null,
        val creative: Creative? = null,
        val link_type: String? = null,
        val link_url: String? = null,
        val closable: Boolean? = null,
        val close_suppress_hours: Int? = null,  // 닫기 억제 시간 (시간)
        val badge: String? = null,
        val imp_token: String? = null,
    )

    /**
     * A response without a slots key decodes to an empty map.
     */
    @Serializable
    data class Response(
        val slots: Map<String, List<Item>> = emptyMap(),
    )
}
