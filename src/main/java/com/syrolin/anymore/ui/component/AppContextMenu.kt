/*
 * Builds a themed context menu on top of UiDropdownMenu and the melvaro dropdown panel, with a
 * desktop look and a touch look chosen by isDesktopUi(). AppContextMenu wraps the caller's anchor
 * and, while expanded is true, shows a fixed-width card panel, optionally headed by a centered
 * one-line title, followed by the caller's content. AppContextMenuItem and AppContextMenuDivider
 * are extensions on DropdownMenuPanelScope, so they can only be called inside that content lambda.
 * Items track hover and focus themselves to paint their highlight, and closing reaches the caller
 * only through onDismissRequest.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.DropdownMenuPanel
import com.melvaro.DropdownMenuPanelScope
import com.melvaro.MenuItem
import com.syrolin.anymore.lib.ui.primitive.UiDropdownMenu
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.platform.isDesktopUi
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.DrawableResource

/**
 * Touch-layout sizes; the desktop variants below replace some of them, but the 250dp panel width
 * and the 0.5dp divider height are used on both.
 */
private val ContextMenuWidth = 250.dp
private val ContextMenuRadius = 12.dp
private val ContextMenuItemHeight = 44.dp
private val ContextMenuItemPaddingStart = 17.dp
private val ContextMenuItemPaddingEnd = 19.dp
private val ContextMenuIconSize = 18.dp
private val ContextMenuDividerHeight = 0.5.dp
private val ContextMenuHeaderPaddingTop = 13.dp
private val ContextMenuHeaderPaddingBottom = 6.dp
private val ContextMenuItemText = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 22.sp,
)
private val DesktopContextMenuRadius = 8.dp
private val DesktopContextMenuItemHeight = 32.dp
private val DesktopContextMenuItemRadius = 6.dp
private val DesktopContextMenuIconSize = 16.dp
private val DesktopContextMenuInset = 4.dp

