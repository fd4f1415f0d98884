/*
 * Builds the file-name text and the thumbnail for a file-scan list row on top of the shared app
 * file-list components. The thumbnail is a box of the shared thumbnail size that may show a
 * downloaded mark, with a cover icon inside whose size is measured from the space the box actually
 * gets.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.component.AppDownloadedCoverMarkBox
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppFileListFileName
import com.syrolin.anymore.ui.component.appFileListThumbnailSize

/**
 * Share of the box's longer side used for the icon when there is no cover or the entry is a
 * folder; a 40dp box, for example, gives a 16dp icon.
 */
private const val FallbackIconScale = 0.4f

@Composable
fun FileScanRowFileName(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    AppFileListFileName(text = text, style = style, modifier = modifier)
}

@Composable
fun fileListThumbnailSize(): Dp = appFileListThumbnailSize()

@Composable
fun FileScanRowThumbnail(
    cover: AppFileCover?,
    fileName: String,
    isFolder: Boolean,
    hasLocalCopy: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.size(fileListThumbnailSize()),
        contentAlignment = Alignment.Center,
    ) {
        AppDownloadedCoverMarkBox(
            showsMark = hasLocalCopy && !isFolder,
            modifier = Modifier.fillMaxSize(),
            markDiameter = 12.dp,
        ) {
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // Taking the longer side sizes the icon from the box's longest edge even when the
                // box is not square.
                val maxDimension = maxOf(maxWidth, maxHeight)
                val iconSize = if (cover == null || isFolder) {
                    maxDimension * FallbackIconScale
                } else {
                    // A real file cover uses the full dimension rather than the reduced fallback
                    // size.
                    maxDimension
                }
                AppFileCoverIcon(
                    cover = cover,
                    fileName = fileName,
                    isDirectory = isFolder,
                    modifier = Modifier.fillMaxSize(),
                    size = iconSize,
                    cornerRadius = 4.dp,
                )
            }
        }
    }
}
