package com.syrolin.anymore.feature.home.ui

/**
 * File-private, so only code in this file can build or read these specs.
 */
private data class QuickPillSpec(
    val label: String,
    val badge: HomeBadgeVisual,
    val enabled: Boolean,
    val onClick: () -> Unit,
)
