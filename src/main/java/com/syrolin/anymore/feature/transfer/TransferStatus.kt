/*
 * Lists upload and download stages, prefixed by direction, from waiting through work steps to
 * Success, Failure or Cancelled.
 */
package com.syrolin.anymore.feature.transfer

enum class TransferStatus {
    UploadWaiting,
    UploadCalculate,
    UploadInitialCheck,
    UploadRecheck,
    UploadUploading,
    UploadSuccess,
    UploadFailure,
    UploadCancelled,
    DownloadWaiting,
    DownloadPrepare,
    DownloadDownloading,
    DownloadUncompress,
    DownloadMerge,
    DownloadSuccess,
    DownloadFailure,
    DownloadCancelled,
}
