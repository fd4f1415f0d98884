/*
 * Copies the status string of each polled OrderStatus into qrPayment.pollStatus, and leaves state
 * unchanged when no QR payment exists.
 */
package com.syrolin.anymore.feature.vip.ui

import com.syrolin.anymore.service.pay.domain.OrderStatus
import kotlinx.coroutines.flow.update

/** 把 pay 的行内订单状态写入 membership 的 qrPayment.status。 */
internal fun MembershipViewModel.applyPayOrderStatus(status: OrderStatus) {
    _state.update { cur ->
        cur.copy(qrPayment = cur.qrPayment?.copy(pollStatus = status.status))
    }
}
