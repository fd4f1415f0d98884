package com.syrolin.anymore.feature.vip.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPeriod
import com.syrolin.anymore.feature.vip.ui.Contract.MembershipPreviewUi
import com.syrolin.anymore.service.pay.domain.OrderPreview
import com.syrolin.anymore.service.pay.domain.PreviewOrderUseCase
import com.syrolin.lib.foundation.AppResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipViewModel @Inject constructor(
    private val previewOrderUseCase: PreviewOrderUseCase,
) : ViewModel() {

    // Refresh (debounced via job cancellation pattern)
    private var previewJob: kotlinx.coroutines.Job? = null

    private fun scheduleMembershipPreview() {
        // Cancelling the previous job means only the last request within the 200 ms window reaches
        // the use case, and an in-flight preview that gets superseded never writes its result.
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            delay(200) // 轻微 debounce
            refreshMembershipPreview()
        }
    }

    private suspend fun refreshMembershipPreview() {
        val plan = _state.value.membershipPlans
            .firstOrNull { it.id == _state.value.selectedMembershipPlanId }
        // With no selected plan or no price, the preview is reset and the validating flag is
        // cleared.
        if (plan == null || !plan.hasPrice()) {
            _state.update {
                it.copy(
                    membershipPreview = MembershipPreviewUi(),
                    isMembershipPreviewValidating = false,
                )
            }
            return
        }
        val originalAmount = plan.priceFor(_state.value.membershipPeriod)
        if (originalAmount <= 0.0) {
            _state.update {
                it.copy(
                    membershipPreview = MembershipPreviewUi(),
                    isMembershipPreviewValidating = false,
                )
            }
            return
        }

        // A balance that has not loaded counts as zero.
        val balance = _state.value.walletBalance ?: 0.0
        // The wallet covers at most the plan price, so a balance of 50.0 on a 30.0 plan uses 30.0.
        val walletUsed = if (_state.value.membershipUseWallet) minOf(balance, originalAmount) else 0.0

        _state.update {
            it.copy(
                isMembershipPreviewValidating = true,
            )
        }

        // A zero wallet amount is sent as null rather than 0.0.
        when (
            val result = previewOrderUseCase(
                productType = "membership",
                productId = plan.id.toInt(),
                period = when (_state.value.membershipPeriod) {
                    MembershipPeriod.Monthly -> "monthly"
                    MembershipPeriod.Yearly -> "yearly"
                },
                couponId = _state.value.membershipSelectedCouponId,
                walletAmount = walletUsed.takeIf { it > 0.0 },
            )
        ) {
            is AppResult.Success -> {
                // Any missing field in the preview falls back to the locally computed amounts,
                // with no coupon discount.
                val preview: OrderPreview? = result.data
                _state.update {
                    it.copy(
                        membershipPreview = MembershipPreviewUi(
                            originalAmount = preview?.originalAmount ?: originalAmount,
                            couponAmount = preview?.couponAmount ?: 0.0,
                            walletAmount = preview?.walletAmount ?: walletUsed,
                            actualAmount = preview?.actualAmount ?: maxOf(0.0, originalAmount - walletUsed),
                            couponInvalidMessage = preview?.couponInvalidMessage,
                        ),
                        isMembershipPreviewValidating = false,
                    )
                }
            }
            is AppResult.Failure,
            is AppResult.Exception -> {
                // On failure the coupon is ignored, so the total is the price minus the wallet,
                // floored at zero.
                _state.update {
                    it.copy(
                        membershipPreview = MembershipPreviewUi(
                            originalAmount = originalAmount,
                            walletAmount = walletUsed,
                            actualAmount = maxOf(0.0, originalAmount - walletUsed),
                        ),
                        isMembershipPreviewValidating = false,
                    )
                }
            }
        }
    }
}
