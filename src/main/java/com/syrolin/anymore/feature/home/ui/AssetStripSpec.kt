/*
 * Holds what one asset strip entry needs: kind, three texts, enabled flag, click handler, badge
 * and an optional value colour, null by default.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.ui.graphics.Color

data class AssetStripSpec(
    val kind: AssetStripKind,
    val label: String,
    val value: String,
    val meta: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val badge: HomeBadgeVisual,
    val valueColor: Color? = null,
)
