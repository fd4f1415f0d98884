/*
 * Turns domain chat messages into thread rows. buildThreadRows walks the messages in the given
 * order and drops repeats by a derived key. It inserts a day divider whenever the local calendar
 * day differs from that of the previous kept message. Each divider is labelled Today, Yesterday or
 * a date, measured against the device's current date in its default time zone. Every message row
 * gets an HH:mm label, and a read marker only when the message is the user's own and the peer has
 * read it.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImChatMessage
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

internal fun ImChatMessage.toUi(
    showTime: Boolean,
    showReadStatus: Boolean,
) = Contract.MessageUi(
    id = id,
    text = displayText,
    isMine = isMine,
    timeLabel = if (showTime) formatTime(timestampMs) else "",
    timestampMs = timestampMs,
    msgType = msgType,
    staticUrl = staticUrl,
    animatedUrl = animatedUrl,
    altText = altText,
    imageUrl = imageUrl,
    imageThumbUrl = imageThumbUrl,
    imageWidth = imageWidth,
    imageHeight = imageHeight,
    readByPeer = readByPeer,
    showReadStatus = showReadStatus,
)

internal fun buildThreadRows(messages: List<ImChatMessage>): List<Contract.ThreadRowUi> {
    if (messages.isEmpty()) return emptyList()
    val rows = mutableListOf<Contract.ThreadRowUi>()
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    val today = now.date
    var lastDayKey: String? = null
    val seenMsgKeys = LinkedHashSet<String>()
    // Key priority: a trimmed id gives "msg-<id>". Failing that, a trimmed serverMsgSeq gives
    // "msg-seq-<seq>". Otherwise the key is "msg-idx-<index>-<timestamp>". For example, id " "
    // with seq "42" yields "msg-seq-42".
    messages.forEachIndexed { index, message ->
        val msgKey = "msg-" + message.id.trim().ifEmpty {
            message.serverMsgSeq.trim().ifEmpty { "idx-$index-${message.timestampMs}" }
                .let { if (message.serverMsgSeq.isNotBlank()) "seq-$it" else it }
        }
        // A later message whose key was already seen is skipped, which keeps row keys unique and
        // keeps the first occurrence.
        if (!seenMsgKeys.add(msgKey)) return@forEachIndexed
        val dt = Instant.fromEpochMilliseconds(message.timestampMs).toLocalDateTime(TimeZone.currentSystemDefault())
        val key = dayKey(dt)
        // Only the previous kept message's day is compared. Input that is not sorted by time can
        // therefore repeat a divider for the same day.
        if (key != lastDayKey) {
            val label = dayDividerLabel(dt, today)
            rows += Contract.ThreadRowUi.DayDivider(label = label, rowKey = "day-$key")
            lastDayKey = key
        }
        rows += Contract.ThreadRowUi.Message(
            message = message.toUi(
                showTime = true,
                showReadStatus = message.isMine && message.readByPeer,
            ),
            rowKey = msgKey,
        )
    }
    return rows
}

private fun dayDividerLabel(
    dateTime: LocalDateTime,
    today: LocalDate,
): Contract.DayDividerLabel {
    // Drops the time of day so the value compares directly with today and yesterday.
    val date = LocalDate(dateTime.year, dateTime.month, dateTime.dayOfMonth)
    val yesterday = today.minus(1, DateTimeUnit.DAY)
    return when {
        date == today -> Contract.DayDividerLabel.Today
        date == yesterday -> Contract.DayDividerLabel.Yesterday
        else -> Contract.DayDividerLabel.Date(
            year = date.year,
            month = date.monthNumber,
            day = date.dayOfMonth,
            sameYear = date.year == today.year,
        )
    }
}

private fun formatTime(atMs: Long): String {
    val t = Instant.fromEpochMilliseconds(atMs).toLocalDateTime(TimeZone.currentSystemDefault())
    // Pads each part to two digits, so 7 hours 5 minutes becomes "07:05".
    val h = t.hour.toString().padStart(2, '0')
    val m = t.minute.toString().padStart(2, '0')
    return "$h:$m"
}

private fun dayKey(dateTime: LocalDateTime): String {
    // Zero-padded month and day give one fixed-width key per local day, and that key also forms
    // the divider's rowKey.
    val y = dateTime.year.toString()
    val m = dateTime.monthNumber.toString().padStart(2, '0')
    val d = dateTime.dayOfMonth.toString().padStart(2, '0')
    return "$y-$m-$d"
}
