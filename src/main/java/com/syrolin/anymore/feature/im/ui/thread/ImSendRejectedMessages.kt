/*
 * Holds the generic failure text and the per-token messages, looked up by trimmed reason token.
 */
package com.syrolin.anymore.feature.im.ui.thread

data class ImSendRejectedMessages(
    val sendFailed: String,
    val byReasonToken: Map<String, String>,
)
