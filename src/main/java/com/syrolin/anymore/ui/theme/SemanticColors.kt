package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Role colours derived from an [AppColorScheme] by [toSemanticColors]; read through
 * [AppTheme.semantic].
 */
@Immutable
data class SemanticColors(
    val bgPrimary: Color,
    val bgSecondary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val surfaceWindow: Color,
    val surfaceContent: Color,
    val surfaceCard: Color,
    val surfaceOverlay: Color,
    val surfaceInteractive: Color,
    val surfaceSecondary: Color,
    val fillPrimary: Color,
    val fillSecondary: Color,
    val fillTertiary: Color,
    val separatorNonOpaque: Color,
    val separatorSelected: Color,
    val separatorOpaque: Color,
    val separatorHover: Color,
    val separatorActive: Color,
    val brandPrimary: Color,
    val brandPrimaryHover: Color,
    val brandPrimaryPressed: Color,
    val brandPrimaryFocus: Color,
    val brandPrimarySelected: Color,
    val brandPrimarySecondary: Color,
    val brandPrimaryTertiary: Color,
    val brandPrimaryQuaternary: Color,
    val brandPrimaryMuted: Color,
    val brandSecondary: Color,
    val brandSecondaryHover: Color,
    val brandSecondaryPressed: Color,
    val brandSecondaryFocus: Color,
    val brandSecondarySelected: Color,
    val tagPurple: Color,
    val tagPurpleHover: Color,
    val tagPurplePressed: Color,
    val tagPurpleFocus: Color,
    val tagPurpleSelected: Color,
    val stateError: Color,
    val stateErrorHover: Color,
    val stateErrorPressed: Color,
    val stateErrorFocus: Color,
    val stateErrorSelected: Color,
    val stateInfo: Color,
    val stateInfoHover: Color,
    val stateInfoPressed: Color,
    val stateInfoFocus: Color,
    val stateInfoSelected: Color,
    val overlay: Color,
    val tooltip: Color,
    val displayCardBorder: Color,
)
