/*
 * Defines the states a download session moves through, from Waiting and Prepare through Download
 * progress, Uncompress and Merge, to a terminal Complete result.
 */
package com.syrolin.anymore.service.file.download.domain

sealed class FileDownloadWorkflow {
    object Prepare : FileDownloadWorkflow()

    object Waiting : FileDownloadWorkflow()

    /**
     * current and total are byte counts. total is the expected file size, so current / total gives
     * a progress fraction.
     */
    data class Download(val downloadInfo: DownloadInfo, val current: Long, val total: Long) :
        FileDownloadWorkflow()

    object Merge : FileDownloadWorkflow()
    object Uncompress : FileDownloadWorkflow()

    /**
     * Grouping the terminal states lets a single type check detect that a session has ended.
     */
    sealed class Complete : FileDownloadWorkflow() {
        data class Success(val destinationPath: String) : Complete()
        data class Failure(val message: String? = null) : Complete()
        object Cancelled : Complete()
    }
}
