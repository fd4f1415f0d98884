/*
 * Loads an image from a local URI and shows it as a preview, with a spinner while loading and an
 * error text on failure. Three state holders keyed on the URI (loading flag, error and decoded
 * image) are reset and refilled by a launched effect whenever the URI changes. A disposable effect
 * keyed on the decoded image closes each image once it is replaced or leaves the composition. The
 * content is either placed inside the shared media page layout or emitted bare.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.Image

@Composable
fun LocalImagePreviewEntry(
      fileName: String,
      localUri: String,
      onBack: () -> Unit,
      showTopBar: Boolean = true,
      wrapWithPageLayout: Boolean = true,
) {
      val colors = AppTheme.colors
      // Only the spinner uses this colour; the error text uses the theme's error fill instead.
      val textColor =
            if (previewUsesImmersiveMediaChrome()) colors.text.inverse else colors.text.accent
      // Keying remember on localUri gives a new URI fresh holders: loading is true, there is no
      // error and there is no image.
      val isLoading = remember(localUri) { mutableStateOf(true) }
      val errorMessage = remember(localUri) { mutableStateOf<PreviewLoadError?>(null) }
      val decoded = remember(localUri) { mutableStateOf<Decoded?>(null) }

      // Closes the image this effect was keyed on when it is replaced or leaves the composition.
      DisposableEffect(decoded.value) {
            // Captured here so that onDispose closes this image, not whatever the state holds
            // later.
            val current = decoded.value
            onDispose { current?.close() }
      }

      LaunchedEffect(localUri) {
            isLoading.value = true
            errorMessage.value = null
            // Closes any image the state still holds before clearing the state.
            decoded.value?.close()
            decoded.value = null
            // A null source ends loading with PreviewLoadFailed and skips decoding.
            val source = resolveLocalImageSource(localUri)
            if (source == null) {
                  errorMessage.value = PreviewLoadError.PreviewLoadFailed
                  isLoading.value = false
                  return@LaunchedEffect
            }

            decoded.value = Image.load(source)
            // A null result from Image.load is reported as ImageDecodeFailed. Either way loading
            // ends, and the when below then shows the error or the image.
            if (decoded.value == null) {
                  errorMessage.value = PreviewLoadError.ImageDecodeFailed
            }
            isLoading.value = false
      }

      // Shows a spinner while loading, then either the error text or the decoded image.
      val content: @Composable () -> Unit = {
            when {
                  // The branches are checked in order, so loading wins over an error and an error
                  // wins over an image.
                  isLoading.value -> {
                        Box(
                              modifier = Modifier.fillMaxSize(),
                              contentAlignment = Alignment.Center,
                        ) { AppCircularProgress(color = textColor) }
                  }
                  errorMessage.value != null -> {
                        Box(
                              modifier = Modifier.fillMaxSize(),
                              contentAlignment = Alignment.Center,
                        ) {
                              AppText(
                                    text = resolvePreviewLoadError(errorMessage.value!!),
                                    color = colors.fill.error,
                              )
                        }
                  }
                  decoded.value != null -> PreviewDecodedImage(decoded.value!!)
            }
      }

      // With wrapWithPageLayout false, fileName, onBack and showTopBar go unused, and only the
      // bare content is shown.
      if (wrapWithPageLayout) {
            PreviewMediaPageLayout(
                  title = fileName,
                  onBack = onBack,
                  showTopBar = showTopBar,
                  false,
                  false,
            ) {
                  content()
            }
      } else {
            content()
      }
}
