/*
 * Opens a desktop window that previews a single chat image and gives it its own theme, locale and
 * snackbar. openImChatImageWindow builds a window key from the URL and hands WindowManager a
 * composable body. That body wraps the content in a theme seeded from the stored preference, then
 * lays the shared image preview page over a bottom-centered snackbar host. The dismiss callback
 * closes the window by the same key, so both uses must build the identical string.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrolin.anymore.feature.im.ui.components.ImImagePreviewPage
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.ui.primitive.PlatformDialogHost
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppThemeMode
import com.syrolin.anymore.ui.theme.rememberAppThemeController
import com.syrolin.lib.i18n.AppLocaleEnvironment
import com.syrolin.lib.i18n.rememberAppLocaleController
import com.syrolin.lib.window.DesktopPreviewWindowMetrics
import com.syrolin.lib.window.WindowManager

import kotlinx.coroutines.launch

fun openImChatImageWindow(
  windowManager: WindowManager,
  url: String,
  title: String,
) {
  // The URL is embedded so each image gets a distinct key, and onDismiss reuses this exact string
  // to close the window.
  val windowKey = "im-chat-image-$url"
  windowManager.openWindow(
    title = title,
    key = windowKey,
    width = DesktopPreviewWindowMetrics.ImageWidth,
    height = DesktopPreviewWindowMetrics.ImageHeight,
  ) {
    ImChatImageWindowTheme {
      ImChatImageWindowContent(
        url = url,
        onDismiss = { windowManager.closeWindow(windowKey) },
      )
    }
  }
}

@Composable
private fun ImChatImageWindowTheme(
  content: @Composable () -> Unit,
) {
  // The preference is read only on first composition, and any stored value other than "light" or
  // "dark" falls back to System.
  val initialThemeMode =
    remember {
      when (AppPreferences.themeMode) {
        "light" -> AppThemeMode.Light
        "dark" -> AppThemeMode.Dark
        else -> AppThemeMode.System
      }
    }
  val themeController =
    rememberAppThemeController(
      initialMode = initialThemeMode,
    )
  AppLocaleEnvironment(
    controller = rememberAppLocaleController(),
  ) {
    AppTheme(controller = themeController) {
      PlatformDialogHost(modifier = Modifier, content = content)
    }
  }
}

@Composable
private fun ImChatImageWindowContent(
  url: String,
  onDismiss: () -> Unit,
) {
  val snackbarHostState = rememberAppSnackbarHostState()
  // This scope is tied to this composition and lets the non-suspending onMessage callback launch
  // the suspending showSnackbar.
  val scope = rememberCoroutineScope()
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    ImImagePreviewPage(
      url = url,
      onDismiss = onDismiss,
      onMessage = { message ->
        scope.launch {
          snackbarHostState.showSnackbar(message)
        }
      },
    )
    // It is declared after the page inside the Box, so it draws on top of the preview at the
    // bottom center.
    AppSnackbarHost(
      state = snackbarHostState,
      modifier = Modifier.align(Alignment.BottomCenter),
    )
  }
}
