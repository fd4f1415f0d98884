/*
 * Lays out caller content in a horizontally scrollable row with a thin scrollbar beneath it. A
 * single ScrollState drives both the row's horizontalScroll modifier and rememberScrollbarState,
 * so the thumb tracks the row's scroll position. A derived flag reads that state's maxValue to
 * decide whether the scrollbar is composed at all.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melvaro.Thumb
import com.melvaro.ThumbVisibility
import com.melvaro.UnstyledHorizontalScrollbar
import com.melvaro.rememberScrollbarState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * The track reserves 8dp of height, of which the thumb below draws 6dp.
 */
private val ScrollbarTrackHeight = 8.dp
private val ScrollbarThumbHeight = 6.dp

/**
 * Horizontally scrolling row with a custom scrollbar thumb shown below it (not overlaid) when the
 * row can scroll.
 */
@Composable
internal fun ProfileHorizontalCardScroll(
  horizontalArrangement: Arrangement.Horizontal,
  modifier: Modifier = Modifier,
  content: @Composable RowScope.() -> Unit,
) {
  val colors = AppTheme.colors
  val scrollState = rememberScrollState()
  // Built from the row's own ScrollState, so the scrollbar reflects that row's offset and range.
  val scrollbarState = rememberScrollbarState(scrollState)
  // Only show the scrollbar when there is something to scroll and the width is bounded
  // (an unbounded row reports [Int.MAX_VALUE]).
  val showScrollbar by remember {
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll offset
    // change; for example, maxValue 0 (content fits) hides the scrollbar and 240 shows it.
    derivedStateOf {
      val max = scrollState.maxValue
      max >= 1 && max < Int.MAX_VALUE
    }
  }

  Column(modifier = modifier.fillMaxWidth()) {
    Row(
      modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState),
      horizontalArrangement = horizontalArrangement,
      verticalAlignment = Alignment.Top,
    ) {
      content()
    }
    // When hidden, the scrollbar and its xs top padding take no space, so the column is only as
    // tall as the row.
    if (showScrollbar) {
      UnstyledHorizontalScrollbar(
        scrollbarState,
        modifier =
          Modifier.fillMaxWidth()
            .padding(top = AppSpacing.xs)
            .height(ScrollbarTrackHeight),
      ) {
        Thumb(
          Modifier
            .height(ScrollbarThumbHeight)
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.full))
            .background(colors.text.muted.copy(alpha = 0.4f)),
          ThumbVisibility.AlwaysVisible,
        )
      }
    }
  }
}
