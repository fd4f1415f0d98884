/*
 * Shows the preview entry matching a route, passing along its file id, name and dismiss callback.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable

@Composable
fun PreviewNavigator(
  initialRoute: PreviewRoute,
  onDismiss: () -> Unit = {},
) {
  // The when is exhaustive over the sealed interface, so any new route kind must be handled here.
  when (initialRoute) {
    is PreviewRoute.Image -> ImagePreviewEntry(
      globalFileId = initialRoute.globalFileId,
      fileName = initialRoute.fileName,
      onDismiss = onDismiss,
    )

    is PreviewRoute.Video -> VideoPreviewEntry(
      globalFileId = initialRoute.globalFileId,
      fileName = initialRoute.fileName,
      shareUuid = initialRoute.shareUuid,
      onDismiss = onDismiss,
    )
  }
}
