/*
 * Describes the serializable traffic balance reply, with quota, usage, voucher and total amounts,
 * times and display strings.
 */
package com.syrolin.anymore.service.traffic.data

import kotlinx.serialization.Serializable

object TrafficBalanceApi {

    /**
     * Every field has a default, so a reply missing keys decodes to zero or empty values instead
     * of failing.
     */
    @Serializable
    data class Response(
        val monthly_quota: Long = 0,
        val monthly_used: Long = 0,
        val monthly_remaining: Long = 0,
        val extra_balance: Long = 0,
        /** 兑换码流量余额（可用） */
        val voucher_available: Long = 0,
        val total_available: Long = 0,
        val quota_reset_at: Long = 0,
        val voucher_expires_at: Long = 0,
        val monthly_quota_display: String = "",
        /** 兑换码流量余额格式化显示 */
        val voucher_available_display: String = "",
        val total_available_display: String = ""
    )
}
