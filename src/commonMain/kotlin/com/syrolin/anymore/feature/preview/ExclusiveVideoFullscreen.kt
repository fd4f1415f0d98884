package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable

expect fun shouldUseExclusiveVideoFullscreen(): Boolean

@Composable
expect fun ExclusiveVideoFullscreenHost(
    visible: Boolean,
    onRequestClose: () -> Unit,
    content: @Composable () -> Unit,
)
