/*
 * Maps a payment method key to the in-app launch channel, with Alipay and Wechat each behind a
 * compile-time switch and any other key giving null.
 */
package com.syrolin.anymore.service.pay

import com.syrolin.anymore.service.pay.domain.DirectPaymentChannel
import com.syrolin.anymore.service.pay.domain.PayInitiateChannel

object PayChannelResolver {
    /**
     * Both switches are true, so Alipay resolves to AlipayApp and Wechat to WechatApp; setting one
     * to false makes that key resolve to null.
     */
    private const val USE_ALIPAY_APP_SDK = true
    private const val USE_WECHAT_APP_SDK = true

    fun resolve(methodKey: String): PayInitiateChannel? {
        return when (methodKey) {
            DirectPaymentChannel.Alipay.key ->
                if (USE_ALIPAY_APP_SDK) PayInitiateChannel.AlipayApp else null
            DirectPaymentChannel.Wechat.key ->
                if (USE_WECHAT_APP_SDK) PayInitiateChannel.WechatApp else null
            else -> null
        }
    }
}

/**
 * Matches the key through DirectPaymentChannel.fromKey first, then resolves using the matched
 * channel's own key; keys fromKey does not match give null.
 */
fun resolveDirectPayChannel(methodKey: String): PayInitiateChannel? {
    return when (DirectPaymentChannel.fromKey(methodKey)) {
        DirectPaymentChannel.Alipay -> PayChannelResolver.resolve(DirectPaymentChannel.Alipay.key)
        DirectPaymentChannel.Wechat -> PayChannelResolver.resolve(DirectPaymentChannel.Wechat.key)
        else -> null
    }
}
