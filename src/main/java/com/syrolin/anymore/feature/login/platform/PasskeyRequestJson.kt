package com.syrolin.anymore.feature.login.platform

object PasskeyRequestJson {
    /**
     * The challenge goes in verbatim. The 60000 timeout means 60 s. Newlines are stripped.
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
}
