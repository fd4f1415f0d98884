/*
 * Provides two Compose headers built on AppText: a full-width root title and a page header row. In
 * the header row, a weighted column holds the title and an optional subtitle, and the caller's
 * actions are placed after it in the same row, centred vertically.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

val AppRootTitleAreaHeight = 96

/**
 * Full-width root-page title, padded at the start and end.
 */
@Composable
fun AppRootTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = title,
        style = AppFont.title1,
        color = AppTheme.colors.text.primary,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = AppSpacing.lg, end = AppSpacing.base),
    )
}

/**
 * Header row with a title, an optional subtitle below it and trailing actions.
 */
@Composable
fun AppPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the text column take whatever width the actions leave, so the actions
        // stay at the end and long titles wrap instead of pushing them away.
        Column(Modifier.weight(1f)) {
            AppText(
                text = title,
                style = AppFont.decorativeTitle,
                color = AppTheme.colors.text.primary,
                maxLines = 2,
            )
            // Null, empty or whitespace-only subtitles are skipped, so no top spacing is left
            // under the title.
            if (!subtitle.isNullOrBlank()) {
                AppText(
                    text = subtitle,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                    modifier = Modifier.padding(top = AppSpacing.xs),
                    maxLines = 3,
                )
            }
        }
        // Runs in RowScope, so actions can use row modifiers such as weight.
        actions()
    }
}
