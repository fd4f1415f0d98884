/*
 * Polls the repository for an order's status until it reaches a terminal state, a call fails, or
 * the attempt budget runs out, passing each fetched status to the callback.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.delay

class PollOrderStatusUseCase(
    private val repository: PayRepository
) {
    suspend operator fun invoke(
        orderNo: String,
        maxAttempts: Int = 200,
        intervalMillis: Long = 3_000L,
        onStatusUpdate: suspend (OrderStatus) -> Unit = {}
    ): AppResult<OrderPollOutcome, String> {
        // With the defaults, 200 attempts spaced 3,000 ms apart allow about ten minutes (600,000
        // ms) before the timeout failure.
        repeat(maxAttempts) {
            when (val result = repository.getOrderStatus(orderNo)) {
                is AppResult.Failure -> return result
                is AppResult.Exception -> return result
                is AppResult.Success -> {
                    // A success with null data ends polling as a failure instead of retrying.
                    val status = result.data ?: return AppResult.Failure("订单状态为空")
                    onStatusUpdate(status)
                    if (status.status.isTerminal) {
                        return AppResult.Success(
                            OrderPollOutcome(
                                status,
                                status.isDelivered
                            )
                        )
                    }
                }
            }
            // The wait comes after each check, so the first query runs at once and a wait also
            // follows the last attempt.
            delay(intervalMillis)
        }
        return AppResult.Failure("支付超时，请稍后在订单列表中查看")
    }
}
