/*
 * Holds the task list with its enabled flag, voucher validity days, and claimable and total byte
 * counts, each paired with a display string.
 */
package com.syrolin.anymore.service.account.domain

data class AccountTaskList(
    val enabled: Boolean,
    val voucherValidDays: Int,
    val claimableCount: Int,
    val claimableBytes: Long,
    val claimableBytesDisplay: String,
    val totalBytes: Long,
    val totalBytesDisplay: String,
    val tasks: List<AccountTaskItem>,
)
