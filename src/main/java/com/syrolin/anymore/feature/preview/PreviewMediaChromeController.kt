/*
 * Keeps one Compose-observed flag for showing the media toolbar; it starts visible, and the
 * methods flip it, force it on or clear it.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 预览媒体工具条的显示状态控制器。
 */
class PreviewMediaChromeController {
    var visible by mutableStateOf(true)

    fun toggleVisible() {
        visible = !visible
    }

    fun keepVisible() {
        visible = true
    }

    fun hide() {
        visible = false
    }
}
