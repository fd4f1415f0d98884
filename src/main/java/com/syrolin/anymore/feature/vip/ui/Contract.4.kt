package com.syrolin.anymore.feature.vip.ui

object Contract {
    /**
     * Benefits default to every flag off, so a plan built without benefit data grants none.
     */
    data class MembershipPlanItem(
        val id: Long,
        val code: String,
        val name: String,
        val description: String,
        val priceMonthly: Double,
        val priceYearly: Double,
        val monthlyTrafficDisplay: String,
        val benefits: MembershipPlanBenefitsUi = MembershipPlanBenefitsUi(),
    ) {
        /**
         * The when has no else branch, so adding a MembershipPeriod entry breaks compilation here
         * until that period gets a price.
         */
        fun priceFor(period: MembershipPeriod): Double = when (period) {
            MembershipPeriod.Monthly -> priceMonthly
            MembershipPeriod.Yearly -> priceYearly
        }

        // True when the plan is not free for at least one billing period.
        fun hasPrice(): Boolean = priceMonthly > 0.0 || priceYearly > 0.0
    }

    data class MembershipPlanBenefitsUi(
        val canRemoveAds: Boolean = false,
        val canPreviewFile: Boolean = false,
        val canRecoverFile: Boolean = false,
        val hasSla: Boolean = false,
        val hasCompensation: Boolean = false,
        val supportLevel: String = "",
    )

    /**
     * Sealed, so a when over these labels must cover all four cases; DaysRemaining accepts any Int
     * unchecked.
     */
    sealed interface MembershipExpiryLabel {
        data object Permanent : MembershipExpiryLabel

        data object Dash : MembershipExpiryLabel

        data class DaysRemaining(val days: Int) : MembershipExpiryLabel

        data object Active : MembershipExpiryLabel
    }

    enum class MembershipPeriod {
        Monthly,
        Yearly,
    }

    data class InvoiceItemUi(
        val id: Int,
        val orderNo: String,
        val invoiceTitle: String,
        val actualAmount: Double?,
        val status: String,
        val createdAtDisplay: String,
    )

    enum class InvoiceType {
        Personal,
        Enterprise,
    }
}
