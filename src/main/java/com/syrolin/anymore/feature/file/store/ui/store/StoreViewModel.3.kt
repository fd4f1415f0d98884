package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.feature.file.store.domain.UseCase
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.isPaidMember
import com.syrolin.anymore.service.membership.domain.renewWindowDays
import com.syrolin.lib.foundation.AppResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class StoreViewModel(
    private val useCase: UseCase,
    private val listFoldersUseCase: ListFoldersUseCase,
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()

    internal suspend fun ensureRootTreeLoaded() {
        if (_state.value.directoryTree.hasLoadedChildren) {
            return
        }
        loadTreeChildren("/")
    }

    internal suspend fun refreshTreeAt(path: String) {
        val normalized = normalizeDirectoryPath(path)
        // Reload the parent's listing first, then the node's own children.
        val parent = if (normalized == "/") "/" else parentDirectoryPath(normalized)
        // The parent reload rebuilds its child nodes from the listing without their own children,
        // so the node is reloaded afterward to repopulate it.
        loadTreeChildren(parent, force = true)
        if (normalized != "/") {
            loadTreeChildren(normalized, force = true)
        }
    }

    private suspend fun loadTreeChildren(path: String, force: Boolean = false) {
        val normalized = normalizeDirectoryPath(path)
        // A path not yet present in the tree is ignored; only known nodes are filled in.
        val current = findNode(_state.value.directoryTree, normalized) ?: return

        // Already-loaded children are only re-expanded, with no new listing request unless forced.
        if (current.hasLoadedChildren && !force) {
            _state.update { state ->
                state.copy(
                    directoryTree = updateNode(state.directoryTree, normalized) { node ->
                        node.copy(isExpanded = true)
                    },
                )
            }
            return
        }

        _state.update {
            it.copy(
                isTreeLoading = true,
            )
        }

        // Only one request of up to 100 folders is made per node; further folders are never
        // fetched here.
        val result = listFoldersUseCase(
            ListFoldersQuery(
                path = normalized,
                zone = currentZoneValue(_state.value),
                offset = 1,
                limit = 100,
            ),
        )
        if (result is AppResult.Success) {
            val children = result.data?.items.orEmpty().map { folder ->
                DirectoryNode(
                    path = normalizeDirectoryPath(folder.path),
                    name = folder.name,
                    folderId = folder.id,
                )
            }
            _state.update { state ->
                state.copy(
                    isTreeLoading = false,
                    directoryTree = updateNode(state.directoryTree, normalized) { node ->
                        node.copy(
                            children = children,
                            hasLoadedChildren = true,
                            isExpanded = true,
                        )
                    },
                )
            }
        } else {
            // On failure the node keeps its earlier children and flags; only the loading indicator
            // is cleared.
            _state.update {
                it.copy(isTreeLoading = false)
            }
        }
    }

    internal fun loadData() {
        viewModelScope.launch {
            // Membership limits are refreshed before the list loads; a failed or empty result
            // keeps the previous values.
            refreshMembershipLimits()
            _state.update {
                it.copy(isLoading = true, page = 1)
            }
            performFileListLoad(isRefresh = true)
        }
    }

    private suspend fun refreshMembershipLimits() {
        val result = getCurrentMembershipUseCase()
        if (result !is AppResult.Success) {
            return
        }
        val membership = result.data ?: return
        _state.update {
            it.copy(
                freeRenewWindowDays = renewWindowDays(membership),
                isPaidMember = isPaidMember(membership),
            )
        }
    }

    internal fun loadMore() {
        val currentState = _state.value
        // Paging is skipped while a page is in flight, when nothing remains, or in search mode.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.isSearchMode) {
            return
        }

        viewModelScope.launch {
            _state.update {
                it.copy(
                    isLoadingMore = true,
                    page = it.page + 1,
                )
            }
            performFileListLoad(isRefresh = false)
        }
    }

    private suspend fun performFileListLoad(isRefresh: Boolean) {
        val currentState = _state.value
        val result = useCase.getFileList(
            toDomainModel(currentState),
        )
        if (result is AppResult.Success) {
            val data = result.data
            // A missing total counts as 0, which makes hasMore false. With 20 files merged and a
            // total of 45, hasMore stays true.
            val total = data?.total ?: 0
            val files = data?.list.orEmpty().map { file -> file.toUiModel() }
            _state.update { state ->
                val mergedFiles = if (isRefresh) files else state.fileList + files
                state.copy(
                    fileList = mergedFiles,
                    totalFiles = total,
                    hasMore = mergedFiles.size < total,
                    isLoading = false,
                    isLoadingMore = false,
                )
            }
        } else {
            // Failure sets hasMore false, so loadMore stops until loadData runs again; the bumped
            // page is not rolled back.
            _state.update {
                it.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = false,
                )
            }
        }
    }

}
