/*
 * Holds what a QR payment display needs: code content, method name and amount.
 */
package com.syrolin.lib.pay

data class QrPaymentRequest(
    val content: String,
    val methodName: String,
    val amount: Double,
)
