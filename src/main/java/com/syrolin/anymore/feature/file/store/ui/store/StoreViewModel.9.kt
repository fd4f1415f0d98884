package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.file.domain.RenameFileInput
import com.syrolin.anymore.service.file.domain.RenameFileUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreViewModel(
    private val renameFileUseCase: RenameFileUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(StoreContract.State())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()
    private val _effect = MutableSharedFlow<StoreContract.Effect>()

    fun showBatchDeleteDialog() {
        // The plan check runs before the selection check, so a user without batch delete gets the
        // toast even with nothing selected. emit suspends, hence the coroutine.
        if (!_state.value.canBatchDelete) {
            viewModelScope.launch {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.BatchDeletePaidOnly))
            }
            return
        }
        val selectedIds = _state.value.selectedFileIds
        if (selectedIds.isEmpty()) return
        // Selected ids that are no longer visible are dropped, so the dialog lists only files on
        // screen.
        val files = visibleFileItems().filter { selectedIds.contains(it.id) }
        showDeleteDialog(files)
    }

    suspend fun confirmDelete() {
        val dialog = _state.value.deleteDialog ?: return
        // A dialog that already shows a result is simply dismissed.
        if (dialog.resultMessage != null) {
            _state.update { it.copy(deleteDialog = null) }
            return
        }
        _state.update {
            it.copy(
                deleteDialog = dialog.copy(isDeleting = true),
            )
        }
        // One id goes through the single-file path. If that file has left the visible list,
        // nothing is deleted and DeleteFailed is shown.
        val resultMessage = if (dialog.fileIds.size == 1) {
            val file = visibleFileItems().firstOrNull { it.id == dialog.fileIds.first() }
            if (file != null) deleteSingleFile(file) else StoreContract.UserMessage.DeleteFailed
        } else {
            batchDeleteSelected(dialog.fileIds)
        }
        // Selection is cleared whatever the outcome. The dialog stays open with its result until
        // the next confirmDelete dismisses it.
        _state.update {
            it.copy(
                isSelectionMode = false,
                selectedFileIds = emptySet(),
                deleteDialog = dialog.copy(
                    isDeleting = false,
                    resultMessage = resultMessage,
                ),
            )
        }
    }

    fun selectAllVisibleFiles() {
        val visible = visibleFileItems()
        // This replaces the selection, so selected files that are not visible are deselected.
        _state.update { it.copy(selectedFileIds = visible.map { file -> file.id }.toSet()) }
    }

    fun toggleFileSelection(fileId: Int) {
        _state.update {
            // The set is copied so the current state's set is never mutated. Removing the last id
            // leaves selection mode on with an empty set.
            val next = it.selectedFileIds.toMutableSet()
            if (next.contains(fileId)) next.remove(fileId) else next.add(fileId)
            it.copy(isSelectionMode = true, selectedFileIds = next)
        }
    }

    fun showRenameDialog(file: StoreContract.FileCardState) {
        _state.update {
            it.copy(
                renameDialog = StoreContract.RenameDialogState(
                    fileId = file.id,
                    oldName = file.name,
                    newName = file.name,
                ),
            )
        }
    }

    suspend fun confirmRename() {
        val dialog = _state.value.renameDialog ?: return
        // The trimmed name is both validated and sent, so whitespace-only names are rejected.
        val trimmedName = dialog.newName.trim()
        if (trimmedName.isBlank()) {
            _state.update {
                it.copy(
                    renameDialog = dialog.copy(
                        errorMessage = StoreContract.UserMessage.RenameNameRequired,
                    ),
                )
            }
            return
        }

        _state.update { it.copy(renameDialog = dialog.copy(isSubmitting = true, errorMessage = null)) }
        when (
            val result = renameFileUseCase(
                RenameFileInput(fileId = dialog.fileId, fileName = trimmedName),
            )
        ) {
            is AppResult.Success -> {
                _state.update {
                    it.copy(
                        renameDialog = null,
                    )
                }
                loadData()
                refreshTreeAt(_state.value.path)
            }
            is AppResult.Failure -> {
                // The remote error text is preferred; a null error falls back to RenameFailed.
                val resultMessage = result.error
                    ?.let(StoreContract.UserMessage::RemoteError)
                    ?: StoreContract.UserMessage.RenameFailed
                _state.update {
                    // This rebuilds from the snapshot taken at entry, so name edits made during
                    // the request are lost.
                    it.copy(
                        renameDialog = dialog.copy(
                            isSubmitting = false,
                            errorMessage = resultMessage,
                        ),
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(resultMessage))
            }
            is AppResult.Exception -> {
                _state.update {
                    it.copy(
                        renameDialog = dialog.copy(
                            isSubmitting = false,
                            errorMessage = StoreContract.UserMessage.RenameFailed,
                        ),
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.RenameFailed))
            }
        }
    }

}
