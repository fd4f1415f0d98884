/*
 * Runs the file store screen: it keeps one StateFlow of screen state and one SharedFlow of
 * one-shot effects (toasts, opening a local file, starting a preview) and turns UI events into
 * calls on file, share, membership, upload and download use cases. At startup it loads the root
 * folder tree, then membership limits, then the first page of files. Navigation goes through
 * changePath, which resets the listing, expands and selects the matching tree node and reloads.
 * Dialogs and sheets are nullable fields of State, set to open and cleared to close. Most mutating
 * operations reload the list afterwards, and several also re-fetch the tree around the current
 * path.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.file.store.domain.LocalItemUploader
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.file.store.domain.UseCase
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.Effect
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FileCardState
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.FolderOption
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.PathPickerPurpose
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.PathPickerState
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.State
import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.UserMessage
import com.syrolin.anymore.feature.share.ShareCreateStep
import com.syrolin.anymore.feature.share.ShareCreateValidationError
import com.syrolin.anymore.feature.share.ShareFolderRules
import com.syrolin.anymore.feature.share.ShareFolderValidationError
import com.syrolin.anymore.feature.share.toCreateFolderInput
import com.syrolin.anymore.feature.share.toCreateInput
import com.syrolin.anymore.feature.share.toResultUi
import com.syrolin.anymore.service.file.domain.BatchFileOperation
import com.syrolin.anymore.service.file.domain.BatchFileOperationUseCase
import com.syrolin.anymore.service.file.domain.BatchOperationInput
import com.syrolin.anymore.service.file.domain.CopyFileInput
import com.syrolin.anymore.service.file.domain.CopyFileUseCase
import com.syrolin.anymore.service.file.domain.CreateFolderInput
import com.syrolin.anymore.service.file.domain.CreateFolderUseCase
import com.syrolin.anymore.service.file.domain.CrossZoneCopyInput
import com.syrolin.anymore.service.file.domain.CrossZoneCopyUseCase
import com.syrolin.anymore.service.file.domain.DeleteFileInput
import com.syrolin.anymore.service.file.domain.DeleteFileUseCase
import com.syrolin.anymore.service.file.domain.ExtendFileUseCase
import com.syrolin.anymore.service.file.domain.FileDetail
import com.syrolin.anymore.service.file.domain.GetFileDetailUseCase
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.file.domain.MoveFileInput
import com.syrolin.anymore.service.file.domain.MoveFileUseCase
import com.syrolin.anymore.service.file.domain.RenameFileInput
import com.syrolin.anymore.service.file.domain.RenameFileUseCase
import com.syrolin.anymore.service.file.domain.SearchFilesQuery
import com.syrolin.anymore.service.file.domain.SearchFilesUseCase
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.TransferEnqueueResult
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.membership.MembershipGate
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.membership.domain.isPaidMember
import com.syrolin.anymore.service.membership.domain.maxExtendDays
import com.syrolin.anymore.service.membership.domain.maxUploadBatchCount
import com.syrolin.anymore.service.membership.domain.renewWindowDays
import com.syrolin.anymore.service.share.domain.CreateFolderShareUseCase
import com.syrolin.anymore.service.share.domain.CreateShareUseCase
import com.syrolin.anymore.ui.component.AppFileType
import com.syrolin.anymore.ui.component.resolveAppFileType
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import com.syrolin.lib.utils.Utils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every collaborator is injected through the constructor. All state changes go through
 * _state.update, which applies a copy of State atomically, so coroutines running side by side do
 * not overwrite each other's fields; each lambda therefore copies from the state it receives
 * rather than from an older snapshot.
 */
