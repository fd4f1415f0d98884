/*
 * Shows a modal card dialog with an optional title, a body made of a message and/or custom
 * content, and up to two action buttons, all built on `UiAlertDialog`. `AppDialog` measures the
 * space it gets and caps the card at two thirds of that height. It then subtracts the card
 * padding, title, action row and gaps to find how tall the body may grow, and passes that limit to
 * `AppDialogContentArea`. The content area switches to a sunken, padded look with a scrollbar only
 * when its content overflows that limit. `AppDialogActionRow` picks a one- or two-button layout,
 * and `AppDialogActionButton` styles each button by its variant and enabled state.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvaro.DialogProperties
import com.melvaro.Scrim
import com.melvaro.Thumb
import com.melvaro.ThumbVisibility
import com.melvaro.UnstyledVerticalScrollbar
import com.melvaro.rememberScrollbarState
import com.syrolin.anymore.lib.ui.primitive.UiAlertDialog
import com.syrolin.anymore.lib.ui.primitive.UiButton
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.modifier.appPopInOnAppear
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppCornerRadius
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/// AppDialog 内容区滚动条宽度。
private val AppDialogScrollbarWidth = 4.dp

/// AppDialog 内容区可滚动时的四周留白。
private val AppDialogScrollContentPadding = AppSpacing.sm

/// AppDialog 滚动条距内容区上、下与右边缘的留白。
private val AppDialogScrollbarInset = AppSpacing.xs

/**
 * Composes nothing while hidden. Each section appears only when its inputs are present, and the
 * body height limit is recomputed on every composition from the measured title height.
 */
