/*
 * Keeps a single reusable destination lambda, exposed as a static JVM field, that ignores its back
 * stack entry and draws nothing.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsMobileSubPageOverlayHost {
  // Destination content that renders nothing.
  @JvmField
  val emptyDestination: @Composable() AnimatedContentScope.(route: NavBackStackEntry) -> Unit = { _ ->
  }

}
