/*
 * Android opts into immersive media preview and auto-hiding controls.
 */
package com.syrolin.anymore.feature.preview

/** Android 媒体预览默认进入沉浸态：系统栏与媒体控件自动隐藏。 */
actual fun previewUsesImmersiveMediaChrome(): Boolean = true

actual fun shouldAutoHidePreviewMediaChrome(): Boolean = true
