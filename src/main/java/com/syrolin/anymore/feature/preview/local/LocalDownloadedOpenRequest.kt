/*
 * Pairs a downloaded file's path with its file name as one value.
 */
package com.syrolin.anymore.feature.preview.local

data class LocalDownloadedOpenRequest(
    val path: String,
    val fileName: String,
)
