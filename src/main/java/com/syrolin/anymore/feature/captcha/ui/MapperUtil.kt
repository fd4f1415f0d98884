/*
 * Copies a fetched CaptchaInformation's question, click prompt, image and expiry into the given
 * State, keeping answer, loading and clicks unchanged.
 */
package com.syrolin.anymore.feature.captcha.ui

import com.syrolin.anymore.feature.captcha.domain.CaptchaInformation

internal fun CaptchaInformation.toUiState(currentState: Contract.State): Contract.State {
    return currentState.copy(
        question = questionZh,
        clickMessage = clickMessageZh,
        captchaBytes = imgByteArray,
        remainingSeconds = expiryTimeSeconds,
    )
}
