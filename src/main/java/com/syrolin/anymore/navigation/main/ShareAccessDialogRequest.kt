package com.syrolin.anymore.navigation.main

/**
 * Blank strings count as absent, so a blank link never prompts for a code.
 */
data class ShareAccessDialogRequest(
    val shortUrl: String,
    val pickupCode: String,
    val autoDownload: Boolean
) {
    // A link is present but no pickup code came with it.
    val promptsSeparatePickupCode: Boolean
        get() = shortUrl.isNotBlank() && pickupCode.isBlank()
}
