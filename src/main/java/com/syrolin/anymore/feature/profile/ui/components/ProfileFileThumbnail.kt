/*
 * Draws a file thumbnail either as a square that fills the available width for grids or as a
 * square of fixed size for list rows. Each entry point wraps a shared private composable in a
 * centered Box that fills the slot. That composable measures its space and passes the edge length
 * to AppFileCoverIcon, shrinking the icon for folders and for files without a cover.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.comparisons.maxOf

/** 无封面或文件夹时，图标相对缩略图边长的比例。 */
private const val FallbackIconScale = 0.4f

/** 三行模式下缩略图上下各额外留出的高度。 */
private val ListThumbExtraVertical = 4.dp

/**
 * 网格模式缩略图：占满宽度的正方形。
 */
@Composable
fun ProfileSquareThumbnail(
    file: Contract.ProfileFileUi,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 0.dp
) {
    // Because aspectRatio(1f) follows fillMaxWidth, the height matches the width, so the square
    // grows with the grid cell.
    Box(
        modifier = modifier.fillMaxWidth().aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        ProfileThumbnailContent(
            file = file,
            modifier = Modifier.fillMaxSize(),
            cornerRadius = cornerRadius
        )
    }
}

/**
 * 列表模式缩略图：正方形，边长由 [sizeMode] 按文字行高计算。
 */
@Composable
fun ProfileListThumbnailSlot(
    file: Contract.ProfileFileUi,
    modifier: Modifier = Modifier,
    sizeMode: ProfileListThumbnailSizeMode = ProfileListThumbnailSizeMode.TwoNameLines
) {
    val density = LocalDensity.current
    val typography = AppTheme.typography
    // Line heights are in sp, so converting them through the density makes the tile follow the
    // font scale together with the text beside it.
    val nameLine = with(density) { typography.bodyMedium.lineHeight.toDp() }
    val smallLine = with(density) { typography.bodySmall.lineHeight.toDp() }
    // For example, a 20sp name line and a 16sp meta line at font scale 1 give 40dp for two lines,
    // or 40 + 16 + 2×4 = 64dp for three lines plus padding.
    val tileSize = when (sizeMode) {
        ProfileListThumbnailSizeMode.TwoNameLines -> nameLine * 2f
        ProfileListThumbnailSizeMode.ThreeLinesPlusPadding ->
            nameLine * 2f + smallLine + ListThumbExtraVertical * 2f
    }
    Box(
        modifier = modifier.size(tileSize),
        contentAlignment = Alignment.Center
    ) {
        ProfileThumbnailContent(
            file = file,
            modifier = Modifier.fillMaxSize(),
            cornerRadius = 4.dp
        )
    }
}

@Composable
private fun ProfileThumbnailContent(
    file: Contract.ProfileFileUi,
    modifier: Modifier,
    cornerRadius: Dp
) {
    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        // Both callers hand this composable a square area, so the width and height here are
        // normally equal.
        val thumbEdge = maxOf(maxWidth, maxHeight)
        // Only a file with a cover that is not a folder fills the whole edge. Anything else draws
        // at 0.4 of it, for example 25.6dp inside a 64dp tile.
        if (file.cover != null && !file.isFolder) {
            AppFileCoverIcon(
                cover = file.cover,
                fileName = file.fileName,
                isDirectory = file.isFolder,
                modifier = Modifier.fillMaxSize(),
                size = thumbEdge,
                cornerRadius = cornerRadius
            )
        } else {
            AppFileCoverIcon(
                cover = file.cover,
                fileName = file.fileName,
                isDirectory = file.isFolder,
                modifier = Modifier.fillMaxSize(),
                size = thumbEdge * FallbackIconScale,
                cornerRadius = cornerRadius
            )
        }
    }
}
