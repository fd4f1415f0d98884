/*
 * Lists reason tokens for rejected sends. Each constant equals its own name, so every one matches
 * the all-caps pattern in formatImSendRejected and falls back to the generic text when unmapped.
 */
package com.syrolin.anymore.feature.im.ui.thread

/** Reason tokens of rejected IM sends. */
internal object ImSendReasonTokens {
    const val BLOCKED_BY_RECEIVER = "BLOCKED_BY_RECEIVER"
    const val BLOCKED_BY_RISK = "BLOCKED_BY_RISK"
    const val USER_BANNED = "USER_BANNED"
    const val RECEIVER_BANNED = "RECEIVER_BANNED"
    const val SEND_MUTED = "SEND_MUTED"
    const val GROUP_DISMISSED = "GROUP_DISMISSED"
    const val KICKED = "KICKED"
    const val NOT_MEMBER = "NOT_MEMBER"
    const val FANOUT_GUARD_TRIGGERED = "FANOUT_GUARD_TRIGGERED"
    const val NOT_FRIEND = "NOT_FRIEND"
    const val RECEIVER_NOT_FOUND = "RECEIVER_NOT_FOUND"
    const val STRANGER_LIMIT_EXCEEDED = "STRANGER_LIMIT_EXCEEDED"
    const val BIZ_FORBIDDEN = "BIZ_FORBIDDEN"
}
