package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.service.file.domain.FileDetail
import com.syrolin.anymore.service.file.domain.GetFileDetailUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class StoreViewModel(
    private val getFileDetailUseCase: GetFileDetailUseCase,
    private val _state: MutableStateFlow<StoreContract.State>,
    private val state: StateFlow<StoreContract.State>,
) : ViewModel() {

    private suspend fun handleDeepLink(zone: String, path: String, fileId: Int?) {
        val isStorageZone = zone == "storage"
        val targetIsTemp = !isStorageZone

        if (_state.value.isTemp != targetIsTemp) {
            _state.update {
                it.copy(
                    isTemp = targetIsTemp,
                    // Expiry sorting only applies to the temp zone
                    sortMode = if (isStorageZone && it.sortMode == SortMode.EXPIRES_AT) {
                        SortMode.DATE
                    } else {
                        it.sortMode
                    },
                    path = "/",
                    breadcrumbList = buildBreadcrumb("/"),
                    searchKeyword = "",
                    isSearchVisible = false,
                    searchResults = emptyList(),
                    searchError = null,
                    directoryTree = createRootDirectoryNode(),
                    fileList = emptyList(),
                    currentPage = 1,
                    totalCount = 0,
                    hasMore = false,
                )
            }
            syncZoneNotice()
            ensureRootTreeLoaded()
        }

        val normalized = normalizeDirectoryPath(path.ifBlank { "/" })
        when {
            _state.value.path != normalized -> changePath(normalized)

            _state.value.fileList.isEmpty() -> loadData()
        }

        fileId ?: return
        when (val result = getFileDetailUseCase(fileId)) {
            is AppResult.Success -> {
                val detail: FileDetail = result.data ?: return
                val parentPath = parentDirectoryPath(detail.path)
                if (_state.value.path == parentPath) return
                changePath(parentPath)
            }

            is AppResult.Failure, is AppResult.Exception -> Unit
        }
    }

    suspend fun changePath(path: String) {
        val normalized = normalizeDirectoryPath(path)
        _state.update {
            it.copy(
                path = normalized,
                breadcrumbList = buildBreadcrumb(normalized),
                fileList = emptyList(),
                currentPage = 1,
                totalCount = 0,
                hasMore = false,
                isLoading = true,
                isLoadingMore = false,
                isSearchVisible = false,
                searchResults = emptyList(),
                searchError = null,
            )
        }
        selectTreeNode(normalized)
        loadData()
    }

    suspend fun openFolder(file: StoreContract.FileCardState) {
        if (!file.isFolder) return
        changePath(file.filePath)
    }

    suspend fun openSearchResult(file: StoreContract.FileCardState) {
        val targetPath = if (file.isFolder) file.filePath else parentDirectoryPath(file.filePath)
        _state.update {
            it.copy(
                isSearchVisible = false,
                searchKeyword = "",
                searchResults = emptyList(),
                searchError = null,
            )
        }
        changePath(targetPath)
    }

    suspend fun toggleTreeNode(path: String) {
        val target = findNode(_state.value.directoryTree, path) ?: return
        if (target.isExpanded) {
            _state.update {
                it.copy(
                    directoryTree = updateNode(it.directoryTree, path) { current ->
                        current.copy(isExpanded = false)
                    }
                )
            }
        } else if (!target.hasLoadedChildren) {
            loadTreeChildren(path)
        } else {
            _state.update {
                it.copy(
                    directoryTree = updateNode(it.directoryTree, path) { current ->
                        current.copy(isExpanded = true)
                    }
                )
            }
        }
    }

    private suspend fun selectTreeNode(path: String) {
        val normalized = normalizeDirectoryPath(path)
        expandPathTo(normalized)
        _state.update {
            it.copy(
                directoryTree = updateNode(clearSelection(it.directoryTree), normalized) { current ->
                    current.copy(isSelected = true)
                }
            )
        }
    }

    private suspend fun expandPathTo(path: String) {
        val normalized = normalizeDirectoryPath(path)
        if (normalized == "/") {
            ensureRootTreeLoaded()
            return
        }

        val segments = normalized.trim('/').split('/').filter { it.isNotBlank() }
        var current = "/"
        for (segment in segments) {
            current = normalizeDirectoryPath(current + segment)
            val node = findNode(_state.value.directoryTree, current)
            if (node == null || !node.hasLoadedChildren) {
                loadTreeChildren(parentDirectoryPath(current))
            }
            _state.update {
                it.copy(
                    directoryTree = updateNode(it.directoryTree, current) { currentNode ->
                        currentNode.copy(isExpanded = true)
                    }
                )
            }
        }
    }

}
