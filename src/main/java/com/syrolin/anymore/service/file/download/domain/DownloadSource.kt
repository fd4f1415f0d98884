/*
 * Closed set of five ways to identify what to download, so a when covering them all needs no else
 * branch.
 */
package com.syrolin.anymore.service.file.download.domain

sealed class DownloadSource {
    data class OwnFile(val fileId: Int) : DownloadSource()
    data class ShareApp(val shareUuid: String) : DownloadSource()
    data class ShareAppFolderFile(val shareUuid: String, val fileId: Int) : DownloadSource()
    /**
     * Only pickupCode and sc are optional, defaulting to null.
     */
    data class ShareWeb(
        val shareUuid: String,
        val vid: String,
        val expire: Long,
        val sign: String,
        val pickupCode: String? = null,
        val sc: String? = null,
    ) : DownloadSource()

    data class ImFileCard(val cardUuid: String) : DownloadSource()
}
