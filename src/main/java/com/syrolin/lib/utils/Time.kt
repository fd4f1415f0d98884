/*
 * Implements TimeProtocol as a stateless singleton. Current time comes from the kotlin.time system
 * clock in epoch seconds or milliseconds. Each formatter converts its timestamp to a local
 * date-time in the system default time zone when it is called, so output follows later changes to
 * the device zone. The formatters produce yyyy-MM-dd, compact yyyyMMdd, or yyyy-MM-dd
 * HH:mm:ss.SSS, and every field after the year is zero-padded.
 */
package com.syrolin.lib.utils

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

/** Timestamps and date formatting in the system default time zone. */
@OptIn(kotlin.time.ExperimentalTime::class)
internal object Time : TimeProtocol {

    override fun getCurrentTimestampSeconds(): Long {
        return Clock.System.now().epochSeconds
    }

    /**
     * Any instant within the same local day gives the same string, but which day that is depends
     * on the current zone.
     */
    override fun formatDateFromTimestampSeconds(timestampSeconds: Long): String {
        val dateTime = Instant.fromEpochSeconds(timestampSeconds)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        return buildString {
            // The year is appended without padding, so years below 1000 print fewer than four
            // digits.
            append(dateTime.year)
            append('-')
            // Month numbers run from 1 to 12 and are padded to two digits, so March becomes "03".
            append(dateTime.month.number.toString().padStart(2, '0'))
            append('-')
            append(dateTime.day.toString().padStart(2, '0'))
        }
    }

    override fun getCurrentTimestampMillis(): Long {
        return Clock.System.now().toEpochMilliseconds()
    }

    override fun formatDateFromTimestampMillis(timestampMillis: Long): String {
        val dateTime = Instant.fromEpochMilliseconds(timestampMillis)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        return buildString {
            append(dateTime.year)
            append('-')
            append(dateTime.month.number.toString().padStart(2, '0'))
            append('-')
            append(dateTime.day.toString().padStart(2, '0'))
        }
    }

    /**
     * This uses the same fields as the dashed form but without separators, so the output is always
     * eight characters for four-digit years.
     */
    override fun formatCompactDateFromTimestampMillis(timestampMillis: Long): String {
        val dateTime = Instant.fromEpochMilliseconds(timestampMillis)
            .toLocalDateTime(TimeZone.currentSystemDefault())

        return buildString {
            append(dateTime.year)
            append(dateTime.month.number.toString().padStart(2, '0'))
            append(dateTime.day.toString().padStart(2, '0'))
        }
    }

    override fun formatLogTimestampFromTimestampMillis(timestampMillis: Long): String {
        val dateTime = Instant.fromEpochMilliseconds(timestampMillis)
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // The milliseconds come from the raw timestamp rather than from dateTime. For non-negative
        // input, 1234567 gives "567" and 5 gives "005".
        val milliseconds = (timestampMillis % 1000L).toString().padStart(3, '0')

        return buildString {
            append(dateTime.year)
            append('-')
            append(dateTime.month.number.toString().padStart(2, '0'))
            append('-')
            append(dateTime.day.toString().padStart(2, '0'))
            append(' ')
            // Hours use the 0–23 clock, so there is no AM/PM marker.
            append(dateTime.hour.toString().padStart(2, '0'))
            append(':')
            append(dateTime.minute.toString().padStart(2, '0'))
            append(':')
            append(dateTime.second.toString().padStart(2, '0'))
            append('.')
            append(milliseconds)
        }
    }
}
