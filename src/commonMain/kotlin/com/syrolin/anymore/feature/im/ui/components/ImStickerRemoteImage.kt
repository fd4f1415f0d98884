package com.syrolin.anymore.feature.im.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

@Composable
expect fun ImStickerRemoteImage(
    staticUrl: String?,
    animatedUrl: String?,
    displayUrl: String,
    preferStatic: Boolean,
    modifier: Modifier,
    compactPlaceholder: Boolean,
    contentScale: ContentScale,
    requestMaxSize: Dp?,
)
