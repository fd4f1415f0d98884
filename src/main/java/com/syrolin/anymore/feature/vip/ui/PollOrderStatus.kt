/*
 * Polls one order through PayWiring's use case and writes each interim status into state. It then
 * sends the final status to handlePollSuccess, or sends the error text to handlePollFailure.
 */
package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.service.pay.PayWiring
import com.syrolin.lib.foundation.AppResult

/** 轮询订单状态；过程中的状态经 [applyPayOrderStatus] 回写，结果交给 handlePollSuccess / handlePollFailure。 */
internal suspend fun MembershipViewModel.pollOrderStatus(orderNo: String) {
    // An Exception result passes only the throwable's message, which may be null, to the same
    // failure handler that Failure uses.
    when (val result = PayWiring.pollOrderStatusUseCase(orderNo) { applyPayOrderStatus(it) }) {
        is AppResult.Success -> handlePollSuccess(result.data?.status?.status)
        is AppResult.Failure -> handlePollFailure(result.error)
        is AppResult.Exception -> handlePollFailure(result.throwable.message)
    }
}
