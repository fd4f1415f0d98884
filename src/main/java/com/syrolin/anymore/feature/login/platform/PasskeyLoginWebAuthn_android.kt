/*
 * Runs a passkey sign-in on Android. performPasskeyAssertion builds assertion JSON from the server
 * challenge, asks Credential Manager for a public-key credential on the bound Activity, and
 * returns the authenticator's response JSON. PasskeyActivityBinding must have set
 * PasskeyActivityHolder.activity first. A missing Activity, a credential of another type or any
 * thrown error yields null.
 */
package com.syrolin.anymore.feature.login.platform

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "feature-login/PasskeyLoginWebAuthn"

actual fun isPasskeyPlatformSupported(): Boolean = Environment.app.isPasskeyEnabled

actual suspend fun performPasskeyAssertion(challengeB64Url: String): String? =
    withContext(Dispatchers.Main) {
        val activity = PasskeyActivityHolder.activity
        if (activity == null) {
            AppLog.e(TAG, "Passkey login requires an Activity context")
            return@withContext null
        }

        val requestJson = PasskeyRequestJson.assertion(challengeB64Url)

        try {
            val credentialManager = CredentialManager.create(activity)
            val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson)))
            val result = credentialManager.getCredential(activity, request)
            val credential = result.credential as? PublicKeyCredential
            credential?.authenticationResponseJson
        } catch (e: Throwable) {
            AppLog.e(TAG, "Passkey login failed", e)
            null
        }
    }
