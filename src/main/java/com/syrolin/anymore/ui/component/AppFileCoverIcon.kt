/*
 * Shows a file's cover image in place of its icon, falling back to the plain file icon when there
 * is no cover, no loader or the item is a directory. Two remembered states hold the decoded image
 * and a failure flag, keyed on the cover's URL and secret. A launched effect clears them, fetches
 * bytes through the loader, decodes them with Image.load and stores the result. A disposable
 * effect closes each decoded image once it is replaced or leaves composition. Until an image is
 * decoded, a same-sized file icon fills the box.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.lib.ui.composable.StaticDecodedImage
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image
import com.syrolin.lib.image.ImageSource

/** 封面图像加载器；未提供时为 null，[AppFileCoverIcon] 直接回退为文件图标。 */
val LocalCoverImageLoader: ProvidableCompositionLocal<AppCoverImageLoader?> =
    staticCompositionLocalOf { null }

/**
 * 文件封面图标。没有封面 / 没有 [LocalCoverImageLoader] / 是目录时，退回
 * [AppFileIcon] 的原始文件图标。
 *
 * 有封面时通过 [LocalCoverImageLoader] 提供的加载器拿到封面字节，解码后用
 * [StaticDecodedImage] 渲染。拿不到可显示图像（加载失败、无法解码）时**静默回退**
 * 到原始文件图标，尺寸与封面版一致，避免视觉跳动。
 *
 * @param cover 封面云侧元数据；为 null 表示没有封面，直接回退。
 * @param fileName 用于选择文件图标的文件名。
 * @param isDirectory 是否文件夹；文件夹恒显示文件图标，从不尝试加载封面。
 * @param size 图标/封面占位的统一边长。
 * @param cornerRadius 封面图片的圆角半径。
 */
@Composable
fun AppFileCoverIcon(
    cover: AppFileCover?,
    fileName: String,
    isDirectory: Boolean = false,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    cornerRadius: Dp = 4.dp,
) {
    val loader = LocalCoverImageLoader.current
    // Directories return here before any loading, so no cover is fetched for them even when cover
    // is set.
    if (cover == null || loader == null || isDirectory) {
        // 无封面 → 走原始文件图标路径。
        AppFileIcon(
            fileName = fileName,
            isDirectory = isDirectory,
            modifier = modifier,
            size = size,
        )
        return
    }

    // key 跟着封面标识走：封面变化时重置状态并重新拉取。
    val cdnUrl = cover.cdnUrl
    val decryptSecret = cover.decryptSecret
    // Keying on both URL and secret means a changed secret with the same URL still resets the
    // state and forces a fresh fetch.
    val decoded = remember(cdnUrl, decryptSecret) { mutableStateOf<Decoded?>(null) }
    val failed = remember(cdnUrl, decryptSecret) { mutableStateOf(false) }

    // 离开组合 / 解码帧更替时释放这一帧。
    val currentDecoded = decoded.value
    // When the key changes from image A to image B, A's onDispose runs and closes A; the safe call
    // skips the initial null.
    DisposableEffect(currentDecoded) {
        onDispose { currentDecoded?.close() }
    }

    // The loader is also a key, so providing a different loader restarts the load; clearing both
    // states first brings the file icon back during the reload.
    LaunchedEffect(cdnUrl, decryptSecret, loader) {
        decoded.value = null
        failed.value = false

        val bytes = loader.load(cover)
        // A null result and an empty array both count as failure, and no decode is attempted for
        // them.
        if (bytes == null || bytes.isEmpty()) {
            failed.value = true
            return@LaunchedEffect
        }
        val image = Image.load(ImageSource.Bytes(bytes))
        if (image == null) failed.value = true else decoded.value = image
    }

    // The caller's modifier is applied to this box only, so the fallback icon inside does not get
    // it a second time.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        val img = decoded.value
        if (img != null && !failed.value) {
            StaticDecodedImage(
                decoded = img,
                modifier = Modifier.fillMaxSize().clip(
                    ContinuousRoundedCornerShape(cornerRadius),
                ),
                scale = ContentScale.Crop,
            )
        } else {
            // 加载中、加载失败、无法解码：同尺寸回退原始文件图标，避免视觉跳动。
            AppFileIcon(
                fileName = fileName,
                isDirectory = isDirectory,
                size = size,
            )
        }
    }
}
