package com.syrolin.anymore.feature.login.platform

/** WebAuthn relying party id. */
object PasskeyConfig {
    /**
     * Sent as rpId in every passkey assertion request.
     */
    const val RELYING_PARTY_ID: String = "passkey.example"
}
