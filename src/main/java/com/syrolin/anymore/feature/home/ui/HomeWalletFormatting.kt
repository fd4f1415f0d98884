/*
 * Converts a yuan balance into comma-grouped points text, with "-" as the placeholder for missing
 * values.
 */
package com.syrolin.anymore.feature.home.ui

/** 余额以元为单位，展示为点数（1 元 = 100 点）。 */
private const val POINTS_PER_YUAN = 100

internal fun formatWalletBalanceDisplay(yuan: Double?): String {
    if (yuan == null || yuan.isNaN() || yuan.isInfinite()) return "-"
    // Example: 12345.67 yuan gives 1234567 points, shown as "1,234,567".
    val points = Math.rint(yuan * POINTS_PER_YUAN).toLong()
    return formatPointsNumber(points)
}

internal fun formatWalletBalanceDisplay(yuan: Double?, unit: String): String {
    val balance = formatWalletBalanceDisplay(yuan)
    // The placeholder passes through without the unit appended.
    if (balance == "-") return balance
    return "$balance $unit"
}

internal fun appendWalletPointsUnit(display: String, unit: String): String {
    if (display == "-") return display
    return "$display $unit"
}

private fun formatPointsNumber(points: Long): String {
    val raw = Math.abs(points).toString()
    // Groups digits from the right by reversing, chunking by three and joining with commas.
    return raw.reversed().chunked(3).joinToString(",").reversed()
}
