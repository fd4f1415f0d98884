/*
 * Defines fixed text style tokens as values on one singleton object, built once when the object is
 * first used. Two scales sit side by side. The first runs from display down to label sizes and
 * adds list and holo styles. The second is the Arco scale, whose numbered steps grow larger as the
 * number rises. The aliases at the end are getters that hand back or derive from these values.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * AnyMore Typography Tokens
 * Arco Design 字阶 + Material Design 3 字阶
 */
object AppTypography {
    // Display
    val displayLarge: TextStyle = TextStyle(fontSize = 57.sp, fontWeight = FontWeight.Normal, lineHeight = 64.sp)
    /**
     * Display steps keep the line height 7 to 8 sp above the font size: 57/64, 45/52 and 36/44.
     */
    val displayMedium: TextStyle = TextStyle(fontSize = 45.sp, fontWeight = FontWeight.Normal, lineHeight = 52.sp)
    val displaySmall: TextStyle = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Normal, lineHeight = 44.sp)

    // Headline
    val headlineLarge: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Normal, lineHeight = 40.sp)
    /**
     * Headline steps keep the line height exactly 8 sp above the font size: 32/40, 28/36 and
     * 24/32.
     */
    val headlineMedium: TextStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Normal, lineHeight = 36.sp)
    val headlineSmall: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, lineHeight = 32.sp)

    // Title
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Medium, lineHeight = 28.sp)
    /**
     * The title scale drops from 22 sp to 16 sp, and every title step uses Medium weight.
     */
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)
    val titleSmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)

    // Body
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)
    /**
     * This has the same 14/20 size and line height as titleSmall and labelLarge, so only its
     * Normal weight tells them apart.
     */
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    // Label
    val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    val labelMedium: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)
    /**
     * At 11 sp this keeps the same 16 sp line height as labelMedium.
     */
    val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)

    // List
    val listTitle: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    /**
     * The list sizes of 15 sp and 13 sp fall between the steps of the scale above.
     */
    val listSubtitle: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)
    val listMeta: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    // Holo label
    val holoLabel: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    // ── Arco Design 字阶 ──
    // Display
    val arcoDisplay3: TextStyle = TextStyle(fontSize = 56.sp, fontWeight = FontWeight.Normal, lineHeight = 64.sp)
    /**
     * Arco numbering runs in reverse: arcoDisplay3 is 56 sp and arcoDisplay1 is 36 sp, and
     * arcoDisplay1 matches displaySmall exactly.
     */
    val arcoDisplay2: TextStyle = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Normal, lineHeight = 56.sp)
    val arcoDisplay1: TextStyle = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Normal, lineHeight = 44.sp)
    // Title
    val arcoTitle3: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Medium, lineHeight = 32.sp)
    val arcoTitle2: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, lineHeight = 28.sp)
    /**
     * This is identical to titleMedium at 16/24 Medium.
     */
    val arcoTitle1: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)
    // Body
    val arcoBody3: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
    /**
     * Arco body line heights have no fixed offset: 14/22, 13/20 and 12/19.
     */
    val arcoBody2: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
    val arcoBody1: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 19.sp)

    // Semantic aliases
    val overline: TextStyle get() = labelSmall.copy(letterSpacing = 1.sp)
    /**
     * caption and arcoCaption return the existing values, while overline calls copy and builds a
     * new style on each read.
     */
    val caption: TextStyle get() = bodySmall
    val arcoCaption: TextStyle get() = arcoBody1
}
