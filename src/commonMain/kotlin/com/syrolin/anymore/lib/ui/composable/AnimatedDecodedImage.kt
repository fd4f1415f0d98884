package com.syrolin.anymore.lib.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.syrolin.lib.image.Decoded

@Composable
expect fun AnimatedDecodedImage(
    decoded: Decoded,
    modifier: Modifier,
    scale: ContentScale
)
