/*
 * While composed, this turns the host window's status bar black with light icons, and a dialog
 * window's content is drawn behind the system bars. Disposal restores the saved bar color and icon
 * style, and resets the dialog to fit the system windows. The host window is found by walking up
 * view parents to a dialog window provider, or else by unwrapping the context to its activity.
 */
package com.syrolin.anymore.feature.preview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Android 媒体预览沉浸模式：状态栏改为纯黑并使用浅色图标，对话框窗口内容延伸到系统栏下方。
 *
 * 退出时恢复原有窗口配置。
 */
@Composable
fun PreviewMediaImmersiveSystemBarsEffect() {
    val view = LocalView.current
    DisposableEffect(view) {
        // With neither a dialog nor an activity window, nothing changes and disposal does nothing.
        val window = view.findHostWindow() ?: return@DisposableEffect onDispose {}
        val isDialog = view.findDialogWindow() != null
        val controller = WindowInsetsControllerCompat(window, view)
        // These are read before any change so that onDispose can put them back. Keying the effect
        // on the view makes a new view restore and then reapply them.
        val oldStatusBarColor = window.statusBarColor
        val oldLightStatusBars = controller.isAppearanceLightStatusBars
        if (isDialog) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // 预览页状态栏固定为纯黑。
        window.statusBarColor = Color.BLACK
        controller.isAppearanceLightStatusBars = false

        onDispose {
            window.statusBarColor = oldStatusBarColor
            controller.isAppearanceLightStatusBars = oldLightStatusBars
            if (isDialog) {
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }
        }
    }
}

private fun View.findDialogWindow(): Window? {
    var view: View? = this
    while (view != null) {
        (view.parent as? DialogWindowProvider)?.let { return it.window }
        view = view.parent as? View
    }
    return null
}

private fun View.findHostWindow(): Window? =
    findDialogWindow() ?: context.findActivity()?.window

private fun Context.findActivity(): Activity? {
    var context = this
    // Unwraps one layer at a time and returns null at the first context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
