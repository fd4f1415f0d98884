/*
 * Holds the kotlinx.serialization models for a traffic voucher service: voucher list pages, status
 * counts, a code check, and redeeming a code. Property names are snake_case so they match the JSON
 * keys as written, and nearly every property has a default, so a missing key decodes to that
 * default.
 */
package com.syrolin.anymore.service.traffic.data

object TrafficVoucherApi {
    @kotlinx.serialization.Serializable
    data class ListResponse(
        val data: List<VoucherItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
    )

    @kotlinx.serialization.Serializable
    data class CountResponse(
        val available: Int = 0,
        val used: Int = 0,
        val expired: Int = 0,
    )

    /**
     * Every detail field is nullable with a null default, so a response may carry only valid and
     * still decode.
     */
    @kotlinx.serialization.Serializable
    data class CheckResponse(
        val valid: Boolean = false,
        val name: String? = null,
        val bytes: Long? = null,
        val bytes_display: String? = null,
        val expires_at: Long? = null,
        val expires_at_display: String? = null,
        val remaining_uses: Int? = null,
        val reason: String? = null,
    )

    @kotlinx.serialization.Serializable
    data class RedeemRequest(val code: String)

    /**
     * Defaults are zero or empty rather than null, so an absent value reads the same as a real
     * zero.
     */
    @kotlinx.serialization.Serializable
    data class RedeemResponse(
        val voucher_id: Int = 0,
        val bytes: Long = 0,
        val bytes_display: String = "",
        val expires_at: Long = 0,
        val expires_at_display: String = "",
        val name: String = "",
    )

    /**
     * Sizes and times arrive both as raw numbers and as ready-made _display strings.
     */
    @kotlinx.serialization.Serializable
    data class VoucherItemDto(
        val id: Int = 0,
        val bytes_total: Long = 0,
        val bytes_total_display: String = "",
        val bytes_remaining: Long = 0,
        val bytes_remaining_display: String = "",
        val granted_at: Long = 0,
        val granted_at_display: String = "",
        val expires_at: Long = 0,
        val expires_at_display: String = "",
        val status: String = "",
        val usable: Boolean = false,
        val source: String = "",
        val remark: String = "",
    )
}
