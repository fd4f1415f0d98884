/*
 * Draws the app's themed buttons on top of UiButton. AppButton picks a shape, padding, text style
 * and label color from its size and style, unless the caller passes overrides. It then splits its
 * modifiers in two. The outer chain, handed to UiButton, carries the caller's modifier, the width
 * and the disabled alpha. The inner Box carries fill, glow, clip, background, hover tint, border
 * and padding. Hover is read from the same interaction source given to UiButton. The two private
 * helpers choose the background and border per style. AppIconButton and AppOutlinedButton are
 * smaller wrappers that share the same disabled alpha.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.primitive.UiButton
import com.syrolin.anymore.ui.modifier.appShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppDesignSkin
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily
import androidx.compose.foundation.layout.defaultMinSize
import com.syrolin.anymore.ui.theme.AppSize

/** 按钮：非 Text 样式默认横向占满父容器宽度。 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: AppButtonStyle = AppButtonStyle.Primary,
    size: AppButtonSize = AppButtonSize.Medium,
    loading: Boolean = false,
    enabled: Boolean = true,
    fullWidth: Boolean = style != AppButtonStyle.Text,
    textStyle: TextStyle? = null,
    matchParentSize: Boolean = false,
    contentColor: Color? = null,
    cornerRadius: Dp? = null,
    fillMaxHeight: Boolean = false,
    contentPadding: PaddingValues? = null,
) {
    val colors = AppTheme.colors
    val skin = AppTheme.skin
    val radius = AppTheme.radius
    val typography = AppTheme.typography
    // Loading counts as disabled, so a loading button gets enabled = false and no hover tint. The
    // alpha below still skips dimming while loading, so the spinner stays fully opaque.
    val isDisabled = !enabled || loading
    // An explicit cornerRadius always wins. Otherwise Small uses radius.sm, while Medium and Large
    // share radius.lg.
    val shape = ContinuousRoundedCornerShape(
        cornerRadius ?: when (size) {
            AppButtonSize.Small -> radius.sm
            AppButtonSize.Medium,
            AppButtonSize.Large,
            -> radius.lg
        },
    )
    // A caller-supplied contentPadding replaces both axes at once. The default scales with size:
    // Medium gets AppSpacing.base horizontally and AppSpacing.sm vertically.
    val resolvedContentPadding = contentPadding ?: PaddingValues(
        horizontal = when (size) {
            AppButtonSize.Small -> AppSpacing.space3
            AppButtonSize.Medium -> AppSpacing.base
            AppButtonSize.Large -> AppSpacing.lg
        },
        vertical = when (size) {
            AppButtonSize.Small -> AppSpacing.xs
            AppButtonSize.Medium -> AppSpacing.sm
            AppButtonSize.Large -> AppSpacing.space3
        },
    )
    // The branch order matters: Primary is tested first, so a Small Primary button gets holoLabel,
    // not caption. Only non-Primary Small buttons fall through to caption.
    val resolvedTextStyle = textStyle ?: when {
        style == AppButtonStyle.Primary -> typography.holoLabel
        size == AppButtonSize.Small -> typography.caption
        else -> typography.bodyMedium
    }
    // The Primary label color depends on the skin flag. Destructive is always white because its
    // background is the error fill.
    val resolvedContentColor = contentColor ?: when (style) {
        AppButtonStyle.Primary -> {
            val fallbackPrimaryColor = if (skin.usesWhitePrimaryButtonLabel) {
                Color.White
            } else {
                colors.text.onLuminous
            }
            fallbackPrimaryColor
        }
        AppButtonStyle.Secondary,
        AppButtonStyle.Text,
        -> colors.text.accent

        AppButtonStyle.Destructive -> Color.White
    }

    // The source is remembered so it survives recomposition. It is the same instance passed to
    // UiButton below, which is where the hover state comes from.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Gating by isDisabled keeps disabled and loading buttons from animating a hover tint.
    val isButtonHovered = isHovered && !isDisabled
    // Hover 只叠加一层极轻的着色层，不替换整面背景。
    val hoverAlpha by animateFloatAsState(
        targetValue = if (isButtonHovered) 1f else 0f,
        animationSpec = AppMotion.standard(),
        label = "buttonHover",
    )

    // Filled styles lighten with 12% white, while Secondary and Text use fill2. The drawn alpha is
    // the tint's alpha times hoverAlpha. For example, a Primary button halfway through its fade
    // (hoverAlpha 0.5) draws white at 0.06.
    val hoverTintColor = when (style) {
        AppButtonStyle.Primary,
        AppButtonStyle.Destructive,
        -> Color.White.copy(alpha = 0.12f)
        AppButtonStyle.Secondary,
        AppButtonStyle.Text,
        -> colors.fill.fill2
    }
    // The cyan glow is added only to an enabled, non-loading Primary button.
    val isPrimaryDefault = style == AppButtonStyle.Primary && !isDisabled
    // This chain wraps the whole button, including the glow. A loading button is not dimmed here.
    val baseButtonModifier = modifier
        .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier)
        .alpha(if (isDisabled && !loading) DISABLED_ALPHA else 1f)
    // matchParentSize fills both axes even when fullWidth is false.
    var buttonContentModifier: Modifier = when {
        matchParentSize -> Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        // Without matchParentSize, each axis is filled only when its own flag asks for it.
        fullWidth && fillMaxHeight -> Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        fullWidth -> Modifier.fillMaxWidth()
        fillMaxHeight -> Modifier.fillMaxHeight()
        else -> Modifier
    }
    // appShadow is added before clip(shape) in the chain, so it sits outside the clip and is not
    // cut to the button's outline.
    if (isPrimaryDefault) {
        buttonContentModifier = buttonContentModifier.appShadow(
            level = AppShadowLevel.GlowCyan,
            shape = shape,
        )
    }

    UiButton(
        onClick = onClick,
        modifier = baseButtonModifier,
        enabled = !isDisabled,
        interactionSource = interactionSource,
    ) {
        Box(
            modifier = buttonContentModifier
                .clip(shape)
                .then(buttonBackgroundModifier(style, skin, shape))
                .drawWithContent {
                    drawContent()
                    // Once the fade reaches zero the draw is skipped entirely.
                    if (hoverAlpha > 0f) {
                        drawRect(hoverTintColor.copy(alpha = hoverTintColor.alpha * hoverAlpha))
                    }
                }
                .then(buttonBorderModifier(style, skin, shape))
                .padding(resolvedContentPadding),
            contentAlignment = Alignment.Center,
        ) {
            // With matchParentSize, a loading button shows only the spinner and hides the text.
            // Otherwise the spinner sits before the text.
            if (loading && matchParentSize) {
                AppCircularProgress(
                    color = resolvedContentColor,
                    strokeWidth = 1.5.dp,
                    size = 16.dp,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (loading) {
                        AppCircularProgress(
                            color = resolvedContentColor,
                            strokeWidth = 1.5.dp,
                            size = 16.dp,
                        )
                    }
                    // The font family is applied first. Then color and centered alignment
                    // overwrite whatever the chosen or supplied style had.
                    BasicText(
                        text = text,
                        style = resolvedTextStyle.withAppFontFamily().copy(color = resolvedContentColor, textAlign = TextAlign.Center),
                    )
                }
            }
        }
    }
}

/**
 * Text gets a bare Modifier, so it has no fill at all. Secondary uses the card color on the Soft
 * skin and a 4% cyan wash otherwise.
 */
