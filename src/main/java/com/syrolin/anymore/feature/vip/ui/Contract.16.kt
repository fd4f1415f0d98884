package com.syrolin.anymore.feature.vip.ui

class Contract {
    /**
     * Sealed, so adding a variant breaks every exhaustive when over it.
     */
    sealed interface WalletOverlay {
        data object None : WalletOverlay
        data class ApplyInvoice(val orderNo: String, val amount: Double) : WalletOverlay
        data class InvoiceDetail(val invoiceId: Int) : WalletOverlay
    }

    enum class WalletSubTab { RechargeLogs, ConsumeLogs, Orders, Coupons }
}
