/*
 * Window facade where every operation only writes a debug log or does nothing. openWindow ignores
 * its key, size and content, and Host renders nothing, so callers get no window.
 */
package com.syrolin.lib.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.syrolin.lib.foundation.AppLog

/**
 * 跨平台 window 管理门面。Android 上各操作均为 no-op，仅记录日志。
 */
class WindowManager {

    private companion object {
        const val TAG = "lib-window/WindowManager"
    }

    /**
     * The content lambda is never invoked, so composables passed here are not shown.
     */
    fun openWindow(
        title: String,
        key: String? = null,
        width: Dp = Dp.Unspecified,
        height: Dp = Dp.Unspecified,
        content: @Composable () -> Unit,
    ) {
        AppLog.d(TAG, "openWindow($title) — no-op on Android")
    }

    @Composable
    fun Host(icon: Painter? = null) {
        // Android: no-op
    }

    fun closeWindow(key: String) {
        AppLog.d(TAG, "closeWindow($key) — no-op on Android")
    }

    fun closeAll() {
        AppLog.d(TAG, "closeAll() — no-op on Android")
    }
}
