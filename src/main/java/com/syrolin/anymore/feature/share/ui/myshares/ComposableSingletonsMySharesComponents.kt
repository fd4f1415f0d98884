/*
 * Holds one shared composable lambda with an empty body, kept as a single reusable instance.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMySharesComponents {
  // Empty composable slot.
  val content = @Composable {
  }
}
