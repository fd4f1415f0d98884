/*
 * Holds the share-creation form's raw inputs, keeping the limit fields as text and turning them
 * into non-negative ints only when read, and checks that at least one access mode is enabled.
 */
package com.syrolin.anymore.feature.share

data class ShareCreateFormState(
    val expiresDays: Int = 7,
    val title: String = "",
    val description: String = "",
    val maxVisits: String = "0",
    val maxDownloads: String = "0",
    val allowDownload: Boolean = true,
    val allowPreview: Boolean = true,
    val requireLogin: Boolean = false,
) {
    /**
     * Text that does not parse or is negative becomes 0, so "abc" and "-3" both give 0.
     */
    fun maxVisitsInt(): Int = maxVisits.toIntOrNull()?.coerceAtLeast(0) ?: 0

    fun maxDownloadsInt(): Int = maxDownloads.toIntOrNull()?.coerceAtLeast(0) ?: 0

    // Folder shares only need download; file shares need download or preview.
    fun validate(isFolderShare: Boolean = false): ShareCreateValidationError? = when {
        isFolderShare && !allowDownload -> ShareCreateValidationError.NeedDownloadOrPreview
        !isFolderShare && !allowDownload && !allowPreview -> ShareCreateValidationError.NeedDownloadOrPreview
        else -> null
    }
}
