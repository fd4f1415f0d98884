/*
 * Default preview window sizes, plus builders for window key strings.
 */
package com.syrolin.lib.window

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 文件预览窗口默认尺寸 + key 工厂。
 */
object DesktopPreviewWindowMetrics {
    val ImageWidth: Dp = 900.dp
    val ImageHeight: Dp = 680.dp
    val VideoWidth: Dp = 960.dp
    val VideoHeight: Dp = 600.dp

    /**
     * A null shareUuid becomes "own": (12, null) yields "preview-file-12-own", which never matches
     * a key built with a share id.
     */
    fun filePreviewKey(globalFileId: Int, shareUuid: String? = null): String {
        return "preview-file-${globalFileId}-${shareUuid ?: "own"}"
    }

    fun discoveryPreviewKey(eid: String, fileId: Long): String {
        return "preview-discovery-${eid}-${fileId}"
    }
}
