package com.syrolin.anymore.feature.captcha.data

import kotlinx.serialization.Serializable

/**
 * A response without a token key decodes to an empty token.
 */
@Serializable
data class SubmitResponseDto(val token: String = "")
