/*
 * Formats a byte count by dividing by 1024 until the value is under 1024 or the unit reaches GB.
 */
@file:JvmName("CacheManagerKt")

package com.syrolin.anymore.feature.settings.cache

/** 字节数的可读格式：B / KB / MB / GB，1024 进位、最多 1 位小数（非正值显示为 "0 B"）。 */
internal fun formatByteCount(bytes: Long): String {
    if (bytes <= 0L) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB")
    var value = bytes.toDouble()
    var unitIndex = 0
    while (value >= 1024.0 && unitIndex < units.lastIndex) {
        value /= 1024.0
        unitIndex++
    }
    return if (unitIndex == 0) {
        "$bytes B"
    } else {
        // Truncates to one decimal: 1536000 bytes is 1.46484375 MB, shown as 1.4 MB.
        val rounded = (value * 10.0).toInt() / 10.0
        "$rounded ${units[unitIndex]}"
    }
}
