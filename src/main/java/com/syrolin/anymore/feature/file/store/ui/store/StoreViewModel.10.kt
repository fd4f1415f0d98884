package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FileCardState
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FolderOption
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.PathPickerPurpose
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.PathPickerState
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.State
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.UserMessage
import com.syrolin.anymore.service.file.domain.BatchFileOperation
import com.syrolin.anymore.service.file.domain.BatchFileOperationUseCase
import com.syrolin.anymore.service.file.domain.BatchOperationInput
import com.syrolin.anymore.service.file.domain.DeleteFileInput
import com.syrolin.anymore.service.file.domain.DeleteFileUseCase
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val listFoldersUseCase: ListFoldersUseCase,
    private val deleteFileUseCase: DeleteFileUseCase,
    private val batchFileOperationUseCase: BatchFileOperationUseCase,
) : ViewModel() {
    /**
     * The zone is treated as loading from the start, so the first emitted state never shows an
     * empty zone as final.
     */
    private val _state = MutableStateFlow(State(isZoneLoading = true))
    val state: StateFlow<State> = _state

    private suspend fun deleteSingleFile(file: FileCardState): UserMessage {
        return when (val result = deleteFileUseCase(DeleteFileInput(fileId = file.id))) {
            is AppResult.Success -> {
                loadData()
                // This reads the path after loadData() has finished, so the tree refreshes at
                // whatever path is current then.
                refreshTreeAt(state.value.path)
                UserMessage.DeleteSuccess
            }
            is AppResult.Failure -> result.error?.let { UserMessage.RemoteError(it) } ?: UserMessage.DeleteFailed
            is AppResult.Exception -> UserMessage.DeleteFailed
        }
    }

    private suspend fun batchDeleteSelected(fileIds: List<Int>): UserMessage {
        // An empty selection fails at once without calling the batch operation.
        if (fileIds.isEmpty()) return UserMessage.BatchDeleteFailed
        return when (
            val result = batchFileOperationUseCase(
                BatchOperationInput(
                    ids = fileIds,
                    operation = BatchFileOperation.Delete,
                ),
            )
        ) {
            is AppResult.Success -> {
                loadData()
                refreshTreeAt(state.value.path)
                val data = result.data
                // A success with no data is reported as a full success. Any failed count above
                // zero gives a partial message with both counts.
                if (data != null && data.failed > 0) {
                    UserMessage.BatchDeletePartial(data.success, data.failed)
                } else {
                    UserMessage.DeleteSuccess
                }
            }
            is AppResult.Failure -> result.error?.let { UserMessage.RemoteError(it) } ?: UserMessage.BatchDeleteFailed
            is AppResult.Exception -> UserMessage.BatchDeleteFailed
        }
    }

    /**
     * Every picker opens at the root, not at the source's own directory, and replaces any picker
     * already open.
     */
    private suspend fun openPathPicker(
        purpose: PathPickerPurpose,
        fileIds: List<Int>,
        sourcePaths: List<String> = emptyList(),
        sourceIsFolders: List<Boolean> = emptyList(),
        targetFileNames: List<String> = emptyList(),
        zone: String? = null,
    ) {
        _state.update { state ->
            state.copy(
                pathPicker = PathPickerState(
                    purpose = purpose,
                    fileIds = fileIds,
                    sourcePaths = sourcePaths,
                    sourceIsFolders = sourceIsFolders,
                    targetFileNames = targetFileNames,
                    zone = zone,
                    currentPath = "/",
                ),
            )
        }
        loadPathPickerFolders("/")
    }

    suspend fun navigatePathPicker(path: String) {
        // With no picker open, navigation is ignored.
        val pathPicker = _state.value.pathPicker ?: return
        val normalizedPath = normalizeDirectoryPath(path)
        // Moving to a new directory clears any error left from the previous one.
        _state.update {
            it.copy(pathPicker = pathPicker.copy(currentPath = normalizedPath, errorMessage = null))
        }
        loadPathPickerFolders(normalizedPath)
    }

    private suspend fun loadPathPickerFolders(path: String) {
        val pathPicker = _state.value.pathPicker ?: return
        _state.update {
            it.copy(pathPicker = pathPicker.copy(isLoading = true, errorMessage = null))
        }

        // Only the first page of up to 100 folders is requested, so folders past that count are
        // not listed.
        val folders = when (
            val result = listFoldersUseCase(
                ListFoldersQuery(
                    path = path,
                    zone = pathPicker.zone ?: currentZoneValue(_state.value),
                    page = 1,
                    limit = 100,
                ),
            )
        ) {
            is AppResult.Success -> result.data?.items.orEmpty().map {
                FolderOption(path = normalizeDirectoryPath(it.path), name = it.name)
            }
            is AppResult.Failure -> {
                // Result updates go through it.pathPicker rather than the captured copy, so a
                // picker closed during the request stays closed.
                _state.update {
                    it.copy(
                        pathPicker = it.pathPicker?.copy(
                            isLoading = false,
                            errorMessage = result.error?.let { error -> UserMessage.RemoteError(error) }
                                ?: UserMessage.LoadDirectoryFailed,
                        ),
                    )
                }
                return
            }
            is AppResult.Exception -> {
                _state.update {
                    it.copy(
                        pathPicker = it.pathPicker?.copy(
                            isLoading = false,
                            errorMessage = UserMessage.LoadDirectoryFailed,
                        ),
                    )
                }
                return
            }
        }

        _state.update {
            it.copy(
                pathPicker = it.pathPicker?.copy(
                    isLoading = false,
                    currentFolders = folders,
                ),
            )
        }
    }

    suspend fun confirmPathPicker() {
        val pathPicker = _state.value.pathPicker ?: return
        val targetDir = normalizeDirectoryPath(pathPicker.currentPath)
        val isMove = pathPicker.purpose == PathPickerPurpose.Move ||
            pathPicker.purpose == PathPickerPurpose.BatchMove
        // Only moves are checked against moving a folder into its own subfolder; copy and mirror
        // skip this check.
        if (isMove && isMovingIntoSubfolder(pathPicker.sourcePaths, pathPicker.sourceIsFolders, targetDir)) {
            // The error is set on the captured picker, which stays open so another target can be
            // chosen.
            _state.update {
                it.copy(
                    pathPicker = pathPicker.copy(
                        errorMessage = UserMessage.MoveToSubfolderForbidden,
                    ),
                )
            }
            return
        }
        when (pathPicker.purpose) {
            PathPickerPurpose.Move -> confirmSingleMove(pathPicker, targetDir)
            PathPickerPurpose.BatchMove -> confirmBatchMove(pathPicker, targetDir)
            PathPickerPurpose.Copy -> confirmCopy(pathPicker, targetDir)
            PathPickerPurpose.Mirror -> confirmMirror(pathPicker, targetDir)
        }
    }

}
