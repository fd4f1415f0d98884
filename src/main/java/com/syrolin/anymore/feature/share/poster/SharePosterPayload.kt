/*
 * Immutable bundle of the link, QR text, display strings and caller-supplied localized labels for
 * drawing a share poster; a null subtitle or pickupCode marks that part as absent.
 */
package com.syrolin.anymore.feature.share.poster

data class SharePosterPayload(
    val url: String,
    val qrContent: String,
    val title: String,
    val subtitle: String?,
    val pickupCode: String?,
    val expireText: String,
    val isFolder: Boolean,
    val brandName: String,
    val appLabel: String,
    val downloadFileName: String,
    val pickupCodeLabel: String,
    val expiryLabel: String,
    val linkLabel: String,
    val badgeFileText: String,
    val badgeFolderText: String,
    val scanWithAppText: String,
    val openAppScanText: String,
)
