package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.file.store.domain.UseCase
import com.syrolin.anymore.service.file.domain.CreateFolderInput
import com.syrolin.anymore.service.file.domain.CreateFolderUseCase
import com.syrolin.anymore.service.file.domain.SearchFilesQuery
import com.syrolin.anymore.service.file.domain.SearchFilesUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreViewModel(
    private val useCase: UseCase,
    private val searchFilesUseCase: SearchFilesUseCase,
    private val createFolderUseCase: CreateFolderUseCase,
) : ViewModel() {
    internal val _state = MutableStateFlow(StoreContract.State())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()
    /**
     * No replay or buffer: a toast emitted while nothing collects is dropped, and with a collector
     * emit suspends until it is taken.
     */
    private val _effect = MutableSharedFlow<StoreContract.Effect>()

    internal suspend fun searchFiles() {
        val keyword = _state.value.searchKeyword.trim()
        if (keyword.isBlank()) {
            // An empty keyword leaves search mode and reloads the regular listing.
            _state.update { it.copy(isSearching = false, searchResults = emptyList(), searchMessage = null) }
            loadData()
            return
        }
        // isSearching stays true after a failed search; only a blank keyword turns it off.
        _state.update { it.copy(isSearching = true, isSearchLoading = true, searchMessage = null) }
        // Only the first page of up to 50 matches is fetched.
        when (val result = searchFilesUseCase(SearchFilesQuery(keyword = keyword, zone = _state.value.currentZoneValue(), page = 1, pageSize = 50))) {
            is AppResult.Success -> {
                val type = _state.value.currentZoneType()
                // A success without data shows as an empty result list.
                val files = result.data?.items.orEmpty().map { it.toUiModel(type) }
                _state.update { it.copy(isSearchLoading = false, searchResults = files, searchMessage = null) }
            }
            is AppResult.Failure -> _state.update {
                // A server-supplied error is shown as is; otherwise a generic search failure.
                it.copy(
                    isSearchLoading = false,
                    searchResults = emptyList(),
                    searchMessage = result.error?.let { error -> StoreContract.UserMessage.RemoteError(error) }
                        ?: StoreContract.UserMessage.SearchFailed,
                )
            }
            is AppResult.Exception -> _state.update {
                it.copy(
                    isSearchLoading = false,
                    searchResults = emptyList(),
                    searchMessage = StoreContract.UserMessage.SearchFailed,
                )
            }
        }
    }

    internal fun newFolder() {
        _state.update { it.copy(showNewFolderDialog = true, newFolderName = "", newFolderMessage = null) }
    }

    internal fun newFolderInDirectory(path: String) {
        // changePath suspends, so the dialog opens only after the switch and confirmNewFolder then
        // uses the new path as parentPath.
        viewModelScope.launch {
            changePath(path)
            newFolder()
        }
    }

    internal suspend fun confirmNewFolder() {
        // The trimmed name is what gets sent, so a whitespace-only name is rejected here.
        val folderName = _state.value.newFolderName.trim()
        if (folderName.isBlank()) {
            _state.update { it.copy(newFolderMessage = StoreContract.UserMessage.FolderNameRequired) }
            return
        }
        _state.update { it.copy(isCreatingFolder = true, newFolderMessage = null) }
        when (val result = createFolderUseCase(CreateFolderInput(name = folderName, parentPath = _state.value.path, zone = _state.value.currentZoneValue()))) {
            is AppResult.Success -> {
                // The dialog is closed and the name cleared before the toast, since emit may
                // suspend.
                _state.update { it.copy(showNewFolderDialog = false, isCreatingFolder = false, newFolderName = "") }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.FolderCreateSuccess(folderName)))
                loadData()
                // Read after loadData, so the tree refresh uses the path as it stands then.
                refreshTreeAt(_state.value.path)
            }
            is AppResult.Failure -> _state.update {
                it.copy(
                    isCreatingFolder = false,
                    newFolderMessage = result.error?.let { error -> StoreContract.UserMessage.RemoteError(error) }
                        ?: StoreContract.UserMessage.FolderCreateFailed,
                )
            }
            is AppResult.Exception -> _state.update {
                it.copy(
                    isCreatingFolder = false,
                    newFolderMessage = StoreContract.UserMessage.FolderCreateFailed,
                )
            }
        }
    }

    internal suspend fun upload() {
        val path = _state.value.path
        val type = _state.value.currentZoneType()
        val targets = useCase.selectLocalFiles(path, type)
        enqueueUploads(targets)
    }

    internal suspend fun uploadMedia() {
        val path = _state.value.path
        val type = _state.value.currentZoneType()
        val targets = useCase.selectLocalMediaFiles(path, type)
        enqueueUploads(targets)
    }

}
