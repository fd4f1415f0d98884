/*
 * Holds composable lambdas with a LazyItemScope receiver, meant as item content in a lazy list of
 * shares. They cover a loading state, a paging spinner and an end-of-list caption. Each is built
 * once in the object and reused rather than recreated.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.no_more
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsScreen {
  /**
   * Only delegates to MySharesLoadingContent and does not use the LazyItemScope receiver.
   */
  val loadingItem: @Composable LazyItemScope.() -> Unit = { MySharesLoadingContent() }

  /**
   * Pads on every side by AppSpacing.sm, unlike noMoreItem, which pads only vertically.
   */
  val progressItem: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxWidth().padding(AppSpacing.sm), contentAlignment = Alignment.Center) { AppCircularProgress() } }

  /**
   * Centers the caption twice: the Box centers the text, and textAlign centers lines that wrap.
   */
  val noMoreItem: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.fillMaxWidth().padding(vertical = AppSpacing.sm), contentAlignment = Alignment.Center) { AppText(text = stringResource(Res.string.no_more), style = AppTheme.typography.caption, color = AppTheme.colors.text.secondary, textAlign = TextAlign.Center) } }
}