internal class StoreViewModel(
    private val useCase: UseCase,
    private val listFoldersUseCase: ListFoldersUseCase,
    private val searchFilesUseCase: SearchFilesUseCase,
    private val createFolderUseCase: CreateFolderUseCase,
    private val extendFileUseCase: ExtendFileUseCase,
    private val crossZoneCopyUseCase: CrossZoneCopyUseCase,
    private val getFileDetailUseCase: GetFileDetailUseCase,
    private val createShareUseCase: CreateShareUseCase,
    private val createFolderShareUseCase: CreateFolderShareUseCase,
    private val deleteFileUseCase: DeleteFileUseCase,
    private val renameFileUseCase: RenameFileUseCase,
    private val moveFileUseCase: MoveFileUseCase,
    private val copyFileUseCase: CopyFileUseCase,
    private val batchFileOperationUseCase: BatchFileOperationUseCase,
    private val uploadTaskManager: UploadTaskManager,
    private val downloadTaskManager: DownloadTaskManager,
    private val getCurrentMembershipUseCase: GetCurrentMembershipUseCase,
    private val localItemUploader: LocalItemUploader
) : ViewModel() {

    private companion object {
        @Deprecated("服务端当前固定返回 7 天有效期")
        const val DEFAULT_MAX_EXTEND_DAYS = 7
    }

    /**
     * Starts with isLoading true, so the first frame shows a loading state while init's tree,
     * membership and list requests are still running. It is internal, so code elsewhere in the
     * module can read and update it directly.
     */
    internal val _state = MutableStateFlow(StoreContract.State(isLoading = true))
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()

    /**
     * With the default settings there is no replay and no buffer: emit suspends until every
     * current collector has taken the effect, and an effect emitted while nothing is collecting is
     * dropped, so a toast sent before the UI subscribes is lost.
     */
    private val _effect = MutableSharedFlow<StoreContract.Effect>()
    val effect: SharedFlow<StoreContract.Effect> = _effect.asSharedFlow()

    /**
     * Keyed by the isTemp flag, so it holds at most two entries: true stands for the temp zone and
     * false for the storage zone. syncZoneNotice hides the notice for a zone whose flag is in this
     * set.
     */
    internal val dismissedZoneNotices: MutableSet<Boolean> = mutableSetOf()

    /**
     * syncZoneNotice runs synchronously so the first state already has the notice flag; the loads
     * run in order inside one coroutine because expanding and selecting tree nodes needs the root
     * level to exist first.
     */
    init {
        syncZoneNotice()
        viewModelScope.launch {
            // 初始化：确保根目录树可用后再刷新会员限制并加载数据
            ensureRootTreeLoaded()
            refreshMembershipLimits()
            // loadData launches its own coroutine and calls refreshMembershipLimits again, so at
            // startup membership is fetched twice and this coroutine ends without waiting for the
            // list.
            loadData()
        }
    }

    fun onEvent(event: StoreContract.Event) {
        // Each event runs in its own coroutine in viewModelScope, so a slow request such as a
        // search does not hold up later events, and all of them are cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            // Events with no branch here go on to handleEvent, which holds the rest.
            when (event) {
                is StoreContract.Event.LoadMore -> loadMore()
                is StoreContract.Event.SubmitSearch -> searchFiles()
                is StoreContract.Event.SearchKeywordChange -> _state.update {
                    // Clearing searchErrorMessage here makes an earlier search failure disappear
                    // as soon as the user edits the keyword.
                    it.copy(
                        searchKeyword = event.keyword,
                        searchErrorMessage = null
                    )
                }

                is StoreContract.Event.ToggleTreeNode -> toggleTreeNode(event.path)

                // Only opens the dialog with an empty name; nothing is created until
                // ConfirmNewFolder arrives.
                StoreContract.Event.NewFolder -> newFolder()

                // Create-folder dialog events are forwarded as a group. Any event added here also
                // needs a branch in handleCreateFolderEvent, or its else drops it.
                StoreContract.Event.ConfirmNewFolder,
                StoreContract.Event.DismissNewFolderDialog,
                is StoreContract.Event.NewFolderNameChange -> handleCreateFolderEvent(event)

                is StoreContract.Event.DeleteFile ->
                    showDeleteDialog(listOf(event.fileCardState))

                // Setting the dialog to null is what hides the delete confirmation.
                StoreContract.Event.DismissDeleteDialog ->
                    _state.update { it.copy(deleteDialog = null) }

                // The same event both submits the delete and, once a result is showing, closes the
                // dialog; confirmDelete tells the two apart.
                StoreContract.Event.ConfirmDelete -> confirmDelete()

                is StoreContract.Event.Preview -> openFilePrimaryOrPreview(event.fileCardState)

                else -> handleEvent(event)
            }
        }
    }

    /**
     * Fire-and-forget: the caller gets no signal when the zone switch, navigation and file lookup
     * have finished.
     */
    fun applyPendingDeepLink(zone: String, path: String, fileId: Int?) {
        viewModelScope.launch {
            handleDeepLink(zone, path, fileId)
        }
    }

    /** 应用外部传入的搜索关键字并执行搜索，空白关键字忽略 */
    fun applyPendingSearch(query: String) {
        val trimmed = query.trim()
        if (trimmed.isBlank()) return
        // The keyword is written to state before searching because searchFiles reads it from state
        // rather than taking a parameter.
        _state.update { it.copy(searchKeyword = trimmed) }
        viewModelScope.launch {
            searchFiles()
        }
    }

    /**
     * Only the three create-folder events reach this method from onEvent, so the else branch
     * covers anything else passed in directly.
     */
    private suspend fun handleCreateFolderEvent(event: StoreContract.Event) {
        when (event) {
            StoreContract.Event.ConfirmNewFolder -> confirmNewFolder()
            // Closing the dialog also clears the dialog's error along with hiding it.
            StoreContract.Event.DismissNewFolderDialog -> _state.update {
                it.copy(
                    showNewFolderDialog = false,
                    newFolderName = "",
                    newFolderError = null
                )
            }
            is StoreContract.Event.NewFolderNameChange -> _state.update {
                // Typing clears newFolderError so a "name required" or remote error goes away
                // while the user corrects the name.
                it.copy(
                    newFolderName = event.name,
                    newFolderError = null
                )
            }
            else -> Unit
        }
    }

    /** 当前分区的提示未被关闭时显示提示 */
    internal fun syncZoneNotice() {
        // Reads isTemp before the update, so it must be called after isTemp changes. For example,
        // with true in dismissedZoneNotices the temp zone shows no notice, and switching to
        // storage shows it again unless false is also in the set.
        val isTemp = _state.value.isTemp
        _state.update {
            it.copy(showZoneNotice = isTemp !in dismissedZoneNotices)
        }
    }

    /**
     * Only the exact string "storage" selects the storage zone; any other zone string, including
     * an unknown one, is treated as the temp zone. A zone switch resets the screen to an empty
     * root, then the path is opened, and if a file id is given the view moves on to that file's
     * parent folder.
     */
    private suspend fun handleDeepLink(zone: String, path: String, fileId: Int?) {
        val isStorageZone = zone == "storage"
        val targetIsTemp = !isStorageZone

        // The reset happens only when the zone actually changes, so a deep link into the current
        // zone keeps its tree, search and list state.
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
                    breadcrumbItems = buildBreadcrumb("/"),
                    searchKeyword = "",
                    isSearchMode = false,
                    searchResults = emptyList(),
                    searchErrorMessage = null,
                    directoryTree = createRootDirectoryNode(),
                    fileList = emptyList(),
                    page = 1,
                    total = 0,
                    hasMore = false,
                )
            }
            // Called after isTemp is written so it decides visibility for the new zone, not the
            // old one.
            syncZoneNotice()
            ensureRootTreeLoaded()
        }

        // A blank path means the root.
        val normalized = normalizeDirectoryPath(path.ifBlank { "/" })
        // If the path differs, changePath resets and loads; if it matches but nothing is listed,
        // as after a zone switch to "/", only the list is loaded; otherwise the current listing is
        // kept without a request.
        when {
            _state.value.path != normalized -> changePath(normalized)

            _state.value.fileList.isEmpty() -> loadData()
        }

        // Without a file id the deep link ends at the folder opened above.
        fileId ?: return
        when (val result = getFileDetailUseCase(fileId)) {
            is AppResult.Success -> {
                // Null data, Failure and Exception all end the deep link silently, leaving the
                // user in the folder already opened.
                val detail: FileDetail = result.data ?: return
                val parentPath = parentDirectoryPath(detail.path)
                // Skips a second changePath, and its reload, when the folder opened from the path
                // is already the file's parent.
                if (_state.value.path == parentPath) return
                changePath(parentPath)
            }

            is AppResult.Failure, is AppResult.Exception -> Unit
        }
    }

    /**
     * Resets paging and search and sets isLoading before any request, so the UI shows an empty
     * loading list at once. selectTreeNode is awaited and may fetch several tree levels before
     * loadData is launched; performFileListLoad then drops any response whose path no longer
     * matches.
     */
    suspend fun changePath(path: String) {
        val normalized = normalizeDirectoryPath(path)
        _state.update {
            it.copy(
                path = normalized,
                breadcrumbItems = buildBreadcrumb(normalized),
                fileList = emptyList(),
                page = 1,
                total = 0,
                hasMore = false,
                isLoading = true,
                isLoadingMore = false,
                isSearchMode = false,
                searchResults = emptyList(),
                searchErrorMessage = null,
            )
        }
        selectTreeNode(normalized)
        loadData()
    }

    /**
     * Files are ignored; only folder cards navigate.
     */
    suspend fun openFolder(file: StoreContract.FileCardState) {
        if (!file.isFolder) return
        changePath(file.filePath)
    }

    suspend fun openSearchResult(file: StoreContract.FileCardState) {
        // A folder result opens the folder itself, and a file result opens the folder that
        // contains it.
        val targetPath = if (file.isFolder) file.filePath else parentDirectoryPath(file.filePath)
        // changePath also leaves search mode and clears results, but it does not touch
        // searchKeyword, so this update is what empties the search field.
        _state.update {
            it.copy(
                isSearchMode = false,
                searchKeyword = "",
                searchResults = emptyList(),
                searchErrorMessage = null,
            )
        }
        changePath(targetPath)
    }

    /**
     * Three cases: an expanded node collapses and keeps its children; a collapsed node whose
     * children were never fetched goes to loadTreeChildren, which fetches and expands; a collapsed
     * node with cached children expands without a request. A path not in the tree does nothing.
     */
    suspend fun toggleTreeNode(path: String) {
        val target = _state.value.directoryTree.findNode(path) ?: return
        if (target.isExpanded) {
            _state.update {
                it.copy(
                    directoryTree = it.directoryTree.updateNode(path) { current ->
                        current.copy(isExpanded = false)
                    }
                )
            }
        } else if (!target.hasLoadedChildren) {
            loadTreeChildren(path)
        } else {
            _state.update {
                it.copy(
                    directoryTree = it.directoryTree.updateNode(path) { current ->
                        current.copy(isExpanded = true)
                    }
                )
            }
        }
    }

    /**
     * Ancestors are expanded first so the target node exists in the tree; clearSelection runs
     * before marking the target so that one node at most ends up selected.
     */
    private suspend fun selectTreeNode(path: String) {
        val normalized = normalizeDirectoryPath(path)
        expandPathTo(normalized)
        _state.update {
            it.copy(
                directoryTree = it.directoryTree.clearSelection().updateNode(normalized) { current ->
                    current.copy(isSelected = true)
                }
            )
        }
    }

    /**
     * Walks from the root down one segment at a time. For a target /a/b it visits /a and then
     * /a/b; at each step, if the node is missing or its children were never fetched, the parent's
     * listing is loaded, which creates the node, and then the node is marked expanded. A parent
     * that was already fetched is only re-expanded by loadTreeChildren.
     */
    private suspend fun expandPathTo(path: String) {
        val normalized = normalizeDirectoryPath(path)
        if (normalized == "/") {
            ensureRootTreeLoaded()
            return
        }

        // trim and the blank filter drop empty segments, so "/a//b/" gives the segments a and b.
        val segments = normalized.trim('/').split('/').filter { it.isNotBlank() }
        var current = "/"
        for (segment in segments) {
            current = normalizeDirectoryPath(current + segment)
            val node = _state.value.directoryTree.findNode(current)
            if (node == null || !node.hasLoadedChildren) {
                loadTreeChildren(parentDirectoryPath(current))
            }
            _state.update {
                it.copy(
                    directoryTree = it.directoryTree.updateNode(current) { currentNode ->
                        currentNode.copy(isExpanded = true)
                    }
                )
            }
        }
    }

    /**
     * Returns early once the root has children, so repeated calls from init and deep links cost no
     * request. If the fetch fails hasLoadedChildren stays false and the next call tries again.
     */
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
        // force bypasses the cache so a renamed, created or deleted folder shows up even though
        // this level was loaded before.
        loadTreeChildren(parent, force = true)
        if (normalized != "/") {
            loadTreeChildren(normalized, force = true)
        }
    }

    /**
     * Returns without any request when the path is not in the tree. A cached level is only
     * re-expanded unless force is set. On failure hasLoadedChildren is left as it was, so a later
     * expand tries the request again.
     */
    private suspend fun loadTreeChildren(path: String, force: Boolean = false) {
        val normalized = normalizeDirectoryPath(path)
        val current = _state.value.directoryTree.findNode(normalized) ?: return

        if (current.hasLoadedChildren && !force) {
            _state.update { state ->
                state.copy(
                    directoryTree = state.directoryTree.updateNode(normalized) { node ->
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

        // Only the first page of at most 100 folders is requested, and the zone is read at request
        // time.
        val result = listFoldersUseCase(
            ListFoldersQuery(
                path = normalized,
                zone = _state.value.currentZoneValue(),
                page = 1,
                pageSize = 100,
            ),
        )
        if (result is AppResult.Success) {
            // Null data yields an empty child list, and the level is still marked as loaded.
            val children = result.data?.items.orEmpty().map { folder ->
                DirectoryNode(
                    path = normalizeDirectoryPath(folder.path),
                    name = folder.name,
                    fileId = folder.id,
                )
            }
            // updateNode is applied to the tree in the latest state inside update, not to the
            // snapshot taken above, so changes made to other nodes during the request survive.
            _state.update { state ->
                state.copy(
                    isTreeLoading = false,
                    directoryTree = state.directoryTree.updateNode(normalized) { node ->
                        node.copy(
                            children = children,
                            hasLoadedChildren = true,
                            isExpanded = true,
                        )
                    },
                )
            }
        } else {
            _state.update {
                it.copy(isTreeLoading = false)
            }
        }
    }

    /**
     * Not suspending: callers continue as soon as the coroutine is launched. Membership limits are
     * refreshed on every reload, then page goes back to 1 and the first page replaces the list.
     */
    internal fun loadData() {
        viewModelScope.launch {
            refreshMembershipLimits()
            _state.update {
                it.copy(isLoading = true, page = 1)
            }
            performFileListLoad(isRefresh = true)
        }
    }

    /**
     * On failure or null data the previous renewWindowDays and canBatchDelete stay in place.
     * beginExtend checks the first, and showBatchDeleteDialog checks the second.
     */
    private suspend fun refreshMembershipLimits() {
        val result = getCurrentMembershipUseCase()
        if (result !is AppResult.Success) {
            return
        }
        val membership = result.data ?: return
        _state.update {
            it.copy(
                renewWindowDays = membership.renewWindowDays(),
                canBatchDelete = membership.isPaidMember(),
            )
        }
    }

    internal fun loadMore() {
        val currentState = _state.value
        // Refuses while a page is already loading, when the list is complete, or in search mode,
        // where searchFiles sets the results and this method does not page them.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.isSearchMode) {
            return
        }

        viewModelScope.launch {
            // The page number goes up inside the same update that sets isLoadingMore, so the state
            // that performFileListLoad reads already carries the next page.
            _state.update {
                it.copy(
                    isLoadingMore = true,
                    page = it.page + 1,
                )
            }
            performFileListLoad(isRefresh = false)
        }
    }

    /**
     * Takes a snapshot of the state, sends the request from it, and applies the response only if
     * the path is still the same. For example, if the user leaves /a for /b while /a's page is
     * loading, /a's files are discarded instead of being mixed into /b's list.
     */
    private suspend fun performFileListLoad(isRefresh: Boolean) {
        val currentState = _state.value
        val result = useCase.getFileList(
            currentState.toDomainModel(),
        )
        if (result is AppResult.Success) {
            val data = result.data
            // Null data counts as zero files and a total of 0, which ends paging.
            val total = data?.total ?: 0
            val files = data?.list.orEmpty().map { file -> file.toUiModel() }
            _state.update { state ->
                if (state.path != currentState.path) return@update state
                // hasMore compares the merged count with the server total: 20 loaded of 45 gives
                // true; after a further page of 25 the count is 45 and paging stops.
                val mergedFiles = if (isRefresh) files else state.fileList + files
                state.copy(
                    fileList = mergedFiles,
                    total = total,
                    hasMore = mergedFiles.size < total,
                    isLoading = false,
                    isLoadingMore = false,
                )
            }
        } else {
            // A failure ends both loading flags and sets hasMore false, so load-more stops until
            // the next refresh. The same path check keeps a stale failure from touching a newer
            // folder.
            _state.update {
                if (it.path != currentState.path) return@update it
                it.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = false,
                )
            }
        }
    }

    internal suspend fun searchFiles() {
        val keyword = _state.value.searchKeyword.trim()
        if (keyword.isBlank()) {
            // An empty keyword leaves search mode and reloads the regular listing.
            _state.update { it.copy(isSearchMode = false, searchResults = emptyList(), searchErrorMessage = null) }
            loadData()
            return
        }
        // isSearchMode stays true after a failed search; only a blank keyword turns it off.
        _state.update { it.copy(isSearchMode = true, isSearching = true, searchErrorMessage = null) }
        // Only the first page of up to 50 matches is requested, and loadMore refuses to page in
        // search mode.
        when (val result = searchFilesUseCase(SearchFilesQuery(keyword = keyword, zone = _state.value.currentZoneValue(), page = 1, pageSize = 50))) {
            is AppResult.Success -> {
                // The zone type is read after the response and decides which kind of card each
                // result becomes.
                val type = _state.value.currentZoneType()
                val files = result.data?.items.orEmpty().map { it.toUiModel(type) }
                _state.update { it.copy(isSearching = false, searchResults = files, searchErrorMessage = null) }
            }
            is AppResult.Failure -> _state.update {
                it.copy(
                    isSearching = false,
                    searchResults = emptyList(),
                    searchErrorMessage = result.error?.let { error -> StoreContract.UserMessage.RemoteError(error) }
                        ?: StoreContract.UserMessage.SearchFailed,
                )
            }
            is AppResult.Exception -> _state.update {
                it.copy(
                    isSearching = false,
                    searchResults = emptyList(),
                    searchErrorMessage = StoreContract.UserMessage.SearchFailed,
                )
            }
        }
    }

    /**
     * Every opening starts from an empty name and no error, whatever an earlier dialog left.
     */
    internal fun newFolder() {
        _state.update { it.copy(showNewFolderDialog = true, newFolderName = "", newFolderError = null) }
    }

    /**
     * Navigates first because confirmNewFolder reads the parent from state.path when it is
     * confirmed, so the folder is created in this directory.
     */
    internal fun newFolderInDirectory(path: String) {
        viewModelScope.launch {
            changePath(path)
            newFolder()
        }
    }

    /**
     * A blank name sets FolderNameRequired and sends no request. On success the dialog closes, a
     * toast confirms it, the list reloads and the tree is re-fetched around the current path so
     * the new folder appears under it. On failure the dialog stays open with the error.
     */
    internal suspend fun confirmNewFolder() {
        val folderName = _state.value.newFolderName.trim()
        if (folderName.isBlank()) {
            _state.update { it.copy(newFolderError = StoreContract.UserMessage.FolderNameRequired) }
            return
        }
        _state.update { it.copy(isCreatingFolder = true, newFolderError = null) }
        // Parent path and zone are read at confirm time, so they follow any navigation that
        // happened while the dialog was open.
        when (val result = createFolderUseCase(CreateFolderInput(folderName = folderName, parentPath = _state.value.path, zone = _state.value.currentZoneValue()))) {
            is AppResult.Success -> {
                _state.update { it.copy(showNewFolderDialog = false, isCreatingFolder = false, newFolderName = "") }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.FolderCreateSuccess(folderName)))
                loadData()
                refreshTreeAt(_state.value.path)
            }
            is AppResult.Failure -> _state.update {
                it.copy(
                    isCreatingFolder = false,
                    newFolderError = result.error?.let { error -> StoreContract.UserMessage.RemoteError(error) }
                        ?: StoreContract.UserMessage.FolderCreateFailed,
                )
            }
            is AppResult.Exception -> _state.update {
                it.copy(
                    isCreatingFolder = false,
                    newFolderError = StoreContract.UserMessage.FolderCreateFailed,
                )
            }
        }
    }

    /**
     * The picker is given the current path and zone type so the chosen files are targeted at the
     * folder on screen.
     */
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

    /**
     * Picked folders go through localItemUploader rather than enqueueUploads.
     */
    suspend fun uploadFolder() {
        val paths = useCase.selectLocalFolders()
        uploadLocalItems(paths)
    }

    /**
     * An empty selection does nothing. The uploader is asked to place the items under the current
     * path and zone, and this method turns its counts into at most one toast.
     */
    suspend fun uploadLocalItems(absolutePaths: List<String>) {
        if (absolutePaths.isEmpty()) return
        val targetPath = _state.value.path
        val zoneType = _state.value.currentZoneType()
        val result = localItemUploader.upload(
            absolutePaths,
            targetPath,
            zoneType,
        )
        // Only the first matching condition is reported: one failed folder plus three queued files
        // shows UploadFolderCreateFailed and no TransferEnqueued toast.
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
        // The list and tree are refreshed only when a folder was created.
        if (!result.createdFolder) return
        loadData()
        refreshTreeAt(targetPath)
    }

    private suspend fun enqueueUploads(targetFiles: List<TargetFile>) {
        // An empty list neither enqueues nor shows a toast.
        if (targetFiles.isEmpty()) return
        // On Android the current membership caps how many files one batch may enqueue.
        if (Environment.system.type == SystemType.ANDROID) {
            // If membership cannot be loaded, or maxUploadBatchCount gives null, there is no cap.
            // Over the cap nothing is queued: with a cap of 20 and 25 files picked,
            // uploadBatchLimitDialog is set to 20 and the method returns.
            val membershipResult = getCurrentMembershipUseCase.invoke()
            val membership = if (membershipResult is AppResult.Success) membershipResult.data else null
            val maxBatch = membership?.maxUploadBatchCount()
            if (maxBatch != null && targetFiles.size > maxBatch) {
                _state.update {
                    it.copy(
                        uploadBatchLimitDialog = maxBatch,
                    )
                }
                return
            }
        }
        // The toast is sent only after the whole batch is handed to the upload manager.
        uploadTaskManager.enqueueAll(targetFiles)
        _effect.emit(Effect.Toast(UserMessage.TransferEnqueued))
    }

    suspend fun openFilePrimaryOrPreview(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        // Open an already downloaded copy locally, otherwise fall back to the cloud preview.
        val localPath = downloadTaskManager.resolvedDownloadedPath(file.id)
        // A blank path counts the same as no download.
        if (!localPath.isNullOrBlank()) {
            _effect.emit(Effect.OpenLocalFile(localPath, file.name))
            return
        }
        previewCloud(file)
    }

    /**
     * Needs a positive globalFileId and a preview kind of "image" or "video". The kind comes from
     * the MIME type, then the card's file type, then the file name. MembershipGate is asked last,
     * with true for video.
     */
    private suspend fun previewCloud(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        when (val detailResult = getFileDetailUseCase(file.id)) {
            is AppResult.Failure -> {
                val message = detailResult.error
                    ?.let(StoreContract.UserMessage::RemoteError)
                    ?: StoreContract.UserMessage.FileInfoUnavailable
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.FileInfoUnavailable))
                return
            }

            is AppResult.Success -> {
                val detail = detailResult.data
                val globalFileId = detail?.globalFileId
                // A null detail or an id of 0 or less means there is no previewable server copy,
                // and the user is told the preview is not supported.
                if (globalFileId == null || globalFileId <= 0) {
                    _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.PreviewNotSupported))
                    return
                }
                val previewKind = resolvePreviewKind(
                    mimeType = detail?.mimeType,
                    fileName = file.name,
                    fileType = file.fileType,
                )
                if (previewKind == null) {
                    _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.PreviewNotSupported))
                    return
                }
                // When the gate refuses, this method returns without a toast of its own.
                if (!MembershipGate.ensureCanPreviewFile(previewKind == "video")) {
                    return
                }
                _effect.emit(
                    StoreContract.Effect.PreviewFile(
                        globalFileId = globalFileId,
                        fileName = file.name,
                        previewKind = previewKind,
                    )
                )
            }
        }
    }

    /**
     * Only temp-zone cards with a positive expiry inside the renew window qualify; anything else
     * returns without feedback. The dialog opens at once in a loading state, and membership then
     * sets the real limit.
     */
    internal suspend fun beginExtend(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        val tempFile = file as? StoreContract.FileCardState.Temp ?: return
        if (tempFile.expireTimestamp <= 0L) return
        if (!TempFileExpiryUtil.isInRenewWindow(tempFile.expireTimestamp, _state.value.renewWindowDays)) return

        // Until membership answers, the dialog shows 7 days as both the limit and the selection.
        val initialMax = 7
        val initialDays = minOf(initialMax, 7)
        _state.update {
            it.copy(
                extendDialog = StoreContract.ExtendDialogState(
                    fileId = tempFile.id,
                    fileName = tempFile.name,
                    expireTimestamp = tempFile.expireTimestamp,
                    selectedDays = initialDays,
                    maxExtendDays = initialMax,
                    isLoadingMembership = true,
                )
            )
        }

        when (val memResult = getCurrentMembershipUseCase()) {
            is AppResult.Success -> {
                val info = memResult.data ?: run {
                    // Without membership info the dialog keeps its initial limits.
                    _state.update { s ->
                        val dialog = s.extendDialog
                        if (dialog != null) s.copy(extendDialog = dialog.copy(isLoadingMembership = false)) else s
                    }
                    return
                }
                // The selection is clamped to the membership limit: with maxDays 3, the initial 7
                // becomes 3. coerceAtLeast(1) keeps the selection at least one day.
                val maxDays = info.maxExtendDays()
                val renewWindowDays = info.renewWindowDays()
                _state.update { s ->
                    val dialog = s.extendDialog
                    // The dialog may have been closed while membership loaded; then only the
                    // membership-derived fields are updated and no dialog is reopened.
                    if (dialog == null) {
                        s.copy(
                            renewWindowDays = renewWindowDays,
                            canBatchDelete = info.isPaidMember(),
                        )
                    } else {
                        s.copy(
                            renewWindowDays = renewWindowDays,
                            canBatchDelete = info.isPaidMember(),
                            extendDialog = dialog.copy(
                                isLoadingMembership = false,
                                maxExtendDays = maxDays,
                                selectedDays = dialog.selectedDays.coerceAtMost(maxDays).coerceAtLeast(1),
                            ),
                        )
                    }
                }
            }

            is AppResult.Failure, is AppResult.Exception -> _state.update { s ->
                val dialog = s.extendDialog
                if (dialog != null) s.copy(extendDialog = dialog.copy(isLoadingMembership = false)) else s
            }
        }
    }

    /**
     * Ignored while a request is running or membership is still loading, and when the selection is
     * outside 1 to maxExtendDays. Success closes the dialog, shows a toast with the day count and
     * reloads the list so the new expiry appears. Failure keeps the dialog open with its error.
     */
    internal suspend fun confirmExtend() {
        val dialog = _state.value.extendDialog ?: return
        if (dialog.isSubmitting || dialog.isLoadingMembership) return
        val days = dialog.selectedDays
        if (days <= 0 || days > dialog.maxExtendDays) return
        // The update copies the dialog captured at the start, and the result branches below copy
        // that same snapshot.
        _state.update { it.copy(extendDialog = dialog.copy(isSubmitting = true, errorMessage = null)) }
        when (val result = extendFileUseCase(dialog.fileId, days)) {
            is AppResult.Success -> {
                _state.update { it.copy(extendDialog = null) }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.ExtendSuccess(days)))
                loadData()
            }

            is AppResult.Failure -> {
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.ExtendFailed
                _state.update { it.copy(extendDialog = dialog.copy(isSubmitting = false, errorMessage = message)) }
            }

            is AppResult.Exception -> _state.update { it.copy(extendDialog = dialog.copy(isSubmitting = false, errorMessage = StoreContract.UserMessage.ExtendFailed)) }
        }
    }

    internal suspend fun download(fileCardState: StoreContract.FileCardState) {
        if (fileCardState.isFolder) return
        // Only Enqueued gives feedback here; BusinessBlocked and Failed produce no toast from this
        // method.
        when (downloadTaskManager.tryEnqueue(DownloadSource.OwnFile(fileCardState.id))) {
            TransferEnqueueResult.Enqueued ->
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.TransferEnqueued))

            TransferEnqueueResult.BusinessBlocked -> Unit
            TransferEnqueueResult.Failed -> Unit
        }
    }

    /**
     * Unlike openFilePrimaryOrPreview there is no cloud fallback: without a local copy the user is
     * told to download first.
     */
    internal suspend fun openDownloaded(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        val path = downloadTaskManager.resolvedDownloadedPath(file.id)
        if (path.isNullOrBlank()) {
            _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.LocalFileMissingDownloadFirst))
            return
        }
        _effect.emit(StoreContract.Effect.OpenLocalFile(path, file.name))
    }

    /**
     * Copies into the other zone's root under the same name, with no folder choice. For example,
     * a.txt in the temp zone goes to /a.txt in storage. On success the current list reloads.
     */
    internal suspend fun transfer(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        val targetZone = if (_state.value.isTemp) "storage" else "temp"
        val input = CrossZoneCopyInput(
            fileId = file.id,
            targetZone = targetZone,
            targetPath = "/${file.name}",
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

    /**
     * The sheet opens at once with the card's own data, and the detail request runs in the
     * background.
     */
    internal fun showFileDetail(file: StoreContract.FileCardState) {
        _state.update {
            it.copy(fileDetailSheet = StoreContract.FileDetailSheetState(file = file))
        }
        viewModelScope.launch {
            loadFileDetail(file.id)
        }
    }

    private suspend fun loadFileDetail(fileId: Int) {
        when (val result = getFileDetailUseCase(fileId)) {
            is AppResult.Success -> {
                // Each result applies through fileDetailSheet?.copy, so if the sheet was closed
                // during the request it stays closed.
                _state.update {
                    it.copy(
                        fileDetailSheet = it.fileDetailSheet?.copy(
                            detail = result.data,
                            isLoading = false,
                            errorMessage = null
                        )
                    )
                }
            }

            is AppResult.Failure -> {
                val detail = result.error
                _state.update {
                    it.copy(
                        fileDetailSheet = it.fileDetailSheet?.copy(
                            isLoading = false,
                            errorMessage = if (detail != null) {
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
                            isLoading = false,
                            errorMessage = StoreContract.UserMessage.FileInfoUnavailable
                        )
                    )
                }
            }
        }
    }

    /**
     * Only opens the picker in the other zone; the copy itself is done by confirmMirror once a
     * folder is chosen.
     */
    internal suspend fun mirror(file: StoreContract.FileCardState) {
        if (file.isFolder) return
        // Mirror into the other zone than the one currently shown
        val targetZone = if (_state.value.currentZoneValue() == "temp") "storage" else "temp"
        openPathPicker(
            purpose = StoreContract.PathPickerPurpose.Mirror,
            fileIds = listOf(file.id),
            targetFileNames = listOf(file.name),
            zone = targetZone
        )
    }

    internal suspend fun share(file: StoreContract.FileCardState) {
        // An expiry of 0 or less means the file never expires. Otherwise a value at or before the
        // current timestamp blocks sharing; for example, an expiry of 1000 with a current time of
        // 1200 counts as expired.
        if (file is StoreContract.FileCardState.Temp) {
            val expired = file.expireTimestamp > 0L &&
                file.expireTimestamp <= Utils.time.getCurrentTimestampSeconds()
            if (expired) {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.ExpiredCannotShare))
                return
            }
        }
        val inStorageZone = file is StoreContract.FileCardState.Storage
        // Folders must also pass ShareFolderRules; each of its two errors becomes its own toast,
        // and the sheet does not open.
        if (file.isFolder) {
            ShareFolderRules.validationError(true, inStorageZone, file.filePath, file.name)?.let { error ->
                val message = when (error) {
                    ShareFolderValidationError.StorageOnly -> StoreContract.UserMessage.ShareFolderStorageOnly
                    ShareFolderValidationError.SystemBlocked -> StoreContract.UserMessage.ShareFolderSystemBlocked
                }
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }
        }
        // The id is widened to Long because the share sheet and the share inputs carry it that
        // way.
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

    /**
     * Form validation fails fast with an inline message. Files and folders use different share use
     * cases, and both results are mapped to the same result model. Success moves the sheet to its
     * Result step; any failure keeps the sheet on the form with an error.
     */
    internal suspend fun confirmShare() {
        val sheet = _state.value.shareSheet ?: return
        sheet.form.validate(sheet.isFolder)?.let { error ->
            val message = when (error) {
                ShareCreateValidationError.NeedDownloadOrPreview -> StoreContract.UserMessage.ShareNeedDownloadOrPreview
            }
            _state.update {
                it.copy(shareSheet = sheet.copy(errorMessage = message))
            }
            return
        }
        _state.update { it.copy(shareSheet = sheet.copy(isCreating = true, errorMessage = null)) }
        val created = if (!sheet.isFolder) {
            val input = sheet.form.toCreateInput(
                fileId = sheet.fileId,
                fallbackTitle = sheet.fileName
            )
            createShareUseCase(input).map { it.toResultUi() }
        } else {
            val folderInput = sheet.form.toCreateFolderInput(
                folderId = sheet.fileId,
                fallbackTitle = sheet.fileName
            )
            createFolderShareUseCase(folderInput).map { it.toResultUi() }
        }
        when (created) {
            is AppResult.Success -> {
                // A Success with no data is treated as a failed creation.
                val result = created.data ?: run {
                    _state.update {
                        it.copy(
                            shareSheet = sheet.copy(
                                isCreating = false,
                                errorMessage = StoreContract.UserMessage.ShareCreateFailed
                            )
                        )
                    }
                    return
                }
                // Read before the update; only the temp zone reloads its list after a share is
                // created.
                val shouldReload = _state.value.isTemp
                _state.update {
                    it.copy(
                        shareSheet = sheet.copy(
                            isCreating = false,
                            step = ShareCreateStep.Result,
                            result = result
                        )
                    )
                }
                if (shouldReload) loadData()
            }

            is AppResult.Failure -> {
                val detail = created.error
                _state.update {
                    it.copy(
                        shareSheet = sheet.copy(
                            isCreating = false,
                            errorMessage = if (detail != null) {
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
                            isCreating = false,
                            errorMessage = StoreContract.UserMessage.ShareCreateFailed
                        )
                    )
                }
            }
        }
    }

    /**
     * The MIME type wins when it is image or video. For example, "video/mp4" gives "video". With a
     * missing or other MIME type, the card's file type decides, and as a last step the name does:
     * "clip.mp4" gives "video" if resolveAppFileType classifies it as Video. Anything else returns
     * null.
     */
    private fun resolvePreviewKind(
        mimeType: String?,
        fileName: String,
        fileType: AppFileType
    ): String? {
        if (!mimeType.isNullOrBlank()) {
            when {
                mimeType.startsWith("video/") -> return "video"
                mimeType.startsWith("image/") -> return "image"
            }
        }
        return when (fileType) {
            AppFileType.Image -> "image"
            AppFileType.Video -> "video"
            else -> when (resolveAppFileType(fileName)) {
                AppFileType.Image -> "image"
                AppFileType.Video -> "video"
                else -> null
            }
        }
    }

    /**
     * Search results are shown in search mode, so selections and deletes work on whichever list is
     * on screen.
     */
    internal fun visibleFileItems(): List<StoreContract.FileCardState> {
        return if (_state.value.isSearchMode) _state.value.searchResults else _state.value.fileList
    }

    /**
     * An empty list opens no dialog. hasFolder is true if any one of the items is a folder.
     */
    internal fun showDeleteDialog(files: List<StoreContract.FileCardState>) {
        if (files.isEmpty()) return
        _state.update {
            it.copy(
                deleteDialog = StoreContract.DeleteDialogState(
                    fileIds = files.map { file -> file.id },
                    fileNames = files.map { file -> file.name },
                    hasFolder = files.any { file -> file.isFolder }
                )
            )
        }
    }

    fun showBatchDeleteDialog() {
        // Batch delete is gated on canBatchDelete, which refreshMembershipLimits sets from paid
        // membership.
        if (!_state.value.canBatchDelete) {
            viewModelScope.launch {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.BatchDeletePaidOnly))
            }
            return
        }
        val selectedIds = _state.value.selectedFileIds
        if (selectedIds.isEmpty()) return
        // Only selected ids that are still visible are kept. For example, with ids 1, 2 and 9
        // selected and 9 no longer listed, the dialog covers 1 and 2.
        val files = visibleFileItems().filter { selectedIds.contains(it.id) }
        showDeleteDialog(files)
    }

    /**
     * A single id goes through the single-file delete; more than one goes through the batch
     * operation. Either way, selection mode ends and the result is shown inside the dialog, which
     * the next ConfirmDelete closes.
     */
    suspend fun confirmDelete() {
        val dialog = _state.value.deleteDialog ?: return
        // A dialog that already shows a result is simply dismissed.
        if (dialog.resultMessage != null) {
            _state.update { it.copy(deleteDialog = null) }
            return
        }
        _state.update {
            it.copy(
                deleteDialog = dialog.copy(isSubmitting = true),
            )
        }
        val resultMessage = if (dialog.fileIds.size == 1) {
            // The card is looked up among the visible items; if it is gone, DeleteFailed is
            // reported without a request.
            val file = visibleFileItems().firstOrNull { it.id == dialog.fileIds.first() }
            if (file != null) deleteSingleFile(file) else StoreContract.UserMessage.DeleteFailed
        } else {
            batchDeleteSelected(dialog.fileIds)
        }
        _state.update {
            it.copy(
                isSelectionMode = false,
                selectedFileIds = emptySet(),
                deleteDialog = dialog.copy(
                    isSubmitting = false,
                    resultMessage = resultMessage,
                ),
            )
        }
    }

    /**
     * Replaces any earlier selection with exactly the visible ids and leaves isSelectionMode
     * unchanged.
     */
    fun selectAllVisibleFiles() {
        val visible = visibleFileItems()
        _state.update { it.copy(selectedFileIds = visible.map { file -> file.id }.toSet()) }
    }

    fun toggleFileSelection(fileId: Int) {
        _state.update {
            val next = it.selectedFileIds.toMutableSet()
            if (next.contains(fileId)) next.remove(fileId) else next.add(fileId)
            // Any toggle turns selection mode on, including the one that removes the last selected
            // id.
            it.copy(isSelectionMode = true, selectedFileIds = next)
        }
    }

    /**
     * The new name starts as the current name, so the user edits it rather than typing from
     * scratch.
     */
    fun showRenameDialog(file: StoreContract.FileCardState) {
        _state.update {
            it.copy(
                renameDialog = StoreContract.RenameDialogState(
                    fileId = file.id,
                    currentName = file.name,
                    newName = file.name,
                ),
            )
        }
    }

    /**
     * A blank name shows RenameNameRequired without a request. Success closes the dialog, reloads
     * the list and re-fetches the tree so a renamed folder shows its new name. Failure keeps the
     * dialog open and reports the error both inline and as a toast.
     */
    suspend fun confirmRename() {
        val dialog = _state.value.renameDialog ?: return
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
                RenameFileInput(fileId = dialog.fileId, newName = trimmedName),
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
                val resultMessage = result.error
                    ?.let(StoreContract.UserMessage::RemoteError)
                    ?: StoreContract.UserMessage.RenameFailed
                _state.update {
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

    /**
     * Returns the message for the delete dialog instead of emitting it; the reload and tree
     * refresh happen only on success.
     */
    private suspend fun deleteSingleFile(file: FileCardState): UserMessage {
        return when (val result = deleteFileUseCase(DeleteFileInput(fileId = file.id))) {
            is AppResult.Success -> {
                loadData()
                refreshTreeAt(state.value.path)
                UserMessage.DeleteSuccess
            }
            is AppResult.Failure -> result.error?.let { UserMessage.RemoteError(it) } ?: UserMessage.DeleteFailed
            is AppResult.Exception -> UserMessage.DeleteFailed
        }
    }

    /**
     * An empty id list fails without a request. On success the counts decide the message: 4
     * succeeded and 1 failed gives BatchDeletePartial(4, 1). Null data counts as full success.
     */
    private suspend fun batchDeleteSelected(fileIds: List<Int>): UserMessage {
        if (fileIds.isEmpty()) return UserMessage.BatchDeleteFailed
        return when (
            val result = batchFileOperationUseCase(
                BatchOperationInput(
                    fileIds = fileIds,
                    operation = BatchFileOperation.Delete,
                ),
            )
        ) {
            is AppResult.Success -> {
                loadData()
                refreshTreeAt(state.value.path)
                val data = result.data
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
     * The picker always starts at the root. A null zone means the current zone, read again on each
     * folder load.
     */
    internal suspend fun openPathPicker(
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
                    targetFileIds = fileIds,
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

    /**
     * Clears the old error on every navigation, then lists the new folder's subfolders.
     */
    suspend fun navigatePathPicker(path: String) {
        val pathPicker = _state.value.pathPicker ?: return
        val normalizedPath = normalizeDirectoryPath(path)
        _state.update {
            it.copy(pathPicker = pathPicker.copy(currentPath = normalizedPath, errorMessage = null))
        }
        loadPathPickerFolders(normalizedPath)
    }

    /**
     * Lists up to 100 subfolders of the given path. The results apply through pathPicker?.copy, so
     * a picker closed during the request stays closed. On failure the old folder list stays, next
     * to the error.
     */
    private suspend fun loadPathPickerFolders(path: String) {
        val pathPicker = _state.value.pathPicker ?: return
        _state.update {
            it.copy(pathPicker = pathPicker.copy(isLoading = true, errorMessage = null))
        }

        val folders = when (
            val result = listFoldersUseCase(
                ListFoldersQuery(
                    path = path,
                    zone = pathPicker.zone ?: _state.value.currentZoneValue(),
                    page = 1,
                    pageSize = 100,
                ),
            )
        ) {
            is AppResult.Success -> result.data?.items.orEmpty().map {
                FolderOption(path = normalizeDirectoryPath(it.path), name = it.name)
            }
            is AppResult.Failure -> {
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
                    folders = folders,
                ),
            )
        }
    }

    /**
     * The subfolder check applies only to Move and BatchMove. When it trips, the picker stays open
     * with an error instead of sending a request.
     */
    suspend fun confirmPathPicker() {
        val pathPicker = _state.value.pathPicker ?: return
        val targetDir = normalizeDirectoryPath(pathPicker.currentPath)
        val isMove = pathPicker.purpose == PathPickerPurpose.Move ||
            pathPicker.purpose == PathPickerPurpose.BatchMove
        if (isMove && isMovingIntoSubfolder(pathPicker.sourcePaths, pathPicker.sourceIsFolders, targetDir)) {
            _state.update {
                it.copy(
                    pathPicker = pathPicker.copy(
                        errorMessage = UserMessage.MoveToSubfolderForbidden,
                    ),
                )
            }
            return
        }
        // The when covers all four purposes, and each handler closes the picker only on success.
        when (pathPicker.purpose) {
            PathPickerPurpose.Move -> confirmSingleMove(pathPicker, targetDir)
            PathPickerPurpose.BatchMove -> confirmBatchMove(pathPicker, targetDir)
            PathPickerPurpose.Copy -> confirmCopy(pathPicker, targetDir)
            PathPickerPurpose.Mirror -> confirmMirror(pathPicker, targetDir)
        }
    }

    /**
     * 单个文件移动确认。
     */
    private suspend fun confirmSingleMove(state: StoreContract.PathPickerState, targetPath: String) {
        // Uses only the first id and name; the destination is the chosen directory joined with the
        // file name.
        val fileId = state.targetFileIds.firstOrNull() ?: return
        val fileName = state.targetFileNames.firstOrNull() ?: return
        val destPath = buildFullPath(targetPath, fileName)
        val result = moveFileUseCase(MoveFileInput(fileId = fileId, newPath = destPath))
        when (result) {
            is AppResult.Success -> {
                // Selection is cleared because moved files leave the current listing.
                _state.update {
                    it.copy(
                        pathPicker = null,
                        selectedFileIds = emptySet(),
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MoveSuccess))
            }

            is AppResult.Failure -> {
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.MoveFailed
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.MoveFailed))
                return
            }
        }
        // Reached only on success, because the failure branches return first.
        loadData()
        refreshTreeAt(_state.value.path)
    }

    /**
     * 批量文件移动确认。
     */
    private suspend fun confirmBatchMove(state: StoreContract.PathPickerState, targetPath: String) {
        // 构建批量操作输入并调用批量操作用例
        val input = BatchOperationInput(
            fileIds = state.targetFileIds,
            operation = BatchFileOperation.Move,
            newPath = targetPath,
        )
        // The batch call gets the target directory, not per-file full paths. Success shows
        // BatchMoveComplete without looking at per-item counts.
        val result = batchFileOperationUseCase(input)

        // 处理结果
        when (result) {
            is AppResult.Success -> {
                _state.update {
                    it.copy(
                        pathPicker = null,
                        selectedFileIds = emptySet(),
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.BatchMoveComplete))
            }

            is AppResult.Failure -> {
                val message = result.error?.let { StoreContract.UserMessage.RemoteError(it) }
                    ?: StoreContract.UserMessage.BatchMoveFailed
                _effect.emit(StoreContract.Effect.Toast(message))
                return
            }

            is AppResult.Exception -> {
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.BatchMoveFailed))
                return
            }
        }

        // 刷新列表和目录树
        loadData()
        refreshTreeAt(_state.value.path)
    }

    /**
     * Success closes the picker, shows a toast and reloads the list; the tree is not re-fetched
     * here. Failure leaves the picker open for another choice.
     */
    private suspend fun confirmCopy(
        picker: StoreContract.PathPickerState,
        targetDir: String,
    ) {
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
                _state.update {
                    it.copy(
                        pathPicker = null,
                    )
                }
                _effect.emit(StoreContract.Effect.Toast(StoreContract.UserMessage.CopySuccess))
                loadData()
            }

            is AppResult.Failure -> {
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

    /**
     * Needs the target zone that mirror stored in the picker; without it nothing happens. The copy
     * lands in that other zone, while the reload is of the list for the current zone.
     */
    private suspend fun confirmMirror(
        picker: StoreContract.PathPickerState,
        targetDir: String,
    ) {
        val fileId = picker.targetFileIds.firstOrNull() ?: return
        val fileName = picker.targetFileNames.firstOrNull() ?: return
        val zone = picker.zone ?: return
        val targetPath = buildFullPath(targetDir, fileName)
        val result = crossZoneCopyUseCase(
            CrossZoneCopyInput(
                fileId = fileId,
                targetZone = zone,
                targetPath = targetPath,
            )
        )
        when (result) {
            is AppResult.Success -> {
                _state.update {
                    it.copy(
                        pathPicker = null,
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
        // With no sources, or with sources that are files, the move is allowed. An entry whose
        // flag is missing or false counts as a file, so a flag list shorter than the path list
        // leaves the extra paths unchecked.
        if (sourcePaths.isEmpty()) return false
        val normalizedTarget = normalizeDirectoryPath(targetPath)
        sourcePaths.forEachIndexed { index, path ->
            if (sourceIsFolders.getOrNull(index) != true) return@forEachIndexed
            val normalizedSource = normalizeDirectoryPath(path)
            // A target equal to the source is counted, as is a deeper one. For example, source
            // a/b with target a/b/c gives true, and target a/b gives true as well.
            if (normalizedTarget.startsWith(normalizedSource)) {
                return true
            }
        }
        return false
    }
}
