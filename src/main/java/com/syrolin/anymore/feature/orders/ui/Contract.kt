/*
 * Defines the data contract for a screen that lists payment orders and invoices, lets the user pay
 * or cancel an order, and lets them apply for an invoice. State is one immutable snapshot holding
 * the tab, a single overlay, the order and invoice lists, payment progress, the invoice form
 * fields and at most one error and one success message. Event is the closed set of inputs to that
 * screen, and UserMessage is a closed set of message keys rather than display text. Two top-level
 * helpers turn domain order data into the values this contract uses.
 */
package com.syrolin.anymore.feature.orders.ui

import com.syrolin.anymore.service.pay.domain.OrderStatusCode
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.service.pay.domain.PaymentOrderItem

object Contract {
    enum class MainTab {
        Orders,
        Invoices
    }

    /**
     * State holds one overlay field, so an invoice detail and the apply form can never be open
     * together; None means neither is open.
     */
    sealed interface Overlay {
        data object None : Overlay
        data class InvoiceDetail(val invoiceId: Int) : Overlay
        data class ApplyInvoice(val order: OrderItemUi) : Overlay
    }

    data class OrderItemUi(
        val orderNo: String,
        val productName: String,
        val actualAmount: Double,
        val status: OrderStatusCode,
        val payChannel: String?,
        val createdAtDisplay: String,
        val canApplyInvoice: Boolean,
        val canCancel: Boolean,
        val canPay: Boolean
    )

    data class InvoiceItemUi(
        val id: Int,
        val orderNo: String,
        val invoiceTitle: String,
        val actualAmount: Double?,
        val status: String,
        val createdAtDisplay: String
    )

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
        val rejectReason: String?
    )

    enum class InvoiceType {
        Personal,
        Enterprise
    }

    data class PaymentSheetState(
        val orderNo: String,
        val amount: Double
    )

    /**
     * pollStatus starts at Pending, so a newly built QR state reads as still waiting for payment.
     */
    data class QrPaymentState(
        val content: String,
        val methodName: String,
        val amount: Double,
        val pollStatus: OrderStatusCode = OrderStatusCode.Pending
    )

    /**
     * Most cases carry no data. Only PaymentIncomplete and RemoteError carry a string, which is
     * passed through as given.
     */
    sealed interface UserMessage {
        data object LoadFailed : UserMessage
        data object LoadPaymentMethodsFailed : UserMessage
        data object LoadDetailFailed : UserMessage
        data object OrderCancelled : UserMessage
        data object CancelOrderFailed : UserMessage
        data object PaySuccess : UserMessage
        data object PayFailed : UserMessage
        data object SelectPayment : UserMessage
        data object SubmitSuccess : UserMessage
        data object SubmitFailed : UserMessage
        data object InvalidEmail : UserMessage
        data object InvoiceTitleRequired : UserMessage
        data object EnterpriseTaxRequired : UserMessage
        data object InvalidTaxNo : UserMessage
        data class PaymentIncomplete(val status: String) : UserMessage
        data class RemoteError(val text: String) : UserMessage
    }

    /**
     * The defaults make the initial state: the Orders tab, no overlay, nothing loading and no
     * messages. invoicesHasMore starts true, so more invoices count as available before any page
     * has loaded. The apply* fields hold the invoice form's raw inputs as strings, empty by
     * default, and applyAmount stays null until a value is set.
     */
    data class State(
        val mainTab: MainTab = MainTab.Orders,
        val overlay: Overlay = Overlay.None,

        val orders: List<OrderItemUi> = emptyList(),
        val isLoadingOrders: Boolean = false,
        val cancellingOrderNo: String? = null,
        val payingOrderNo: String? = null,
        val paymentMethods: List<PaymentMethod> = emptyList(),
        val selectedPaymentMethod: PaymentMethod? = null,
        val isLoadingPaymentMethods: Boolean = false,
        val isPaymentLoading: Boolean = false,
        val paymentSheet: PaymentSheetState? = null,
        val qrPayment: QrPaymentState? = null,

        val invoices: List<InvoiceItemUi> = emptyList(),
        val isLoadingInvoices: Boolean = false,
        val invoicesHasMore: Boolean = true,
        val invoiceDetail: InvoiceDetailUi? = null,
        val isLoadingInvoiceDetail: Boolean = false,

        val applyOrderNo: String = "",
        val applyAmount: Double? = null,
        val applyInvoiceType: InvoiceType = InvoiceType.Personal,
        val applyTitle: String = "",
        val applyTaxNo: String = "",
        val applyEmail: String = "",
        val applyRemark: String = "",
        val isSubmittingInvoice: Boolean = false,

        val errorMessage: UserMessage? = null,
        val successMessage: UserMessage? = null,
    )

    /**
     * Cases that open or close a view carry only the data that view needs, such as an invoice id
     * or an OrderItemUi. Cases for loading or dismissing are plain objects.
     */
    sealed interface Event {
        data object LoadOrders : Event
        data class SelectMainTab(val tab: MainTab) : Event
        data class OpenInvoiceDetail(val invoiceId: Int) : Event
        data class OpenApplyInvoice(val order: OrderItemUi) : Event
        data class CancelOrder(val orderNo: String) : Event
        data class PayOrder(val order: OrderItemUi) : Event
        data object LoadPaymentMethods : Event
        data class SelectPaymentMethod(val method: PaymentMethod) : Event
        data object ConfirmPaymentSheet : Event
        data object ClosePaymentSheet : Event
        data object DismissQrPayment : Event
        data object DismissSuccess : Event
        data object DismissError : Event
        data object CloseOverlay : Event

        data object LoadInvoices : Event
        data object LoadMoreInvoices : Event

        data class UpdateApplyInvoiceType(val type: InvoiceType) : Event
        data class UpdateApplyTitle(val value: String) : Event
        data class UpdateApplyTaxNo(val value: String) : Event
        data class UpdateApplyEmail(val value: String) : Event
        data class UpdateApplyRemark(val value: String) : Event
        data object SubmitInvoice : Event
    }
}

/**
 * A blank productName falls back to orderNo, so a product name of "  " with order number "A1"
 * displays "A1". canPay and canCancel are both true only while the status is Pending.
 * canApplyInvoice needs both a Paid status and invoiceEligible, so a Paid order that is not
 * eligible gets false.
 */
internal fun PaymentOrderItem.toOrderItemUi(): Contract.OrderItemUi = Contract.OrderItemUi(
    orderNo = orderNo,
    productName = productName.ifBlank { orderNo },
    actualAmount = actualAmount,
    status = status,
    payChannel = payChannel,
    createdAtDisplay = createdAtDisplay,
    canApplyInvoice = status == OrderStatusCode.Paid && invoiceEligible,
    canPay = status == OrderStatusCode.Pending,
    canCancel = status == OrderStatusCode.Pending,
)

/**
 * Matching is by prefix, apart from offline_transfer, which must match exactly. For example,
 * "alipay_qr" gives "alipay" and "wechat_native" gives "wechat". A bare "alipay" has no
 * underscore, so it falls to else and gives null, as do null and blank input. After the first
 * branch, channel is known to be non-null, so the later calls on it compile.
 */
internal fun payChannelToMethodKey(channel: String?): String? = when {
    channel.isNullOrBlank() -> null
    channel.startsWith("alipay_") -> "alipay"
    channel.startsWith("wechat_") -> "wechat"
    channel == "offline_transfer" -> "offline_transfer"
    else -> null
}
