/*
 * Holds a captcha challenge decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto properties. Every field has a default, so a missing key decodes to an empty string, zero or
 * COUNT mode rather than failing.
 */
package com.syrolin.anymore.feature.captcha.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CaptchaDto(
    @SerialName("captcha_id")
    val id: String = "",
    @SerialName("question")
    val questionZh: String = "",
    @SerialName("question_en")
    val questionEn: String = "",
    @SerialName("click_question")
    val clickMessageZh: String = "",
    @SerialName("click_question_en")
    val clickMessageEh: String = "",
    @SerialName("expire_at")
    val expiryTimeSeconds: Long = 0,
    @SerialName("require_answer")
    val mode: Mode = Mode.COUNT,
    @SerialName("image_width")
    val imageWidth: Int = 0,
    @SerialName("image_height")
    val imageHeight: Int = 0
) {
    @Serializable
    enum class Mode {
        @SerialName("count")
        COUNT,

        /**
         * BOTH is the only mode under which the mapper keeps the click message.
         */
        @SerialName("both")
        BOTH
    }
}
