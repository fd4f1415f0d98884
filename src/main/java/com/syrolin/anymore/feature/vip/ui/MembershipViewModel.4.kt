package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.pay.domain.CreateMembershipOrderUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val createMembershipOrderUseCase: CreateMembershipOrderUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private fun purchaseMembership() {
        // Nothing happens, and no state changes, when no plan is selected, the selected id is not
        // in the loaded plans, or the plan has no price.
        val planId = _state.value.selectedMembershipPlanId ?: return
        val plan = _state.value.membershipPlans.firstOrNull { it.id == planId }
        if (plan == null || !plan.hasPrice()) return
        val period = when (_state.value.membershipPeriod) {
            Contract.MembershipPeriod.Monthly -> "monthly"
            Contract.MembershipPeriod.Yearly -> "yearly"
        }
        val preview = _state.value.membershipPreview
        // Wallet money is applied only when the wallet toggle is on; a zero amount is then sent as
        // null, so the order carries no wallet part.
        val wallet = if (_state.value.membershipUseWallet) preview.walletAmount else 0.0
        viewModelScope.launch {
            // Mark the plan as being purchased while the order is created
            _state.update { it.copy(purchasingMembershipPlanId = planId) }
            when (
                val result = createMembershipOrderUseCase(
                    planId = planId.toInt(),
                    periodType = period,
                    couponId = _state.value.membershipSelectedCouponId,
                    walletAmount = wallet.takeIf { it > 0.0 },
                )
            ) {
                is AppResult.Success -> {
                    val order = result.data
                    // A Success without an order is reported as a failed order.
                    if (order == null) {
                        _state.update { it.copy(purchasingMembershipPlanId = null, userMessage = Contract.UserMessage.CreateOrderFailed) }
                        return@launch
                    }
                    // The busy marker is cleared before either branch, so it never stays set while
                    // the payment sheet is open.
                    _state.update { it.copy(purchasingMembershipPlanId = null) }
                    // A fully discounted order needs no payment step
                    if (order.actualAmount <= 0.0) {
                        _state.update { it.copy(successMessage = Contract.UserMessage.PurchaseSuccess) }
                        // A zero-amount order is already complete, so plans and the current
                        // membership are reloaded here.
                        loadMembershipPlansIfNeeded()
                        loadCurrentMembership()
                    } else {
                        openPaymentSheet(Contract.PaymentSheetKind.Membership, order.orderNo, order.actualAmount)
                    }
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(purchasingMembershipPlanId = null, userMessage = result.error?.let { error -> Contract.UserMessage.RemoteError(error) }) }
                }
                is AppResult.Exception -> {
                    // The exception message is shown when present; otherwise the generic order
                    // failure is shown.
                    _state.update { it.copy(purchasingMembershipPlanId = null, userMessage = result.throwable.message?.let { message -> Contract.UserMessage.RemoteError(message) } ?: Contract.UserMessage.CreateOrderFailed) }
                }
            }
        }
    }

}
