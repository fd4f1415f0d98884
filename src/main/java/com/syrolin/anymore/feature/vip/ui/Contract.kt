package com.syrolin.anymore.feature.vip.ui

object Contract {

    data class CurrentMembershipUi(
        val hasMembership: Boolean,
        val planCode: String,
        val planName: String,
        val isFreeUser: Boolean,
        val expiryLabel: MembershipExpiryLabel,
        val daysRemaining: Int?,
        val autoRenew: Boolean,
    )

    data class CouponItemUi(
        val id: Int,
        val name: String,
        val discountLabel: String,
        val minAmountLabel: String,
        val expiresAtDisplay: String,
        val status: String,
        val canUse: Boolean,
    )

    data class CenterCouponItemUi(
        val id: Int,
        val name: String,
        val discountLabel: String,
        val validLabel: String,
        val remaining: String,
        val canReceive: Boolean,
        val blockMessage: String?,
    )

    /**
     * Ordinals follow declaration order: My is 0, Center 1, Exchange 2.
     */
    enum class CouponPanelTab { My, Center, Exchange }

    /**
     * Each event is a data object, so it carries no payload and every instance is the same
     * singleton, compared by identity.
     */
    sealed interface Event {
        data object CloseWalletOverlay : Event
        data object BackToTrafficPurchase : Event
        data object CloseRechargeSheet : Event
        data object ConfirmRecharge : Event
        data object ClosePaymentSheet : Event
        data object ConfirmPaymentSheet : Event
        data object CloseMembershipCouponPicker : Event
        data object CloseTrafficCouponPicker : Event
        data object ConfirmCancelOrder : Event
    }

    /**
     * Effects are data classes, so two effects holding an equal message or url compare equal.
     */
    sealed interface Effect {
        data class ShowMessage(val message: String) : Effect
        data class OpenUrl(val url: String) : Effect
    }
}
