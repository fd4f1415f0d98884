/*
 * Named text styles built on AppTypography, plus a few built directly.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppFont {
    /**
     * Every member is a getter, so each read goes to AppTypography again, and the copy-based ones
     * build a new TextStyle each time.
     */
    val caption: TextStyle get() = AppTypography.caption
    /**
     * The Medium variants return their base style unchanged; only the Semibold variants change the
     * weight, and they set FontWeight.Medium.
     */
    val captionMedium: TextStyle get() = AppTypography.caption
    val captionSemibold: TextStyle get() = AppTypography.caption.copy(fontWeight = FontWeight.Medium)
    val body: TextStyle get() = AppTypography.bodyMedium
    val bodyMedium: TextStyle get() = AppTypography.bodyMedium
    val bodySemibold: TextStyle get() = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Medium)
    val callout: TextStyle get() = AppTypography.bodyLarge
    val calloutMedium: TextStyle get() = AppTypography.bodyLarge
    val calloutSemibold: TextStyle get() = AppTypography.bodyLarge.copy(fontWeight = FontWeight.Medium)
    val footnote: TextStyle get() = AppTypography.listSubtitle
    val footnoteMedium: TextStyle get() = AppTypography.listSubtitle
    val decorativeTitle: TextStyle get() = AppTypography.titleLarge.copy(fontWeight = FontWeight.Medium)
    /**
     * These styles are built from scratch with no fontFamily, so withAppFontFamily would fill in
     * the provided family.
     */
    val title1: TextStyle
        get() = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Medium, lineHeight = 36.sp)
    val title3: TextStyle
        get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium, lineHeight = 28.sp)
    val display: TextStyle get() = AppTypography.displaySmall
    val hero: TextStyle get() = AppTypography.displayLarge
    val holoLabel: TextStyle get() = AppTypography.holoLabel
    val navLabel: TextStyle
        get() = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp)
    val sidebarUserName: TextStyle get() = AppTypography.caption
    val brandTitle: TextStyle
        get() = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
    val brandSubtitle: TextStyle
        get() = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp)
    /**
     * This resolves through footnoteMedium to AppTypography.listSubtitle.
     */
    val chipLabel: TextStyle get() = footnoteMedium
    val listTitle: TextStyle get() = AppTypography.listTitle
    val listSubtitle: TextStyle get() = AppTypography.listSubtitle
    val listMeta: TextStyle get() = AppTypography.listMeta
}
