package com.syrolin.anymore.feature.transfer

import android.content.Context
import com.syrolin.anymore.feature.preview.local.LocalDownloadedViewerTarget
import com.syrolin.anymore.feature.preview.local.resolveLocalDownloadedUri
import com.syrolin.anymore.feature.preview.local.resolveLocalDownloadedViewerKind
import com.syrolin.anymore.service.file.download.DownloadTaskManager

internal suspend fun openLocalDownloadedFile(
    manager: DownloadTaskManager,
    row: TransferRow,
    context: Context,
    fileName: String,
    onOpenViewer: (LocalDownloadedViewerTarget) -> Unit,
) {
    // Each step returns at the first null: no path, no uri, or no viewer kind opens nothing, so
    // only a full resolution opens a viewer.
    val path = manager.resolvedDownloadedPathForTask(row.id) ?: return
    val uri = resolveLocalDownloadedUri(context, path) ?: return
    val kind = resolveLocalDownloadedViewerKind(fileName) ?: return
    onOpenViewer(LocalDownloadedViewerTarget(fileName, uri, kind))
}
