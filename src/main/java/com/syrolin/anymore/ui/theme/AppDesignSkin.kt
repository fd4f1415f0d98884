/*
 * Defines two visual skins and maps each one to a corner-radius scale and a light/dark color
 * palette. The lookups are recomputed through `when` on every property read, but they return
 * shared instances. Colors are kept as strings in two formats, hex "#RRGGBB" and CSS-style
 * "rgba(r, g, b, a)" with a fractional alpha, so whatever consumes a Tone must parse both. A
 * Palette holds both tones, and the caller picks light or dark. Adding a skin means adding a
 * branch to each `when` here and to Palettes.
 */
package com.syrolin.anymore.ui.theme

enum class AppDesignSkin {
    Holo,
    Soft;

    /**
     * Plain alias that forwards to radiusScale, so both names give the same RadiusScale object.
     */
    val radius: RadiusScale get() = radiusScale
    /**
     * As an expression over the enum, this `when` must be exhaustive, so adding a constant without
     * a branch stops compilation. The result is one of the companion's shared instances, not a new
     * RadiusScale per call.
     */
    val radiusScale: RadiusScale get() = when (this) {
        Holo -> RadiusScale.holo
        Soft -> RadiusScale.soft
    }
    /**
     * True only for Soft. This lines up with Soft's textOnLuminous being "#FFFFFF" in both tones,
     * while Holo uses a dark value there.
     */
    val usesWhitePrimaryButtonLabel: Boolean get() = this == Soft

    /**
     * The holder object is private, but Palette is public, so callers can read the color values
     * without reaching Palettes itself.
     */
    val palette: Palette get() = when (this) {
        Holo -> Palettes.holo
        Soft -> Palettes.soft
    }

    /**
     * One complete set of color tokens for a single appearance. Nothing checks the strings, so a
     * malformed value passes through until a consumer parses it. A token can change format between
     * tones: Soft light border is "#E7EEF7", while Soft dark border is "rgba(255, 255, 255,
     * 0.10)". Hex letter case also varies, as in "#52dce7".
     */
    data class Tone(
        val bgBase: String,
        val canvasDeep: String,
        val surface: String,
        val textPrimary: String,
        val textSecondary: String,
        val textPlaceholder: String,
        val textMuted: String,
        val textOnLuminous: String,
        val textAccent: String,
        val textAccentStrong: String,
        val textAccentPink: String,
        val brandActive: String,
        val accentBlue: String,
        val accentCyan: String,
        val accentPink: String,
        val success: String,
        val warning: String,
        val danger: String,
        val link: String,
        val navActiveBg: String,
        val fill1: String,
        val fill2: String,
        val fill3: String,
        val border: String,
        val borderSubtle: String,
        val borderStrong: String,
        val inputBackground: String,
        val chipCheckin: String,
        val chipMember: String
    )

    /**
     * Pairs the two appearances for one skin. Nothing in this enum decides which tone is active.
     */
    data class Palette(
        val light: Tone,
        val dark: Tone
    )

    /**
     * Six radius steps, passed in positional order from xs to xxl. No unit is attached here. In
     * both shown scales each step is greater than or equal to the one before it.
     */
    data class RadiusScale(
        val xs: Float,
        val sm: Float,
        val md: Float,
        val lg: Float,
        val xl: Float,
        val xxl: Float
    ) {
        companion object {
            /**
             * Holo uses 8 for both xs and sm, so those two steps look the same under this skin.
             */
            val holo = RadiusScale(8f, 8f, 12f, 14f, 18f, 24f)
            /**
             * Differs from Holo only at xs (6 vs 8), lg (16 vs 14) and xl (20 vs 18); sm, md and
             * xxl are equal.
             */
            val soft = RadiusScale(6f, 8f, 12f, 16f, 20f, 24f)
        }
    }

