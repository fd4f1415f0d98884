/*
 * Closed set of four payment-initiation channels, so a when over them can be exhaustive.
 */
package com.syrolin.anymore.service.pay.domain

sealed interface PayInitiateChannel {
    data object AlipayApp : PayInitiateChannel
    data object AlipayQr : PayInitiateChannel
    data object WechatApp : PayInitiateChannel
    data object WechatNative : PayInitiateChannel
}
