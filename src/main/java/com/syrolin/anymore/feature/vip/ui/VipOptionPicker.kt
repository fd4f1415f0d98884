/*
 * Draws a segmented picker for VIP options. A rounded track holds one equal-width cell per item,
 * with a card-like indicator that springs sideways to the selected cell. Selection is controlled
 * by the caller: the picker only reports taps through onSelect and finds the highlighted cell by
 * comparing each option to selection with equality. Row height and title style change for the
 * whole group depending on whether any item has a value line.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appDropShadow
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Also used for the indicator border and for the value text of the selected cell below.
 */
val VipAccentColor: Color = Color(0xFFFF9500)

/**
 * Applies when at least one item has a value, leaving room for the title plus a value line;
 * otherwise the 38.dp height is used.
 */
private val VipOptionTwoLineHeight = 50.dp
private val VipOptionSingleLineHeight = 38.dp

/**
 * Padding between the track edge and the cells; it reduces maxWidth, so cell widths are measured
 * inside this inset.
 */
private val VipOptionInset = 4.dp

@Composable
fun <T> VipOptionPicker(
    items: List<VipOptionItem<T>>,
    selection: T?,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {

    // With no items there is nothing to draw, and the itemWidth division further down would divide
    // by zero.
    if (items.isEmpty()) return

    val colors = AppTheme.colors
    val groupShape = ContinuousRoundedCornerShape(AppTheme.radius.md)
    val indicatorShape = ContinuousRoundedCornerShape(AppTheme.radius.sm)
    // A value on any one item makes every cell two-line, so all cells share one height and one
    // title style.
    val twoLine = items.any { it.value != null }
    val rowHeight = if (twoLine) VipOptionTwoLineHeight else VipOptionSingleLineHeight
    // This is -1 when selection is null or matches no item, and then no indicator is drawn. If
    // equal options repeat, only the first gets the indicator, although every equal item is shown
    // bold.
    val selectedIndex = items.indexOfFirst { it.option == selection }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .clip(groupShape)
            .background(colors.fill.fill1, groupShape)
            .padding(VipOptionInset),
    ) {
        // maxWidth is the inner width after the inset; for example, 300.dp across 3 items gives
        // 100.dp per cell.
        val itemWidth = Dp(maxWidth.value / items.size)
        // The target is index times cell width, so index 2 with 100.dp cells is 200.dp.
        // coerceAtLeast holds the target at 0 while nothing is selected, so when a selection
        // appears the indicator slides in from the first cell.
        val indicatorOffset by animateDpAsState(
            targetValue = Dp(selectedIndex.coerceAtLeast(0) * itemWidth.value),
            animationSpec = spring(
                dampingRatio = 0.86f,
                stiffness = 400f,
            ),
            label = "vipOptionIndicator",
        )

        if (selectedIndex >= 0) {
            // Placed before the Row so it sits under the labels in the box's stacking order; the
            // dark theme adds a white tint and a stronger shadow.
            Box(
                modifier = Modifier
                    .offset(x = indicatorOffset)
                    .width(itemWidth)
                    .height(rowHeight)
                    .appDropShadow(
                        shape = indicatorShape,
                        color = Color.Black.copy(alpha = if (AppTheme.isDark) 0.25f else 0.10f),
                        blurRadius = 4.dp,
                        offsetY = 2.dp,
                    )
                    .background(colors.screen.card, indicatorShape)
                    .background(Color.White.copy(alpha = if (AppTheme.isDark) 0.12f else 0f), indicatorShape)
                    .border(1.dp, VipAccentColor.copy(alpha = 0.45f), indicatorShape),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            items.forEach { item ->
                val selected = item.option == selection
                // weight(1f) gives each cell the same share of the row, matching itemWidth, so the
                // indicator lines up with its cell.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .alpha(if (item.isEnabled) 1f else 0.4f)
                        .clip(indicatorShape)
                        .uiClickable(enabled = item.isEnabled) { onSelect(item.option) }
                        .padding(horizontal = AppSpacing.xs),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppText(
                        text = item.title,
                        style = (if (twoLine) {
                            AppTheme.typography.labelSmall
                        } else {
                            AppTheme.typography.labelMedium
                        }).copy(
                            fontWeight = if (selected) {
                                FontWeight.SemiBold
                            } else {
                                FontWeight.Normal
                            },
                        ),
                        color = if (selected) colors.text.primary else colors.text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Only items with a value get this second line; in two-line mode, a cell
                    // without one centers its title alone.
                    item.value?.let { value ->
                        AppText(
                            text = value,
                            style = AppTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                            ),
                            color = if (selected) VipAccentColor else colors.text.secondary,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
