/*
 * Android implementations of the passkey support check, registration and sign-in assertion, built
 * on the androidx Credential Manager. Both suspend functions switch to the main dispatcher and
 * read the current Activity from PasskeyActivityHolder. They build the request JSON with
 * PasskeyRequestJson, pass it to CredentialManager, and return the platform's response JSON. When
 * there is no Activity, a call throws, or the result has an unexpected type, they return null
 * instead of throwing.
 */
package com.syrolin.anymore.feature.passkey.platform

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential

import com.syrolin.anymore.feature.login.platform.PasskeyActivityHolder
import com.syrolin.anymore.feature.login.platform.PasskeyRequestJson
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "feature-passkey/PasskeyWebAuthn"

/**
 * Support is decided only by the environment flag; no device capability is checked here.
 */
internal actual fun isPasskeyPlatformSupported(): Boolean = Environment.app.isPasskeyEnabled

internal actual suspend fun performPasskeyRegistration(
    challengeB64Url: String,
    userId: String,
    userName: String,
    displayName: String,
): String? = withContext(Dispatchers.Main) {
    val activity = PasskeyActivityHolder.activity
    // Without an Activity no prompt can be shown, so this returns null after logging. Callers see
    // the same null as for a failed registration.
    if (activity == null) {
        AppLog.e(TAG, "Passkey registration requires an Activity context")
        return@withContext null
    }
    val responseJson = PasskeyRequestJson.creation(
        challengeB64Url = challengeB64Url,
        userId = userId,
        userName = userName,
        displayName = displayName,
    )
    // Any exception thrown here, user cancellation included, is logged and turned into null.
    runCatching {
        val credentialManager = CredentialManager.create(activity)
        val request = CreatePublicKeyCredentialRequest(responseJson)
        val result = credentialManager.createCredential(activity, request)
        (result as? CreatePublicKeyCredentialResponse)?.registrationResponseJson
    }.onFailure { AppLog.e(TAG, "Passkey registration failed", it) }.getOrNull()
}

internal actual suspend fun performPasskeyAssertion(
    challengeB64Url: String,
): String? = withContext(Dispatchers.Main) {
    val activity = PasskeyActivityHolder.activity
    if (activity == null) {
        AppLog.e(TAG, "Passkey assertion requires an Activity context")
        return@withContext null
    }
    val requestJson = PasskeyRequestJson.assertion(challengeB64Url)
    runCatching {
        val credentialManager = CredentialManager.create(activity)
        // Asks for only a public-key credential. Any other credential type in the result becomes
        // null.
        val result = credentialManager.getCredential(
            activity,
            GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson))),
        )
        (result.credential as? PublicKeyCredential)?.authenticationResponseJson
    }.onFailure { AppLog.e(TAG, "Passkey assertion failed", it) }.getOrNull()
}
