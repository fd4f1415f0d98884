/*
 * Draws a stack of placeholder rows, each a circular avatar shape beside two stacked text bars.
 * Row padding, avatar size and spacing come from the theme's scanRow metrics, scaled by the given
 * density, so the placeholder can match a real row laid out with the same density.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun ListRowsSkeleton(
  modifier: Modifier = Modifier,
  count: Int = 3,
  density: AppDensity = AppDensity.Standard
) {
  // Read once outside the loop, so every row uses the same metrics.
  val scanRow = AppTheme.scanRow
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)
  ) {
    // A count of zero or less draws no rows and leaves an empty Column.
    repeat(count) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(scanRow.rowPadding(density)),
        horizontalArrangement = Arrangement.spacedBy(scanRow.contentSpacing),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Clipping comes before background so the fill is drawn inside the circle rather than as a
        // square.
        Box(
          modifier = Modifier
            .size(scanRow.avatarSize(density))
            .clip(CircleShape)
            .background(AppTheme.colors.fill.fill2)
            .skeletonPulse()
        )
        // weight(1f) gives the text bars whatever width remains after the avatar and
        // contentSpacing.
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(scanRow.textLineSpacing)
        ) {
          // widthIn caps the bars at 220 and 160 dp, so on a narrow row they shrink to fit the
          // remaining width.
          SkeletonBlock(modifier = Modifier.widthIn(max = 220.dp), height = 16.dp)
          SkeletonBlock(modifier = Modifier.widthIn(max = 160.dp), height = 12.dp)
        }
      }
    }
  }
}
