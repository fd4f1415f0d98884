package com.syrolin.anymore.feature.account.ui.settings.avatar

import androidx.compose.ui.graphics.ImageBitmap

/**
 * 选中图片后的头像预览。
 *
 * [bitmap] 用于渲染，[pixelWidth] / [pixelHeight] 为原图像素尺寸，[sourceExtension] 为原文件扩展名。
 */
internal data class AvatarPreview(
    val bitmap: ImageBitmap,
    val pixelWidth: Int,
    val pixelHeight: Int,
    val sourceExtension: String,
)
