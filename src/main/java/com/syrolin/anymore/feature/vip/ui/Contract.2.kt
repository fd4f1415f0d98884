package com.syrolin.anymore.feature.vip.ui

/**
 * Event is sealed, so a when over it without an else branch must name every case; adding an event
 * breaks each such when until it handles the new case.
 */
class Contract {

    // User actions dispatched from the VIP screens.
    sealed interface Event {
        /**
         * Events without a payload are data objects: one instance each, equal only to themselves,
         * and printed by their plain name.
         */
        data object PurchaseMembership : Event
        data object PurchaseTraffic : Event
        data object OpenTrafficLogs : Event
        data object LoadTrafficLogs : Event
        data object LoadMoreTrafficLogs : Event
        data object LoadOrders : Event
        data object OpenMembershipCouponPicker : Event
        data object OpenTrafficCouponPicker : Event
        data object LoadCouponCenter : Event
        data object LoadMyCoupons : Event
        data object LoadMoreMyCoupons : Event
        data object LoadTrafficVouchers : Event
        data object LoadMoreTrafficVouchers : Event
        data class ReceiveCenterCoupon(val templateId: Int) : Event
        data object ExchangeCoupon : Event
        data object RedeemTrafficVoucher : Event
        data object DismissCancelOrder : Event
        data object DismissSuccess : Event
        data object DismissError : Event
        data object OpenRechargeSheet : Event
        data object LoadPaymentMethods : Event
        data object DismissQrPayment : Event
        data class CancelOrder(val orderNo: String) : Event
        data class ContinuePayOrder(val order: OrderListItemUi) : Event

        data class DownloadInvoice(val orderNo: String) : Event

        // 发票
        data object LoadInvoices : Event

        data object LoadMoreInvoices : Event

        data class OpenInvoiceDetail(val invoiceId: Int) : Event

        data class OpenApplyInvoice(val order: OrderListItemUi) : Event

        data object LoadWalletLogs : Event

        data object LoadMoreWalletLogs : Event

        data class UpdateApplyInvoiceTitleType(val type: ApplyInvoiceTitleType) : Event
    }
}