@Composable
private fun buttonBackgroundModifier(
    style: AppButtonStyle,
    skin: AppDesignSkin,
    shape: Shape,
): Modifier {
    val colors = AppTheme.colors
    return when (style) {
        AppButtonStyle.Primary -> Modifier.background(AppGradient.primary, shape)
        AppButtonStyle.Secondary -> Modifier.background(
            if (skin == AppDesignSkin.Soft) colors.screen.card else colors.accent.cyan.copy(alpha = 0.04f),
            shape,
        )
        AppButtonStyle.Destructive -> Modifier.background(colors.fill.error, shape)
        AppButtonStyle.Text -> Modifier
    }
}

/**
 * Only Secondary gets a border, 1dp thick. Its color is the strong border color on Soft and the
 * accent at 60% otherwise.
 */
@Composable
private fun buttonBorderModifier(
    style: AppButtonStyle,
    skin: AppDesignSkin,
    shape: Shape,
): Modifier {
    if (style != AppButtonStyle.Secondary) {
        return Modifier
    }
    val borderColor = if (skin == AppDesignSkin.Soft) {
        AppTheme.colors.border.strong
    } else {
        AppTheme.colors.text.accent.copy(alpha = 0.6f)
    }
    return Modifier.border(1.dp, borderColor, shape)
}

/** A touch-target-sized button around an icon (or short label); dimmed while disabled. */
@Composable
fun AppIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // defaultMinSize sets only a minimum, so a caller modifier can still make the button larger.
    // There is no hover tint or loading state here.
    UiButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(AppSize.Touch.targetMin, AppSize.Touch.targetMin).alpha(if (enabled) 1f else DISABLED_ALPHA),
        enabled = enabled,
    ) {
        content()
    }
}

/** A button with a 1dp border and no fill around the caller's content; dimmed while disabled. */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The padding comes after the border, so content is inset from the line. The alpha is
    // outermost, so the border fades together with the content when disabled.
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    UiButton(
        onClick = onClick,
        modifier = modifier
            .alpha(if (enabled) 1f else DISABLED_ALPHA)
            .clip(shape)
            .border(1.dp, AppTheme.colors.border.strong, shape)
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
        enabled = enabled,
    ) {
        content()
    }
}

/**
 * Shared by all three buttons. AppButton applies it only when disabled and not loading.
 */
private const val DISABLED_ALPHA = 0.38f
