package com.syrolin.anymore.feature.passkey.platform



internal expect fun isPasskeyPlatformSupported(): Boolean

internal expect suspend fun performPasskeyRegistration(
    challengeB64Url: String,
    userId: String,
    userName: String,
    displayName: String,
): String?

internal expect suspend fun performPasskeyAssertion(
    challengeB64Url: String,
): String?
