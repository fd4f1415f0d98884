package com.syrolin.anymore.feature.login.platform



expect fun isPasskeyPlatformSupported(): Boolean

expect suspend fun performPasskeyAssertion(challengeB64Url: String): String?
