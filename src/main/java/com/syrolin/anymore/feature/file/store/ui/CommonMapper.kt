/*
 * Formats a byte count as a size string in 1024 steps, up to TB, keeping at most one decimal.
 */
package com.syrolin.anymore.feature.file.store.ui

import kotlin.math.log10
import kotlin.math.pow

private val sizeUnits = arrayOf("B", "KB", "MB", "GB", "TB")

internal fun Long.toFileSizeString(): String {
    val size = this.toDouble()
    // A zero size gives negative infinity and a negative size gives NaN here, and coerceIn turns
    // both into bytes; for example, 1536 gives index 1 and "1.5 KB".
    val digitGroups = (log10(size) / log10(1024.0)).toInt()
    val unitIndex = digitGroups.coerceIn(0, sizeUnits.size - 1)
    val value = size / 1024.0.pow(unitIndex.toDouble())
    
    val formattedValue = if (value % 1 == 0.0) {
        value.toInt().toString()
    } else {
        // This truncates rather than rounds, so 1.99 KB prints as "1.9 KB".
        val rounded = (value * 10).toInt() / 10.0
        rounded.toString()
    }
    
    return "$formattedValue ${sizeUnits[unitIndex]}"
}
