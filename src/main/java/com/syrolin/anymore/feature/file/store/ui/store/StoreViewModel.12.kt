package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.service.file.domain.CopyFileInput
import com.syrolin.anymore.service.file.domain.CopyFileUseCase
import com.syrolin.anymore.service.file.domain.CrossZoneCopyInput
import com.syrolin.anymore.service.file.domain.CrossZoneCopyUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val copyFileUseCase: CopyFileUseCase,
    private val crossZoneCopyUseCase: CrossZoneCopyUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(StoreContract.State())
    private val _effect = MutableSharedFlow<StoreContract.Effect>()

    private suspend fun confirmCopy(
        picker: StoreContract.PathPickerState,
        targetDir: String,
    ) {
        // Only the first selected file is used; if either the id or the name list is empty, the
        // call returns with no toast and no state change.
        val fileId = picker.targetFileIds.firstOrNull() ?: return
        val fileName = picker.targetFileNames.firstOrNull() ?: return
        val targetPath = buildFullPath(targetDir, fileName)
        val result = copyFileUseCase(
            CopyFileInput(
                fileId = fileId,
                targetPath = targetPath,
            )
        )
        when (result) {
            is AppResult.Success -> {
                // The picker is cleared only on success, so after a failure or exception it stays
                // open for another choice.
                _state.update {
                    it.copy(
                        pathPickerState = null,
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.CopySuccess))
                loadData()
            }

            is AppResult.Failure -> {
                // A null error falls back to the generic CopyFailed message, while a non-null
                // error is shown as RemoteError.
                val error = result.error
                _effect.emit(
                    StoreContract.Effect.Toast(
                        error?.let(StoreContract.UserMessage::RemoteError)
                            ?: StoreContract.UserMessage.CopyFailed,
                    )
                )
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.CopyFailed))
            }
        }
    }

    private suspend fun confirmMirror(
        picker: StoreContract.PathPickerState,
        targetDir: String,
    ) {
        val fileId = picker.targetFileIds.firstOrNull() ?: return
        val fileName = picker.targetFileNames.firstOrNull() ?: return
        // A mirror also needs a zone; without one the call returns silently, just as it does with
        // no file.
        val zone = picker.zone ?: return
        val targetPath = buildFullPath(targetDir, fileName)
        val result = crossZoneCopyUseCase(
            CrossZoneCopyInput(
                fileId = fileId,
                zone = zone,
                targetPath = targetPath,
            )
        )
        when (result) {
            is AppResult.Success -> {
                _state.update {
                    it.copy(
                        pathPickerState = null,
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MirrorSuccess))
                loadData()
            }

            is AppResult.Failure -> {
                val error = result.error
                _effect.emit(
                    StoreContract.Effect.Toast(
                        error?.let(StoreContract.UserMessage::RemoteError)
                            ?: StoreContract.UserMessage.MirrorFailed,
                    )
                )
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MirrorFailed))
            }
        }
    }

    // True when a source folder would be moved into one of its own subfolders.
    private fun isMovingIntoSubfolder(
        sourcePaths: List<String>,
        sourceIsFolders: List<Boolean>,
        targetPath: String,
    ): Boolean {
        if (sourcePaths.isEmpty()) return false
        val normalizedTarget = normalizeDirectoryPath(targetPath)
        // A path whose flag is missing or false is skipped, so any paths beyond the end of
        // sourceIsFolders count as files.
        sourcePaths.forEachIndexed { index, path ->
            if (sourceIsFolders.getOrNull(index) != true) return@forEachIndexed
            val normalizedSource = normalizeDirectoryPath(path)
            // A target equal to the source is not counted, only a deeper one. For example, source
            // a/b with target a/b/c gives true, but target a/b gives false.
            if (normalizedTarget.startsWith(normalizedSource) && normalizedTarget != normalizedSource) {
                return true
            }
        }
        return false
    }

    private companion object
}
