/*
 * Builds a click handler for chat images: it opens a separate preview window when one can be
 * managed, and otherwise falls back to the in-page preview state.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.runtime.MutableState

import com.syrolin.lib.window.WindowManager

/**
 * 聊天消息图片打开预览，有窗口管理器时打开独立窗口，否则写入预览状态。
 *
 * @param imageWindowManager 图片预览窗口管理器，不为空时用于打开独立窗口。
 * @param imagePreviewTitle 图片预览窗口标题。
 * @param imagePreviewUrl 非窗口降级时保存预览图片地址的状态。
 */
internal fun openImagePreview(
    imageWindowManager: WindowManager?,
    imagePreviewTitle: String,
    imagePreviewUrl: MutableState<String?>,
): (String) -> Unit = { url ->
    val windowManager = imageWindowManager
    if (windowManager != null) {
        // A non-null window manager takes priority, and the preview state is left untouched on
        // this path.
        openImChatImageWindow(
            windowManager = windowManager,
            url = url,
            title = imagePreviewTitle,
        )
    } else {
        imagePreviewUrl.value = url
    }
}
