/*
 * Renders a captcha card with a countdown, a question, a tappable image with numbered markers, an
 * answer field and a submit button, plus a snackbar for messages. Everything shown comes from
 * Contract.State, and every user action goes out through the event callback as a Contract.Event.
 * One-off effects arrive on a SharedFlow, and this screen acts only on ShowToast. Taps are
 * converted into a fixed 680x460 coordinate space before they are sent, and stored click positions
 * are mapped back to dp from that same space, so both conversions must keep the same constants.
 */
package com.syrolin.anymore.feature.captcha.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_captcha.generated.resources.Res
import anymore.feature_captcha.generated.resources.captcha_answer_hint
import anymore.feature_captcha.generated.resources.captcha_remaining_time
import anymore.feature_captcha.generated.resources.captcha_submit
import coil3.compose.AsyncImage
import com.syrolin.anymore.lib.ui.interaction.dismissKeyboardOnTap
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun Screen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    val colors = AppTheme.colors
    val type = AppTheme.typography
    // Holds at most one message waiting for the snackbar, and a newer ShowToast overwrites it.
    var pendingToast by remember { mutableStateOf<Contract.UserMessage?>(null) }

    BehavioralObserver()

    // Keyed on the flow instance, so collection restarts only when a different flow is passed in.
    // Handling is a plain assignment, so collectLatest never has suspended work to cancel.
    LaunchedEffect(effect) {
        effect.collectLatest { e ->
            when (e) {
                is Contract.Effect.ShowToast -> pendingToast = e.message
                // Success is handled by CaptchaNavigator, which collects the same flow.
                else -> Unit
            }
        }
    }

    // The text is resolved during composition, outside the effect, and the LaunchedEffect below
    // captures it.
    pendingToast?.let { msg ->
        val text = resolveCaptchaMessage(msg)
        LaunchedEffect(msg) {
            // showSnackbar suspends until the snackbar is dismissed. Only then is pendingToast
            // cleared, which removes this branch. If a new message replaces msg first, the key
            // changes and this effect is cancelled before it can clear the newer message.
            snackbarHostState.showSnackbar(text)
            pendingToast = null
        }
    }

    // imePadding lifts the centered card above the keyboard. The snackbar host is the last child,
    // so it draws over the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .dismissKeyboardOnTap()
            .appScreenBackground(false),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.xl)
                .appCardStyle(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(
                    Res.string.captcha_remaining_time,
                    state.remainingSeconds,
                ),
                modifier = Modifier.align(Alignment.End),
                style = type.caption,
                color = if (state.remainingSeconds < 10) {
                    colors.fill.error
                } else {
                    colors.text.muted
                },
            )
            AppText(
                text = state.question,
                style = type.holoLabel.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // The box keeps the 680:460 shape of the coordinate space, so pixels map to that space
            // at the same scale on both axes.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(680f / 460f)
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.md))
                    .background(colors.screen.sunken)
                    .pointerInput(Unit) {
                        // The Unit key keeps this detector running across recompositions instead
                        // of restarting it.
                        detectTapGestures { offset ->
                            // Tap position scaled to the captcha's 680x460 coordinate space
                            val xNat = offset.x / size.width * 680f
                            // size is the box size in pixels. For example, a tap at x=170 in a
                            // 340px-wide box becomes 170 / 340 * 680 = 340.
                            val yNat = offset.y / size.height * 460f
                            event(Contract.Event.OnImageClick(xNat, yNat))
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                val bytes = state.captchaBytes
                // While the bytes are null or empty, a spinner takes the image's place.
                if (bytes != null && bytes.isNotEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // FillBounds stretches the image to exactly the box bounds, so the image
                        // edges match the 0..680 and 0..460 ranges used for taps.
                        AsyncImage(
                            model = bytes,
                            contentDescription = "captcha",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                        // Markers are numbered from 1 in the order the positions are stored.
                        for ((index, position) in state.clickPositions.withIndex()) {
                            val (x, y) = position
                            val xDp = this@BoxWithConstraints.maxWidth * (x / 680f)
                            // This is the reverse of the tap mapping. For example, x=340 in a
                            // 300dp-wide box gives 300 * 0.5 = 150dp. The -8dp and -12dp offsets
                            // move the digit's top-left corner so the digit sits around the point.
                            val yDp = this@BoxWithConstraints.maxHeight * (y / 460f)

                            AppText(
                                text = "${index + 1}",
                                modifier = Modifier.offset(
                                    x = xDp - 8.dp,
                                    y = yDp - 12.dp,
                                ),
                                style = type.bodyMedium.copy(
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                                color = colors.text.primary,
                            )
                        }
                    }
                } else {
                    AppCircularProgress(
                        modifier = Modifier.size(32.dp),
                        color = colors.text.accent,
                        strokeWidth = 2.dp,
                    )
                }
            }

            // This hint line appears only while the state carries a clickMessage.
            state.clickMessage?.let {
                AppText(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = type.caption,
                    color = colors.text.link,
                )
            }

            // The field always shows state.inputAnswer, so typed text appears only after the
            // handler of OnAnswerChange updates the state.
            AppTextField(
                value = state.inputAnswer,
                onValueChange = { event(Contract.Event.OnAnswerChange(it)) },
                placeholder = stringResource(Res.string.captcha_answer_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
            )
            // This adds a small extra gap on top of the column's spacedBy spacing.
            Spacer(Modifier.height(AppSpacing.xxs))
            // The button is disabled for a blank answer and while a request is loading, so a
            // second OnSubmit cannot be sent while one is in progress.
            AppButton(
                text = stringResource(Res.string.captcha_submit),
                onClick = { event(Contract.Event.OnSubmit) },
                style = AppButtonStyle.Primary,
                loading = state.isLoading,
                enabled = state.inputAnswer.isNotBlank() && !state.isLoading,
            )
        }
        // Aligned to the bottom of the full-screen box rather than the card, so messages appear
        // below the content.
        AppSnackbarHost(
            state = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = AppSpacing.base),
        )
    }
}
