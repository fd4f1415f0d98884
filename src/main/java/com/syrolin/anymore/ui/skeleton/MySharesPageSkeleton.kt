/*
 * Builds a placeholder layout for a shares page out of SkeletonBlock shapes. MySharesPageSkeleton
 * stacks three things: a row of four equal blocks, one full-width bar, and four card placeholders
 * drawn by ListCardRowsSkeleton. ListCardRowsSkeleton can also be used on its own with any row
 * count.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.modifier.settingsScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing

@Composable
fun MySharesPageSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .settingsScreenBackground(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.Top,
        ) {
            // Each block has weight 1f, so the four split whatever width is left after the three
            // sm gaps equally.
            repeat(4) {
                SkeletonBlock(
                    modifier = Modifier.weight(1f),
                    height = 52.dp,
                )
            }
        }

        SkeletonBlock(height = 36.dp)

        // Passes 4 rather than relying on the default of 3.
        ListCardRowsSkeleton(rowCount = 4)
    }
}

@Composable
fun ListCardRowsSkeleton(
    modifier: Modifier = Modifier,
    rowCount: Int = 3,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // A rowCount of zero or less draws no cards and leaves an empty column.
        repeat(rowCount) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(AppSpacing.base),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                horizontalAlignment = Alignment.Start,
            ) {
                // Fractions of 0.55, 0.4 and 0.25 of the padded card width give one longer line
                // over two progressively shorter ones.
                SkeletonBlock(
                    modifier = Modifier.fillMaxWidth(0.55f),
                    height = 16.dp,
                )
                SkeletonBlock(
                    modifier = Modifier.fillMaxWidth(0.4f),
                    height = 12.dp,
                )
                SkeletonBlock(
                    modifier = Modifier.fillMaxWidth(0.25f),
                    height = 12.dp,
                )
            }
        }
    }
}
