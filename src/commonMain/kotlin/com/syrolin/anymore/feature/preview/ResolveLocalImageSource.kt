package com.syrolin.anymore.feature.preview

import com.syrolin.lib.image.ImageSource

expect suspend fun resolveLocalImageSource(localUri: String): ImageSource?
