/*
 * Three loading placeholders share one frame: a full-size column with the settings screen
 * background and base padding. They differ only in spacing and in what fills the column. Two draw
 * a fixed set of skeleton shapes, while the deferred-navigation one draws content supplied by the
 * caller and falls back to three list rows.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.modifier.settingsScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing

@Composable
fun AccountPageSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .settingsScreenBackground()
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
    ) {
        ListRowsSkeleton(count = 4)
    }
}

@Composable
fun NotificationThreadSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .settingsScreenBackground()
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
    ) {
        // Five fixed 72 dp blocks stack to 360 dp plus four AppSpacing.md gaps, whatever the
        // screen height.
        repeat(5) {
            SkeletonBlock(height = 72.dp)
        }
    }
}

/**
 * Placeholder shown while navigation is deferred; by default it shows a few skeleton rows.
 */
@Composable
fun DeferredNavigationPlaceholder(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { ListRowsSkeleton(count = 3) },
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .settingsScreenBackground()
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.Top,
    ) {
        // Arrangement.Top keeps custom content packed under the top padding instead of spread or
        // centred.
        content()
    }
}
