/*
 * Picks the text shown for a rejected send. Non-blank server display text wins, then the mapped
 * message for the trimmed token, then a fallback.
 */
package com.syrolin.anymore.feature.im.ui.thread

import kotlin.text.Regex

/** Maps IM send-rejected machine tokens to localized thread messages. */
internal fun formatImSendRejected(
    info: String,
    displayMessage: String,
    messages: ImSendRejectedMessages,
): String {
    if (displayMessage.isNotBlank()) {
        return displayMessage
    }
    val token = info.trim()
    if (token.isEmpty()) {
        return messages.sendFailed
    }
    messages.byReasonToken[token]?.let { return it }
    // Unmapped all-caps tokens such as "ABC_1" get sendFailed. Other text, such as "quota
    // reached", is shown unchanged.
    if (MACHINE_REASON_TOKEN.matches(token)) {
        return messages.sendFailed
    }
    return token
}

private val MACHINE_REASON_TOKEN = Regex("^[A-Z0-9_]+$")
