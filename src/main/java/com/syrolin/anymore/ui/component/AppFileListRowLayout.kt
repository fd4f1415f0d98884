/*
 * Works out the thumbnail size for a file list row and draws a file name capped at two lines that
 * keeps its last characters when it is shortened. The thumbnail size adds two title line heights,
 * the gap between title and meta text, one meta line height and an inset at top and bottom.
 * AppFileListFileName reads the available pixel width from BoxWithConstraints and passes it to
 * fitFileNamePreservingTail. That function measures candidate strings with a TextMeasurer and
 * binary-searches the longest head that still fits in front of the ellipsis and tail. The result
 * is remembered per text, width and style, so measuring only runs again when one of them changes.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Number of trailing characters kept after the ellipsis; a name this long or shorter is returned
 * unchanged.
 */
private const val FileNameTailCharCount = 10

private const val FileNameEllipsis = "…"

val AppFileListTitleMetaSpacing = 1.dp

private val ThumbnailVerticalInset = 1.dp

/**
 * 文件列表行的缩略图尺寸：固定为「标题两行 + 间距 + 元信息一行 + 上下微留白」的纵向跨度。
 */
@Composable
fun appFileListThumbnailSize(): Dp {
    val typography = AppTheme.typography
    return appFileListThumbnailSize(typography.bodyMedium, typography.bodySmall)
}

@Composable
fun appFileListThumbnailSize(
    titleStyle: TextStyle,
    metaStyle: TextStyle,
    titleMetaSpacing: Dp = AppFileListTitleMetaSpacing,
    verticalInset: Dp = ThumbnailVerticalInset,
): Dp {
    val density = LocalDensity.current
    val twoLineTitleHeight = with(density) { titleStyle.lineHeight.toDp() } * 2f
    val metaLineHeight = with(density) { metaStyle.lineHeight.toDp() }
    // Example: with a 20dp title line height, a 16dp meta line height, 1dp spacing and a 1dp
    // inset, the size is 40 + 1 + 16 + 2 = 59dp.
    return twoLineTitleHeight + titleMetaSpacing + metaLineHeight + (verticalInset * 2f)
}

/** 文件名固定两行，多余部分在保留尾部后缀的前提下用省略号收敛。 */
@Composable
fun AppFileListFileName(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    val textMeasurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier) {
        val maxWidthPx = constraints.maxWidth
        val displayName = remember(text, maxWidthPx, style) {
            fitFileNamePreservingTail(
                text = text,
                maxWidthPx = maxWidthPx,
                style = style,
                textMeasurer = textMeasurer,
            )
        }
        AppText(
            text = displayName,
            style = style,
            color = AppTheme.colors.text.primary,
            maxLines = 2,
        )
    }
}

internal fun fitFileNamePreservingTail(
    text: String,
    maxWidthPx: Int,
    style: TextStyle,
    textMeasurer: TextMeasurer,
    maxLines: Int = 2,
): String {
    // Empty text and a width of zero or less cannot be fitted, and text no longer than the tail
    // cannot be shortened, so each is returned as is.
    if (text.isEmpty() || maxWidthPx <= 0 || text.length <= FileNameTailCharCount) return text

    fun fits(candidate: String): Boolean {
        val result = textMeasurer.measure(
            text = candidate,
            style = style,
            maxLines = maxLines,
            constraints = Constraints(maxWidth = maxWidthPx),
        )
        // A candidate fits only if its layout at this width stays within maxLines and shows no
        // visual overflow.
        return result.lineCount <= maxLines && !result.hasVisualOverflow
    }

    // The full name is returned untouched when it already fits, so the ellipsis appears only when
    // it is needed.
    if (fits(text)) return text

    val tail = text.takeLast(FileNameTailCharCount)
    var bestFit: String? = null
    var low = 0
    // headCount ranges from 0 to the length minus the tail. For a 30-character name, high is 20,
    // so the first try is headCount 10, then 15 if that fits or 4 if it does not. The search
    // assumes that a longer head never fits once a shorter one fails.
    var high = text.length - FileNameTailCharCount
    while (low <= high) {
        val headCount = (low + high) / 2
        val candidate = text.take(headCount) + FileNameEllipsis + tail
        if (fits(candidate)) {
            bestFit = candidate
            low = headCount + 1
        } else {
            high = headCount - 1
        }
    }
    // If not even an empty head fits, the ellipsis and tail are returned without any further
    // measuring.
    return bestFit ?: (FileNameEllipsis + tail)
}
