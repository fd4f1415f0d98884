/*
 * Suspends until the next frame, then passes the coupon id, which may be null, and its label to
 * the callback.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.withFrameNanos

/**
 * 先等待一帧，再回调选中的优惠券。
 */
internal suspend fun selectCouponAfterFrame(
    onSelect: (id: Int?, label: String) -> Unit,
    id: Int?,
    label: String,
) {
    withFrameNanos { }
    onSelect(id, label)
}
