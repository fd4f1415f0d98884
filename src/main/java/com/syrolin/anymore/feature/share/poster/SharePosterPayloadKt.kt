/*
 * Converts a share list item into a SharePosterPayload, returning null when the item has no short
 * link. The link, password and names are trimmed. Two private helpers derive the QR text and a
 * sanitized download file name, and all caller-provided labels are copied through unchanged.
 */
@file:JvmName("SharePosterPayloadKt")

package com.syrolin.anymore.feature.share.poster

import com.syrolin.anymore.feature.share.ui.myshares.Contract

/** 从分享项构造海报载荷，缺链则返回 null。 */
fun Contract.ShareItemUi.toPosterPayload(
    brandName: String,
    formatExpire: (Long?) -> String,
    pickupCodeLabel: String,
    expiryLabel: String,
    linkLabel: String,
    badgeFileText: String,
    badgeFolderText: String,
    scanWithAppText: String,
    openAppScanText: String,
    unnamedShareText: String,
): SharePosterPayload? {
    val shortUrl = shortUrl.trim()
    if (shortUrl.isEmpty()) return null
    val pickupCode = sharePassword.trim()
    val qrContent = buildQrContent(shortUrl, pickupCode)
    // Subtitle is the trimmed file name, dropped when it is empty or equals the displayed title;
    // for example, a blank title with fileName "a.txt" gives null.
    val subtitle = fileName.trim().ifEmpty { null }.takeIf { it != title.ifBlank { fileName.trim() } }
    val expireText = formatExpire(expiresAt)
    val appLabel = "$brandName App"
    return SharePosterPayload(
        url = shortUrl,
        qrContent = qrContent,
        title = title.ifBlank { fileName.ifBlank { unnamedShareText } },
        subtitle = subtitle,
        pickupCode = pickupCode.ifBlank { null },
        expireText = expireText,
        isFolder = isFolder,
        brandName = brandName,
        appLabel = appLabel,
        downloadFileName = makeDownloadFileName(title, fileName),
        pickupCodeLabel = pickupCodeLabel,
        expiryLabel = expiryLabel,
        linkLabel = linkLabel,
        badgeFileText = badgeFileText,
        badgeFolderText = badgeFolderText,
        scanWithAppText = scanWithAppText,
        openAppScanText = openAppScanText,
    )
}

private fun buildQrContent(shortUrl: String, pickupCode: String): String =
    if (pickupCode.isBlank()) shortUrl else shortUrl.substringBefore('#') + "#" + pickupCode

private fun makeDownloadFileName(title: String, fileName: String): String {
    val base = fileName.ifBlank { title }.ifBlank { "share-poster" }
    val safe = base
        .replace(Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5_\\-]"), "_")
        .trim('_')
        .take(32)
    // When both names are blank the base would otherwise become "share-share-poster"; "my
    // file.pdf" becomes "share-my_file_pdf".
    if (safe.isEmpty() || (fileName.isBlank() && title.isBlank())) return "share-poster"
    return "share-$safe"
}
