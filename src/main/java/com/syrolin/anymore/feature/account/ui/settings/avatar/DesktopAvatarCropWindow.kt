/*
 * Shows the avatar crop screen in its own desktop window, wrapped in the app's locale, theme and
 * dialog host. Cancel and confirm both close that window by its fixed key before calling back to
 * the caller.
 */
package com.syrolin.anymore.feature.account.ui.settings.avatar

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.feature.settings.rememberInitialThemeMode
import com.syrolin.anymore.lib.ui.primitive.PlatformDialogHost
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.rememberAppThemeController
import com.syrolin.lib.i18n.AppLocaleEnvironment
import com.syrolin.lib.i18n.rememberAppLocaleController
import com.syrolin.lib.window.WindowManager

/**
 * The same key is used to open the window and to close it, so each close call here targets the
 * window opened below.
 */
internal const val AvatarCropWindowKey = "avatar-crop"

/**
 * 在 Desktop 侧开一个 560x640 的独立窗口承载 [AvatarCropScreen]。
 *
 * 已有同 key 的窗口会先被关闭；confirm 与 cancel 都会关闭窗口后再回调调用方。
 */
internal fun openDesktopAvatarCropWindow(
    windowManager: WindowManager,
    sourcePath: String,
    sourceExtension: String,
    onConfirm: (croppedPath: String) -> Unit,
    onCancel: () -> Unit,
    onCropFailed: () -> Unit,
) {
    // Runs before openWindow, so any window left open under this key by an earlier call is closed
    // first.
    windowManager.closeWindow(AvatarCropWindowKey)
    windowManager.openWindow(
        title = "更换头像",
        key = AvatarCropWindowKey,
        width = 560.dp,
        height = 640.dp,
    ) {
        // The window builds its own theme and locale controllers, with the theme starting from the
        // initial theme mode.
        val themeController = rememberAppThemeController(initialMode = rememberInitialThemeMode())
        AppLocaleEnvironment(rememberAppLocaleController()) {
            AppTheme(controller = themeController) {
                PlatformDialogHost(Modifier) {
                    // Keyed on windowManager and onCancel, the lambda is rebuilt only when one of
                    // them changes, so AvatarCropScreen keeps a stable callback.
                    val close = remember(windowManager, onCancel) {
                        {
                            windowManager.closeWindow(AvatarCropWindowKey)
                            onCancel()
                        }
                    }
                    // The cropped path goes to onConfirm only after the window is closed.
                    val confirm = remember(windowManager, onConfirm) {
                        { croppedPath: String ->
                            windowManager.closeWindow(AvatarCropWindowKey)
                            onConfirm(croppedPath)
                        }
                    }
                    // onCropFailed is passed through unwrapped, so a failed crop leaves the window
                    // open.
                    AvatarCropScreen(
                        sourcePath = sourcePath,
                        sourceExtension = sourceExtension,
                        onCancel = close,
                        onConfirm = confirm,
                        onCropFailed = onCropFailed,
                    )
                }
            }
        }
    }
}
