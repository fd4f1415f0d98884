package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.runtime.Composable
import coil3.ImageLoader

@Composable
internal expect fun rememberImImageLoader(): ImageLoader
