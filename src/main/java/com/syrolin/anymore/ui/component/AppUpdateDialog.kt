/*
 * Shows a modal app-update prompt: a rounded card with a header image overlapping its top edge,
 * then a title, optional scrolling message, caller content and up to two buttons. AppUpdateDialog
 * sizes the card from the window constraints and the image's intrinsic aspect ratio. Inside a
 * Dialog it stacks a full-screen tap layer, the card and the image. Back press and taps outside
 * the card dismiss only when onDismissRequest is given, and each button falls back to
 * onDismissRequest when its own callback is null. UpdateConfirmButton draws the gradient confirm
 * pill.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.bg_update
import com.syrolin.anymore.lib.ui.primitive.UiButton
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

/**
 * Share of the header image's height that sits above the card's top edge. For a 200dp-tall image
 * the card starts 48.8dp down, and the remaining 151.2dp of image overlaps the card's top.
 */
private const val HeaderPanelTopFraction = 0.244f

@Composable
fun AppUpdateDialog(
    visible: Boolean,
    title: String,
    text: String? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // When hidden, nothing is composed, not even the Dialog, so the window goes away and
    // remembered state starts fresh the next time it is shown.
    if (!visible) return
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    val layout = AppTheme.layout
    // Falls back to 480dp when the theme leaves dialogMaxWidth unspecified.
    val dialogWidth = layout.dialogMaxWidth.takeIf { it != Dp.Unspecified } ?: 480.dp
    val cardShape = ContinuousRoundedCornerShape(radius.xxl)
    val background = painterResource(Res.drawable.bg_update)
    // A painter without an intrinsic size reports non-finite dimensions, so 2.2 is used instead.
    // This keeps the later division by the ratio finite and non-zero.
    val backgroundAspectRatio =
        with(background.intrinsicSize) {
            if (!width.isFinite() || !height.isFinite() || height <= 0f) {
                2.2f
            } else {
                width / height
            }
        }
    // Dialog needs a non-null callback, so the nullable one is wrapped. Keying on onDismissRequest
    // rebuilds the wrapper only when the callback changes.
    val dialogDismissRequest = remember<() -> Unit>(onDismissRequest) { { onDismissRequest?.invoke() } }

    // Outside clicks are turned off and the platform width is dropped because the content fills
    // the whole window. Taps beside the card are handled by the full-screen layer below instead.
    Dialog(
        onDismissRequest = dialogDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = onDismissRequest != null,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The background layer reacts to taps only when a dismiss callback exists, and shows
            // no ripple.
            val dismissModifier = if (onDismissRequest != null) {
                val interactionSource = remember { MutableInteractionSource() }
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDismissRequest,
                )
            } else {
                Modifier
            }
            // This layer is placed first, so it lies beneath the card and only receives taps that
            // miss the card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(dismissModifier),
            )

            // Card width is the window minus 24dp on each side, kept at 280dp or more and capped
            // at dialogWidth. A 360dp window gives 312dp, a 300dp window still gives 280dp, and a
            // 900dp window gives 480dp.
            val cardWidth = minOf(dialogWidth, (maxWidth - 48.dp).coerceAtLeast(280.dp))
            // The card is limited to 86% of the window height, and the message text to 32%.
            val maxCardHeight = maxHeight * 0.86f
            val maxContentHeight = maxHeight * 0.32f
            // The image is drawn at card width, so its height follows from the aspect ratio. At
            // 312dp and ratio 2.2 it is about 141.8dp, split into a 34.6dp header and a 107.2dp
            // spacer.
            val backgroundHeight = cardWidth / backgroundAspectRatio
            val headerHeight = backgroundHeight * HeaderPanelTopFraction
            val headerSpacerHeight = backgroundHeight - headerHeight
            val containerInteractionSource = remember { MutableInteractionSource() }
            // Swallows clicks on the card so they don't reach the dismiss layer behind it.
            val consumeContainerClick = remember { {} }

            Box(
                modifier = Modifier
                    .width(cardWidth)
                    .clickable(
                        interactionSource = containerInteractionSource,
                        indication = null,
                        onClick = consumeContainerClick,
                    ),
            ) {
                // Top padding pushes the card down so the top of the image sticks out above it.
                // Clipping after the padding rounds only the card area, and the background comes
                // after the clip so it follows the rounded shape.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxCardHeight)
                        .padding(top = headerHeight)
                        .clip(cardShape)
                        .background(colors.screen.card),
                ) {
                    // Reserves the part of the image that overlaps the card, so the title begins
                    // just below the image's bottom edge.
                    Spacer(Modifier.height(headerSpacerHeight))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppSpacing.lg,
                                end = AppSpacing.lg,
                                top = AppSpacing.md,
                                bottom = AppSpacing.lg,
                            ),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AppText(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            style = typography.titleMedium,
                            color = colors.text.primary,
                            textAlign = TextAlign.Center,
                        )
                        // Null or blank text is skipped. Long text scrolls inside its height cap
                        // instead of pushing the buttons out of view.
                        if (!text.isNullOrBlank()) {
                            AppText(
                                text = text,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = maxContentHeight)
                                    .verticalScroll(rememberScrollState()),
                                style = typography.bodyMedium,
                                color = colors.text.secondary,
                            )
                        }
                        // Caller content sits between the message and the buttons and gets the
                        // same md spacing.
                        content?.invoke()
                        // Buttons appear only when they have a label. A callback without its label
                        // shows nothing.
                        if (confirmText != null || dismissText != null) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                if (confirmText != null) {
                                    // Without onConfirm, the confirm button dismisses; if both
                                    // callbacks are null, tapping it does nothing.
                                    val confirmAction = remember<() -> Unit>(onConfirm, onDismissRequest) {
                                        { (onConfirm ?: onDismissRequest)?.invoke() }
                                    }
                                    UpdateConfirmButton(
                                        title = confirmText,
                                        onClick = confirmAction,
                                    )
                                }
                                if (dismissText != null) {
                                    // Same fallback for the secondary button: onDismiss first,
                                    // then onDismissRequest, otherwise no action.
                                    val dismissAction = remember<() -> Unit>(onDismiss, onDismissRequest) {
                                        { (onDismiss ?: onDismissRequest)?.invoke() }
                                    }
                                    AppButton(
                                        text = dismissText,
                                        onClick = dismissAction,
                                        style = AppButtonStyle.Text,
                                        size = AppButtonSize.Small,
                                        textStyle = typography.bodyMedium.copy(fontSize = 12.sp),
                                        contentColor = colors.text.secondary,
                                    )
                                }
                            }
                        }
                    }
                }

                // The image is declared after the card, so it draws on top, pinned to the top. Its
                // aspectRatio uses the same ratio as backgroundHeight, so its bottom edge lines up
                // with the end of the spacer.
                Image(
                    painter = background,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .aspectRatio(backgroundAspectRatio),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

/**
 * Draws a full-width UiButton holding a gradient pill with a centred white label. Clipping comes
 * before the background so the gradient follows the shape, and the padding sits inside the pill.
 */
@Composable
private fun UpdateConfirmButton(
    title: String,
    onClick: () -> Unit,
) {
    val shape = ContinuousRoundedCornerShape(50)

    UiButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(AppGradient.vip())
                .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = title,
                style = AppTheme.typography.holoLabel,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
