/*
 * Carries the session id of the login device to kick.
 */
package com.syrolin.anymore.service.account.domain

data class KickDeviceInput(
    val sessionId: Int,
)
