/*
 * Renders the membership comparison section: a heading, then either a bordered three-column table
 * (feature, free plan, selected plan) or, when no plan item is given, only a link to the web
 * pricing page. The table's rows come from MembershipPlanCompareTableData.rows. Each row's
 * free-plan cell is read straight from the row, while its third cell is resolved against the
 * selected item through cellForSelectedPlan. Header and data rows both build their cells through
 * CompareSizedCell, so the column weights match and the columns line up from row to row. Each row
 * draws its own bottom divider.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.membership_compare_feature_column
import anymore.feature_vip.generated.resources.membership_compare_plan_free
import anymore.feature_vip.generated.resources.membership_compare_subtitle
import anymore.feature_vip.generated.resources.membership_compare_view_on_web

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * 套餐权益对比表。
 */
@Composable
internal fun MembershipPlanCompareSection(
    item: Contract.MembershipPlanItem?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        AppText(
            text = stringResource(Res.string.membership_compare_subtitle),
            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = AppTheme.colors.text.primary
        )
        // A null item skips the table entirely and shows only the web link with 4dp top padding;
        // otherwise the link is placed under the table by MembershipPlanCompareTable.
        if (item != null) {
            MembershipPlanCompareTable(item, Modifier.fillMaxWidth())
        } else {
            MembershipPricingWebTextLink(Modifier.padding(top = 4.dp))
        }
    }
}

@Composable
private fun MembershipPlanCompareTable(
    item: Contract.MembershipPlanItem,
    modifier: Modifier = Modifier,
) {
    // The same shape is passed to clip and to border, so the header's background is cut at the
    // rounded corners and the 1dp outline follows that same curve.
    val shape = ContinuousRoundedCornerShape(TableCornerRadius)
    val borderColor = AppTheme.colors.border.default
    Column(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(1.dp, borderColor, shape),
        ) {
            CompareHeaderRow(item = item)
            // Rows are drawn in the order the data list gives. Each row also receives the item, so
            // the third column reflects the plan that is currently selected.
            MembershipPlanCompareTableData.rows.forEach { row ->
                CompareDataRow(row = row, item = item)
            }
        }
        // The link sits outside the clipped, bordered inner Column, so it is neither enclosed by
        // the outline nor cut by the corner clip.
        MembershipPricingWebTextLink(Modifier.padding(top = AppSpacing.sm))
    }
}

@Composable
private fun CompareHeaderRow(item: Contract.MembershipPlanItem) {
    val freeLabel = stringResource(Res.string.membership_compare_plan_free)
    val featureLabel = stringResource(Res.string.membership_compare_feature_column)
    // The header label and the header color both come from the same item, so the third header
    // always matches the plan whose cells appear below it.
    val tierLabel = MembershipPlanDisplay.planTierLabel(item)
    val tierColor = item.code.tierHeaderColor()
    val divider = AppTheme.colors.border.subtle
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.fill.fill2)
            .drawBehind {
                drawLine(
                    color = divider,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = RowDividerWidth.toPx(),
                )
            },
    ) {
        // The call order here (feature, free, tier) must match the cell order in CompareDataRow,
        // or headers would sit over the wrong columns.
        HeaderCell(text = featureLabel, color = AppTheme.colors.text.primary, isFeature = true)
        HeaderCell(text = freeLabel, color = AppTheme.colors.text.primary, isFeature = false)
        HeaderCell(text = tierLabel, color = tierColor, isFeature = false)
    }
}

@Composable
private fun RowScope.HeaderCell(
    text: String,
    color: Color,
    isFeature: Boolean,
) {
    // The feature header is start-aligned, while the plan headers are centered to line up with the
    // centered value cells beneath them.
    CompareSizedCell(
        isFeature = isFeature,
        verticalPadding = 10.dp,
        horizontalPadding = 8.dp,
        alignment = if (isFeature) Alignment.CenterStart else Alignment.Center,
    ) {
        AppText(
            text = text,
            style = AppTheme.typography.labelSmall.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            color = color,
            textAlign = if (isFeature) TextAlign.Start else TextAlign.Center,
            maxLines = 2,
        )
    }
}

