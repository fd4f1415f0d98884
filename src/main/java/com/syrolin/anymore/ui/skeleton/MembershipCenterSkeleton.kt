/*
 * Stacks a 36 dp title bar above three taller blocks inside an outer column, as a placeholder
 * shape for the membership screen. All gaps come from AppSpacing.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.theme.AppSpacing

@Composable
fun MembershipCenterSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(vertical = AppSpacing.base),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.lg)
    ) {
        SkeletonBlock(
            modifier = Modifier
                .padding(horizontal = AppSpacing.xl)
                .widthIn(max = 280.dp)
                .fillMaxWidth(),
            height = 36.dp
        )
        // This inner column pads all three blocks once. It uses md spacing between them instead of
        // the outer lg gap.
        Column(
            modifier = Modifier.padding(horizontal = AppSpacing.xl),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md)
        ) {
            SkeletonBlock(height = 120.dp)
            SkeletonBlock(height = 200.dp)
            SkeletonBlock(height = 160.dp)
        }
    }
}
