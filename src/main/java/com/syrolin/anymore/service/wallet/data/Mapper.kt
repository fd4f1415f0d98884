/*
 * Converts wallet API responses into domain models by copying each snake_case field into its
 * camelCase counterpart, without changing any value.
 */
package com.syrolin.anymore.service.wallet.data

import com.syrolin.anymore.service.wallet.domain.RechargeOrder
import com.syrolin.anymore.service.wallet.domain.WalletBalance
import com.syrolin.anymore.service.wallet.domain.WalletLog

/**
 * The balance passes through unchanged, frozen_balance becomes frozenBalance, and each total_
 * field maps to the matching total property.
 */
fun WalletBalanceApi.Response.toDomain(): WalletBalance =
    WalletBalance(
        balance = balance,
        frozenBalance = frozen_balance,
        totalRecharged = total_recharged,
        totalConsumed = total_consumed,
        totalRewarded = total_rewarded,
        totalRefunded = total_refunded
    )

/**
 * Builds a RechargeOrder from the order number, amount and expiry time.
 */
fun WalletRechargeApi.Response.toDomain(): RechargeOrder =
    RechargeOrder(
        orderNo = order_no,
        amount = amount,
        expiredAt = expired_at
    )

/**
 * Each raw amount, balance and time value is copied together with its matching _display string.
 */
fun WalletLogApi.LogDto.toDomain(): WalletLog =
    WalletLog(
        id = id,
        type = type,
        typeLabel = type_label,
        amount = amount,
        amountDisplay = amount_display,
        balanceAfter = balance_after,
        balanceAfterDisplay = balance_after_display,
        remark = remark,
        createdAt = created_at,
        createdAtDisplay = created_at_display
    )