@Composable
fun AppContextMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    side: AnchorSide = AnchorSide.Top,
    alignment: AnchorAlignment = AnchorAlignment.End,
    sideOffset: Dp = 4.dp,
    alignmentOffset: Dp = 0.dp,
    anchor: @Composable () -> Unit,
    content: @Composable DropdownMenuPanelScope.() -> Unit,
) {
    val colors = AppTheme.colors
    val desktop = isDesktopUi()
    // One shape instance is shared by the shadow, clip and border so their outlines match: 8dp
    // corners on desktop, 12dp otherwise.
    val panelShape = ContinuousRoundedCornerShape(
        if (desktop) DesktopContextMenuRadius else ContextMenuRadius,
    )

    // Only a request to close (false) is forwarded; a request to open is dropped, so visibility
    // follows the caller's expanded flag alone. In the panel modifier the shadow comes before clip
    // so it is drawn outside the clipped bounds, background and border follow the rounded clip,
    // and the final vertical padding insets the items by 4dp on desktop.
    UiDropdownMenu(
        expanded = expanded,
        onExpandedChange = { if (!it) onDismissRequest() },
        modifier = modifier,
        side = side,
        alignment = alignment,
        sideOffset = sideOffset,
        alignmentOffset = alignmentOffset,
        panel = {
            DropdownMenuPanel(
                modifier = Modifier
                    .width(ContextMenuWidth)
                    .appDropShadow(
                        shape = panelShape,
                        color = Color.Black.copy(alpha = if (desktop) 0.16f else 0.14f),
                        blurRadius = if (desktop) 12.dp else 16.dp,
                        offsetY = 6.dp,
                    )
                    .clip(panelShape)
                    .background(colors.screen.card)
                    .then(
                        if (desktop) Modifier.border(1.dp, colors.border.default, panelShape)
                        else Modifier,
                    )
                    .padding(vertical = if (desktop) DesktopContextMenuInset else 0.dp),
                enter = AppMenuEnterTransition,
                exit = AppMenuExitTransition,
            ) {
                // When title is null no header row or header padding is added and the content
                // starts at the panel's top edge.
                if (title != null) {
                    AppText(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppSpacing.base,
                                top = ContextMenuHeaderPaddingTop,
                                end = AppSpacing.base,
                                bottom = ContextMenuHeaderPaddingBottom,
                            ),
                        style = AppTheme.typography.listSubtitle,
                        color = colors.text.secondary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Runs in DropdownMenuPanelScope, which is what lets the item and divider
                // extensions below be placed here.
                content()
            }
        },
        anchor = anchor,
    )
}

@Composable
fun DropdownMenuPanelScope.AppContextMenuItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: DrawableResource? = null,
    destructive: Boolean = false,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors
    val desktop = isDesktopUi()
    // Order matters: a disabled item gets the disabled color even when destructive is true.
    val contentColor = when {
        !enabled -> colors.text.disabled
        destructive -> colors.fill.error
        else -> colors.text.primary
    }
    // The MenuItem source reports hover and focus for the whole item, while the second source is
    // attached only to the inner Row, which on desktop is inset 4dp sideways and 1dp vertically;
    // either one being hovered lights the item.
    val menuInteractionSource = remember { MutableInteractionSource() }
    val centerInteractionSource = remember { MutableInteractionSource() }
    val menuHovered by menuInteractionSource.collectIsHoveredAsState()
    val centerHovered by centerInteractionSource.collectIsHoveredAsState()
    val menuFocused by menuInteractionSource.collectIsFocusedAsState()
    // A disabled item never highlights, even if it is hovered or focused.
    val highlighted = enabled && (menuHovered || centerHovered || menuFocused)
    val desktopItemShape = ContinuousRoundedCornerShape(DesktopContextMenuItemRadius)
    // Desktop uses the primary text color at a low alpha so the highlight tracks the theme; touch
    // uses the fill2 color.
    val hoverColor = if (desktop) {
        desktopContextMenuHighlight(colors.text.primary, AppTheme.isDark)
    } else {
        colors.fill.fill2
    }

    // indication is null so MenuItem draws no built-in press or hover effect; the only visual
    // feedback is the Row background set below.
    MenuItem(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        interactionSource = menuInteractionSource,
        indication = null,
    ) {
        // Modifier order sets the geometry: the outer padding comes before height, so on desktop
        // each row is 32dp tall inside a 1dp gap. The highlight comes next and covers that box,
        // and the last padding insets the text by sm on desktop or 17dp and 19dp on touch from the
        // highlight edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = if (desktop) DesktopContextMenuInset else 0.dp,
                    vertical = if (desktop) 1.dp else 0.dp,
                )
                .height(if (desktop) DesktopContextMenuItemHeight else ContextMenuItemHeight)
                .hoverable(
                    interactionSource = centerInteractionSource,
                    enabled = enabled,
                )
                .then(
                    if (highlighted) {
                        // Clip comes before background so the desktop highlight has 6dp rounded
                        // corners; the touch highlight is a plain full-width rectangle.
                        if (desktop) Modifier.clip(desktopItemShape).background(hoverColor)
                        else Modifier.background(hoverColor)
                    } else {
                        Modifier
                    },
                )
                .padding(
                    start = if (desktop) AppSpacing.sm else ContextMenuItemPaddingStart,
                    end = if (desktop) AppSpacing.sm else ContextMenuItemPaddingEnd,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On desktop the icon leads the text with an sm gap; on touch it trails the text, see
            // below.
            if (desktop && icon != null) {
                AppTintedIcon(
                    icon = icon,
                    tint = contentColor,
                    size = DesktopContextMenuIconSize,
                )
                Spacer(Modifier.width(AppSpacing.sm))
            }
            // weight(1f) makes the text take all space left in the row, which pushes a trailing
            // touch icon to the end and lets long labels ellipsize instead of overlapping it.
            AppText(
                text = text,
                modifier = Modifier.weight(1f),
                style = if (desktop) AppTheme.typography.bodyMedium else ContextMenuItemText,
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (!desktop && icon != null) {
                AppTintedIcon(
                    icon = icon,
                    tint = contentColor,
                    size = ContextMenuIconSize,
                )
            }
        }
    }
}

/**
 * A 0.5dp line across the full panel width on touch, inset by sm on each side on desktop.
 */
@Composable
fun DropdownMenuPanelScope.AppContextMenuDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = if (isDesktopUi()) AppSpacing.sm else 0.dp)
            .height(ContextMenuDividerHeight)
            .background(AppTheme.colors.border.divider),
    )
}

/**
 * copy replaces the alpha rather than multiplying it, so an opaque base becomes 22% alpha in dark
 * theme and 18% in light.
 */
private fun desktopContextMenuHighlight(base: Color, isDark: Boolean): Color =
    base.copy(alpha = if (isDark) 0.22f else 0.18f)
