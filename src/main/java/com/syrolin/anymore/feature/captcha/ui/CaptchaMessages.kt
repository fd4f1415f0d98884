/*
 * Turns each captcha UserMessage into display text through Compose Multiplatform's stringResource
 * lookup; only the Exception case passes an argument, its detail, into the resource's format
 * string.
 */
package com.syrolin.anymore.feature.captcha.ui

import androidx.compose.runtime.Composable
import anymore.feature_captcha.generated.resources.Res
import anymore.feature_captcha.generated.resources.captcha_expired
import anymore.feature_captcha.generated.resources.captcha_exception
import anymore.feature_captcha.generated.resources.captcha_fetch_failed
import anymore.feature_captcha.generated.resources.captcha_info_missing
import anymore.feature_captcha.generated.resources.captcha_numeric_answer
import com.syrolin.anymore.feature.captcha.ui.Contract.UserMessage
import org.jetbrains.compose.resources.stringResource

/**
 * Callable only during composition, since stringResource reads the composition's resource
 * environment; the when covers every sealed UserMessage variant, so adding one breaks compilation
 * until it is mapped here.
 */
@Composable
internal fun resolveCaptchaMessage(message: UserMessage): String = when (message) {
    UserMessage.FetchFailed -> stringResource(Res.string.captcha_fetch_failed)
    UserMessage.Expired -> stringResource(Res.string.captcha_expired)
    UserMessage.InfoMissing -> stringResource(Res.string.captcha_info_missing)
    UserMessage.NumericAnswerRequired -> stringResource(Res.string.captcha_numeric_answer)
    is UserMessage.Exception -> stringResource(Res.string.captcha_exception, message.detail)
}
