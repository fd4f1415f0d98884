/*
 * Result of polling a QR login: a status and a possibly null session token.
 */
package com.syrolin.anymore.service.auth.domain

data class QrLoginPollResult(
    val status: String,
    val sessionToken: String?
)
