/*
 * Converts traffic API response DTOs into domain models, mostly field for field, renaming
 * snake_case fields to camelCase and mapping nested lists element by element. Paged responses map
 * their data items and copy page, page size and total unchanged. Two conversions add logic. The
 * voucher code check picks a Valid or Invalid variant and fills null fields with defaults. The
 * stats mapping turns loosely typed JSON for each category into optional TrafficTypeStats.
 */
package com.syrolin.anymore.service.traffic.data

import com.syrolin.anymore.service.traffic.domain.TrafficBalance
import com.syrolin.anymore.service.traffic.domain.TrafficLog
import com.syrolin.anymore.service.traffic.domain.TrafficLogPage
import com.syrolin.anymore.service.traffic.domain.TrafficPriceOption
import com.syrolin.anymore.service.traffic.domain.TrafficPriceTier
import com.syrolin.anymore.service.traffic.domain.TrafficPrices
import com.syrolin.anymore.service.traffic.domain.TrafficPurchaseOrder
import com.syrolin.anymore.service.traffic.domain.TrafficPurchasePreview
import com.syrolin.anymore.service.traffic.domain.TrafficStats
import com.syrolin.anymore.service.traffic.domain.TrafficTypeStats
import com.syrolin.anymore.service.traffic.domain.TrafficVoucher
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherCodeCheck
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherCount
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherPage
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherRedeemResult

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

fun TrafficBalanceApi.Response.toDomain(): TrafficBalance {
    return TrafficBalance(
        monthlyQuota = monthly_quota,
        monthlyUsed = monthly_used,
        monthlyRemaining = monthly_remaining,
        extraBalance = extra_balance,
        voucherAvailable = voucher_available,
        totalAvailable = total_available,
        quotaResetAt = quota_reset_at,
        voucherExpiresAt = voucher_expires_at,
        monthlyQuotaDisplay = monthly_quota_display,
        voucherAvailableDisplay = voucher_available_display,
        totalAvailableDisplay = total_available_display,
    )
}

/**
 * Options and tiers are mapped one by one with the per-item converters below, keeping the server's
 * order, and an empty list stays empty.
 */
fun TrafficPurchaseApi.PricesResponse.toDomain(): TrafficPrices {
    return TrafficPrices(
        unitPrice = unit_price,
        unitPriceLabel = unit_price_label,
        options = options.map { it.toDomain() },
        tiers = tiers.map { it.toDomain() },
        tiersNote = tiers_note,
    )
}

fun TrafficPurchaseApi.PriceTierDto.toDomain(): TrafficPriceTier {
    return TrafficPriceTier(
        minGb = min_gb,
        multiplier = multiplier,
        label = label,
        discountLabel = discount_label,
    )
}

/**
 * The DTO's traffic field becomes trafficBytes. No unit conversion happens here, so the value
 * keeps whatever unit the API sent.
 */
fun TrafficPurchaseApi.PriceOptionDto.toDomain(): TrafficPriceOption {
    return TrafficPriceOption(
        trafficBytes = traffic,
        trafficDisplay = traffic_display,
        label = label,
        price = price,
    )
}

fun TrafficPurchaseApi.CreateResponse.toDomain(): TrafficPurchaseOrder {
    return TrafficPurchaseOrder(
        orderNo = order_no,
        originalAmount = original_amount,
        couponAmount = coupon_amount,
        walletAmount = wallet_amount,
        actualAmount = actual_amount,
        expiredAt = expired_at,
    )
}

fun TrafficPurchaseApi.PreviewResponse.toDomain(): TrafficPurchasePreview {
    return TrafficPurchasePreview(
        trafficBytes = traffic,
        trafficDisplay = traffic_display,
        originalAmount = original_amount,
        couponAmount = coupon_amount,
        walletAmount = wallet_amount,
        actualAmount = actual_amount,
        couponInvalidMessage = coupon_invalid_message,
    )
}

fun TrafficVoucherApi.RedeemResponse.toDomain(): TrafficVoucherRedeemResult {
    return TrafficVoucherRedeemResult(
        voucherId = voucher_id,
        bytes = bytes,
        bytesDisplay = bytes_display,
        expiresAt = expires_at,
        expiresAtDisplay = expires_at_display,
        name = name,
    )
}

