/*
 * Restricts payment methods to the Alipay and Wechat channels and supplies local entries for both
 * when the remote list has neither; in-app purchase is switched off by a constant.
 */
package com.syrolin.anymore.service.pay

import com.syrolin.anymore.service.pay.domain.DirectPaymentChannel
import com.syrolin.anymore.service.pay.domain.PaymentMethod

object PaymentChannelPolicy {
    const val USES_IN_APP_PURCHASE = false

    /**
     * This one set drives both resolveMethods filtering and supports, so the two always agree.
     */
    private val allowedChannelKeys = setOf(
        DirectPaymentChannel.Alipay.key,
        DirectPaymentChannel.Wechat.key,
    )

    /**
     * Each icon reuses the channel key, and both entries belong to the "online" group.
     */
    val localFallbackMethods: List<PaymentMethod> = listOf(
        PaymentMethod(
            key = DirectPaymentChannel.Alipay.key,
            name = "支付宝",
            icon = DirectPaymentChannel.Alipay.key,
            color = "#1677FF",
            group = "online",
        ),
        PaymentMethod(
            key = DirectPaymentChannel.Wechat.key,
            name = "微信支付",
            icon = DirectPaymentChannel.Wechat.key,
            color = "#07C160",
            group = "online",
        ),
    )

    // Keeps only supported channels; falls back to the local list when none remain.
    fun resolveMethods(remote: List<PaymentMethod>): List<PaymentMethod> {
        // With remote [alipay, card] the result is [alipay]; with [card] or an empty list the
        // result is both local entries.
        return remote
            .filter { it.key in allowedChannelKeys }
            .ifEmpty { localFallbackMethods }
    }

    fun supports(methodKey: String): Boolean = methodKey in allowedChannelKeys

    /**
     * Exposes the compile-time flag, which is false.
     */
    val usesInAppPurchase: Boolean
        get() = USES_IN_APP_PURCHASE
}
