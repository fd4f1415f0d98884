package com.syrolin.anymore.feature.vip.ui

internal object Contract {
    /**
     * Sealed, so an exhaustive `when` over Event fails to compile until every new variant is
     * handled.
     */
    sealed interface Event {
        data class ToggleShowCancelledOrders(val show: Boolean) : Event

        /**
         * Carries the raw typed text, not a parsed number, so blank or non-numeric input must be
         * handled wherever this is consumed.
         */
        data class UpdateCustomRechargeAmount(val amount: String) : Event
        data object ToggleMembershipUseWallet : Event

        data object ToggleTrafficTiersExpanded : Event
        data class UpdateCustomTrafficGb(val value: String) : Event
        data object ToggleTrafficUseWallet : Event
        data class UpdateTrafficVoucherCode(val code: String) : Event
        data class UpdateCouponExchangeCode(val code: String) : Event

        data class UpdateApplyInvoiceType(val type: InvoiceType) : Event
        data class UpdateApplyTitle(val value: String) : Event
        data class UpdateApplyTaxNo(val value: String) : Event
        data class UpdateApplyEmail(val value: String) : Event
        data class UpdateApplyRemark(val value: String) : Event
    }

    enum class InvoiceType { Personal, Enterprise }

    /**
     * Each nullable field may be absent, so every reader must handle null.
     */
    data class InvoiceDetailUi(
        val id: Int,
        val orderNo: String,
        val invoiceTitle: String,
        val taxNo: String?,
        val receiveEmail: String,
        val remark: String?,
        val status: String,
        val actualAmount: Double?,
        val issuedAtDisplay: String?,
        val invoiceUrl: String?,
        val rejectReason: String?,
    )

}