@Composable
fun AppDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    confirmEnabled: Boolean = true,
    cancelText: String? = null,
    onCancel: (() -> Unit)? = null,
    /// 透传给底层 `UiAlertDialog` 的前景层。
    foreground: @Composable () -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) {
    // Because of this early return, `UiAlertDialog` below always receives `visible = true`.
    if (!visible) return

    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val layout = AppTheme.layout
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val hasTitle = title != null
    // A message that is blank or only whitespace does not count as a body. With no `content` as
    // well, the body area is left out entirely.
    val hasBody = (message?.isNotBlank() == true) || content != null
    val hasActions = confirmText != null || cancelText != null

    // On dismissal the wrapper force-clears focus and hides the soft keyboard before calling the
    // caller's callback, so a text field inside `content` does not keep the keyboard open after
    // the dialog goes away.
    UiAlertDialog(
        visible = visible,
        onDismissRequest = {
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
            onDismissRequest()
        },
        properties = DialogProperties(false, false),
        outsideInset = AppSpacing.base,
        scrim = {
            Scrim(color = colors.screen.overlay)
        },
        foreground = foreground,
    ) {
        BoxWithConstraints(
            // 撑满宽度，卡片通过 Center 居中。
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            val density = LocalDensity.current
            // The card may use at most two thirds of the available height; for example, 900dp
            // available gives a 600dp card limit.
            val maxContentHeight = maxHeight * 0.6666667f
            // An unspecified theme width means the card may span the full available width;
            // otherwise the smaller of the two is used.
            val dialogMaxWidth =
                if (layout.dialogMaxWidth == Dp.Unspecified) {
                    maxWidth
                } else {
                    minOf(layout.dialogMaxWidth, maxWidth)
                }
            // Holds the title's measured height in pixels. It stays 0 until the title has been
            // laid out once.
            var titleBlockHeight by remember { mutableIntStateOf(0) }
            // Counts the `spacedBy` gaps that surround the body: title-to-body and
            // body-to-actions. With a title, body and actions the count is 2; with only a body and
            // actions it is 1. The body limit is only used when a body exists.
            val sectionCount = listOf(hasTitle && hasBody, hasBody && hasActions).count { it }
            // One line of button text plus the `sm` vertical padding that `AppDialogActionButton`
            // puts above and below its label. The same value is the buttons' minimum height, so
            // the reserved space matches a one-line button.
            val actionBlockHeight = with(density) { typography.bodyMedium.lineHeight.toDp() } +
                AppSpacing.sm * 2f
            val reservedActionHeight = if (hasActions) actionBlockHeight else AppSpacing.space0
            val reservedTitleHeight = when {
                !hasTitle -> AppSpacing.space0
                // Once the title has been measured, its real pixel height (for example a title
                // wrapped to two lines) replaces the single-line estimate below.
                titleBlockHeight > 0 -> with(density) { titleBlockHeight.toDp() }
                else -> with(density) { typography.titleMedium.lineHeight.toDp() }
            }
            // 正文可用高度 = 卡片最大高度 - 内边距、标题、按钮与区块间距。
            val dialogPadding = AppSpacing.base * 2f
            val sectionSpacing = AppSpacing.base * sectionCount
            // Total height inside the card that cannot scroll. It adds the padding on both sides,
            // the title, the action row, the section gaps and a small `xxs` allowance.
            val nonScrollableChrome = dialogPadding + reservedTitleHeight + reservedActionHeight + sectionSpacing + AppSpacing.xxs
            // The result is floored at `space2`, so the body limit never goes negative when the
            // chrome alone exceeds the card limit, such as in a short window.
            val bodyMaxHeight = (maxContentHeight - nonScrollableChrome)
                .coerceAtLeast(AppSpacing.space2)
            // The order of modifiers matters. The shadow is drawn before `clip`, so the clip does
            // not cut it off. The background follows the clip, so it takes the rounded shape.
            // `imePadding` and the inner padding apply inside the card.
            val panelModifier = modifier
                .widthIn(max = dialogMaxWidth)
                .fillMaxWidth()
                .heightIn(max = maxContentHeight)
                .appPopInOnAppear()
                .appDropShadow(
                    shape = ContinuousRoundedCornerShape(AppCornerRadius.large),
                    color = Color.Black.copy(alpha = 0.18f),
                    blurRadius = 20.dp,
                    offsetY = 8.dp,
                )
                .clip(ContinuousRoundedCornerShape(AppCornerRadius.large))
                .background(colors.screen.card)
                .imePadding()
                .padding(AppSpacing.base)

            Column(
                modifier = panelModifier,
                verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
            ) {
                if (title != null) {
                    // Writing the measured height into state triggers another composition, in
                    // which `reservedTitleHeight` uses the real size instead of the estimate.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { size ->
                                titleBlockHeight = size.height
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        AppText(
                            title,
                            modifier = Modifier.fillMaxWidth(),
                            style = typography.titleMedium,
                            color = colors.text.primary,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // Inside the content area the message comes first and custom content follows,
                // separated by the area's own `base` spacing.
                if (hasBody) {
                    AppDialogContentArea(maxHeight = bodyMaxHeight) {
                        if (!message.isNullOrBlank()) {
                            AppText(
                                message,
                                style = typography.bodyMedium,
                                color = colors.text.secondary,
                            )
                        }
                        content?.invoke()
                    }
                }
                if (hasActions) {
                    // The button callbacks are remembered, keyed on their lambdas. When `onCancel`
                    // or `onConfirm` is null, that button calls the caller's `onDismissRequest`
                    // directly, without the focus-clearing wrapper given to `UiAlertDialog`.
                    AppDialogActionRow(
                        dismissText = cancelText,
                        confirmText = confirmText,
                        confirmEnabled = confirmEnabled,
                        minHeight = actionBlockHeight,
                        onDismiss = remember(onCancel, onDismissRequest) {
                            { (onCancel ?: onDismissRequest)() }
                        },
                        onConfirm = remember(onConfirm, onDismissRequest) {
                            { (onConfirm ?: onDismissRequest)() }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Wraps the dialog body in a vertically scrolling column that is capped at `maxHeight`. The sunken
 * background, inner padding and always-visible scrollbar are added only while the content is
 * taller than that cap.
 */
@Composable
private fun AppDialogContentArea(
    maxHeight: Dp,
    content: @Composable () -> Unit,
) {
    val colors = AppTheme.colors
    val scrollState = rememberScrollState()
    val scrollbarState = rememberScrollbarState(scrollState)
    val canScroll by remember {
        // `ScrollState.maxValue` is 0 when the content fits and `Int.MAX_VALUE` before the first
        // layout, so excluding both values means only a measured overflow turns on the scrolling
        // look.
        derivedStateOf { scrollState.maxValue in 1..Int.MAX_VALUE - 1 }
    }
    val contentShape = ContinuousRoundedCornerShape(AppCornerRadius.medium)
    // The height cap limits the visible window. The rounded clip and sunken background are applied
    // only in the scrolling state.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .then(
                if (canScroll) {
                    Modifier
                        .clip(contentShape)
                        .background(colors.screen.sunken)
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .then(
                    if (canScroll) {
                        // Padding on all four sides keeps text clear of the sunken background's
                        // rounded edges while it scrolls.
                        Modifier.padding(
                            start = AppDialogScrollContentPadding,
                            top = AppDialogScrollContentPadding,
                            end = AppDialogScrollContentPadding,
                            bottom = AppDialogScrollContentPadding,
                        )
                    } else {
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        ) {
            content()
        }
        // The scrollbar sits over the right edge of the box rather than taking up width of its
        // own, and it is inset on the top, right and bottom.
        if (canScroll) {
            UnstyledVerticalScrollbar(
                state = scrollbarState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        top = AppDialogScrollbarInset,
                        end = AppDialogScrollbarInset,
                        bottom = AppDialogScrollbarInset,
                    )
                    .fillMaxHeight()
                    .width(AppDialogScrollbarWidth),
            ) {
                Thumb(
                    Modifier
                        .width(AppDialogScrollbarWidth)
                        .clip(ContinuousRoundedCornerShape(AppCornerRadius.medium))
                        .background(colors.text.muted.copy(alpha = 0.4f)),
                    ThumbVisibility.AlwaysVisible,
                )
            }
        }
    }
}

/**
 * Chooses the layout from which texts are non-null. With both texts, it shows two equal-width
 * buttons in a row, dismiss first. With one text, that button spans the full width. With neither,
 * it composes nothing.
 */
@Composable
private fun AppDialogActionRow(
    dismissText: String?,
    confirmText: String?,
    confirmEnabled: Boolean,
    minHeight: Dp,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (dismissText != null && confirmText != null) {
        // The minimum height is applied to the row and to each button, so both buttons are at
        // least one action-block tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.base),
            verticalAlignment = Alignment.Top,
        ) {
            AppDialogActionButton(
                title = dismissText,
                variant = AppDialogActionVariant.Dismiss,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = minHeight),
                onClick = onDismiss,
            )
            AppDialogActionButton(
                title = confirmText,
                variant = AppDialogActionVariant.Confirm,
                enabled = confirmEnabled,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = minHeight),
                onClick = onConfirm,
            )
        }
        // Returning here keeps the single-button branches below from also rendering.
        return
    }

    if (confirmText != null) {
        AppDialogActionButton(
            title = confirmText,
            variant = AppDialogActionVariant.Confirm,
            enabled = confirmEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight),
            onClick = onConfirm,
        )
        return
    }

    if (dismissText != null) {
        AppDialogActionButton(
            title = dismissText,
            variant = AppDialogActionVariant.Dismiss,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight),
            onClick = onDismiss,
        )
    }
}

/**
 * Renders one clickable action with a rounded background and a centered single label. The
 * background and text color come from the variant and from `enabled`.
 */
@Composable
private fun AppDialogActionButton(
    title: String,
    variant: AppDialogActionVariant,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val shape = ContinuousRoundedCornerShape(AppCornerRadius.medium)
    // A dismiss button always gets the sunken fill. A confirm button gets the primary gradient
    // while enabled and the disabled fill otherwise.
    val bg = when (variant) {
        AppDialogActionVariant.Dismiss -> Modifier.background(colors.screen.sunken, shape)
        AppDialogActionVariant.Confirm -> {
            if (enabled) {
                Modifier.background(AppGradient.primary, shape)
            } else {
                Modifier.background(colors.fill.disabled, shape)
            }
        }
    }
    val textColor = when (variant) {
        AppDialogActionVariant.Dismiss -> colors.text.secondary
        // The text color follows the same rule, so a disabled confirm button shows muted text on
        // the disabled fill.
        AppDialogActionVariant.Confirm -> if (enabled) colors.text.onPrimary else colors.text.muted
    }
    // The caller's modifier is clipped to the shape before the background is applied, so the
    // background and anything the button draws inside are cut to the same rounded corners.
    UiButton(
        onClick = onClick,
        modifier = modifier.clip(shape).then(bg),
        enabled = enabled,
    ) {
        // The `sm` vertical padding here is the same amount that `actionBlockHeight` reserves
        // above and below the line of text.
        AppText(
            title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppSpacing.sm),
            style = typography.bodyMedium,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}
