package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.file.domain.CrossZoneCopyInput
import com.syrolin.anymore.service.file.domain.CrossZoneCopyUseCase
import com.syrolin.anymore.service.file.domain.ExtendFileUseCase
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.TransferEnqueueResult
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// This file is an excerpt of StoreViewModel: it holds the actions that confirm a file
// extension, download a file, open a downloaded file, transfer a file to another zone and
// show a file's detail sheet. Members used here but declared elsewhere:
//   fun loadData()
//   private suspend fun loadFileDetail(fileId: Int)
class StoreViewModel(
    private val extendFileUseCase: ExtendFileUseCase,
    private val downloadTaskManager: DownloadTaskManager,
    private val crossZoneCopyUseCase: CrossZoneCopyUseCase,

) : ViewModel() {

    private val _state = MutableStateFlow(StoreContract.State())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()

    /**
     * No replay, so an effect emitted while nothing collects is dropped. Up to 8 effects queue for
     * a slow collector before emit suspends.
     */
    private val _effect = MutableSharedFlow<StoreContract.Effect>(extraBufferCapacity = 8)
    internal suspend fun confirmExtend() {
        val dialog = _state.value.extendDialog ?: return
        // Ignores a second confirm while a request or the membership lookup is still running.
        if (dialog.isSubmitting || dialog.isLoadingMembership) return
        val days = dialog.selectedDays
        // Only 1..maxExtendDays is sent. Zero, a negative count or anything above the cap does
        // nothing.
        if (days <= 0 || days > dialog.maxExtendDays) return
        // Later updates rebuild the dialog from this snapshot, so any change made to it during the
        // call is overwritten.
        _state.update { it.copy(extendDialog = dialog.copy(isSubmitting = true, userMessage = null)) }
        when (val result = extendFileUseCase(dialog.fileId, days)) {
            is AppResult.Success -> {
                _state.update { it.copy(extendDialog = null) }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.ExtendSuccess(days)))
                loadData()
            }

            is AppResult.Failure -> {
                // The server's error is shown when present. A null error falls back to the generic
                // message.
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.ExtendFailed
                _state.update { it.copy(extendDialog = dialog.copy(isSubmitting = false, userMessage = message)) }
            }

            is AppResult.Exception -> _state.update { it.copy(extendDialog = dialog.copy(isSubmitting = false, userMessage = StoreContract.UserMessage.ExtendFailed)) }
        }
    }

    internal suspend fun download(fileCardState: StoreContract.FileCardState) {
        if (fileCardState.isFolder) return
        when (downloadTaskManager.tryEnqueue(DownloadSource.OwnFile(fileCardState.id))) {
            TransferEnqueueResult.Enqueued ->
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.TransferEnqueued))

            // Blocked and failed enqueues show no toast here.
            TransferEnqueueResult.BusinessBlocked -> Unit
            TransferEnqueueResult.Failed -> Unit
        }
    }

    internal suspend fun openDownloaded(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        val path = downloadTaskManager.resolvedDownloadedPath(file.id)
        // A null or blank path means nothing usable is on disk, so the user is told to download
        // first.
        if (path.isNullOrBlank()) {
            _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.LocalFileMissingDownloadFirst))
            return
        }
        _effect.emit(StoreContract.Effect.OpenLocalFile(path, file.name))
    }

    internal suspend fun transfer(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        // Always copies to the other zone. Viewing temp sends the file to "storage", and any other
        // view sends it to "temp".
        val targetZone = if (_state.value.isTemp) "storage" else "temp"
        val input = CrossZoneCopyInput(
            sourceFileId = file.id,
            targetZoneName = targetZone,
            targetFilePath = "/${file.name}",
        )
        when (val result = crossZoneCopyUseCase(input)) {
            is AppResult.Success -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MirrorSuccess))
                loadData()
            }
            is AppResult.Failure -> {
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.MirrorFailed
                _effect.emit(StoreContract.Effect.Toast(message))
            }
            is AppResult.Exception -> _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MirrorFailed))
        }
    }

    internal fun showFileDetail(file: StoreContract.FileCardState) {
        _state.update {
            it.copy(fileDetailSheet = StoreContract.FileDetailSheetState(file = file))
        }
        // The sheet opens at once with the card's data. Details are filled in when the load
        // finishes.
        viewModelScope.launch {
            loadFileDetail(file.id)
        }
    }

}
