/*
 * Immutable value describing one downloadable file, with its size and a list of download URLs.
 */
package com.syrolin.anymore.service.file.download.domain

data class DownloadInfo(
    val fileId: Int,
    val fileName: String,
    val fileSize: Long,
    val zipPassword: String,
    val downloadUrls: List<String>,
    val dataConsumption: String
)
