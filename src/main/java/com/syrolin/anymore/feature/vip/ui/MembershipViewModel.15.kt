package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.vip.ui.Contract.State
import com.syrolin.anymore.feature.vip.ui.Contract.UserMessage
import com.syrolin.anymore.service.coupon.domain.GetAvailableCouponsUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val getAvailableCouponsUseCase: GetAvailableCouponsUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(State.INITIAL)
    /**
     * This is a read-only view. Only this ViewModel writes through _state.
     */
    val state: StateFlow<State> = _state

    // Uses the selected plan, or the first plan when none matches, to price the coupon lookup.
    private fun openMembershipCouponPicker() {
        val plan = _state.value.membershipPlans.firstOrNull { it.id == _state.value.selectedMembershipPlanId }
            ?: _state.value.membershipPlans.firstOrNull()
        if (plan == null) {
            // Nothing is launched here, so the picker never opens without a plan.
            _state.update { it.copy(userMessage = UserMessage.LoadPlansFirst) }
            return
        }
        // The price is read before the launch, so a later change of plan or period does not affect
        // this lookup.
        val price = plan.priceFor(_state.value.membershipPeriod)
        viewModelScope.launch {
            _state.update {
                // The picker becomes visible together with the loading flag, before the request
                // starts.
                it.copy(
                    couponPickerVisible = true,
                    couponPickerLoading = true,
                )
            }
            // Both pickers use one use case, and the first argument selects which coupon set is
            // requested.
            when (val result = getAvailableCouponsUseCase("membership", price)) {
                is AppResult.Success ->
                    _state.update { s ->
                        s.copy(
                            couponPickerItems =
                                result.data?.coupons.orEmpty().map { c -> c.toCouponItemUi() },
                            couponPickerLoading = false,
                        )
                    }

                is AppResult.Failure ->
                    _state.update {
                        // A null error sets userMessage to null and clears any message already
                        // shown. The picker stays visible and keeps its earlier items.
                        it.copy(
                            couponPickerLoading = false,
                            userMessage = result.error?.let(UserMessage::RemoteError),
                        )
                    }

                is AppResult.Exception ->
                    _state.update {
                        // If the exception has no message, the generic LoadCouponsFailed text is
                        // shown instead.
                        it.copy(
                            couponPickerLoading = false,
                            userMessage =
                                result.throwable.message?.let(UserMessage::RemoteError)
                                    ?: UserMessage.LoadCouponsFailed,
                        )
                    }
            }
        }
    }

    // Does nothing when the traffic package has no positive original price.
    private fun openTrafficCouponPicker() {
        val price = TrafficPurchaseLogic.originalPrice(_state.value)
        if (price <= 0.0) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    trafficCouponPickerVisible = true,
                    trafficCouponPickerLoading = true,
                )
            }
            // This follows the membership picker's handling but writes only the traffic fields, so
            // the two pickers never overwrite each other's items or loading flags.
            when (val result = getAvailableCouponsUseCase("traffic", price)) {
                is AppResult.Success ->
                    _state.update { s ->
                        s.copy(
                            trafficCouponPickerItems =
                                result.data?.coupons.orEmpty().map { c -> c.toCouponItemUi() },
                            trafficCouponPickerLoading = false,
                        )
                    }

                is AppResult.Failure ->
                    _state.update {
                        it.copy(
                            trafficCouponPickerLoading = false,
                            userMessage = result.error?.let(UserMessage::RemoteError),
                        )
                    }

                is AppResult.Exception ->
                    _state.update {
                        it.copy(
                            trafficCouponPickerLoading = false,
                            userMessage =
                                result.throwable.message?.let(UserMessage::RemoteError)
                                    ?: UserMessage.LoadCouponsFailed,
                        )
                    }
            }
        }
    }

}