@Composable
private fun CompareDataRow(row: MembershipCompareRow, item: Contract.MembershipPlanItem) {
    // Only the third column depends on item. The second column always shows row.free, whatever
    // plan is selected.
    val cell = MembershipPlanCompareTableData.cellForSelectedPlan(row, item)
    val divider = AppTheme.colors.border.subtle
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                drawLine(
                    color = divider,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = RowDividerWidth.toPx(),
                )
            },
    ) {
        // The row title is looked up by row.id rather than stored on the row.
        FeatureCell(text = MembershipPlanCompareTableData.rowTitle(row.id))
        ValueCell(cell = row.free)
        ValueCell(cell = cell)
    }
}

@Composable
private fun RowScope.FeatureCell(text: String) {
    CompareSizedCell(
        isFeature = true,
        verticalPadding = 10.dp,
        horizontalPadding = 10.dp,
        alignment = Alignment.CenterStart,
    ) {
        AppText(
            text = text,
            style = AppTheme.typography.labelSmall.copy(fontSize = 12.sp),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Start,
            maxLines = 2,
        )
    }
}

@Composable
private fun RowScope.ValueCell(cell: MembershipCompareCell) {
    val label = MembershipPlanCompareTableData.displayText(cell)
    // isPositive is tested first, so a cell for which both checks return true gets the interactive
    // primary color.
    val color = when {
        MembershipPlanCompareTableData.isPositive(cell) -> AppTheme.colors.interactive.primary
        MembershipPlanCompareTableData.isNegative(cell) -> AppTheme.colors.text.secondary
        else -> AppTheme.colors.text.primary
    }
    CompareSizedCell(
        isFeature = false,
        verticalPadding = 10.dp,
        horizontalPadding = 6.dp,
        alignment = Alignment.Center,
    ) {
        AppText(
            text = label,
            style = AppTheme.typography.labelSmall.copy(fontSize = 12.sp),
            color = color,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

@Composable
private fun RowScope.CompareSizedCell(
    isFeature: Boolean,
    alignment: Alignment,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    content: @Composable () -> Unit,
) {
    // Every cell is weighted, so a three-cell row splits its full width 1.2 : 1 : 1. That gives
    // the feature column 1.2 / 3.2 = 37.5% and each plan column 31.25%. The padding is applied
    // inside that weighted width.
    Box(
        modifier = Modifier
            .weight(if (isFeature) 1.2f else 1f)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = alignment,
    ) {
        content()
    }
}

@Composable
private fun MembershipPricingWebTextLink(modifier: Modifier = Modifier) {
    // The click handler goes through the remembered platform actions to open a fixed pricing URL.
    val actions = rememberPlatformActions()
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        AppText(
            text = stringResource(Res.string.membership_compare_view_on_web),
            modifier = Modifier.uiClickable {
                actions.openUrl("https://www.vendor.example/pricing")
            },
            style = AppTheme.typography.labelSmall.copy(fontSize = 12.sp),
            color = AppTheme.colors.text.link,
        )
    }
}

/**
 * Maps a plan code to its header color. The match is exact and case-sensitive, so any other
 * string, including a differently cased known code, falls back to the same color as "gold".
 */
private fun String.tierHeaderColor(): Color = when (this) {
    "silver" -> Color(0xFF94A3B8)
    "gold" -> Color(0xFFF59E0B)
    "diamond" -> Color(0xFF8B5CF6)
    "platinum" -> Color(0xFF60A5FA)
    else -> Color(0xFFF59E0B)
}

/**
 * Shared by the clip and the border of the table shape.
 */
private val TableCornerRadius = 8.dp
/**
 * Converted with toPx inside each drawBehind, so the divider's pixel thickness scales with screen
 * density.
 */
private val RowDividerWidth = 0.5.dp
