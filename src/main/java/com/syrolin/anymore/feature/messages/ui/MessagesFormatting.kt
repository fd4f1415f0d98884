/*
 * Turns epoch-second timestamps into display strings in the device's current time zone: a
 * conversation-list time, a message clock time and a day-section title. Each function returns an
 * empty string for zero or negative input, then converts the instant to local date-time and
 * compares calendar dates against the current clock. Only the section title is composable, because
 * it reads the localized today and yesterday strings.
 */
package com.syrolin.anymore.feature.messages.ui

import androidx.compose.runtime.Composable
import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.day_today
import anymore.feature_messages.generated.resources.day_yesterday
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource

/** 列表用时间：当天 HH:MM；否则 MM-dd */
fun formatConversationTime(timestampSeconds: Long): String {
    // Non-positive timestamps are treated as absent and render as nothing.
    if (timestampSeconds <= 0L) return ""
    val instant = Instant.fromEpochSeconds(timestampSeconds)
    val dt = instant.toLocalDateTime(TimeZone.currentSystemDefault())
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    // A timestamp on today's local date shows as time, e.g. 9:05 gives "09:05"; any other date,
    // past or future, shows as month-day, e.g. "03-07".
    return if (dt.date == now.date) {
        "${dt.hour.toString().padStart(2, '0')}:${dt.minute.toString().padStart(2, '0')}"
    } else {
        "${dt.month.number.toString().padStart(2, '0')}-${dt.day.toString().padStart(2, '0')}"
    }
}

/** HH:MM */
fun formatMessageTime(timestampSeconds: Long): String {
    if (timestampSeconds <= 0L) return ""
    val instant = Instant.fromEpochSeconds(timestampSeconds)
    val dt = instant.toLocalDateTime(TimeZone.currentSystemDefault())
    return "${dt.hour.toString().padStart(2, '0')}:${dt.minute.toString().padStart(2, '0')}"
}

/** 消息页分天 Header：今天 / 昨天 / yyyy/MM/dd */
@Composable
fun formatDaySectionTitle(timestampSeconds: Long): String {
    if (timestampSeconds <= 0L) return ""
    val instant = Instant.fromEpochSeconds(timestampSeconds)
    val dt = instant.toLocalDateTime(TimeZone.currentSystemDefault())
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    // Yesterday is the calendar date of now minus 24 hours, so only the date part is compared, not
    // the time.
    val yesterday = Clock.System.now().minus(Duration.parse("24h")).toLocalDateTime(TimeZone.currentSystemDefault())
    // Today is matched before yesterday; any other date falls through to year/month/day, e.g.
    // "2023/03/07".
    return when (dt.date) {
        now.date -> stringResource(Res.string.day_today)
        yesterday.date -> stringResource(Res.string.day_yesterday)
        else ->
            "${dt.year}/" +
                "${dt.month.number.toString().padStart(2, '0')}/" +
                dt.day.toString().padStart(2, '0')
    }
}
