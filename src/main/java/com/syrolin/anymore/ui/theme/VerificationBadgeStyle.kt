/*
 * Maps a verification type string to a sort priority, chip colors and an icon name. Each function
 * lowercases the type before matching, so "Official" and "OFFICIAL" behave alike. The chip styles
 * draw on the private four-hue palette below, and an unrecognized type falls back to blue colors
 * and the check_circle icon.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each hue comes in three shades: the 6 shade is the chip foreground, 1 the background and 3 the
 * border.
 */
private val ArcoBlue6 = Color(0xFF165DFF)
private val ArcoBlue1 = Color(0xFFE8F3FF)
private val ArcoBlue3 = Color(0xFF94BFFF)
private val ArcoOrange6 = Color(0xFFFF7D00)
private val ArcoOrange1 = Color(0xFFFFF7E8)
private val ArcoOrange3 = Color(0xFFFFCF8B)
private val ArcoPurple6 = Color(0xFF722ED1)
private val ArcoPurple1 = Color(0xFFF5E8FF)
private val ArcoPurple3 = Color(0xFFC396FF)
private val ArcoGreen6 = Color(0xFF00B42A)
private val ArcoGreen1 = Color(0xFFE8FFEA)
private val ArcoGreen3 = Color(0xFF7BE188)

// Lower value sorts first; unknown types go last.
fun verificationBadgePriority(type: String): Int =
    when (type.lowercase()) {
        "official" -> 0
        "expert" -> 1
        "creator" -> 2
        "org_member" -> 3
        else -> 99
    }

/**
 * Backgrounds use alpha 0.85 or 0.9 and borders 0.45; for example "Expert" yields a purple
 * foreground with a pale purple fill at 0.9. Unknown types copy the "official" style.
 */
fun verificationBadgeChipStyle(type: String): VerificationBadgeChipStyle =
    when (type.lowercase()) {
        "official" -> VerificationBadgeChipStyle(
            foreground = ArcoBlue6,
            background = ArcoBlue1.copy(alpha = 0.85f),
            border = ArcoBlue3.copy(alpha = 0.45f),
        )
        "expert" -> VerificationBadgeChipStyle(
            foreground = ArcoPurple6,
            background = ArcoPurple1.copy(alpha = 0.9f),
            border = ArcoPurple3.copy(alpha = 0.45f),
        )
        "org_member" -> VerificationBadgeChipStyle(
            foreground = ArcoGreen6,
            background = ArcoGreen1.copy(alpha = 0.9f),
            border = ArcoGreen3.copy(alpha = 0.45f),
        )
        "creator" -> VerificationBadgeChipStyle(
            foreground = ArcoOrange6,
            background = ArcoOrange1.copy(alpha = 0.9f),
            border = ArcoOrange3.copy(alpha = 0.45f),
        )
        else -> VerificationBadgeChipStyle(
            foreground = ArcoBlue6,
            background = ArcoBlue1.copy(alpha = 0.85f),
            border = ArcoBlue3.copy(alpha = 0.45f),
        )
    }

/**
 * "creator" and unknown types share "check_circle" with "official"; only "expert" and "org_member"
 * get their own icons.
 */
fun verificationBadgeIconType(type: String): String =
    when (type.lowercase()) {
        "official" -> "check_circle"
        "expert" -> "star"
        "org_member" -> "safe"
        "creator" -> "check_circle"
        else -> "check_circle"
    }
