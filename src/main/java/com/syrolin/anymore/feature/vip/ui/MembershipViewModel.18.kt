package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPeriod
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPlanItem
import com.syrolin.anymore.feature.vip.ui.Contract.TrafficVoucherItemUi
import com.syrolin.anymore.feature.vip.ui.Contract.UserMessage
import com.syrolin.anymore.service.traffic.domain.GetTrafficVouchersUseCase
import com.syrolin.anymore.service.traffic.domain.RedeemTrafficVoucherUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val redeemTrafficVoucherUseCase: RedeemTrafficVoucherUseCase,
    private val getTrafficVouchersUseCase: GetTrafficVouchersUseCase,
) : ViewModel() {

    companion object {
        private const val TRAFFIC_PAGE_SIZE = 20
    }

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    private var trafficVouchersPage: Int = 1

    private fun redeemTrafficVoucher() {
        // The trimmed code is the one sent. A blank entry only shows a prompt and starts no
        // request.
        val code = _state.value.trafficVoucherCode.trim()
        if (code.isBlank()) {
            _state.update { it.copy(userMessage = UserMessage.EnterTrafficVoucherCode) }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isExchangingTraffic = true) }
            when (val result = redeemTrafficVoucherUseCase(code)) {
                is AppResult.Success -> {
                    val data = result.data
                    _state.update {
                        it.copy(
                            isExchangingTraffic = false,
                            trafficVoucherCode = "",
                            successMessage = if (data == null) UserMessage.ExchangeSuccess else UserMessage.ExchangeTrafficSuccess(data.bytesDisplay),
                        )
                    }
                    loadTrafficIfNeeded()
                    // A refresh restarts the voucher list at page 1, so the redeemed voucher shows
                    // up.
                    loadTrafficVouchers(refresh = true)
                }

                is AppResult.Failure -> _state.update {
                    it.copy(
                        isExchangingTraffic = false,
                        userMessage = result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isExchangingTraffic = false,
                        userMessage = result.throwable.message?.let(UserMessage::RemoteError) ?: UserMessage.ExchangeFailed,
                    )
                }
            }
        }
    }

    private fun loadTrafficVouchers(
        refresh: Boolean,
        pageSize: Int = TRAFFIC_PAGE_SIZE,
        silentFailure: Boolean = false,
    ) {
        // Only one page request runs at a time; a call made while one is in flight is dropped,
        // including a refresh.
        if (_state.value.isLoadingTrafficVouchers) return
        // The page resets before the hasMore check, so a refresh still runs after the last page
        // was reached.
        if (refresh) trafficVouchersPage = 1
        if (!refresh && !_state.value.trafficVouchersHasMore) return

        viewModelScope.launch {
            _state.update { it.copy(isLoadingTrafficVouchers = true) }
            when (val result = getTrafficVouchersUseCase(page = trafficVouchersPage, pageSize = pageSize)) {
                is AppResult.Success -> {
                    val page = result.data
                    val mapped = page
                        ?.vouchers
                        .orEmpty()
                        .map {
                            TrafficVoucherItemUi(
                                id = it.id,
                                amountRemainingDisplay = it.bytesRemainingDisplay,
                                amountTotalDisplay = it.bytesTotalDisplay,
                                expiresAtDisplay = it.expiresAtDisplay,
                                status = it.status,
                                isUsable = it.usable,
                                sourceDisplay = it.source,
                            )
                        }
                    val merged = if (refresh) mapped else _state.value.trafficVouchers + mapped
                    // Without a server total, the loaded count is used and hasMore turns false.
                    // With total 45 and pages of 20, sizes go 20, 40, 45, and hasMore ends false
                    // after the third page.
                    val total = page?.total ?: merged.size
                    // The page advances only on success, so after a failure the next call asks for
                    // the same page again.
                    trafficVouchersPage += 1
                    _state.update {
                        it.copy(
                            isLoadingTrafficVouchers = false,
                            trafficVouchers = merged,
                            trafficVouchersHasMore = merged.size < total,
                        )
                    }
                }

                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoadingTrafficVouchers = false,
                        userMessage = if (silentFailure) it.userMessage else result.error?.let(UserMessage::RemoteError),
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isLoadingTrafficVouchers = false,
                        userMessage = if (silentFailure) {
                            it.userMessage
                        } else {
                            result.throwable.message?.let(UserMessage::RemoteError) ?: UserMessage.LoadTrafficVouchersFailed
                        },
                    )
                }
            }
        }
    }

    private fun normalizeMembershipPeriod() {
        val plan = _state.value.membershipPlans.firstOrNull { it.id == _state.value.selectedMembershipPlanId }
            ?: return
        val available = availableMembershipPeriods(plan)
        if (_state.value.membershipPeriod !in available) {
            _state.update { it.copy(membershipPeriod = preferredMembershipPeriod(available)) }
        }
    }

    private fun availableMembershipPeriods(plan: MembershipPlanItem): List<MembershipPeriod> = buildList {
        // A period is offered only when its price is above zero.
        if (plan.priceMonthly > 0.0) add(MembershipPeriod.Monthly)
        if (plan.priceYearly > 0.0) add(MembershipPeriod.Yearly)
    }

    /**
     * Yearly wins whenever it is offered. An empty list still yields Yearly.
     */
    private fun preferredMembershipPeriod(available: List<MembershipPeriod>): MembershipPeriod = when {
        MembershipPeriod.Yearly in available -> MembershipPeriod.Yearly
        available.isNotEmpty() -> available.first()
        else -> MembershipPeriod.Yearly
    }

}
