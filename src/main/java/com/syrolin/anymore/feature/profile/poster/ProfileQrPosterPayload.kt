package com.syrolin.anymore.feature.profile.poster

/**
 * Data assembled for the homepage QR poster.
 *
 * @property profileUrl Profile homepage URL.
 * @property displayName Poster title, or "Anymore" when the profile has no display name.
 * @property hintText Hint line copy with the product label already applied.
 * @property appLabel Product label.
 * @property downloadFileName Suggested filename without extension.
 */
data class ProfileQrPosterPayload(
    val profileUrl: String,
    val displayName: String,
    val hintText: String,
    val appLabel: String,
    val downloadFileName: String
)

fun makeProfileQrPosterPayload(
    profileUrl: String,
    displayName: String,
    appLabel: String,
    hintTemplate: String
): ProfileQrPosterPayload {
    /**
     * Both %s and %@ placeholders are replaced at every occurrence, so templates in either format
     * work.
     */
    val hintText = hintTemplate
        .replace("%@", appLabel)
        .replace("%s", appLabel)

    return ProfileQrPosterPayload(
        profileUrl = profileUrl,
        displayName = displayName.ifBlank { "Anymore" },
        hintText = hintText,
        appLabel = appLabel,
        downloadFileName = makeDownloadFileName(displayName)
    )
}

private fun makeDownloadFileName(displayName: String): String {
    // Replace runs of characters other than letters, digits, CJK, '_' and '-' with '_'.
    val cleaned = displayName
        .replace(Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5_-]+"), "_")
        .trim('_')
        .take(24)
    // Empty when no allowed character survives, such as an all-emoji name. Example: "My Page!"
    // gives "homepage-qrcode-My_Page".
    if (cleaned.isEmpty()) {
        return "homepage-qrcode"
    }
    return "homepage-qrcode-$cleaned"
}
