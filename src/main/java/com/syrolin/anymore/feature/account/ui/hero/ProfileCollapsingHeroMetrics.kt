/*
 * Fixed dimensions and a fractional threshold kept as shared constants.
 */
package com.syrolin.anymore.feature.account.ui.hero

import androidx.compose.ui.unit.dp

internal object ProfileCollapsingHeroMetrics {
  val fallbackCardHeight = 150.dp
  val titleHideDistance = 72.dp
  const val backdropMaterialThreshold = 0.45f
}
