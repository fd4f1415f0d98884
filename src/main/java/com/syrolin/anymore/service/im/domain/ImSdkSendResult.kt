/*
 * Outcome of sending an image: Ok wraps the send result, Rejected carries the server's reason and
 * optional display text, and Failed carries nothing.
 */
package com.syrolin.anymore.service.im.domain

/** 图片发送结果。 */
sealed interface ImSdkSendResult {
    data class Ok(val result: ImSendTextResult) : ImSdkSendResult

    /**
     * 服务端拒绝。[info] 为服务端返回的原因；
     * [displayMessage] 为展示文案（缺省为空）。
     */
    data class Rejected(val info: String, val displayMessage: String = "") : ImSdkSendResult

    /** 发送失败。 */
    data object Failed : ImSdkSendResult
}
