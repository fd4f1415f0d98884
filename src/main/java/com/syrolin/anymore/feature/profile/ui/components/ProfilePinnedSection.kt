/*
 * Renders a titled, horizontally scrolling row of fixed-width cards for pinned profile files, or
 * nothing at all when the list is empty. ProfilePinnedSection puts a localized title above
 * ProfileHorizontalCardScroll and emits one PinnedCard per file, in list order. Each card shows
 * ProfileSquareThumbnail above a single-line, ellipsized file name, and tapping a card passes that
 * file back through onOpen.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.pinned_title

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Every pinned card has this fixed width, so a long file name is cut with an ellipsis instead of
 * widening its card.
 */
private val CardWidth = 140.dp

@Composable
fun ProfilePinnedSection(
  files: List<Contract.ProfileFileUi>,
  onOpen: (Contract.ProfileFileUi) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The early return also skips the title, so an empty pin list leaves no header or spacing
  // behind.
  if (files.isEmpty()) return

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    AppText(
      text = stringResource(Res.string.pinned_title),
      style = AppTheme.typography.titleMedium,
      modifier = Modifier.padding(bottom = AppSpacing.md),
    )

    ProfileHorizontalCardScroll(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
      files.forEach { file ->
        PinnedCard(file = file, onOpen = onOpen)
      }
    }
  }
}

@Composable
private fun PinnedCard(
  file: Contract.ProfileFileUi,
  onOpen: (Contract.ProfileFileUi) -> Unit,
) {
  // The same shape is used for both clip and border, so the outline follows the corners that the
  // background is clipped to.
  val shape = profileCardShape()

  // Clip comes before background so the fill stays inside the shape, and clickable comes last so
  // the whole clipped card is the tap target.
  Column(
    modifier =
      Modifier
        .width(CardWidth)
        .clip(shape)
        .background(AppTheme.colors.fill.fill2)
        .border(width = 1.dp, color = Color.Gray.copy(alpha = 0.15f), shape = shape)
        .clickable { onOpen(file) },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    ProfileSquareThumbnail(file)

    AppText(
      text = file.fileName,
      style = ProfileFileTextStyle.fileName,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      modifier =
        Modifier.padding(
          horizontal = ProfileFileCardTextHorizontalPadding,
          vertical = AppSpacing.sm,
        ),
    )
  }
}
