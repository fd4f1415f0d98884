package com.syrolin.anymore.feature.preview

import androidx.compose.ui.graphics.ImageBitmap

expect fun decodeWebpToImageBitmap(bytes: ByteArray): ImageBitmap?
