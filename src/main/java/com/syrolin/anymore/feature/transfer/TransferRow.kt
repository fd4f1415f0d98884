/*
 * Holds one transfer entry's display state: its stage, optional path, error, progress and preview
 * text, what the user may do with it, and its chip style.
 */
package com.syrolin.anymore.feature.transfer

import com.syrolin.anymore.ui.component.AppStatusChipStyle

data class TransferRow(
    val id: String,
    val title: TransferTitle,
    val status: TransferStatus,
    val destinationPath: String? = null,
    val failureMessage: String? = null,
    val progress: Float?,
    val progressPreview: String? = null,
    val isActive: Boolean,
    val canCancel: Boolean,
    val canDelete: Boolean,
    val isCompleted: Boolean,
    val isUpload: Boolean = false,
    val localFileDeleted: Boolean = false,
    val chipStyle: AppStatusChipStyle,
) {
    /**
     * Derived from status on each read, counting both upload and download waiting stages.
     */
    val isWaiting: Boolean
        get() = status == TransferStatus.UploadWaiting || status == TransferStatus.DownloadWaiting
}
