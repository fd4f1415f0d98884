package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.feature.file.store.domain.LocalItemUploader
import com.syrolin.anymore.feature.file.store.domain.UseCase
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.Effect
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.UserMessage
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.maxUploadBatchCount
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val useCase: UseCase,
    private val uploadTaskManager: UploadTaskManager,
    private val downloadTaskManager: DownloadTaskManager,
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
    private val localItemUploader: LocalItemUploader,
) : ViewModel() {

    private val _state = MutableStateFlow(StoreContract.State())
    /**
     * No replay: effects emitted while nothing collects are dropped.
     */
    private val _effect = MutableSharedFlow<Effect>()

    suspend fun uploadFolder() {
        val paths = useCase.selectLocalFolders()
        uploadLocalItems(paths)
    }

    suspend fun uploadLocalItems(absolutePaths: List<String>) {
        if (absolutePaths.isEmpty()) return
        // Path and zone are read once, before the suspending upload, so the same target is used
        // for the refresh below.
        val targetPath = _state.value.path
        val zoneType = _state.value.currentZoneType()
        val result = localItemUploader.upload(
            absolutePaths,
            targetPath,
            zoneType,
        )
        // Only one toast is shown, picked in this order: folder failure, then oversized, then
        // unreadable, then enqueued. With 2 oversized and 3 enqueued files, only the skip message
        // for 2 appears.
        val message = when {
            result.failedFolderCount > 0 -> UserMessage.UploadFolderCreateFailed
            result.oversizedCount > 0 -> UserMessage.UploadSkippedTooLarge(result.oversizedCount)
            result.unreadableCount > 0 -> UserMessage.UploadReadFileInfoFailed
            result.enqueuedCount > 0 -> UserMessage.TransferEnqueued
            else -> null
        }
        if (message != null) {
            _effect.emit(Effect.Toast(message))
        }
        // Listing and tree reload only when a folder was created. Uploads of plain files stop
        // after the toast.
        if (!result.createdFolder) return
        loadData()
        refreshTreeAt(targetPath)
    }

    private suspend fun enqueueUploads(targetFiles: List<TargetFile>) {
        if (targetFiles.isEmpty()) return
        // On Android the current membership caps how many files one batch may enqueue.
        if (Environment.system.type == SystemType.ANDROID) {
            val membershipResult = getCurrentMembershipUseCase.invoke()
            // A failed membership lookup counts as no cap, so the batch is not limited.
            val membership = if (membershipResult is AppResult.Success) membershipResult.data else null
            val maxBatch = membership?.maxUploadBatchCount()
            // An oversized batch enqueues nothing. With a cap of 20 and 25 files, no file is
            // queued and the warning holds 20.
            if (maxBatch != null && targetFiles.size > maxBatch) {
                _state.update {
                    it.copy(
                        pendingMembershipBatchWarning = maxBatch,
                    )
                }
                return
            }
        }
        uploadTaskManager.enqueueAll(targetFiles)
        _effect.emit(Effect.Toast(UserMessage.TransferEnqueued))
    }

    suspend fun openFilePrimaryOrPreview(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        // Open an already downloaded copy locally, otherwise fall back to the cloud preview.
        val localPath = downloadTaskManager.resolvedDownloadedPath(file.id)
        // Both null and blank paths count as not downloaded.
        if (!localPath.isNullOrBlank()) {
            _effect.emit(Effect.OpenLocalFile(localPath, file.name))
            return
        }
        previewCloud(file)
    }
}
