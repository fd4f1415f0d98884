/*
 * Turns a possibly null TrafficBalance into display strings and a usage percent for the home
 * screen, with its own byte formatter.
 */
package com.syrolin.anymore.feature.home.ui

import com.syrolin.anymore.service.traffic.domain.TrafficBalance

internal fun mapTrafficDisplay(balance: TrafficBalance?): TrafficDisplay {
    // Without a balance, every text shows "-" and the percent is zero.
    if (balance == null) {
        return TrafficDisplay(
            totalDisplay = "-",
            extraDisplay = "-",
            monthlyRemainingDisplay = "-",
            hasMonthlyQuota = false,
            usagePercent = 0
        )
    }

    // A blank prefilled display string falls back to formatting the raw byte count.
    val totalDisplay = balance.totalAvailableDisplay.takeIf { it.isNotBlank() }
        ?: formatTrafficBytes(balance.totalAvailable)
    val extraDisplay = formatTrafficBytes(balance.extraBalance)
    val monthlyRemain = formatTrafficBytes(balance.monthlyRemaining)
    val hasMonthly = balance.monthlyQuota > 0L
    // Example: 300 used of a 1000 quota gives 30. Usage above the quota is clamped to 100. A quota
    // of zero or less skips the division and gives 0.
    val percent = if (hasMonthly) {
        ((balance.monthlyUsed.toDouble() / balance.monthlyQuota.toDouble()) * 100.0)
            .toInt()
            .coerceIn(0, 100)
    } else {
        0
    }

    return TrafficDisplay(
        totalDisplay = totalDisplay,
        extraDisplay = extraDisplay,
        monthlyRemainingDisplay = monthlyRemain,
        hasMonthlyQuota = hasMonthly,
        usagePercent = percent
    )
}

/**
 * Divides by 1024 up to TB and truncates to two decimals. Example: 1536 gives "1.5 KB" and 1023
 * gives "1023 B". Values of zero or below give "0 B".
 */
private fun formatTrafficBytes(bytes: Long): String {
    if (bytes <= 0L) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var unitIndex = 0
    var quantity = bytes.toDouble()
    while (quantity >= 1024.0 && unitIndex < units.lastIndex) {
        quantity /= 1024.0
        unitIndex += 1
    }
    val display = if (unitIndex == 0) {
        // Bytes are shown as a whole number without decimals.
        quantity.toLong().toString()
    } else {
        ((quantity * 100).toLong() / 100.0).toString()
    }
    return "$display ${units[unitIndex]}"
}
