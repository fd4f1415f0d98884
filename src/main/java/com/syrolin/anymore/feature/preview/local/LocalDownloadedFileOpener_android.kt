/*
 * Exposes a callback that opens a downloaded file either in an in-app viewer dialog or through the
 * platform. It does this only when a viewer kind matches the file name and a URI can be resolved;
 * otherwise it falls back to the platform opener.
 */
package com.syrolin.anymore.feature.preview.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.syrolin.anymore.lib.ui.platform.PlatformActions
import kotlinx.coroutines.launch

@Composable
fun rememberLocalDownloadedFileOpener(
    platformActions: PlatformActions
): (LocalDownloadedOpenRequest) -> Unit {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // A non-null value shows the dialog below; the launched coroutine sets it, and closing the
    // dialog clears it.
    var viewerTarget by remember { mutableStateOf<LocalDownloadedViewerTarget?>(null) }

    viewerTarget?.let { target ->
        LocalDownloadedFileViewerDialog(
            target = target,
            onClose = { viewerTarget = null }
        )
    }

    // The key on context and platformActions keeps the returned callback stable across
    // recompositions.
    return remember(context, platformActions) {
        { request ->
            coroutineScope.launch {
                val viewerKind = resolveLocalDownloadedViewerKind(request.fileName)
                // A null kind means no in-app viewer handles this file name.
                if (viewerKind == null) {
                    platformActions.openLocalFile(request.path)
                    return@launch
                }

                val uri = resolveLocalDownloadedUri(context, request.path)
                // The viewer needs a URI, so an unresolvable path also uses the platform opener.
                if (uri == null) {
                    platformActions.openLocalFile(request.path)
                    return@launch
                }

                viewerTarget = LocalDownloadedViewerTarget(
                    fileName = request.fileName,
                    uri = uri,
                    kind = viewerKind
                )
            }
        }
    }
}
