/*
 * Provides themed Compose wrappers around the UiCheckbox and UiDropdownMenu primitives, plus
 * shared enter and exit animations for the dropdown panel. AppDropdownMenu draws the panel and
 * plays those transitions, and its content lambda runs in DropdownMenuPanelScope, which is the
 * only place AppDropdownMenuItem can be called. AppCheckbox works on its own and uses only the
 * shared theme values.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.CheckedIndicator
import com.melvaro.DropdownMenuPanel
import com.melvaro.DropdownMenuPanelScope
import com.melvaro.MenuItem
import com.syrolin.anymore.lib.ui.primitive.UiCheckbox
import com.syrolin.anymore.lib.ui.primitive.UiDropdownMenu
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppEasing
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * 下拉菜单入场动画：透明度 + 缩放。
 */
val AppMenuEnterTransition: EnterTransition =
    fadeIn(animationSpec = tween(140)) +
        scaleIn(
            animationSpec = tween(180, easing = AppEasing.dsStandard),
            initialScale = 0.96f,
        )
/**
 * The exit is shorter than the enter (100 ms against up to 180 ms) and shrinks only to 0.98, so
 * closing is quicker and less noticeable than opening.
 */
val AppMenuExitTransition: ExitTransition =
    fadeOut(animationSpec = tween(100)) +
        scaleOut(animationSpec = tween(100), targetScale = 0.98f)

/**
 * Passing null for onCheckedChange makes the checkbox read-only: the primitive receives enabled =
 * false even when enabled is true.
 */
@Composable
fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    // The disabled state is checked first, so a disabled checkbox always gets the subtle border,
    // even when checked.
    val borderColor =
        if (!enabled) colors.border.subtle else if (checked) colors.theme.primary else colors.border.default
    // Only a disabled, checked box uses the disabled fill. A disabled, unchecked box falls through
    // to the input background, so its look is set by the subtle border alone.
    val containerColor =
        if (!enabled && checked) colors.fill.disabled else if (checked) colors.theme.primary else colors.screen.input
    UiCheckbox(
        checked = checked,
        onCheckedChange = remember(onCheckedChange) { { value -> onCheckedChange?.invoke(value) } },
        modifier = modifier,
        enabled = enabled && onCheckedChange != null,
    ) {
        CheckedIndicator(
            modifier =
                Modifier
                    .size(20.dp)
                    .clip(shape)
                    .background(containerColor, shape)
                    .border(1.dp, borderColor, shape),
        ) {
            // The 20.dp box matches the indicator size, so the 8.dp mark is centred with 6.dp of
            // space on each side.
            Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
                if (checked) {
                    Box(
                        modifier =
                            Modifier
                                .size(8.dp)
                                .clip(ContinuousRoundedCornerShape(1.dp))
                                .background(colors.text.onPrimary),
                    )
                }
            }
        }
    }
}

@Composable
fun AppDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    side: AnchorSide = AnchorSide.Bottom,
    alignment: AnchorAlignment = AnchorAlignment.Start,
    sideOffset: Dp = 0.dp,
    alignmentOffset: Dp = 0.dp,
    anchor: @Composable () -> Unit,
    content: @Composable DropdownMenuPanelScope.() -> Unit,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.md)

    UiDropdownMenu(
        expanded = expanded,
        onExpandedChange = remember(onDismissRequest) { { value -> if (!value) onDismissRequest() } },
        modifier = modifier,
        side = side,
        alignment = alignment,
        sideOffset = sideOffset,
        alignmentOffset = alignmentOffset,
        panel = {
            DropdownMenuPanel(
                modifier =
                    Modifier
                        .appDropShadow(
                            shape,
                            Color.Black.copy(alpha = 0.14f),
                            12.dp,
                            6.dp,
                        )
                        .clip(shape)
                        .background(colors.screen.card)
                        .border(1.dp, colors.border.default, shape)
                        .padding(horizontal = 0.dp, vertical = AppSpacing.xxs),
                enter = AppMenuEnterTransition,
                exit = AppMenuExitTransition,
            ) {
                content()
            }
        },
        anchor = anchor,
    )
}

/**
 * As an extension on DropdownMenuPanelScope, this item can be called only inside an
 * AppDropdownMenu content lambda.
 */
@Composable
fun DropdownMenuPanelScope.AppDropdownMenuItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    MenuItem(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().appHoverHighlight(shape = RectangleShape, enabled = enabled),
        enabled = enabled,
        indication = null,
    ) {
        AppText(
            text = text,
            style = typography.bodyMedium,
            color = if (enabled) colors.text.primary else colors.text.disabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
        )
    }
}
