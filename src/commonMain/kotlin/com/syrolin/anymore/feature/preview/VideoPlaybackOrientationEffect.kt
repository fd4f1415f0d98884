package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable

@Composable
expect fun VideoPlaybackOrientationEffect(isFullscreen: Boolean)
