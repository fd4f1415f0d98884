package com.syrolin.anymore.feature.profile.poster

import androidx.compose.ui.graphics.ImageBitmap

expect fun supportsProfileQrPosterShare(): Boolean

expect suspend fun renderProfileQrPosterToPng(
    payload: ProfileQrPosterPayload,
    qrPixels: IntArray,
    qrSize: Int,
    avatarBitmap: ImageBitmap?,
    appIconBitmap: ImageBitmap?,
    density: Float,
): ByteArray?
