/*
 * Turns membership amounts and voucher timestamps into display strings. Yuan values are either
 * rounded to cents by formatMoney or turned into whole points at 100 per yuan by
 * walletPointsFromYuan. The points display helpers then add thousands separators and a unit to
 * those whole points.
 */
package com.syrolin.anymore.feature.vip.ui

import com.syrolin.lib.utils.Utils
import kotlin.math.absoluteValue
import kotlin.math.round

/**
 * Zero or negative seconds give an empty string. Otherwise the seconds are scaled to milliseconds
 * for Utils.time, and everything from the first '.' onward is dropped.
 */
internal fun formatTrafficVoucherExpiresAt(timestampSeconds: Long): String =
    if (timestampSeconds <= 0L) {
        ""
    } else {
        Utils.time
            .formatLogTimestampFromTimestampMillis(timestampSeconds * 1_000L)
            .substringBefore('.')
    }

// 舍入到两位小数；整数金额不带小数部分。
fun formatMoney(value: Double): String {
    // Rounds to the nearest cent rather than truncating: 12.349 gives 12.35, and -1.239 gives -1.24.
    val normalized = round(value * 100.0) / 100.0
    // Whole results print without a decimal part, so 12.0 gives "12" while 12.5 stays "12.5".
    return if (normalized % 1.0 == 0.0) {
        normalized.toLong().toString()
    } else {
        normalized.toString()
    }
}

fun formatCurrency(value: Double): String = "¥${formatMoney(value)}"

// 积分展示口径：1 元 = 100 积分。
private const val POINTS_PER_YUAN: Int = 100

fun formatWalletPoints(yuan: Double): String = walletPointsFromYuan(yuan).toString()

fun walletPointsFromYuan(yuan: Double): Long {
    // NaN and infinities map to 0 points. Finite amounts round to the nearest point, so 1.234 yuan
    // gives 123.
    if (!yuan.isFinite()) return 0L
    return round(yuan * POINTS_PER_YUAN).toLong()
}

// 积分千分位：11952064 → "11,952,064"
fun formatPointsNumber(points: Long): String {
    // The sign is dropped. Reversing first makes each chunk of three start at the ones digit: 1234
    // becomes "4321", then "432,1", then "1,234".
    val digits = points.absoluteValue.toString().reversed()
    return digits.chunked(3).joinToString(",").reversed()
}

fun formatWalletPointsDisplay(yuan: Double, unit: String): String =
    "${formatPointsNumber(walletPointsFromYuan(yuan))} $unit"

fun formatSignedWalletPointsDisplay(yuan: Double, unit: String): String {
    // The sign is taken after rounding, so an amount under half a point, such as 0.004 yuan, shows
    // as "0" with no sign.
    val points = walletPointsFromYuan(yuan)
    val body = "${formatPointsNumber(points.absoluteValue)} $unit"
    return when {
        points > 0L -> "+$body"
        points < 0L -> "-$body"
        else -> body
    }
}

// 充值金额展示：仅保留金额，不展示积分。
fun formatRechargeMoneyDisplay(amount: Double): String = "¥${formatMoney(amount)}"
