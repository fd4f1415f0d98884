/*
 * Carries passkey login data plus a device name that defaults to null.
 */
package com.syrolin.anymore.service.auth.domain

data class PasskeyLoginInput(
    val data: String,
    val deviceName: String? = null,
)
