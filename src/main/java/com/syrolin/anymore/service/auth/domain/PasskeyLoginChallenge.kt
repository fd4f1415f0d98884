/*
 * Wraps the challenge string returned for a passkey login.
 */
package com.syrolin.anymore.service.auth.domain

data class PasskeyLoginChallenge(
    val challenge: String,
)
