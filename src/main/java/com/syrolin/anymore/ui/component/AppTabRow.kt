/*
 * Renders a horizontal row of selectable tabs for any list of values. Selection is handled by
 * UiTabGroup, TabList and Tab, which receive the selected value, the change callback and the list.
 * AppTabRow takes one of two paths. The Underline style goes to UnderlineAppTabRow, which draws
 * equal-width tabs with AppTabRowLabel text, optional count badges and an animated underline, all
 * above a thin divider. Any other style follows the current AppTheme skin and draws HoloTabItem or
 * SoftTabItem cells. Each cell decides whether it is selected by comparing its tab to selectedTab
 * with ==, then animates its colors, alpha and indicator width toward that state.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvaro.Tab
import com.melvaro.TabList
import com.syrolin.anymore.lib.ui.primitive.UiTabGroup
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppDesignSkin
import com.syrolin.anymore.ui.theme.AppDuration
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Generic tab row entry point. badge and underlineIndicatorColor are read only on the Underline
 * path, so the skin-based styles ignore them.
 */
@Composable
fun <T> AppTabRow(
    tabs: List<T>,
    selectedTab: T,
    onSelectedTabChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    style: AppTabRowStyle = AppTabRowStyle.Default,
    label: (T) -> String,
    badge: (T) -> Int = { 0 },
    underlineIndicatorColor: Color? = null,
) {
    // Only the Underline value is checked here; every other style, including Default, falls
    // through to the skin-based layout.
    if (style == AppTabRowStyle.Underline) {
        // When underlineIndicatorColor is null, a fixed fallback color is passed as the indicator
        // and selected-label color.
        UnderlineAppTabRow(
            tabs = tabs,
            selectedTab = selectedTab,
            onSelectedTabChange = onSelectedTabChange,
            modifier = modifier,
            tabLabel = label,
            tabBadge = badge,
            selectedColor = underlineIndicatorColor ?: Color(0xFFF59E0B),
        )
        // This return keeps the Underline row from also rendering the skin-based group below it.
        return
    }

    // The skin is read once per composition and drives the row arrangement, the tab width and the
    // item composable below.
    val appSkin = AppTheme.skin

    UiTabGroup(
        selectedTab,
        onSelectedTabChange,
        tabs,
        modifier.fillMaxWidth(),
    ) {
        TabList(Modifier.fillMaxWidth().padding(vertical = AppSpacing.xs)) {
            // Both when blocks are expressions with no else branch, so a new AppDesignSkin value
            // needs a branch in each of them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = when (appSkin) {
                    // Holo keeps each tab at its natural width and spreads the leftover space
                    // evenly between tabs.
                    AppDesignSkin.Holo -> Arrangement.SpaceEvenly
                    // Soft tabs are all weighted at the item level, so they split the whole row
                    // equally and Start has no free space left to place.
                    AppDesignSkin.Soft -> Arrangement.Start
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                tabs.forEach { tab ->
                    val itemModifier = when (appSkin) {
                        AppDesignSkin.Holo -> Modifier
                        AppDesignSkin.Soft -> Modifier.weight(1f)
                    }
                    Tab(
                        value = tab,
                        modifier = itemModifier,
                        contentAlignment = Alignment.Center,
                    ) {
                        // Selection is decided by equality, so if two entries in tabs are equal,
                        // both are drawn as selected.
                        val selected = selectedTab == tab
                        when (appSkin) {
                            AppDesignSkin.Holo -> HoloTabItem(
                                text = label(tab),
                                selected = selected,
                            )
                            AppDesignSkin.Soft -> SoftTabItem(
                                text = label(tab),
                                selected = selected,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a text label with a short accent bar under it; the bar's width and opacity grow together
 * as the tab becomes selected.
 */
@Composable
private fun HoloTabItem(
    text: String,
    selected: Boolean,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    // IntrinsicSize.Max sizes the column to its widest child, the label, so the bar's width
    // fraction is measured against the label's width rather than the whole tab.
    Column(
        modifier = Modifier
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs)
            .width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One progress value from 0 to 1 drives both the bar's opacity and its width.
        val indicatorAlpha by animateFloatAsState(
            targetValue = if (selected) 1f else 0f,
            animationSpec = AppMotion.standard(AppDuration.sm),
            label = "holoTabIndicator",
        )
        val labelColor by animateColorAsState(
            targetValue = if (selected) colors.text.accent else colors.text.secondary,
            animationSpec = AppMotion.standard(),
            label = "holoTabLabel",
        )

        // The text style switches at once, while the color animates, so weight or size changes are
        // not tweened.
        AppText(
            text = text,
            style = if (selected) typography.labelMedium else typography.bodyMedium,
            color = labelColor,
        )

        // Width fraction is (0.4 + a·0.6)·0.75: a=0 gives 0.3, a=0.5 gives 0.525, a=1 gives 0.75.
        // At a=0 the bar is fully transparent but still occupies its 2dp height and top padding,
        // so tab height does not jump when selection changes.
        Box(
            modifier = Modifier
                .padding(top = AppSpacing.xs)
                .fillMaxWidth((0.4f + indicatorAlpha * 0.6f) * 0.75f)
                .height(2.dp)
                .graphicsLayer { alpha = indicatorAlpha }
                .clip(ContinuousRoundedCornerShape(2.dp))
                .background(colors.text.accent),
        )
    }
}

/**
 * Draws a pill-shaped chip whose fill, outline and text color all animate between selected and
 * unselected states.
 */
@Composable
private fun SoftTabItem(
    text: String,
    selected: Boolean,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val pillShape = ContinuousRoundedCornerShape(AppTheme.radius.pill)
    // A single spec is shared by all three color animations, so they start and finish together.
    val motionSpec = AppMotion.standard<Color>(AppDuration.sm)

    val background by animateColorAsState(
        targetValue = if (selected) colors.nav.activeBackground else colors.fill.fill2,
        animationSpec = motionSpec,
        label = "softTabBackground",
    )
    val borderColor by animateColorAsState(
        targetValue = if (selected) {
            // When selected, the outline is the accent color at 35% opacity, a softer ring than
            // the full-accent text.
            colors.text.accent.copy(alpha = 0.35f)
        } else {
            colors.border.default
        },
        animationSpec = motionSpec,
        label = "softTabBorder",
    )
    val textColor by animateColorAsState(
        targetValue = if (selected) colors.text.accent else colors.text.secondary,
        animationSpec = motionSpec,
        label = "softTabLabel",
    )
    val textStyle = if (selected) typography.labelMedium else typography.bodyMedium

    // Modifier order matters here. The outer xxs padding leaves a gap outside the pill, then the
    // pill is clipped, filled and outlined, and the last padding sets the text inset inside it.
    // Moving that inner padding before background would shrink the pill to the text.
    AppText(
        text = text,
        style = textStyle,
        color = textColor,
        modifier = Modifier
            .padding(horizontal = AppSpacing.xxs)
            .clip(pillShape)
            .background(background, pillShape)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = pillShape,
            )
            .padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
    )
}

/**
 * Public label with an optional count badge. The text color animates between the two colors the
 * caller supplies, and the selected state uses SemiBold weight.
 */
@Composable
fun AppTabRowLabel(
    text: String,
    badge: Int,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val color by animateColorAsState(
            targetValue = if (selected) selectedColor else unselectedColor,
            animationSpec = AppMotion.standard(),
            label = "tabRowLabel",
        )

        AppText(
            text = text,
            maxLines = 1,
            style = if (selected) {
                typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            } else {
                typography.bodyMedium
            },
            color = color,
        )

        // Counts of zero or below show no badge. Counts above 99 are capped in the text, e.g. 5
        // shows "5" and 150 shows "99+".
        if (badge > 0) {
            // The badge sits after the label: a start gap, a fully rounded error-colored
            // background, then a small inner padding around the caption text.
            AppText(
                text = if (badge > 99) "99+" else badge.toString(),
                style = typography.caption.copy(fontWeight = FontWeight.Medium),
                color = colors.text.onPrimary,
                modifier = Modifier
                    .padding(start = AppSpacing.xs)
                    .clip(ContinuousRoundedCornerShape(radius.full))
                    .background(colors.fill.error)
                    .padding(horizontal = AppSpacing.xs + 1.dp, vertical = 1.dp),
            )
        }
    }
}

/**
 * Lays out equal-width tabs, each with a label and an animated underline, and draws a full-width
 * 1dp divider under the whole row.
 */
@Composable
private fun <T> UnderlineAppTabRow(
    tabs: List<T>,
    selectedTab: T,
    onSelectedTabChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    tabLabel: (T) -> String,
    tabBadge: (T) -> Int = { 0 },
    selectedColor: Color = Color(0xFFF59E0B),
) {
    val colors = AppTheme.colors

    UiTabGroup(
        selectedTab,
        onSelectedTabChange,
        tabs,
        modifier.fillMaxWidth(),
    ) {
        TabList(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Bottom alignment lines the underlines up even when labels or badges make some
                // tab cells taller than others.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    tabs.forEach { tab ->
                        val selected = selectedTab == tab
                        // weight(1f) gives every tab the same share of the row width, whatever the
                        // label length.
                        Tab(
                            value = tab,
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The md horizontal padding narrows the width that the underline
                            // fraction is taken from; spacedBy sets the gap between the label and
                            // the underline.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = AppSpacing.md)
                                    .padding(top = AppSpacing.sm + 2.dp),
                                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                AppTabRowLabel(
                                    text = tabLabel(tab),
                                    badge = tabBadge(tab),
                                    selected = selected,
                                    selectedColor = selectedColor,
                                    unselectedColor = colors.text.secondary,
                                )
                                // This progress is remembered per tab, so switching tabs animates
                                // the old underline out and the new one in at the same time.
                                val selectedProgress by animateFloatAsState(
                                    targetValue = if (selected) 1f else 0f,
                                    animationSpec = AppMotion.standard(AppDuration.sm),
                                    label = "underlineTabIndicator",
                                )
                                // Width fraction is (0.4 + p·0.6)·0.72 of the padded cell: p=0
                                // gives 0.288 and p=1 gives 0.72. At p=0 the alpha is 0, so the
                                // bar is hidden but keeps its height.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth((0.4f + selectedProgress * 0.6f) * 0.72f)
                                        .height(2.dp)
                                        .graphicsLayer { alpha = selectedProgress }
                                        .clip(ContinuousRoundedCornerShape(1.dp))
                                        .background(selectedColor),
                                )
                            }
                        }
                    }
                }
                // The divider sits in the outer Column, below the Row, so it runs under all tabs
                // as one continuous line rather than one per tab.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colors.border.default),
                )
            }
        }
    }
}
