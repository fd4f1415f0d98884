/*
 * Immutable download record in which only id, source and workflow are required, with the rest
 * defaulting to null, zero or false.
 */
package com.syrolin.anymore.service.file.download.domain

data class DownloadTask(
    val id: String,
    val source: DownloadSource,
    val workflow: FileDownloadWorkflow,
    val fileName: String? = null,
    val destinationPath: String? = null,
    val speedBytesPerSec: Long = 0L,
    val localFileDeleted: Boolean = false,
)
