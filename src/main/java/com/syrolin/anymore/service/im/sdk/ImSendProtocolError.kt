/*
 * Sorts send failures into business rejections and transient protocol errors, so that only the
 * frame sequence gap code overrides the business check.
 */
package com.syrolin.anymore.service.im.sdk

internal object ImSendProtocolError {
    private const val FRAME_SEQ_GAP_CODE = 4001u
    private val BUSINESS_REASON_TOKENS =
        setOf(
            "SEND_MUTED",
            "BLOCKED_BY_RECEIVER",
            "STRANGER_LIMIT_EXCEEDED",
            "FANOUT_GUARD_TRIGGERED",
            "RECEIVER_NOT_FOUND",
            "BIZ_FORBIDDEN",
            "NOT_FRIEND",
            "RECEIVER_BANNED",
            "KICKED",
            "NOT_MEMBER",
            "GROUP_DISMISSED",
            "USER_BANNED",
            "BLOCKED_BY_RISK",
        )

    /**
     * The code argument is ignored. Any non-blank displayMessage counts as a rejection. Otherwise
     * the trimmed reason must exactly match a token, so " NOT_FRIEND " matches but "not_friend"
     * does not.
     */
    fun isBusinessSendRejection(
        code: UInt,
        reason: String,
        displayMessage: String,
    ): Boolean {
        if (displayMessage.isNotBlank()) return true
        return reason.trim() in BUSINESS_REASON_TOKENS
    }

    /**
     * Code 4001 is transient even with a display message. Any other code is transient only when it
     * is not a business rejection.
     */
    fun isTransientSendProtocolError(
        code: UInt,
        reason: String,
        displayMessage: String,
    ): Boolean {
        if (code == FRAME_SEQ_GAP_CODE) return true
        return !isBusinessSendRejection(code, reason, displayMessage)
    }
}
