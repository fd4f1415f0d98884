package com.syrolin.anymore.feature.vip.ui

// Holds the traffic price tier and voucher item display models, the traffic sub-page enum,
// and the user message types.
object Contract {
    data class TrafficPriceTierUi(
        val minGb: Int,
        val multiplier: Double,
        val label: String,
        val discountLabel: String,
    )

    enum class TrafficSubPage {
        Purchase,
        Logs,
    }

    /**
     * Sizes and expiry are display strings only, so sorting or arithmetic cannot rely on these
     * fields.
     */
    data class TrafficVoucherItemUi(
        val id: Int,
        val bytesRemainingDisplay: String,
        val bytesTotalDisplay: String,
        val expiresAtDisplay: String,
        val status: String,
        val usable: Boolean,
        val source: String,
    )

    /**
     * Sealed, so an exhaustive when over these messages stops compiling until a newly added case
     * is handled.
     */
    sealed interface UserMessage {
        data object EnterExchangeCode : UserMessage
        data object EnterTrafficVoucherCode : UserMessage
        data object ExchangeSuccess : UserMessage
        /**
         * The only message carrying data; the amount arrives preformatted, so the sender chooses
         * its units.
         */
        data class ExchangeTrafficSuccess(val bytesDisplay: String) : UserMessage
        data object ExchangeFailed : UserMessage
        data object LoadCouponCenterFailed : UserMessage
        data object InvalidRechargeAmount : UserMessage
        data object CreateRechargeOrderFailed : UserMessage
        data object CreateOrderFailed : UserMessage
        data object CancelOrderFailed : UserMessage
        data object InvoiceTitleRequired : UserMessage
        data object InvoiceSubmitSuccess : UserMessage
        data object InvoiceSubmitFailed : UserMessage
        data object InvalidTaxNo : UserMessage
        data object InvalidEmail : UserMessage
        data object EnterpriseTaxRequired : UserMessage
        data object AutoRenewOn : UserMessage
        data object AutoRenewOff : UserMessage
        data object LoadBalanceFailed : UserMessage
    }

}
