package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.ui.unit.Dp

/**
 * Visible only inside this file; as a data class, two instances with identical sizes and compact
 * flag compare equal.
 */
private data class RewardModalMetrics(
    val width: Dp,
    val charMaxWidth: Dp,
    val boardOverlap: Dp,
    val sparkleBottomInset: Dp,
    val stageTopPadding: Dp,
    val stageHorizontalPadding: Dp,
    val horizontalPadding: Dp,
    val headerHorizontalPadding: Dp,
    val headerVerticalPadding: Dp,
    val subtitleTopPadding: Dp,
    val actionVerticalPadding: Dp,
    val boardVerticalPadding: Dp,
    val boardHorizontalPadding: Dp,
    val boardCornerRadius: Dp,
    val shadowRadius: Dp,
    val shadowYOffset: Dp,
    val compact: Boolean,
)
