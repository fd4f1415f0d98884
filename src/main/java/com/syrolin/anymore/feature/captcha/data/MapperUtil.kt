/*
 * Converts a decoded captcha into the domain model, carrying over only the Chinese texts.
 */
package com.syrolin.anymore.feature.captcha.data

import com.syrolin.anymore.feature.captcha.domain.CaptchaInformation

internal fun CaptchaDto.toCaptchaInformation(): CaptchaInformation {
    return CaptchaInformation(
        id = this.id,
        questionZh = this.questionZh,
        clickMessageZh = when (this.mode) {
            CaptchaDto.Mode.COUNT -> null
            CaptchaDto.Mode.BOTH -> this.clickMessageZh
        },
        expiryTimeSeconds = this.expiryTimeSeconds,
        imgByteArray = byteArrayOf()
    )
}
