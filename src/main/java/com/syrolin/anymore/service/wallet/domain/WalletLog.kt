/*
 * One wallet log entry; its amount, balance after and creation time each come both raw and as a
 * display string.
 */
package com.syrolin.anymore.service.wallet.domain

data class WalletLog(
    val id: Long,
    val type: String,
    val typeLabel: String,
    val amount: Double,
    val amountDisplay: String,
    val balanceAfter: Double,
    val balanceAfterDisplay: String,
    val remark: String,
    val createdAt: Long,
    val createdAtDisplay: String
)
