package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Picks the skin's light or dark tone. Called with no arguments, it returns the Soft skin in light
 * mode.
 */
fun appColorScheme(
    skin: AppDesignSkin = AppDesignSkin.Soft,
    isDark: Boolean = false,
): AppColorScheme {
    val palette = skin.palette
    return (if (isDark) palette.dark else palette.light).toColorScheme(skin, isDark)
}

private fun parseColor(s: String): Color = parseAppColor(s)

private fun AppDesignSkin.Tone.toColorScheme(
    skin: AppDesignSkin,
    isDark: Boolean,
): AppColorScheme {
    // Several roles share one parsed value. Fills, icons and screen foreground reuse the text
    // tones, so editing textPrimary also recolors icons and screen foreground.
    val fillPrimary = parseColor(textPrimary)
    val fillSecondary = parseColor(textSecondary)
    val placeholderText = parseColor(textPlaceholder)
    val fillTertiary = parseColor(textMuted)
    val accentText = parseColor(textAccent)
    val accentStrong = parseColor(textAccentStrong)
    val onLuminous = parseColor(textOnLuminous)
    val brand = parseColor(accentBlue)
    val surfaceColor = parseColor(surface)
    val fill1Color = parseColor(fill1)
    val fill2Color = parseColor(fill2)
    val navActive = parseColor(navActiveBg)
    // Skins flagged usesWhitePrimaryButtonLabel force a white label on primary buttons; others use
    // textOnLuminous. Theme, text and icon roles all read this one value.
    val primaryButtonLabel = if (skin.usesWhitePrimaryButtonLabel) Color.White else onLuminous
    // The scrim is fixed at black with alpha 0x80 (128/255 ≈ 50%) in both light and dark. Unlike
    // every other role, it ignores the skin.
    return AppColorScheme(
        theme = ThemeColors(
            link = brand,
            buttonPrimary = primaryButtonLabel,
            secondary = fillSecondary,
            foreground = fillPrimary,
            accent = accentText,
        ),
        text = TextColors(
            primary = fillPrimary,
            secondary = fillSecondary,
            placeholder = placeholderText,
            disabled = fillTertiary,
            helper = placeholderText,
            success = fillTertiary,
            white = parseColor(bgBase),
            link = parseColor(link),
            onPrimary = primaryButtonLabel,
            highlight = accentText,
            highlightStrong = accentStrong,
            highlightDim = parseColor(textAccentPink),
            onHighlight = onLuminous,
        ),
        screen = ScreenBackgroundColors(
            muted = parseColor(bgBase),
            deep = parseColor(canvasDeep),
            overlay = surfaceColor,
            card = surfaceColor,
            scrim = Color(0x80000000),
            foreground = fillPrimary,
            tertiary = fill1Color,
            inputFill = parseColor(inputBackground),
        ),
        icon = IconColors(
            primary = fillPrimary,
            secondary = fillSecondary,
            tertiary = fillTertiary,
            onPrimary = primaryButtonLabel,
        ),
        border = BorderColors(
            base = parseColor(border),
            light = parseColor(borderSubtle),
            dark = parseColor(borderStrong),
            focus = brand,
            inputBorder = parseColor(borderSubtle),
        ),
        fill = FillColors(
            brand = brand,
            inputFocus = parseColor(inputBackground),
            neutralHover = fill1Color,
            active = fill2Color,
            selected = parseColor(fill3),
            success = parseColor(success),
            warning = parseColor(warning),
            danger = parseColor(danger),
            pressedOverlay = fill2Color,
        ),
        accent = AccentColors(
            orange = brand,
            blue = parseColor(accentCyan),
            purple = parseColor(accentPink),
        ),
        nav = NavColors(
            activeForeground = accentText,
            activeBackground = navActive,
        ),
        chip = ChipColors(
            checkinLight = parseColor(chipCheckin),
            memberLight = parseColor(chipMember),
        ),
        chrome = chromeColors(isDark, accentText),
        interactive = InteractiveColors(
            secondaryPressed = brand,
            secondaryActive = accentStrong,
            brandActive = parseColor(brandActive),
            primaryActiveBg = fill2Color,
        ),
    )
}

/**
 * Shorthand for the light scheme of a skin, Soft by default.
 */
fun appColorSchemeLight(skin: AppDesignSkin = AppDesignSkin.Soft): AppColorScheme =
    appColorScheme(skin, isDark = false)

/**
 * Shorthand for the dark scheme of a skin, Soft by default.
 */
fun appColorSchemeDark(skin: AppDesignSkin = AppDesignSkin.Soft): AppColorScheme =
    appColorScheme(skin, isDark = true)

/**
 * In dark mode the stroke is the nav accent at 28% alpha, so it follows the skin. Light mode uses
 * fixed colors and ignores navAccent.
 */
fun chromeColors(isDark: Boolean, navAccent: Color): ChromeColors =
    if (isDark) {
        ChromeColors(
            css = Color(0xFF2B3038),
            cream = Color(0xFF383F4A),
            stroke = navAccent.copy(alpha = 0.28f),
        )
    } else {
        ChromeColors(
            css = Color(0xFFE9EFF6),
            cream = Color(0xFFD4DCE8),
            stroke = Color(0xFFE5EAF0),
        )
    }
