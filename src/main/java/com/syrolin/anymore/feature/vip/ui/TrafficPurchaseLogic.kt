/*
 * Turns the purchase screen state into the amount of traffic chosen, the price tier, the price and
 * whether buying is allowed, and formats traffic balances for display. A preset option always
 * overrides the typed custom amount, and custom prices are derived from the unit price and the
 * matching tier's multiplier.
 */
package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.service.traffic.domain.TrafficBalance
import kotlin.math.roundToLong

object TrafficPurchaseLogic {
    /**
     * Binary gigabyte (2^30 bytes), so 1 GB is 1024 MB here.
     */
    private const val GB_BYTES = 1_073_741_824.0

    /**
     * Null when no preset is chosen and the custom text is unparseable or not positive.
     */
    fun selectedTrafficGb(state: Contract.State): Double? = state.selectedTrafficOption?.let {
        it.trafficBytes / GB_BYTES
    } ?: state.customTrafficGb.toDoubleOrNull()?.takeIf { it > 0.0 }

    /**
     * Custom GB is converted with rounding, so "1.5" gives 1610612736 bytes.
     */
    fun selectedTrafficBytes(state: Contract.State): Long? = state.selectedTrafficOption?.trafficBytes
        ?: state.customTrafficGb.toDoubleOrNull()?.takeIf { it > 0.0 }?.let { (it * GB_BYTES).roundToLong() }

    fun activeTier(state: Contract.State): Contract.TrafficPriceTierUi? {
        val gb = selectedTrafficGb(state) ?: return null
        // Picks the last tier whose threshold is reached, which is the highest tier only if the
        // list is sorted by ascending minGb; with tiers 0 and 100, 150 GB picks the second.
        return state.trafficTiers.lastOrNull { gb >= it.minGb }
    }

    fun originalPrice(state: Contract.State): Double {
        val option = state.selectedTrafficOption
        // Preset prices are used as given, with no tier multiplier.
        if (option != null) return option.price
        val gb = state.customTrafficGb.toDoubleOrNull() ?: return 0.0
        if (gb <= 0.0) return 0.0
        val multiplier = activeTier(state)?.multiplier ?: 1.0
        val price = gb * state.trafficUnitPrice * multiplier
        // Rounds to cents: 3 GB at 0.333 with multiplier 1 gives 0.999, then 99.9, then 100, so
        // 1.0.
        return (price * 100.0).roundToLong() / 100.0
    }

    fun canPurchase(state: Contract.State): Boolean {
        // A zero price blocks buying, so the 0.0-priced default packs cannot be purchased.
        return selectedTrafficBytes(state) != null && originalPrice(state) > 0.0
    }

    fun monthlyUsageRatio(balance: Contract.TrafficBalanceUi): Double {
        // Guards against division by zero when there is no monthly quota.
        if (balance.monthlyQuota <= 0L) return 0.0
        return balance.monthlyUsed.toDouble() / balance.monthlyQuota
    }

    fun monthlyUsagePercent(balance: Contract.TrafficBalanceUi): String {
        // Truncates rather than rounds, so a ratio of 0.999 shows as 99%.
        val percent = (monthlyUsageRatio(balance) * 100.0).toLong()
        return if (percent == 0L) "0%" else "$percent%"
    }

    fun formatTrafficBytes(bytes: Long): String {
        if (bytes <= 0L) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var index = 0
        // Stops at TB, so larger values stay in TB with a big number.
        while (value >= 1024.0 && index < units.lastIndex) {
            value /= 1024.0
            index += 1
        }
        // Below 1 KB, the exact byte count is shown; otherwise one decimal in the default locale,
        // e.g. 1536 gives "1.5 KB".
        return if (index == 0) "$bytes ${units[0]}" else "%.1f %s".format(value, units[index])
    }

    /**
     * Byte counts are formatted locally, except the total, which keeps the server's display string
     * and falls back to local formatting only when that string is blank.
     */
    fun toBalanceUi(balance: TrafficBalance): Contract.TrafficBalanceUi {
        return Contract.TrafficBalanceUi(
            extraBalance = balance.extraBalance,
            extraBalanceDisplay = formatTrafficBytes(balance.extraBalance),
            monthlyQuota = balance.monthlyQuota,
            monthlyUsed = balance.monthlyUsed,
            monthlyRemaining = balance.monthlyRemaining,
            monthlyRemainingDisplay = formatTrafficBytes(balance.monthlyRemaining),
            monthlyQuotaDisplay = balance.monthlyQuotaDisplay,
            voucherAvailable = balance.voucherAvailable,
            voucherAvailableDisplay = balance.voucherAvailableDisplay,
            voucherExpiresAt = balance.voucherExpiresAt,
            totalAvailable = balance.totalAvailable,
            totalAvailableDisplay = balance.totalAvailableDisplay.ifBlank {
                formatTrafficBytes(balance.totalAvailable)
            },
        )
    }
}

/**
 * Preset packs shown before the server's price list arrives; the price stays 0 until then, so
 * nothing can be bought from these alone.
 */
internal fun defaultTrafficOptions(): List<Contract.TrafficPriceItem> = listOf(10L, 50L, 100L).map { gb ->
    Contract.TrafficPriceItem(gb * 1_073_741_824L, "$gb GB", "$gb GB", 0.0)
}