/**
 * The valid flag alone picks the variant. When it is true, any missing detail becomes an empty
 * string or zero, so valid true with no name or bytes yields Valid with an empty name and bytes 0.
 * When it is false, only reason is kept, and an absent reason becomes an empty string.
 */
fun TrafficVoucherApi.CheckResponse.toDomain(): TrafficVoucherCodeCheck {
    return if (valid) {
        TrafficVoucherCodeCheck.Valid(
            name = name.orEmpty(),
            bytes = bytes ?: 0L,
            bytesDisplay = bytes_display.orEmpty(),
            expiresAt = expires_at ?: 0L,
            expiresAtDisplay = expires_at_display.orEmpty(),
            remainingUses = remaining_uses ?: 0,
        )
    } else {
        TrafficVoucherCodeCheck.Invalid(
            reason = reason.orEmpty(),
        )
    }
}

fun TrafficVoucherApi.CountResponse.toDomain(): TrafficVoucherCount {
    return TrafficVoucherCount(
        available = available,
        used = used,
        expired = expired,
    )
}

fun TrafficVoucherApi.VoucherItemDto.toDomain(): TrafficVoucher {
    return TrafficVoucher(
        id = id,
        bytesTotal = bytes_total,
        bytesTotalDisplay = bytes_total_display,
        bytesRemaining = bytes_remaining,
        bytesRemainingDisplay = bytes_remaining_display,
        grantedAt = granted_at,
        grantedAtDisplay = granted_at_display,
        expiresAt = expires_at,
        expiresAtDisplay = expires_at_display,
        status = status,
        usable = usable,
        source = source,
        remark = remark,
    )
}

fun TrafficVoucherApi.ListResponse.toDomain(): TrafficVoucherPage {
    return TrafficVoucherPage(
        vouchers = data.map { it.toDomain() },
        page = page,
        pageSize = page_size,
        total = total,
    )
}

/**
 * Each category is mapped independently, so one category sent as a plain number becomes null while
 * the others can still hold figures.
 */
fun TrafficBalanceStatsApi.StatsResponse.toDomain(): TrafficStats {
    return TrafficStats(
        download = download.toTrafficTypeStats(),
        preview = preview.toTrafficTypeStats(),
        checkin = checkin.toTrafficTypeStats(),
        purchase = purchase.toTrafficTypeStats(),
        reward = reward.toTrafficTypeStats(),
    )
}

/**
 * amount and balanceType are copied as sent; this mapper does not interpret log types or signs.
 */
fun TrafficBalanceStatsApi.LogItemDto.toDomain(): TrafficLog {
    return TrafficLog(
        id = id,
        type = type,
        amount = amount,
        amountDisplay = amount_display,
        balanceType = balance_type,
        remark = remark,
        createdAt = created_at,
        createdAtDisplay = created_at_display,
    )
}

/**
 * Log pages follow the same pattern as voucher pages: data is mapped item by item and the paging
 * numbers pass through unchanged.
 */
fun TrafficBalanceStatsApi.LogsResponse.toDomain(): TrafficLogPage {
    return TrafficLogPage(
        logs = data.map { it.toDomain() },
        page = page,
        pageSize = page_size,
        total = total,
    )
}

/**
 * Returns null for an absent value, a JSON array and every primitive; only an object produces
 * stats.
 */
private fun JsonElement?.toTrafficTypeStats(): TrafficTypeStats? {
    return when (this) {
        null -> null

        /**
         * 纯数值（如 0）不含 income / expense / count 明细，统一按 null 处理。
         * 对象格式由下面的 JsonObject 分支解析。
         */
        is JsonPrimitive -> {
            // All three branches below return null, so 0, any other number, a string or JsonNull
            // (itself a JsonPrimitive) all map to null. The checks only separate these cases and
            // do not change the result.
            val intValue = intOrNull
            if (intValue != null && intValue == 0) {
                null
            } else if (longOrNull != null) {
                null
            } else {
                null
            }
        }

        is JsonObject -> {
            // Missing or non-numeric income, expense or count fall back to 0, so an object with
            // only income 5 gives income 5, expense 0 and count 0. A key holding an object or
            // array makes jsonPrimitive throw IllegalArgumentException.
            TrafficTypeStats(
                income = this["income"]?.jsonPrimitive?.longOrNull ?: 0L,
                expense = this["expense"]?.jsonPrimitive?.longOrNull ?: 0L,
                count = this["count"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        }

        else -> null
    }
}
