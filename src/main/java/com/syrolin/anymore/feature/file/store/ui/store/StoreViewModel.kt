package com.syrolin.anymore.feature.file.store.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.file.store.domain.LocalItemUploader
import com.syrolin.anymore.feature.file.store.domain.UseCase
import com.syrolin.anymore.service.file.domain.BatchFileOperationUseCase
import com.syrolin.anymore.service.file.domain.CopyFileUseCase
import com.syrolin.anymore.service.file.domain.CreateFolderUseCase
import com.syrolin.anymore.service.file.domain.CrossZoneCopyUseCase
import com.syrolin.anymore.service.file.domain.DeleteFileUseCase
import com.syrolin.anymore.service.file.domain.ExtendFileUseCase
import com.syrolin.anymore.service.file.domain.GetFileDetailUseCase
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.file.domain.MoveFileUseCase
import com.syrolin.anymore.service.file.domain.RenameFileUseCase
import com.syrolin.anymore.service.file.domain.SearchFilesUseCase
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.membership.domain.GetCurrentMembershipUseCase
import com.syrolin.anymore.service.share.domain.CreateFolderShareUseCase
import com.syrolin.anymore.service.share.domain.CreateShareUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreViewModel(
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

    private val _state = MutableStateFlow(StoreContract.State())
    val state: StateFlow<StoreContract.State> = _state.asStateFlow()

    /**
     * There is no replay or buffer. An effect emitted while nothing is collecting is dropped, and
     * emit suspends until active collectors take it.
     */
    private val _effect = MutableSharedFlow<StoreContract.Effect>()
    val effect: SharedFlow<StoreContract.Effect> = _effect.asSharedFlow()

    /**
     * Keyed by the zone's isTemp flag, so it holds at most two entries, one per zone. A dismissed
     * notice stays hidden for this ViewModel's lifetime.
     */
    private val dismissedZoneNotices: MutableSet<Boolean> = mutableSetOf()

    init {
        // This runs synchronously before the coroutine starts, so the first emitted state already
        // has the notice flag set.
        syncZoneNotice()
        viewModelScope.launch {
            // 初始化：确保根目录树可用后再刷新会员限制并加载数据
            ensureRootTreeLoaded()
            refreshMembershipLimits()
            loadData()
        }
    }

    fun onEvent(event: StoreContract.Event) {
        // Each event gets its own coroutine, so events are not serialized. A slow loadData can
        // overlap later events, and each state change relies on update being atomic.
        viewModelScope.launch {
            // Events with no branch here fall through to the final else and are ignored.
            when (event) {
                is StoreContract.Event.LoadData -> loadData()
                is StoreContract.Event.Refresh -> loadData()
                is StoreContract.Event.LoadMore -> loadMore()
                is StoreContract.Event.SearchFiles -> searchFiles()
                is StoreContract.Event.ClearSearch -> clearSearch()
                is StoreContract.Event.UpdateKeyword -> _state.update {
                    it.copy(
                        keyword = event.keyword,
                        searchError = null
                    )
                }

                is StoreContract.Event.LoadFolderChildren -> loadFolderChildren(event.node)

                is StoreContract.Event.OpenUploadOptions -> _state.update {
                    // Opening the sheet clears any earlier error so it is not shown over the
                    // sheet.
                    it.copy(
                        showUploadSheet = true,
                        error = null
                    )
                }

                StoreContract.Event.DismissUploadOptions -> _state.update {
                    it.copy(showUploadSheet = false)
                }

                is StoreContract.Event.OpenUploadPicker -> {
                    // Choosing the picker closes the sheet and records whether the upload targets
                    // the temp zone.
                    _state.update {
                        it.copy(
                            showUploadSheet = false,
                            uploadEntryIsTemp = event.isTemp,
                            maxFileSizeMb = event.maxFileSizeMb ?: it.maxFileSizeMb
                        )
                    }
                }

                StoreContract.Event.RequestCreateFolder -> requestCreateFolder()

                // Create-folder and save-share-folder dialog events are forwarded as a group. Any
                // event added here also needs a branch in handleCreateFolderEvent, or its else
                // drops it.
                StoreContract.Event.ConfirmCreateFolder,
                StoreContract.Event.DismissCreateFolder,
                is StoreContract.Event.UpdateFolderName,
                is StoreContract.Event.UpdateFolderTemp,
                StoreContract.Event.RequestSaveShareFolder,
                StoreContract.Event.ConfirmSaveShareFolder,
                StoreContract.Event.DismissSaveShareFolder,
                is StoreContract.Event.UpdateSaveShareFolderName,
                is StoreContract.Event.SelectSaveShareFolder -> handleCreateFolderEvent(event)

                is StoreContract.Event.RequestDeleteFile ->
                    _state.update { it.copy(pendingDeleteFile = event.item) }

                // Setting the pending item to null is what hides the delete confirmation.
                StoreContract.Event.DismissDeleteFile ->
                    _state.update { it.copy(pendingDeleteFile = null) }

                StoreContract.Event.ConfirmDeleteFile -> confirmDeleteFile()

                is StoreContract.Event.UpdateLocalUploadTemp ->
                    _state.update { it.copy(localUploadTemp = event.isTemp) }

                StoreContract.Event.RequestLocalUpload -> requestLocalUpload()

                StoreContract.Event.DismissLocalUpload ->
                    _state.update { it.copy(pendingLocalUploadItem = null) }

                StoreContract.Event.ConfirmLocalUpload -> confirmLocalUpload()

                is StoreContract.Event.RequestLocalDownload ->
                    _state.update { it.copy(pendingLocalDownloadList = event.list) }

                StoreContract.Event.DismissLocalDownload ->
                    _state.update { it.copy(pendingLocalDownloadList = null) }

                StoreContract.Event.ConfirmLocalDownload -> confirmLocalDownload()

                is StoreContract.Event.RequestPreviewFile ->
                    _state.update { it.copy(pendingPreviewFile = event.item) }

                StoreContract.Event.DismissPreviewFile ->
                    _state.update { it.copy(pendingPreviewFile = null) }

                else -> Unit
            }
        }
    }

    /**
     * This runs in its own coroutine and can overlap the initial load started in init.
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
        // The trimmed keyword is written before the search launches, so searchFiles sees it. For
        // example, "  a b " is stored as "a b".
        _state.update { it.copy(keyword = trimmed) }
        viewModelScope.launch {
            searchFiles()
        }
    }

    private suspend fun handleCreateFolderEvent(event: StoreContract.Event) {
        when (event) {
            StoreContract.Event.ConfirmCreateFolder -> confirmCreateFolder()
            // Closing the dialog also clears the shared error field along with hiding it.
            StoreContract.Event.DismissCreateFolder -> _state.update {
                it.copy(
                    showCreateFolderDialog = false,
                    error = null
                )
            }
            is StoreContract.Event.UpdateFolderName -> _state.update {
                it.copy(
                    newFolderName = event.name,
                    error = null
                )
            }
            is StoreContract.Event.UpdateFolderTemp -> _state.update {
                it.copy(newFolderTemp = event.isTemp)
            }
            StoreContract.Event.RequestSaveShareFolder -> requestSaveShareFolder()
            StoreContract.Event.ConfirmSaveShareFolder -> confirmSaveShareFolder()
            StoreContract.Event.DismissSaveShareFolder -> _state.update {
                it.copy(
                    showSaveShareFolderDialog = false,
                    error = null
                )
            }
            is StoreContract.Event.UpdateSaveShareFolderName -> _state.update {
                it.copy(
                    shareSaveFolderName = event.name,
                    error = null
                )
            }
            is StoreContract.Event.SelectSaveShareFolder -> _state.update {
                it.copy(
                    shareSaveSelectedFolderId = event.folderId,
                    error = null
                )
            }
            else -> Unit
        }
    }

    /** 当前分区的提示未被关闭时显示提示 */
    private fun syncZoneNotice() {
        // Visibility depends only on whether the current zone's flag has been dismissed. Other
        // fields are carried over unchanged.
        val isTemp = _state.value.isTemp
        _state.update {
            it.copy(settingsNoticeVisible = isTemp !in dismissedZoneNotices)
        }
    }
}
