package com.syrolin.anymore.feature.profile.poster

import androidx.compose.ui.graphics.ImageBitmap
import com.syrolin.lib.image.Decoded

expect fun Decoded.toPosterImageBitmap(): ImageBitmap?
