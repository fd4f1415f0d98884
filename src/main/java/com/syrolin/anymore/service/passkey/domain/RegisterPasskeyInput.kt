/*
 * Registration payload, where deviceName is optional and defaults to null when omitted.
 */
package com.syrolin.anymore.service.passkey.domain

data class RegisterPasskeyInput(
    val data: String,
    val deviceName: String? = null,
)
