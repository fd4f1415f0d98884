package com.syrolin.anymore.service.coupon.data

import com.syrolin.anymore.service.coupon.domain.AvailableCoupons
import com.syrolin.anymore.service.coupon.domain.BatchReceiveResult
import com.syrolin.anymore.service.coupon.domain.BatchReceiveSummary
import com.syrolin.anymore.service.coupon.domain.CenterCoupon
import com.syrolin.anymore.service.coupon.domain.Coupon
import com.syrolin.anymore.service.coupon.domain.CouponCenter
import com.syrolin.anymore.service.coupon.domain.CouponCount
import com.syrolin.anymore.service.coupon.domain.CouponExchangeResult
import com.syrolin.anymore.service.coupon.domain.CouponPage
import com.syrolin.anymore.service.coupon.domain.CouponReceiveResult
import com.syrolin.anymore.service.coupon.domain.ExchangeCodeCheck
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/**
 * Arguments are positional, so their order must match the Coupon constructor; reordering either
 * side can swap values of the same type without a compile error.
 */
fun CouponItemDto.toDomain(): Coupon = Coupon(
    id,
    coupon_no,
    name,
    description,
    discount_type,
    discount_value,
    discount_label,
    min_amount,
    min_amount_label,
    max_discount,
    applicable_type,
    status,
    can_use,
    reason,
    discount_amount,
    expires_at,
    expires_at_display,
    days_remaining,
    received_at,
    used_at,
)

fun CouponUserApi.ListResponse.toDomain(): CouponPage = CouponPage(
    data.map { it.toDomain() },
    page,
    page_size,
    total,
)

fun CouponUserApi.AvailableResponse.toDomain(): AvailableCoupons = AvailableCoupons(
    list.map { it.toDomain() },
    count,
)

fun CouponUserApi.CountResponse.toDomain(): CouponCount = CouponCount(
    available,
    used,
    expired,
)

/**
 * Only the valid case reads the template fields; a missing discount value becomes 0.0 and missing
 * remaining uses become 0, so callers cannot tell an absent value from a zero.
 */
fun CouponExchangeApi.CheckResponse.toDomain(): ExchangeCodeCheck = if (valid) {
    ExchangeCodeCheck.Valid(
        template_name.orEmpty(),
        discount_type.orEmpty(),
        discount_value ?: 0.0,
        remaining_uses ?: 0,
    )
} else {
    ExchangeCodeCheck.Invalid(reason.orEmpty())
}

/**
 * When the response has no coupon, the result keeps the id with a null coupon.
 */
fun CouponExchangeApi.ExchangeResponse.toDomain(): CouponExchangeResult = CouponExchangeResult(
    coupon_id,
    coupon?.toDomain(),
)

fun CouponCenterApi.CenterCouponItemDto.toDomain(): CenterCoupon = CenterCoupon(
    id,
    name,
    description,
    type,
    discount_type,
    discount_value,
    discount_label,
    min_amount,
    min_amount_label,
    applicable_type,
    remaining.toRemainingLabel(),
    can_receive,
    received_count,
    per_user_limit,
    valid_type,
    valid_days,
    valid_end,
    valid_label,
    target_type,
    receive_block_code,
    receive_block_message,
)

fun CouponCenterApi.ListResponse.toDomain(): CouponCenter = CouponCenter(
    list.map { it.toDomain() },
    count,
)

fun CouponCenterApi.ReceiveResponse.toDomain(): CouponReceiveResult = CouponReceiveResult(
    coupon_id,
    coupon?.toDomain(),
)

/**
 * The counts are taken as sent, not recomputed from the results list.
 */
fun CouponCenterApi.BatchReceiveResponse.toDomain(): BatchReceiveSummary = BatchReceiveSummary(
    results.map {
        BatchReceiveResult(
            it.template_id,
            it.success,
            it.message,
            it.code,
            it.coupon_id,
        )
    },
    success_count,
    total_count,
)

// The server sends "remaining" either as a number or as a text label.
private fun JsonElement?.toRemainingLabel(): String {
    // A missing field gives an empty label.
    if (this == null) return ""
    // Arrays and objects fall back to their JSON text.
    val primitive = this as? JsonPrimitive ?: return toString()
    // Quoted values pass through unchanged; a number that parses as Int prints plainly, so 12
    // gives "12", while 2.5 fails intOrNull and keeps its content "2.5".
    return when {
        primitive.isString -> primitive.content
        else -> primitive.intOrNull?.toString() ?: primitive.content
    }
}
