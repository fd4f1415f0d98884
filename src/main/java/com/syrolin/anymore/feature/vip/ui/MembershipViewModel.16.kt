package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.coupon.domain.GetCouponCenterUseCase
import com.syrolin.anymore.service.coupon.domain.GetMyCouponsUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel(
    private val getMyCouponsUseCase: GetMyCouponsUseCase,
    private val getCouponCenterUseCase: GetCouponCenterUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    // Next page of the user's own coupons to request.
    private var myCouponsPage = 1

    private fun loadMyCoupons(refreshing: Boolean) {
        if (_state.value.isLoadingMyCoupons) return
        // A refresh resets the page before the has-more check, so it still runs after the last
        // page was reached.
        if (refreshing) myCouponsPage = 1
        // Once has-more is false, only a refresh loads again.
        if (!refreshing && !_state.value.myCouponsHasMore) return

        viewModelScope.launch {
            _state.update {
                it.copy(isLoadingMyCoupons = true)
            }
            when (val result = getMyCouponsUseCase("available", myCouponsPage, 20)) {
                is AppResult.Success -> {
                    val newItems = result.data?.coupons.orEmpty().map { it.toCouponItemUi() }
                    // Appending reads the current list when the result arrives, and a refresh
                    // replaces it.
                    val items = if (refreshing) newItems else _state.value.myCoupons + newItems
                    // Without a total, the count falls back to the loaded items, which turns
                    // has-more off and stops paging. With a total of 45, pages of 20 leave
                    // has-more on at 20 and 40 items and turn it off at 45.
                    val total = result.data?.total ?: items.size
                    // The page advances only on success, so a failed page is requested again next
                    // time.
                    myCouponsPage = myCouponsPage + 1
                    _state.update {
                        it.copy(
                            myCoupons = items,
                            isLoadingMyCoupons = false,
                            myCouponsHasMore = items.size < total,
                        )
                    }
                }
                is AppResult.Failure -> {
                    // A null error sets the message to null instead of keeping the earlier one.
                    _state.update {
                        it.copy(
                            message = result.error?.let(Contract.UserMessage::RemoteError),
                            isLoadingMyCoupons = false,
                        )
                    }
                }
                is AppResult.Exception -> {
                    // An exception without a message falls back to the generic load-failed
                    // message.
                    _state.update {
                        it.copy(
                            message = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.LoadCouponsFailed,
                            isLoadingMyCoupons = false,
                        )
                    }
                }
            }
        }
    }

    private fun loadCouponCenter() {
        if (_state.value.isLoadingCenterCoupons) return

        viewModelScope.launch {
            _state.update {
                it.copy(isLoadingCenterCoupons = true)
            }
            when (val result = getCouponCenterUseCase()) {
                is AppResult.Success -> {
                    // The center list is fetched whole, with no paging, and replaces the previous
                    // list.
                    val coupons = result.data?.coupons.orEmpty().map { coupon ->
                        Contract.CenterCouponItemUi(
                            coupon.id,
                            coupon.name,
                            coupon.discountLabel,
                            coupon.validLabel,
                            coupon.remaining,
                            coupon.canReceive,
                            coupon.receiveBlockMessage,
                        )
                    }
                    _state.update {
                        it.copy(
                            centerCoupons = coupons,
                            isLoadingCenterCoupons = false,
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(
                            message = result.error?.let(Contract.UserMessage::RemoteError),
                            isLoadingCenterCoupons = false,
                        )
                    }
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            message = result.throwable.message?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.LoadCouponCenterFailed,
                            isLoadingCenterCoupons = false,
                        )
                    }
                }
            }
        }
    }

}
