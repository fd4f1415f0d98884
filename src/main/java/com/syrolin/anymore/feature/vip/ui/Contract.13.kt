package com.syrolin.anymore.feature.vip.ui

// Nested data holders for traffic balance, traffic log, traffic preview and traffic price figures.
class Contract {
    /**
     * Every field has a default, so a bare instance shows zero amounts and, with a null
     * couponInvalidMessage, no coupon error.
     */
    data class TrafficPreviewUi(
        val originalAmount: Double = 0.0,
        val couponAmount: Double = 0.0,
        val walletAmount: Double = 0.0,
        val actualAmount: Double = 0.0,
        val couponInvalidMessage: String? = null,
    )

    data class TrafficPriceItem(
        val trafficBytes: Long,
        val trafficDisplay: String,
        val label: String,
        val price: Double
    )

    /**
     * Each raw count sits beside its display string, and nothing here keeps the two in step, so
     * whoever builds this must set both.
     */
    data class TrafficBalanceUi(
        val extraBalance: Long,
        val extraBalanceDisplay: String,
        val monthlyQuota: Long,
        val monthlyUsed: Long,
        val monthlyRemaining: Long,
        val monthlyRemainingDisplay: String,
        val monthlyQuotaDisplay: String,
        val voucherAvailable: Long,
        val voucherAvailableDisplay: String,
        val voucherExpiresAt: Long,
        val totalAvailable: Long,
        val totalAvailableDisplay: String,
    )

    /**
     * isIncome is stored apart from amountDisplay, so the sign shown depends on what the builder
     * puts in that string.
     */
    data class TrafficLogItemUi(
        val id: Int,
        val type: String,
        val amountDisplay: String,
        val balanceType: String,
        val remark: String,
        val createdAtDisplay: String,
        val isIncome: Boolean,
    )

}
