/*
 * Android implementation: exclusive fullscreen is never used, and its host renders nothing.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable

actual fun shouldUseExclusiveVideoFullscreen(): Boolean = false

@Composable
actual fun ExclusiveVideoFullscreenHost(
    visible: Boolean,
    onRequestClose: () -> Unit,
    content: @Composable () -> Unit,
) = Unit
