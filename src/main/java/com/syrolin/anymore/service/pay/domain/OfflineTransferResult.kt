/*
 * Holds the details for paying an order by bank transfer: amount, account, remark, and an optional
 * SWIFT code, contacts and arrival hint.
 */
package com.syrolin.anymore.service.pay.domain

data class OfflineTransferResult(
    val orderNo: String,
    val amount: Double,
    val accountName: String,
    val bankName: String,
    val bankAccount: String,
    val swiftCode: String?,
    val remark: String,
    val contactEmail: String?,
    val contactPhone: String?,
    val expectedArrivalHint: String?,
)
