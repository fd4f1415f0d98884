/*
 * Maps IM domain objects to values for the conversation list: each session becomes a SessionUi row
 * with a short time label, and each connection state becomes a plain string key.
 */
package com.syrolin.anymore.feature.im.ui.conversations

import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.anymore.service.im.domain.ImSession
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * The caller supplies convTypeLabel, and lastAtMs goes through formatConvTime; every other field
 * is copied from the session as it is.
 */
fun ImSession.toUi(convTypeLabel: String): Contract.SessionUi = Contract.SessionUi(
    sessionKey = sessionKey,
    peerUid = peerUid,
    title = displayName,
    avatar = avatar,
    preview = lastBrief,
    timeLabel = formatConvTime(lastAtMs),
    unread = unread,
    muted = muted,
    convTypeLabel = convTypeLabel,
)

fun ImConnectionDisplayState.toLabelKey(): String =
    when (this) {
        ImConnectionDisplayState.Idle -> "idle"
        ImConnectionDisplayState.Connecting -> "connecting"
        ImConnectionDisplayState.Online -> "online"
        ImConnectionDisplayState.Reconnecting -> "reconnecting"
        // Closed shares the "idle" key with Idle, so both states show the same label.
        ImConnectionDisplayState.Closed -> "idle"
        ImConnectionDisplayState.Error -> "error"
    }

@OptIn(ExperimentalTime::class)
private fun formatConvTime(atMs: Long): String {
    // A zero or negative timestamp gives an empty label.
    if (atMs <= 0L) return ""
    val then = Instant.fromEpochMilliseconds(atMs).toLocalDateTime(TimeZone.currentSystemDefault())
    val nowInst = Clock.System.now()
    val now = nowInst.toLocalDateTime(TimeZone.currentSystemDefault())
    // Both times are read in the device's zone; the same day shows hour:minute, e.g. "09:05", and
    // other days show month-day, e.g. "03-07", with no year.
    return if (then.date == now.date) {
        "${then.hour.toString().padStart(2, '0')}:${then.minute.toString().padStart(2, '0')}"
    } else {
        "${then.month.number.toString().padStart(2, '0')}-${then.day.toString().padStart(2, '0')}"
    }
}
