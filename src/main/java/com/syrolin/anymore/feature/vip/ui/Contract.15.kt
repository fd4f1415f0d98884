package com.syrolin.anymore.feature.vip.ui

class Contract {

    /**
     * Sealed, so an exhaustive `when` over these messages stops compiling until a new case is
     * handled. Only RemoteError and PaymentIncomplete carry a payload.
     */
    sealed interface UserMessage {
        data class RemoteError(val text: String) : UserMessage
        data object SelectPayment : UserMessage
        data object PaySuccess : UserMessage
        data object OrderCancelled : UserMessage
        data class PaymentIncomplete(val status: String) : UserMessage
        data object PayFailed : UserMessage
        data object OperationFailed : UserMessage
        data object LoadPlansFirst : UserMessage
        data object LoadPlansFailed : UserMessage
        data object LoadMembershipFailed : UserMessage
        data object LoadTrafficVouchersFailed : UserMessage
        data object LoadCouponsFailed : UserMessage
        data object LoadOrdersFailed : UserMessage
        data object LoadPaymentMethodsFailed : UserMessage
        data object LoadTrafficInfoFailed : UserMessage
        data object LoadTrafficPricesFailed : UserMessage
        data object LoadInvoicesFailed : UserMessage
        data object LoadInvoiceDetailFailed : UserMessage
        data object LoadLogsFailed : UserMessage
        data object NoInvoiceUrl : UserMessage
        data object PurchaseSuccess : UserMessage
        data object SelectTrafficTier : UserMessage
        data object ReceiveSuccess : UserMessage
        data object ReceiveFailed : UserMessage
    }

    /**
     * The display fields hold preformatted strings, while amount stays a raw Double beside
     * amountDisplay. Nothing here keeps the two in step.
     */
    data class WalletLogItemUi(
        val type: String,
        val typeLabel: String,
        val amount: Double,
        val amountDisplay: String,
        val balanceAfterDisplay: String,
        val remark: String,
        val createdAtDisplay: String,
    )

}
