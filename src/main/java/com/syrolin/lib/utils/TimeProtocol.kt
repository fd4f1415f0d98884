/*
 * Contract for reading the current epoch time in seconds or milliseconds and rendering such
 * timestamps as date or log strings.
 */
package com.syrolin.lib.utils

interface TimeProtocol {
    fun getCurrentTimestampSeconds(): Long

    fun formatDateFromTimestampSeconds(timestampSeconds: Long): String

    fun getCurrentTimestampMillis(): Long

    fun formatDateFromTimestampMillis(timestampMillis: Long): String

    fun formatCompactDateFromTimestampMillis(timestampMillis: Long): String

    fun formatLogTimestampFromTimestampMillis(timestampMillis: Long): String
}
