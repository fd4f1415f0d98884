/*
 * Carries what the result screen shows, with the file counts defaulting to 0.
 */
package com.syrolin.anymore.feature.share

data class ShareCreateResultUi(
    val shortUrl: String,
    val sharePassword: String,
    val pickupPhrase: String = "",
    val expiresAt: Long,
    val attachedFiles: Int = 0,
    val fileCount: Int = 0,
)
