package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.membership.domain.ListMembershipPlansUseCase
import com.syrolin.anymore.service.pay.ThirdPartyPaymentOrchestrator
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.pay.QrPaymentRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val listPlansUseCase: ListMembershipPlansUseCase,
    private val paymentOrchestrator: ThirdPartyPaymentOrchestrator,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state

    private var activeOrderNo: String? = null

    fun onQrPaymentRequest(request: QrPaymentRequest) {
        _state.update {
            it.copy(
                isWalletPaymentProcessing = true,
                qrPaymentState = Contract.QrPaymentState(
                    qrContent = request.content,
                    methodName = request.methodName,
                    amount = request.amount,
                ),
            )
        }
        // Before any payOrder call there is no order number, so the QR is shown but no polling
        // starts.
        activeOrderNo?.let { startPolling(it) }
    }

    fun payOrder(orderNo: String, amount: Double, method: PaymentMethod) {
        // Set before launching so a QR request raised during initiateAndPoll can find the order
        // number and start polling it.
        activeOrderNo = orderNo
        viewModelScope.launch {
            _state.update {
                it.copy(
                    selectedPaymentMethod = method,
                    isWalletPaymentProcessing = true,
                    membershipErrorMessage = null,
                    membershipSuccessMessage = null,
                    walletRechargeOrderNo = orderNo,
                )
            }

            // The lambda runs when the payment needs a QR code, which puts the QR state on screen
            // while this call is still suspended.
            val result = paymentOrchestrator.initiateAndPoll(
                orderNo = orderNo,
                paymentMethod = method,
                amount = amount,
            ) { request -> onQrPaymentRequest(request) }

            // The status passed on may be null when the response carries no data, and the
            // exception message may be null too.
            when (result) {
                is AppResult.Success -> handlePollSuccess(result.data?.status?.status)
                is AppResult.Failure -> handlePollFailure(result.error)
                is AppResult.Exception -> handlePollFailure(result.throwable.message)
            }
        }
    }

    private fun loadDataForTab(tab: Contract.Tab) {
        when (tab) {
            Contract.Tab.Membership -> loadMembershipPlansIfNeeded()
            Contract.Tab.Traffic -> loadTrafficIfNeeded()
            Contract.Tab.Wallet -> loadWalletIfNeeded()
        }
    }

    private fun loadMembershipPlansIfNeeded() {
        loadCurrentMembership()
        loadWallet(force = false)
        // Current membership and wallet refresh on every visit. Plans load only once and are
        // skipped while a load is already in flight.
        if (_state.value.membershipPlans.isNotEmpty() || _state.value.isLoadingMembershipPlans) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isLoadingMembershipPlans = true,
                )
            }
            when (val result = listPlansUseCase()) {
                is AppResult.Success -> {
                    // The free plan is never offered; the rest follow the visible code order.
                    val plansByCode = result.data.orEmpty()
                        .filter { plan -> plan.code != "free" }
                        .associateBy { plan -> plan.code }
                    // Display order follows VISIBLE_MEMBERSHIP_PLAN_CODES. Listed codes missing
                    // from the response are dropped, and if two plans share a code the later one
                    // wins.
                    val items = VISIBLE_MEMBERSHIP_PLAN_CODES.mapNotNull { code ->
                        plansByCode[code]
                    }.map { plan ->
                        Contract.MembershipPlanItem(
                            id = plan.id,
                            code = plan.code,
                            name = plan.name,
                            description = plan.description,
                            priceMonthly = plan.priceMonthly,
                            priceYearly = plan.priceYearly,
                            monthlyTrafficDisplay = plan.monthlyTrafficDisplay,
                            benefits = plan.benefits.toUi(),
                        )
                    }
                    // Prefers "silver", else the first shown plan. It is null when no plans are
                    // shown.
                    val recommended = items.firstOrNull { item ->
                        item.code == "silver"
                    }?.id ?: items.firstOrNull()?.id
                    _state.update {
                        it.copy(
                            isLoadingMembershipPlans = false,
                            membershipPlans = items,
                            selectedMembershipPlanId = it.selectedMembershipPlanId ?: recommended,
                        )
                    }
                    // Runs only after the new plans are in state.
                    normalizeMembershipPeriod()
                    scheduleMembershipPreview()
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            isLoadingMembershipPlans = false,
                            membershipErrorMessage = result.error?.let { raw ->
                                Contract.UserMessage.RemoteError(raw)
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isLoadingMembershipPlans = false,
                            membershipErrorMessage = result.throwable.message
                                ?.let { raw -> Contract.UserMessage.RemoteError(raw) }
                                ?: Contract.UserMessage.LoadPlansFailed,
                        )
                    }
                }
            }
        }
    }
}
