package com.syrolin.anymore.feature.share.poster



expect suspend fun renderPosterToPng(
    payload: SharePosterPayload,
    qrPixels: IntArray,
    qrSize: Int,
    appIconPixels: IntArray,
    appIconSize: Int,
    density: Float,
): ByteArray?
