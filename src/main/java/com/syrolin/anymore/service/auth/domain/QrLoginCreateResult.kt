/*
 * Holds a QR login's id, content, web ticket, expiry count and status.
 */
package com.syrolin.anymore.service.auth.domain

data class QrLoginCreateResult(
    val qrId: String,
    val qrContent: String,
    val webTicket: String,
    val expiresIn: Int,
    val status: String
)
