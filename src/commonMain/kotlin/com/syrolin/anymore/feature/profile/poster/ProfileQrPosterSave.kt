package com.syrolin.anymore.feature.profile.poster



expect suspend fun saveProfileQrPoster(pngBytes: ByteArray, fileName: String): ProfileQrPosterSaveResult

expect suspend fun shareProfileQrPoster(pngBytes: ByteArray, fileName: String): ProfileQrPosterSaveResult
