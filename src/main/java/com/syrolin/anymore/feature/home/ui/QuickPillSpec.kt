package com.syrolin.anymore.feature.home.ui

/**
 * One quick-action pill of the desktop home screen.
 */
internal data class QuickPillSpec(
    val label: String,
    val badge: HomeBadgeVisual,
    val enabled: Boolean,
    val onClick: () -> Unit,
)