    /**
     * Being a Kotlin object, it is initialised once, on first access, and both palettes are built
     * together at that point.
     */
    private object Palettes {
        /**
         * In the light tone, the rgba fills and borders reuse the channels of textPrimary (11, 16,
         * 32 is #0B1020) at rising alphas: fill1 0.04, border 0.12, borderStrong 0.20. The dark
         * tone does the same with white and uses #0B1020 as its bgBase.
         */
        val holo = Palette(
            light = Tone(
                bgBase = "#F8FBFF",
                canvasDeep = "#ECF4FF",
                surface = "#FFFFFF",
                textPrimary = "#0B1020",
                textSecondary = "rgba(11, 16, 32, 0.72)",
                textPlaceholder = "rgba(11, 16, 32, 0.52)",
                textMuted = "rgba(11, 16, 32, 0.34)",
                textOnLuminous = "#050816",
                textAccent = "#0B6D8F",
                textAccentStrong = "#064961",
                textAccentPink = "#A83370",
                brandActive = "#042A3A",
                accentBlue = "#5FD6FF",
                accentCyan = "#52dce7",
                accentPink = "#f497c3",
                success = "#0E6F4D",
                warning = "#8A5A0E",
                danger = "#982230",
                link = "#0B6D8F",
                navActiveBg = "rgba(11, 109, 143, 0.10)",
                fill1 = "rgba(11, 16, 32, 0.04)",
                fill2 = "rgba(11, 16, 32, 0.06)",
                fill3 = "rgba(11, 16, 32, 0.10)",
                border = "rgba(11, 16, 32, 0.12)",
                borderSubtle = "rgba(11, 16, 32, 0.06)",
                borderStrong = "rgba(11, 16, 32, 0.20)",
                inputBackground = "rgba(95, 214, 255, 0.08)",
                chipCheckin = "#18C3D8",
                chipMember = "#D73F86"
            ),
            dark = Tone(
                bgBase = "#0B1020",
                canvasDeep = "#060912",
                surface = "#111733",
                textPrimary = "#FFFFFF",
                textSecondary = "rgba(255, 255, 255, 0.72)",
                textPlaceholder = "rgba(255, 255, 255, 0.48)",
                textMuted = "rgba(255, 255, 255, 0.32)",
                textOnLuminous = "#0B1020",
                textAccent = "#7CF7FF",
                textAccentStrong = "#AFFDFF",
                textAccentPink = "#FFB3D9",
                brandActive = "#3DE4F5",
                accentBlue = "#5FD6FF",
                accentCyan = "#7CF7FF",
                accentPink = "#FFB3D9",
                success = "#5FDFA0",
                warning = "#FFC547",
                danger = "#FF7A86",
                link = "#7CF7FF",
                navActiveBg = "rgba(124, 247, 255, 0.12)",
                fill1 = "rgba(255, 255, 255, 0.035)",
                fill2 = "rgba(255, 255, 255, 0.06)",
                fill3 = "rgba(255, 255, 255, 0.10)",
                border = "rgba(255, 255, 255, 0.12)",
                borderSubtle = "rgba(255, 255, 255, 0.06)",
                borderStrong = "rgba(255, 255, 255, 0.20)",
                inputBackground = "rgba(11, 16, 32, 0.45)",
                chipCheckin = "#7CF7FF",
                chipMember = "#FFB3D9"
            )
        )

        /**
         * The Soft light tone uses opaque hex for secondary text and for borders, while its dark
         * tone uses translucent near-white rgba values. textMuted "#A6B0C4" is identical in both
         * tones.
         */
        val soft = Palette(
            light = Tone(
                bgBase = "#F7FAFE",
                canvasDeep = "#EEF6FF",
                surface = "#FFFFFF",
                textPrimary = "#25324B",
                textSecondary = "#6C7A95",
                textPlaceholder = "#8E9AB3",
                textMuted = "#A6B0C4",
                textOnLuminous = "#FFFFFF",
                textAccent = "#3C9DF2",
                textAccentStrong = "#2E84D4",
                textAccentPink = "#C96BAF",
                brandActive = "#3C9DF2",
                accentBlue = "#5DB7FF",
                accentCyan = "#7BE7F7",
                accentPink = "#F6B3E7",
                success = "#4FD89C",
                warning = "#FFB84C",
                danger = "#FF3B30",
                link = "#3C9DF2",
                navActiveBg = "rgba(93, 183, 255, 0.12)",
                fill1 = "rgba(37, 50, 75, 0.04)",
                fill2 = "rgba(37, 50, 75, 0.06)",
                fill3 = "rgba(37, 50, 75, 0.10)",
                border = "#E7EEF7",
                borderSubtle = "#F0F5FB",
                borderStrong = "#DCE8F5",
                inputBackground = "#EAF6FF",
                chipCheckin = "#7BE7F7",
                chipMember = "#F6B3E7"
            ),
            dark = Tone(
                bgBase = "#1C2434",
                canvasDeep = "#151C28",
                surface = "#243044",
                textPrimary = "#F7FBFF",
                textSecondary = "rgba(247, 251, 255, 0.72)",
                textPlaceholder = "rgba(247, 251, 255, 0.52)",
                textMuted = "#A6B0C4",
                textOnLuminous = "#FFFFFF",
                textAccent = "#5DB7FF",
                textAccentStrong = "#78DFFF",
                textAccentPink = "#F6B3E7",
                brandActive = "#4AA9F8",
                accentBlue = "#5DB7FF",
                accentCyan = "#7BE7F7",
                accentPink = "#F6B3E7",
                success = "#4FD89C",
                warning = "#FFB84C",
                danger = "#FF453A",
                link = "#5DB7FF",
                navActiveBg = "rgba(93, 183, 255, 0.16)",
                fill1 = "rgba(255, 255, 255, 0.04)",
                fill2 = "rgba(255, 255, 255, 0.07)",
                fill3 = "rgba(255, 255, 255, 0.11)",
                border = "rgba(255, 255, 255, 0.10)",
                borderSubtle = "rgba(255, 255, 255, 0.06)",
                borderStrong = "rgba(255, 255, 255, 0.18)",
                inputBackground = "rgba(93, 183, 255, 0.12)",
                chipCheckin = "#7BE7F7",
                chipMember = "#F6B3E7"
            )
        )
    }
}
