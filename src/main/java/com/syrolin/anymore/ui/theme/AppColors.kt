/*
 * Turns a design skin's string color tokens into an AppColorScheme. appColorScheme picks the
 * skin's light or dark tone, and the private Tone extension parses the tokens and maps them onto
 * the role groups, often reusing one parsed color for several roles. Sidebar chrome comes from
 * chromeColors, which uses fixed colors per mode and takes only the dark selected state from the
 * nav accent. The light and dark helpers are shorthand for the two isDark cases.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Defaults to the Soft skin in light mode; this function only chooses the tone, so both modes go
 * through the same role mapping below.
 */
fun appColorScheme(
    skin: AppDesignSkin = AppDesignSkin.Soft,
    isDark: Boolean = false,
): AppColorScheme {
    val palette = skin.palette
    return (if (isDark) palette.dark else palette.light).toColorScheme(skin, isDark)
}

/**
 * Thin wrapper; the parsing rules, including how a malformed token is handled, belong to
 * parseAppColor.
 */
private fun parseColor(s: String): Color = parseAppColor(s)

/**
 * The receiver's properties are raw string tokens, and one token can feed many roles, so editing a
 * token moves every role mapped from it: textPrimary, for example, drives text, icon and
 * inverse-screen colors and theme.onSecondary.
 */
private fun AppDesignSkin.Tone.toColorScheme(
    skin: AppDesignSkin,
    isDark: Boolean,
): AppColorScheme {
    // Tokens used by more than one role are parsed once here; tokens used once are parsed inline
    // where they are assigned.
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
    // Skins with usesWhitePrimaryButtonLabel force white labels, others use textOnLuminous; this
    // one value feeds theme, text and icon onPrimary, so the three always agree.
    val primaryButtonLabel = if (skin.usesWhitePrimaryButtonLabel) Color.White else onLuminous
    // Several roles alias each other: card and elevated are both surface, text tertiary and
    // placeholder are both textPlaceholder, muted and disabled text are both textMuted, and
    // overlay is a fixed black at alpha 0x80, about 50%, whatever the skin.
    return AppColorScheme(
        theme = ThemeColors(
            primary = brand,
            onPrimary = primaryButtonLabel,
            secondary = fillSecondary,
            onSecondary = fillPrimary,
            accent = accentText,
        ),
        text = TextColors(
            primary = fillPrimary,
            secondary = fillSecondary,
            tertiary = placeholderText,
            muted = fillTertiary,
            placeholder = placeholderText,
            disabled = fillTertiary,
            inverse = parseColor(bgBase),
            link = parseColor(link),
            onPrimary = primaryButtonLabel,
            accent = accentText,
            accentStrong = accentStrong,
            accentPink = parseColor(textAccentPink),
            onLuminous = onLuminous,
        ),
        screen = ScreenBackgroundColors(
            page = parseColor(bgBase),
            canvasDeep = parseColor(canvasDeep),
            card = surfaceColor,
            elevated = surfaceColor,
            overlay = Color(0x80000000),
            inverse = fillPrimary,
            sunken = fill1Color,
            input = parseColor(inputBackground),
        ),
        icon = IconColors(
            primary = fillPrimary,
            secondary = fillSecondary,
            disabled = fillTertiary,
            onPrimary = primaryButtonLabel,
        ),
        border = BorderColors(
            default = parseColor(border),
            subtle = parseColor(borderSubtle),
            strong = parseColor(borderStrong),
            focus = brand,
            divider = parseColor(borderSubtle),
        ),
        fill = FillColors(
            primary = brand,
            primarySubtle = parseColor(inputBackground),
            fill1 = fill1Color,
            fill2 = fill2Color,
            fill3 = parseColor(fill3),
            success = parseColor(success),
            warning = parseColor(warning),
            error = parseColor(danger),
            disabled = fill2Color,
        ),
        accent = AccentColors(
            blue = brand,
            cyan = parseColor(accentCyan),
            pink = parseColor(accentPink),
        ),
        nav = NavColors(
            accent = accentText,
            activeBackground = navActive,
        ),
        chip = ChipColors(
            checkin = parseColor(chipCheckin),
            member = parseColor(chipMember),
        ),
        chrome = chromeColors(isDark, accentText),
        interactive = InteractiveColors(
            primary = brand,
            primaryHover = accentStrong,
            primaryPressed = parseColor(brandActive),
            primaryDisabled = fill2Color,
        ),
    )
}

/**
 * Same as appColorScheme(skin, isDark = false).
 */
fun appColorSchemeLight(skin: AppDesignSkin = AppDesignSkin.Soft): AppColorScheme =
    appColorScheme(skin, isDark = false)

/**
 * Same as appColorScheme(skin, isDark = true).
 */
fun appColorSchemeDark(skin: AppDesignSkin = AppDesignSkin.Soft): AppColorScheme =
    appColorScheme(skin, isDark = true)

/**
 * Sidebar colors ignore the skin; only the dark selected state follows navAccent, drawn at 28%
 * alpha over the dark sidebar, while light mode uses a fixed selected gray.
 */
fun chromeColors(isDark: Boolean, navAccent: Color): ChromeColors =
    if (isDark) {
        ChromeColors(
            sidebarBackground = Color(0xFF2B3038),
            sidebarHover = Color(0xFF383F4A),
            sidebarSelected = navAccent.copy(alpha = 0.28f),
        )
    } else {
        ChromeColors(
            sidebarBackground = Color(0xFFE9EFF6),
            sidebarHover = Color(0xFFD4DCE8),
            sidebarSelected = Color(0xFFE5EAF0),
        )
    }
