/*
 * Maps an AppColorScheme onto the flatter SemanticColors palette. Most fields copy a scheme token
 * directly. The hover, pressed, focus and selected variants of five base colors come from
 * lightSteps, which returns the base color at four rising alphas, higher in dark mode.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

internal fun AppColorScheme.toSemanticColors(isDark: Boolean): SemanticColors {
    val primary = interactive.primary
    val success = fill.success
    val warning = fill.warning
    val error = fill.error
    val info = text.link

    // Each list holds exactly four entries, in hover, pressed, focus, selected order. The indices
    // 0 to 3 below rely on that order.
    val primarySteps = lightSteps(isDark, primary)
    val successSteps = lightSteps(isDark, success)
    val warningSteps = lightSteps(isDark, warning)
    val errorSteps = lightSteps(isDark, error)
    val infoSteps = lightSteps(isDark, info)

    // Several slots share one token: surfaceOverlay and surfaceSecondary both use screen.elevated.
    // bgPrimary and bgSecondary stay fixed white and black whatever isDark is.
    return SemanticColors(
        bgPrimary = Color.White,
        bgSecondary = Color.Black,
        textPrimary = text.primary,
        textSecondary = text.secondary,
        textTertiary = text.tertiary,
        textDisabled = text.muted,
        surfaceWindow = screen.page,
        surfaceContent = screen.card,
        surfaceCard = screen.sunken,
        surfaceOverlay = screen.elevated,
        surfaceInteractive = screen.input,
        surfaceSecondary = screen.elevated,
        fillPrimary = fill.fill1,
        fillSecondary = fill.fill2,
        fillTertiary = fill.fill3,
        separatorNonOpaque = border.subtle,
        separatorSelected = border.subtle,
        separatorOpaque = border.default,
        separatorHover = border.strong,
        separatorActive = border.focus,
        brandPrimary = primary,
        brandPrimaryHover = primarySteps[0],
        brandPrimaryPressed = primarySteps[1],
        brandPrimaryFocus = primarySteps[2],
        brandPrimarySelected = primarySteps[3],
        brandPrimarySecondary = fill.fill2,
        brandPrimaryTertiary = fill.fill3,
        brandPrimaryQuaternary = border.default,
        brandPrimaryMuted = fill.fill1,
        brandSecondary = success,
        brandSecondaryHover = successSteps[0],
        brandSecondaryPressed = successSteps[1],
        brandSecondaryFocus = successSteps[2],
        brandSecondarySelected = successSteps[3],
        tagPurple = warning,
        tagPurpleHover = warningSteps[0],
        tagPurplePressed = warningSteps[1],
        tagPurpleFocus = warningSteps[2],
        tagPurpleSelected = warningSteps[3],
        stateError = error,
        stateErrorHover = errorSteps[0],
        stateErrorPressed = errorSteps[1],
        stateErrorFocus = errorSteps[2],
        stateErrorSelected = errorSteps[3],
        stateInfo = info,
        stateInfoHover = infoSteps[0],
        stateInfoPressed = infoSteps[1],
        stateInfoFocus = infoSteps[2],
        stateInfoSelected = infoSteps[3],
        overlay = screen.overlay,
        tooltip = if (isDark) Color(0xFF373739) else text.primary,
        displayCardBorder = if (isDark) Color.White.copy(alpha = 0.08f) else Color.White.copy(alpha = 0.6f),
    )
}

/**
 * copy replaces the alpha rather than scaling it, so any alpha the base color had is discarded.
 * Light mode yields alphas 0.1, 0.2, 0.3 and 0.4, and dark mode yields 0.2, 0.35, 0.5 and 0.65.
 */
private fun lightSteps(isDark: Boolean, color: Color): List<Color> {
    val alphaValues = if (isDark) listOf(0.2f, 0.35f, 0.5f, 0.65f) else listOf(0.1f, 0.2f, 0.3f, 0.4f)
    return alphaValues.map { alpha -> color.copy(alpha = alpha) }
}
