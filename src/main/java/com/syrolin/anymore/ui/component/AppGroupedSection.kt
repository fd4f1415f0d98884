/*
 * Lays out a grouped form section: an optional secondary-coloured label sits above a full-width
 * card, and the caller's content is stacked inside that card.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * AppGroupedSection - iOS 风格分组表单容器
 *
 * 可选标题下方为卡片容器，内容在卡片内纵向排列。
 *
 * @param title 可选分组标题（原样展示）
 */
@Composable
fun AppGroupedSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The outer column puts AppSpacing.sm between the title and the card; without a title only the
    // card is left, so no gap appears.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        if (title != null) {
            // The label is indented by AppSpacing.xs so it sits slightly inset from the card edge.
            AppText(
                text = title,
                modifier = Modifier.padding(start = AppSpacing.xs),
                style = AppTheme.typography.labelMedium,
                color = AppTheme.colors.text.secondary,
            )
        }
        // 卡片：lg 圆角 + appCardStyle，无阴影高度
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .appCardStyle(
                    shadow = null,
                    radius = AppTheme.radius.lg,
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // Content runs in the card's ColumnScope with Arrangement.Top and no spacing, so any
            // gaps between rows must come from the content itself.
            content()
        }
    }
}
