/*
 * One queued upload: its file, current workflow state and transfer speed.
 */
package com.syrolin.anymore.service.file.upload.domain

data class UploadTask(
    val id: String,
    val targetFile: TargetFile,
    val workflow: FileUploadWorkflow,
    val speedBytesPerSec: Long = 0L
)
