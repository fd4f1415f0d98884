/*
 * Serializable models for listing coupon-center templates and receiving them one at a time or in a
 * batch. Property names stay in snake_case because kotlinx.serialization uses them as the JSON
 * keys.
 */
package com.syrolin.anymore.service.coupon.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Request and response models for the coupon center API.
 */
object CouponCenterApi {

    /**
     * Almost every field has a default, so a response missing a key still decodes. remaining is
     * kept as a raw JsonElement, so any JSON shape is accepted.
     */
    @Serializable data class CenterCouponItemDto(
        val id: Int = 0,
        val name: String = "",
        val description: String = "",
        val type: String = "",
        val discount_type: String = "",
        val discount_value: Double = 0.0,
        val discount_label: String = "",
        val min_amount: Double = 0.0,
        val min_amount_label: String = "",
        val applicable_type: String = "",
        val remaining: JsonElement? = null,
        val can_receive: Boolean = false,
        val received_count: Int = 0,
        val per_user_limit: Int = 0,
        val valid_type: String = "",
        val valid_days: Int = 0,
        val valid_end: Long? = null,
        val valid_label: String = "",
        val target_type: String = "",
        val receive_block_code: String? = null,
        val receive_block_message: String? = null
    )

    @Serializable data class ListResponse(
        val list: List<CenterCouponItemDto> = emptyList(),
        val count: Int = 0
    )

    /**
     * Request fields have no default, so the caller must supply the IDs.
     */
    @Serializable data class ReceiveRequest(
        val template_id: Int
    )

    @Serializable data class ReceiveResponse(
        val coupon_id: Int = 0,
        val coupon: CouponItemDto? = null
    )

    @Serializable data class BatchReceiveRequest(
        val template_ids: List<Int>
    )

    /**
     * code and coupon_id decode to null when absent, not to a placeholder value.
     */
    @Serializable data class BatchReceiveResultDto(
        val template_id: Int = 0,
        val success: Boolean = false,
        val message: String = "",
        val code: String? = null,
        val coupon_id: Int? = null
    )

    @Serializable data class BatchReceiveResponse(
        val results: List<BatchReceiveResultDto> = emptyList(),
        val success_count: Int = 0,
        val total_count: Int = 0
    )
}
