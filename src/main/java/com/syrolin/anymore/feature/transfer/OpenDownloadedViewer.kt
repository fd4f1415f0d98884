package com.syrolin.anymore.feature.transfer

import android.content.Context
import androidx.compose.runtime.MutableState
import com.syrolin.anymore.feature.preview.local.LocalDownloadedViewerTarget
import com.syrolin.anymore.feature.preview.local.resolveLocalDownloadedUri
import com.syrolin.anymore.feature.preview.local.resolveLocalDownloadedViewerKind
import com.syrolin.anymore.service.file.download.DownloadTaskManager

internal suspend fun openDownloadedViewer(
    downloadManager: DownloadTaskManager,
    row: TransferRow,
    context: Context,
    localFileName: String,
    viewerTarget: MutableState<LocalDownloadedViewerTarget?>,
) {
    // Each step returns at the first null: no path, no uri, or no viewer kind leaves viewerTarget
    // unchanged, so only a full resolution opens a viewer.
    val path = downloadManager.resolvedDownloadedPathForTask(row.id) ?: return
    val uri = resolveLocalDownloadedUri(context, path) ?: return
    val kind = resolveLocalDownloadedViewerKind(localFileName) ?: return
    viewerTarget.value = LocalDownloadedViewerTarget(localFileName, uri, kind)
}
