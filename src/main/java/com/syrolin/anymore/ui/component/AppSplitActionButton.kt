/*
 * Draws a split button: a rounded gradient bar whose wide left part runs onClick and whose right
 * chevron opens a context menu built from menuActions. An inner Row lays out three pieces from
 * left to right: the title tap area, a 1dp divider and the chevron menu anchor. A second Row sits
 * centred over the whole Box and draws the spinner and title, so the label is centred across the
 * full width rather than only over the left part. The chevron sets menuOpen, and dismissing the
 * menu or running any item clears it. Being disabled or loading blocks every tap and switches to
 * muted colours.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvaro.AnchorSide
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppSplitActionButton(
    title: String,
    onClick: () -> Unit,
    menuActions: List<AppMenuAction>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    cornerRadius: Dp = 6.dp,
    verticalPadding: Dp = 6.dp,
) {
    val colors = AppTheme.colors
    val skin = AppTheme.skin
    val shape = ContinuousRoundedCornerShape(cornerRadius)
    var menuOpen by remember { mutableStateOf(false) }
    // Every click handler and every colour choice depends on this flag, so a button that is
    // enabled but loading still cannot be tapped.
    val interactive = enabled && !isLoading
    // The disabled case is checked first, so a skin that asks for white labels never puts white
    // text on the disabled fill.
    val labelColor = when {
        !interactive -> colors.text.secondary
        skin.usesWhitePrimaryButtonLabel -> Color.White
        else -> colors.text.onLuminous
    }
    val fillModifier = if (interactive) {
        Modifier.background(AppGradient.primary, shape)
    } else {
        Modifier.background(colors.fill.disabled, shape)
    }
    // The height is the small icon size plus padding above and below; with the default 6dp padding
    // it is AppSize.Icon.sm plus 12dp. The row, the divider and the chevron anchor all reuse this
    // value so that they line up.
    val height = verticalPadding * 2 + AppSize.Icon.sm

    // Clipping to the same shape as the fill keeps the children, including the overlay row, inside
    // the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(shape)
            .then(fillModifier),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tap target for the title half; the label itself is drawn by the centered row below.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .uiClickable(
                        enabled = interactive,
                        onClick = onClick,
                    ),
            )
            // The divider's alpha drops from 0.35 to 0.15 when the button is not interactive.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(height)
                    .background(Color.White.copy(alpha = if (interactive) 0.35f else 0.15f)),
            )
            Box {
                AppContextMenu(
                    expanded = menuOpen,
                    onDismissRequest = { menuOpen = false },
                    side = AnchorSide.Bottom,
                    anchor = {
                        Box(
                            modifier = Modifier
                                .width(ChevronAnchorWidth)
                                .height(height)
                                .uiClickable(
                                    enabled = interactive,
                                ) { menuOpen = true },
                            contentAlignment = Alignment.Center,
                        ) {
                            AppTintedIcon(
                                AppIcons.Symbol.chevronDown,
                                tint = labelColor,
                                size = AppSize.Icon.sm,
                            )
                        }
                    },
                ) {
                    menuActions.forEach { action ->
                        AppContextMenuItem(
                            text = action.text,
                            icon = action.icon,
                            onClick = remember(action) { { menuOpen = false; action.onClick() } },
                        )
                    }
                }
            }
        }

        // The horizontal inset equals the chevron width plus the 1dp divider on both sides, so the
        // label stays clear of the chevron and stays centred. This row is also clickable with
        // onClick, because it is drawn above the title tap box and would otherwise take taps on
        // the label.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = ChevronAnchorWidth + 1.dp)
                .uiClickable(enabled = interactive, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spinner is shown before the title, with a gap of AppSpacing.xs between them.
            if (isLoading) {
                AppCircularProgress(
                    color = labelColor,
                    strokeWidth = 1.5.dp,
                    size = 16.dp,
                )
            }
            // The title is limited to one line with an ellipsis because the height is fixed and
            // cannot grow for a long title.
            AppText(
                text = title,
                style = AppTheme.typography.bodyMedium,
                color = labelColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * This value sets both the width of the chevron tap area and the overlay's inset, so changing it
 * moves both.
 */
private val ChevronAnchorWidth = 44.dp
