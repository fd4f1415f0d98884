/*
 * Builds WebAuthn option JSON as strings for Credential Manager, inserting the given challenge and
 * the fixed relying party id. assertion serves sign-in and creation serves passkey registration.
 * Both strip newlines after trimIndent, which gives single-line JSON.
 */
package com.syrolin.anymore.feature.login.platform

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

object PasskeyRequestJson {
    /**
     * Sign-in options require user verification and list no allowed credentials, so the
     * authenticator may offer any discoverable passkey for this relying party. The challenge must
     * already be base64url.
     */
    fun assertion(challengeB64Url: String): String =
        """
        {
          "challenge": "$challengeB64Url",
          "timeout": 60000,
          "rpId": "${PasskeyConfig.RELYING_PARTY_ID}",
          "userVerification": "required"
        }
        """.trimIndent().replace("\n", "")

    /**
     * Creation options for a new passkey on this relying party: ES256 only, resident key and user
     * verification required. userId goes in base64url, as WebAuthn's user.id.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun creation(challengeB64Url: String, userId: String, userName: String, displayName: String): String =
        """
        {
          "challenge": "$challengeB64Url",
          "rp": {"id": "${PasskeyConfig.RELYING_PARTY_ID}", "name": "${PasskeyConfig.RELYING_PARTY_ID}"},
          "user": {"id": "${Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT).encode(userId.encodeToByteArray())}", "name": "$userName", "displayName": "$displayName"},
          "pubKeyCredParams": [{"type": "public-key", "alg": -7}],
          "timeout": 60000,
          "authenticatorSelection": {"residentKey": "required", "userVerification": "required"}
        }
        """.trimIndent().replace("\n", "")
}
