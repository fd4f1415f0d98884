/*
 * Draws a file icon from either a name-specific resource or a per-category one. AppFileIcon first
 * asks FileIconResolver for a resource based on the name and directory flag. When that returns
 * null, it falls back to AppFileTypeIcon with the category from resolveAppFileType. Both draw a
 * square, decorative image with no content description.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.icon.AppIcons

import org.jetbrains.compose.resources.painterResource

@Composable
fun AppFileTypeIcon(
    type: AppFileType,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    size: Dp = 24.dp,
) {
    // Pdf, Archive and Document share the document icon; because the when is exhaustive, a new
    // AppFileType value needs its own branch here.
    val resource = when (type) {
        AppFileType.Folder -> AppIcons.FileType.folder
        AppFileType.Image -> AppIcons.FileType.image
        AppFileType.Video -> AppIcons.FileType.video
        AppFileType.Audio -> AppIcons.FileType.audio
        AppFileType.Pdf -> AppIcons.FileType.document
        AppFileType.Archive -> AppIcons.FileType.document
        AppFileType.Document -> AppIcons.FileType.document
        AppFileType.Unknown -> AppIcons.FileType.unknown
    }
    Image(
        painter = painterResource(resource),
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}

@Composable
fun AppFileIcon(
    fileName: String,
    isDirectory: Boolean = false,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) {
    // An icon from the resolver is drawn without any tint.
    val iconResource = FileIconResolver.resolve(fileName, isDirectory)
    if (iconResource != null) {
        Image(
            painter = painterResource(iconResource),
            contentDescription = null,
            modifier = modifier.size(size),
        )
    } else {
        // 回退到按文件类型解析的图标
        AppFileTypeIcon(
            type = resolveAppFileType(fileName, isFolder = isDirectory),
            modifier = modifier,
            tint = null,
            size = size,
        )
    }
}
