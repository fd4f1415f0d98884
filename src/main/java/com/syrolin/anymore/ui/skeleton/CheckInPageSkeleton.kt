/*
 * Draws a placeholder layout for the check-in page out of skeleton blocks, choosing between two
 * arrangements by the compact flag. Both share one outer column whose padding and gap shrink when
 * compact is true. The branch then fills it with either a banner and a single card of tiles, or a
 * longer stack of title bars, a banner, a form, a text card and list rows.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun CheckInPageSkeleton(
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    // Read once here so both branches take corner radii from the same theme value.
    val radius = AppTheme.radius

    // Compact uses AppSpacing.base padding and AppSpacing.md gaps; otherwise AppSpacing.xl padding
    // and a fixed 24.dp gap.
    Column(
        modifier = modifier
            .appScreenBackground(false)
            .padding(if (compact) AppSpacing.base else AppSpacing.xl),
        verticalArrangement = Arrangement.spacedBy(if (compact) AppSpacing.md else 24.dp),
    ) {
        if (compact) {
            // Compact layout: a 220.dp banner, then one card holding a 32.dp header bar and a
            // two-by-two grid of 100.dp tiles.
            SkeletonBlock(height = 220.dp, cornerRadius = radius.lg)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .appCardStyle(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
            ) {
                SkeletonBlock(height = 32.dp)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Each tile has weight 1f, so the two tiles split the row width evenly after
                    // the 10.dp gap.
                    repeat(2) {
                        SkeletonBlock(
                            modifier = Modifier.weight(1f),
                            height = 100.dp,
                            cornerRadius = radius.md,
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    repeat(2) {
                        SkeletonBlock(
                            modifier = Modifier.weight(1f),
                            height = 100.dp,
                            cornerRadius = radius.md,
                        )
                    }
                }
            }
        } else {
            // widthIn caps these two bars at 180.dp and 240.dp at most.
            SkeletonBlock(modifier = Modifier.widthIn(max = 180.dp), height = 28.dp)
            SkeletonBlock(modifier = Modifier.widthIn(max = 240.dp), height = 14.dp)
            SkeletonBlock(height = 220.dp)
            SettingsFormSkeleton(cardCount = 1)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .appCardStyle(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                // Four 12.dp lines inside one card, spaced by AppSpacing.sm.
                repeat(4) {
                    SkeletonBlock(height = 12.dp)
                }
            }
            ListRowsSkeleton(count = 3)
        }
    }
}
