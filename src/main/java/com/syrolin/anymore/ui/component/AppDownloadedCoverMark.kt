/*
 * Draws a circular, success-coloured checkmark badge at a cover's bottom-end corner. Callers
 * either place the overlay inside their own Box or use the wrapper, which stacks it above the
 * given content; nothing is drawn when the flag is off.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * 在封面右下角叠加「已下载」对勾角标。
 *
 * 直接用在封面 `Box` 内,作最后一个兄弟(overlay 画在最上层):
 * ```
 * Box { AsyncImage(...); AppDownloadedCoverMarkOverlay(show) }
 * ```
 * `Modifier.offset` 只移位、不影响布局。
 *
 * @param showsMark 为 true 才叠加;为 false 不渲染任何内容
 * @param markDiameter 角标直径
 * @param modifier 接 BoxScope 的 modifier(如 `Modifier.align(Alignment.BottomEnd)`)
 */
@Composable
fun AppDownloadedCoverMarkOverlay(
    showsMark: Boolean,
    markDiameter: Dp,
    modifier: Modifier = Modifier
) {
    // Returning early emits no nodes, so the cover lays out as if the mark were absent.
    if (!showsMark) return
    // At the default 16dp diameter the checkmark is 8.8dp wide.
    val iconSize = markDiameter * 0.55f
    // The offset comes after size and before clip, so the clipped circle shifts a quarter diameter
    // right and down (4dp at 16dp) and overhangs the corner.
    Box(
        modifier = modifier
            .size(markDiameter)
            .offset(markDiameter * 0.25f, markDiameter * 0.25f)
            .clip(CircleShape)
            .background(AppTheme.colors.fill.success),
        contentAlignment = Alignment.Center
    ) {
        AppTintedIcon(icon = AppIcons.Symbol.checkmark, tint = Color.White, size = iconSize)
    }
}

/**
 * 包裹封面内容,在右下角叠加「已下载」对勾角标;showsMark 为 false 时只渲染内容。
 * 角标直径默认 16dp。
 */
@Composable
fun AppDownloadedCoverMarkBox(showsMark: Boolean, modifier: Modifier = Modifier, markDiameter: Dp = 16.dp, content: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()
        // BottomEnd alignment pins the mark to the wrapper's corner, overriding the TopStart
        // default that positions the content.
        AppDownloadedCoverMarkOverlay(showsMark = showsMark, markDiameter = markDiameter, modifier = Modifier.align(Alignment.BottomEnd))
    }
}
