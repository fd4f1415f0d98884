package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.feature.share.ShareCreateStep
import com.syrolin.anymore.feature.share.ShareCreateValidationError
import com.syrolin.anymore.feature.share.ShareFolderRules
import com.syrolin.anymore.feature.share.ShareFolderValidationError
import com.syrolin.anymore.feature.share.toCreateFolderInput
import com.syrolin.anymore.feature.share.toCreateInput
import com.syrolin.anymore.feature.share.toResultUi
import com.syrolin.anymore.service.file.domain.GetFileDetailUseCase
import com.syrolin.anymore.service.share.domain.CreateFolderShareUseCase
import com.syrolin.anymore.service.share.domain.CreateShareUseCase
import com.syrolin.anymore.ui.component.AppFileType
import com.syrolin.anymore.ui.component.resolveAppFileType
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val getFileDetailUseCase: GetFileDetailUseCase,
    private val createShareUseCase: CreateShareUseCase,
    private val createFolderShareUseCase: CreateFolderShareUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(StoreContract.State())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()

    /**
     * With replay 0 and no buffer, an effect emitted while nothing collects is dropped, so a toast
     * sent with no screen observing is lost.
     */
    private val _effect = MutableSharedFlow<StoreContract.Effect>(replay = 0)


    private suspend fun loadFileDetail(fileId: Int) {
        when (val result = getFileDetailUseCase(fileId)) {
            is AppResult.Success -> {
                // The sheet is updated only if it is still open; if fileDetailSheet became null
                // during the load, the result is discarded.
                _state.update {
                    it.copy(
                        fileDetailSheet = it.fileDetailSheet?.copy(
                            detail = result.data,
                            loading = false,
                            message = null
                        )
                    )
                }
            }

            is AppResult.Failure -> {
                // A Failure with no error detail falls back to the generic FileInfoUnavailable
                // message.
                val detail = result.error
                _state.update {
                    it.copy(
                        fileDetailSheet = it.fileDetailSheet?.copy(
                            loading = false,
                            message = if (detail != null) {
                                StoreContract.UserMessage.RemoteError(detail)
                            } else {
                                StoreContract.UserMessage.FileInfoUnavailable
                            }
                        )
                    )
                }
            }

            is AppResult.Exception -> {
                _state.update {
                    it.copy(
                        fileDetailSheet = it.fileDetailSheet?.copy(
                            loading = false,
                            message = StoreContract.UserMessage.FileInfoUnavailable
                        )
                    )
                }
            }
        }
    }

    private suspend fun mirror(file: StoreContract.FileCardState) {
        // Folders are ignored here with no message to the user.
        if (file.isFolder) return
        // Mirror into the other zone than the one currently shown
        val targetZone = if (_state.value.currentZoneValue() == "temp") "storage" else "temp"
        openPathPicker(
            purpose = StoreContract.PathPickerPurpose.Mirror,
            targetFileIds = listOf(file.id),
            sourceFileNames = listOf(file.name),
            targetZone = targetZone
        )
    }

    private suspend fun share(file: StoreContract.FileCardState) {
        if (file is StoreContract.FileCardState.Temp) {
            // An expireTimestamp of 0 or less means no expiry; otherwise it is compared in
            // seconds, so 1000 is expired once the current time reaches 1000.
            val expired = file.expireTimestamp > 0L &&
                file.expireTimestamp <= Utils.time.getCurrentTimestampSeconds()
            if (expired) {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.ExpiredCannotShare))
                return
            }
        }
        val inStorageZone = file is StoreContract.FileCardState.Storage
        if (file.isFolder) {
            // Only folders are checked against the folder rules; plain files in either zone go
            // straight to the share sheet.
            ShareFolderRules.validationError(true, inStorageZone, file.filePath, file.name)?.let { error ->
                val message = when (error) {
                    ShareFolderValidationError.StorageOnly -> StoreContract.UserMessage.ShareFolderStorageOnly
                    ShareFolderValidationError.SystemBlocked -> StoreContract.UserMessage.ShareFolderSystemBlocked
                }
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }
        }
        _state.update {
            it.copy(
                shareSheet = StoreContract.ShareSheetState(
                    fileId = file.id.toLong(),
                    fileName = file.name,
                    isFolder = file.isFolder
                )
            )
        }
    }

    private suspend fun confirmShare() {
        val sheet = _state.value.shareSheet ?: return
        // A validation error keeps the sheet on its current step without starting a request.
        sheet.form.validate(sheet.isFolder)?.let { error ->
            val message = when (error) {
                ShareCreateValidationError.NeedDownloadOrPreview -> StoreContract.UserMessage.ShareNeedDownloadOrPreview
            }
            _state.update {
                it.copy(shareSheet = sheet.copy(message = message))
            }
            return
        }
        // Every later update builds on this captured `sheet`, so changes made to shareSheet during
        // the request are overwritten by the result.
        _state.update { it.copy(shareSheet = sheet.copy(loading = true, message = null)) }
        val created = if (!sheet.isFolder) {
            val input = sheet.form.toCreateInput(
                fileId = sheet.fileId,
                fileName = sheet.fileName
            )
            createShareUseCase(input).map { it.toResultUi() }
        } else {
            val folderInput = sheet.form.toCreateFolderInput(
                folderId = sheet.fileId,
                folderName = sheet.fileName
            )
            createFolderShareUseCase(folderInput).map { it.toResultUi() }
        }
        when (created) {
            is AppResult.Success -> {
                // A Success whose mapped data is null is reported as ShareCreateFailed, the same
                // as an exception.
                val result = created.data ?: run {
                    _state.update {
                        it.copy(
                            shareSheet = sheet.copy(
                                loading = false,
                                message = StoreContract.UserMessage.ShareCreateFailed
                            )
                        )
                    }
                    return
                }
                // A reload is done only when the temp zone is shown, and only after the sheet has
                // moved to the Result step.
                val shouldReload = _state.value.isTemp
                _state.update {
                    it.copy(
                        shareSheet = sheet.copy(
                            loading = false,
                            step = ShareCreateStep.Result,
                            result = result
                        )
                    )
                }
                if (shouldReload) loadData()
            }

            is AppResult.Failure -> {
                // A Failure with no error detail falls back to the generic ShareCreateFailed
                // message.
                val detail = created.error
                _state.update {
                    it.copy(
                        shareSheet = sheet.copy(
                            loading = false,
                            message = if (detail != null) {
                                StoreContract.UserMessage.RemoteError(detail)
                            } else {
                                StoreContract.UserMessage.ShareCreateFailed
                            }
                        )
                    )
                }
            }

            is AppResult.Exception -> {
                _state.update {
                    it.copy(
                        shareSheet = sheet.copy(
                            loading = false,
                            message = StoreContract.UserMessage.ShareCreateFailed
                        )
                    )
                }
            }
        }
    }

    private fun resolvePreviewKind(
        mimeType: String?,
        fileName: String,
        fileType: AppFileType
    ): String? {
        // A video/ or image/ MIME type decides first. A blank or other MIME type falls back to
        // fileType, then to the type resolved from the file name. Null means the file has no
        // preview kind.
        if (!mimeType.isNullOrBlank()) {
            when {
                mimeType.startsWith("video/") -> return "video"
                mimeType.startsWith("image/") -> return "image"
            }
        }
        return when (fileType) {
            AppFileType.Image -> "image"
            AppFileType.Video -> "video"
            else -> when (fileName.resolveAppFileType()) {
                AppFileType.Image -> "image"
                AppFileType.Video -> "video"
                else -> null
            }
        }
    }

    private fun visibleFileItems(): List<StoreContract.FileCardState> {
        // In search mode, actions apply to the search results, not the full list.
        return if (_state.value.isSearchMode) _state.value.searchResults else _state.value.fileList
    }

    private fun showDeleteDialog(files: List<StoreContract.FileCardState>) {
        // An empty selection opens no dialog.
        if (files.isEmpty()) return
        _state.update {
            it.copy(
                deleteDialog = StoreContract.DeleteDialogState(
                    fileIds = files.map { file -> file.id },
                    fileNames = files.map { file -> file.name },
                    isFolder = files.any { file -> file.isFolder }
                )
            )
        }
    }


}
