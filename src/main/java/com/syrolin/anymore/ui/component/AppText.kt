/*
 * Two composables that draw either a plain String or an AnnotatedString through BasicText, both
 * first applying the app font family and a theme-default color to the given style. The String
 * overload also lets callers override text alignment and decoration, falling back to the style's
 * own values when these are null, while the AnnotatedString overload overrides only the color.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.withAppFontFamily

@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.bodyMedium,
    color: Color = AppTheme.colors.text.primary,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // The color always replaces whatever color the style carried, but null alignment or decoration
    // keep the style's values, so a centered style with textAlign = null still renders centered.
    val finalStyle =
        style
            .withAppFontFamily()
            .copy(
                color = color,
                textDecoration = textDecoration ?: style.textDecoration,
                textAlign = textAlign ?: style.textAlign,
            )

    BasicText(
        text = text,
        modifier = modifier,
        style = finalStyle,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}

@Composable
fun AppText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.bodyMedium,
    color: Color = AppTheme.colors.text.primary,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // Only color is overridden here, so decoration and alignment remain whatever the passed style
    // holds.
    val finalStyle =
        style
            .withAppFontFamily()
            .copy(color = color)

    BasicText(
        text = text,
        modifier = modifier,
        style = finalStyle,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}
