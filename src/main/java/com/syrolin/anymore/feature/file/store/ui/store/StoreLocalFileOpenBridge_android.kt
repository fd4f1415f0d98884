/*
 * Opens a pending local file once through the downloaded-file opener, then reports the request as
 * consumed so the caller can clear it.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.syrolin.anymore.feature.preview.local.LocalDownloadedOpenRequest
import com.syrolin.anymore.feature.preview.local.rememberLocalDownloadedFileOpener
import com.syrolin.anymore.lib.ui.platform.PlatformActions

/**
 * 有待打开的请求时，用 [rememberLocalDownloadedFileOpener] 打开本地文件，随后通知请求已消费。
 */
@Composable
internal fun StoreLocalFileOpenBridge(
    pending: StoreLocalFileOpenRequest?,
    onConsumed: () -> Unit,
    platformActions: PlatformActions
) {
    val openLocalFile = rememberLocalDownloadedFileOpener(platformActions)
    // The effect is keyed on the request, so it runs again only when pending changes. A null
    // request ends it without opening anything.
    LaunchedEffect(pending) {
        val request = pending ?: return@LaunchedEffect
        openLocalFile(
            LocalDownloadedOpenRequest(
                path = request.path,
                fileName = request.fileName
            )
        )
        onConsumed()
    }
}
