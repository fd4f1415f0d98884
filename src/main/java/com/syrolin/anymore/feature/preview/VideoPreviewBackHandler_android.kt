/*
 * While enabled, the system back gesture exits fullscreen instead of performing the default back
 * navigation.
 */
package com.syrolin.anymore.feature.preview

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Android 上使用系统返回手势退出全屏。 */
@Composable
actual fun VideoPreviewFullscreenBackHandler(enabled: Boolean, onExitFullscreen: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onExitFullscreen)
}
