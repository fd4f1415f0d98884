/*
 * Runs a discovery flow as one state machine: a collection list, a collection detail, a file view,
 * and a folder picker for transferring a file, plus a report dialog. UI events enter through
 * onEvent, which hands each one to a private handler. Most handlers launch a coroutine in
 * viewModelScope, call a use case, and fold the Success, Failure or Exception branch of its
 * AppResult into the single immutable State. One-shot messages and preview requests go out as
 * effects instead of state. The steps must run in order: opening a file needs the collection id
 * set by opening a collection, and transfer, report and preview all read the loaded fileView, so
 * they do nothing until that load has succeeded.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileReportInput
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTarget
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTransferInput
import com.syrolin.anymore.service.discovery.domain.GetDiscoveryCollectionDetailUseCase
import com.syrolin.anymore.service.discovery.domain.GetDiscoveryFileViewUseCase
import com.syrolin.anymore.service.discovery.domain.ListDiscoveryCollectionsUseCase
import com.syrolin.anymore.service.discovery.domain.ReportDiscoveryFileUseCase
import com.syrolin.anymore.service.discovery.domain.TransferDiscoveryFileUseCase
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.membership.MembershipGate
import com.syrolin.anymore.service.user.domain.FollowByUsernameUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds all screen state in one StateFlow and sends transient output through a SharedFlow, so the
 * UI renders from State and reacts to Effect separately.
 */
class ViewModel(
    private val listCollectionsUseCase: ListDiscoveryCollectionsUseCase,
    private val getCollectionDetailUseCase: GetDiscoveryCollectionDetailUseCase,
    private val getFileViewUseCase: GetDiscoveryFileViewUseCase,
    private val transferFileUseCase: TransferDiscoveryFileUseCase,
    private val reportFileUseCase: ReportDiscoveryFileUseCase,
    private val listFoldersUseCase: ListFoldersUseCase,
    private val followByUsernameUseCase: FollowByUsernameUseCase,
) : androidx.lifecycle.ViewModel() {
    /**
     * Every change goes through update with copy, which rewrites the whole State atomically, so
     * concurrent coroutines never lose each other's fields.
     */
    private val _state = MutableStateFlow(Contract.State())

    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay or extra buffer, emit waits until current collectors take each effect, and an
     * effect emitted while nothing is collecting is dropped rather than queued.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()

    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * Starts the first collection fetch as soon as the ViewModel is created, before the UI sends
     * any event.
     */
    init {
        onEvent(Contract.Event.LoadCollections)
    }

    /**
     * Some branches change state synchronously, while others start coroutines, so state after this
     * call may still be loading.
     */
    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.LoadCollections -> loadCollections(refreshing = false)
            Contract.Event.RefreshCollections -> loadCollections(refreshing = true)
            is Contract.Event.OpenCollection -> openCollection(event.collectionId)
            // Clears the selection, detail and fileView together, so a later OpenFile is ignored
            // until a collection is opened again, because navigateToFileView needs
            // selectedCollectionId.
            Contract.Event.BackToList ->
                _state.update {
                    it.copy(
                        screen = Contract.Screen.CollectionList,
                        selectedCollectionId = null,
                        detail = null,
                        fileView = null,
                        errorMessage = null,
                    )
                }
            Contract.Event.BackToCollectionDetail -> backToCollectionDetail()
            is Contract.Event.OpenFile -> navigateToFileView(event.item)
            Contract.Event.TransferFromFileView -> openTransferPathPickerFromFileView()
            Contract.Event.FollowAndTransfer -> followAndTransfer()
            Contract.Event.PreviewFromFileView -> previewFromFileView()
            Contract.Event.RefreshFilePreviewBenefit -> refreshFilePreviewBenefit()
            Contract.Event.ReportFromFileView -> openReportDialogFromFileView()
            Contract.Event.DismissTransferPathPicker ->dismissTransferPathPicker()
            is Contract.Event.TransferPathNavigate ->
                viewModelScope.launch {
                    navigateTransferPath(event.path)
                }
            Contract.Event.ConfirmTransferPath -> confirmTransfer()
            // Also resets the typed reason, so reopening the dialog starts with an empty field.
            Contract.Event.CloseReportDialog ->
                _state.update {
                    it.copy(
                        showReportDialog = null,
                        reportReason = "",
                    )
                }
            is Contract.Event.ReportReasonChange ->
                _state.update { it.copy(reportReason = event.value) }
            Contract.Event.SubmitReport -> submitReport()
            Contract.Event.DismissReportResult -> _state.update { it.copy(reportResultInfo = null) }
            Contract.Event.DismissTransferResult -> _state.update { it.copy(transferResultMessage = null) }
        }
    }

    /**
     * Stores the MembershipGate answer for the UI to show; previewFromFileView does not read this
     * flag and asks the gate again itself.
     */
    private fun refreshFilePreviewBenefit() {
        viewModelScope.launch {
            val canPreview = MembershipGate.canPreviewFile()
            _state.update { it.copy(hasFilePreviewBenefit = canPreview) }
        }
    }

    private fun loadCollections(refreshing: Boolean) {
        viewModelScope.launch {
            // The full-screen loading flag is set only for a first, non-refresh load onto an empty
            // list. For example, refreshing=true gives isLoading=false and isRefreshing=true, and
            // a plain reload over existing items sets neither, so the old list stays visible.
            _state.update {
                it.copy(
                    isLoading = !refreshing && it.collections.isEmpty(),
                    isRefreshing = refreshing,
                    errorMessage = null,
                )
            }
            when (val result = listCollectionsUseCase()) {
                is com.syrolin.lib.foundation.AppResult.Success ->
                    _state.update {
                        // Null data or null items becomes an empty list. On Failure or Exception
                        // the earlier collections are kept, because only the flags and the error
                        // change.
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            collections = result.data?.items.orEmpty().map { item -> item.toUi() },
                        )
                    }
                is com.syrolin.lib.foundation.AppResult.Failure ->
                    _state.update {
                        // A Failure with a null error still produces RemoteError, carrying an
                        // empty string.
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage =
                                Contract.UserMessage.RemoteError(
                                    result.error.orEmpty(),
                                ),
                        )
                    }
                is com.syrolin.lib.foundation.AppResult.Exception ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage = Contract.UserMessage.LoadFailed,
                        )
                    }
            }
        }
    }

    /**
     * Switches to the detail screen and clears the old detail and fileView before the fetch, so
     * the UI shows loading for the new collection instead of stale content.
     */
    private fun openCollection(collectionId: Long) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    screen = Contract.Screen.CollectionDetail(collectionId),
                    selectedCollectionId = collectionId,
                    detail = null,
                    fileView = null,
                    isLoading = true,
                    errorMessage = null,
                )
            }
            when (val result = getCollectionDetailUseCase(collectionId)) {
                is com.syrolin.lib.foundation.AppResult.Success ->
                    _state.update {
                        // detail becomes null if the response carries no data, and the screen
                        // stays on CollectionDetail.
                        it.copy(
                            isLoading = false,
                            detail = result.data?.toUi(),
                        )
                    }
                is com.syrolin.lib.foundation.AppResult.Failure ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            errorMessage =
                                Contract.UserMessage.RemoteError(
                                    result.error.orEmpty(),
                                ),
                        )
                    }
                is com.syrolin.lib.foundation.AppResult.Exception ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = Contract.UserMessage.LoadFailed,
                        )
                    }
            }
        }
    }

    /**
     * Items marked invalid are ignored, as is any click when no collection is selected. The
     * collection id is copied into the FileView screen, so backToCollectionDetail can return to it
     * later.
     */
    private fun navigateToFileView(item: Contract.FileItemUi) {
        if (!item.valid) return
        val collectionId = _state.value.selectedCollectionId ?: return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    screen =
                        Contract.Screen.FileView(
                            eid = item.eid,
                            collectionId = collectionId,
                            fileId = item.fileId,
                        ),
                    fileView = null,
                    isLoading = true,
                    errorMessage = null,
                )
            }
            // Runs in the same coroutine after the screen switch, so the loading state is visible
            // before the request starts.
            loadFileView(eid = item.eid)
        }
    }

    /**
     * The same eid both identifies the request target and is passed to toUi, so the file view it
     * builds carries the id that loaded it.
     */
    private suspend fun loadFileView(eid: String) {
        when (val result =
            getFileViewUseCase(
                DiscoveryFileTarget(authcodeEncodedId = eid),
            )) {
            is com.syrolin.lib.foundation.AppResult.Success ->
                _state.update {
                    it.copy(
                        isLoading = false,
                        fileView = result.data?.toUi(eid),
                    )
                }
            is com.syrolin.lib.foundation.AppResult.Failure ->
                _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage =
                            Contract.UserMessage.RemoteError(
                                result.error.orEmpty(),
                            ),
                    )
                }
            is com.syrolin.lib.foundation.AppResult.Exception ->
                _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = Contract.UserMessage.LoadFailed,
                    )
                }
        }
    }

    /**
     * Prefers the collection id stored in the FileView screen and falls back to
     * selectedCollectionId. If neither is set, nothing changes. The existing detail is kept and
     * not fetched again.
     */
    private fun backToCollectionDetail() {
        val screen = _state.value.screen
        val collectionId =
            if (screen is Contract.Screen.FileView) screen.collectionId else _state.value.selectedCollectionId
        if (collectionId != null) {
            _state.update {
                it.copy(
                    screen = Contract.Screen.CollectionDetail(collectionId),
                    fileView = null,
                    errorMessage = null,
                )
            }
        }
    }

    /**
     * Copies the loaded file's identity into transferTarget, so the transfer uses that snapshot.
     * The picker always restarts at the root "/" and lists that folder.
     */
    private fun openTransferPathPickerFromFileView() {
        val fileView = _state.value.fileView ?: return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    screen = Contract.Screen.TransferPathPicker,
                    transferTarget =
                        Contract.FileActionTarget(
                            collectionId = fileView.collectionId,
                            fileId = fileView.fileId,
                            eid = fileView.eid,
                            fileName = fileView.fileName,
                        ),
                    transferPathPicker = Contract.TransferPathPickerState(currentPath = "/"),
                )
            }
            loadTransferFolders(path = "/")
        }
    }

    /**
     * Rebuilds the FileView screen from the loaded fileView. Without a fileView it returns early
     * and leaves the screen, picker and target as they were.
     */
    private fun dismissTransferPathPicker() {
        val fileViewScreen =
            _state.value.fileView?.let { fileView ->
                Contract.Screen.FileView(
                    eid = fileView.eid,
                    collectionId = fileView.collectionId,
                    fileId = fileView.fileId,
                )
            } ?: return
        _state.update {
            it.copy(
                screen = fileViewScreen,
                transferPathPicker = Contract.TransferPathPickerState(),
                transferTarget = null,
            )
        }
    }

    /**
     * A missing or blank owner username makes this a no-op. followLoading covers only the follow
     * call, not the picker that opens afterwards.
     */
    private fun followAndTransfer() {
        val ownerUsername = _state.value.fileView?.ownerUsername?.takeIf { it.isNotBlank() } ?: return
        viewModelScope.launch {
            _state.update { it.copy(followLoading = true) }
            when (val result = followByUsernameUseCase(ownerUsername)) {
                is com.syrolin.lib.foundation.AppResult.Success -> {
                    _state.update {
                        // Marks the owner as followed on the local fileView without reloading it
                        // from the server.
                        it.copy(
                            followLoading = false,
                            fileView = it.fileView?.copy(transferIFollow = true),
                        )
                    }
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            Contract.UserMessage.FollowSuccess,
                        ),
                    )
                    // Opens the picker for the same file; that function launches its own
                    // coroutine, so this one finishes right away.
                    openTransferPathPickerFromFileView()
                }
                is com.syrolin.lib.foundation.AppResult.Failure -> {
                    _state.update { it.copy(followLoading = false) }
                    // A non-blank server error is shown as is; a null or blank error falls back to
                    // FollowFailed. For example, error "" gives FollowFailed, and error "limit"
                    // gives RemoteError("limit").
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            result.error.orEmpty().takeIf { it.isNotBlank() }
                                ?.let { Contract.UserMessage.RemoteError(it) }
                                ?: Contract.UserMessage.FollowFailed,
                        ),
                    )
                }
                is com.syrolin.lib.foundation.AppResult.Exception -> {
                    _state.update { it.copy(followLoading = false) }
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            Contract.UserMessage.FollowFailed,
                        ),
                    )
                }
            }
        }
    }

    private fun previewFromFileView() {
        val fileView = _state.value.fileView ?: return
        // Only the previewKind values "image" and "video" can be previewed; any other kind returns
        // silently.
        if (fileView.previewKind != "image" && fileView.previewKind != "video") return
        viewModelScope.launch {
            val canPreview =
                MembershipGate.ensureCanPreviewFile(
                    isVideo = fileView.previewKind == "video",
                )
            // When the gate refuses, no preview effect is emitted.
            if (!canPreview) return@launch
            _effect.emit(
                Contract.Effect.PreviewFile(
                    request =
                        Contract.PreviewRequest(
                            eid = fileView.eid,
                            collectionId = fileView.collectionId,
                            fileId = fileView.fileId,
                            fileName = fileView.fileName,
                            previewKind = fileView.previewKind,
                        ),
                ),
            )
        }
    }

    /**
     * A non-null showReportDialog both shows the dialog and holds the file that submitReport will
     * report.
     */
    private fun openReportDialogFromFileView() {
        val fileView = _state.value.fileView ?: return
        _state.update {
            it.copy(
                showReportDialog =
                    Contract.FileActionTarget(
                        collectionId = fileView.collectionId,
                        fileId = fileView.fileId,
                        eid = fileView.eid,
                        fileName = fileView.fileName,
                    ),
            )
        }
    }

    private suspend fun navigateTransferPath(path: String) {
        // The path is normalized before it is stored, so currentPath always has the form that
        // confirmTransfer and the folder list use.
        val normalized = normalizeDirectoryPath(path)
        _state.update {
            it.copy(
                transferPathPicker =
                    it.transferPathPicker.copy(
                        currentPath = normalized,
                        errorMessage = null,
                    ),
            )
        }
        loadTransferFolders(path = normalized)
    }

    private suspend fun loadTransferFolders(path: String) {
        // The picker's error is cleared whenever a new listing starts, so a stale failure does not
        // stay on screen over a new folder.
        _state.update {
            it.copy(
                transferPathPicker =
                    it.transferPathPicker.copy(
                        isLoading = true,
                        errorMessage = null,
                    ),
            )
        }
        // The path is passed with fixed remaining query arguments for every listing.
        when (val result = listFoldersUseCase(
            ListFoldersQuery(path, "temp", 1, 100),
        )) {
            is com.syrolin.lib.foundation.AppResult.Success ->
                _state.update {
                    it.copy(
                        transferPathPicker =
                            it.transferPathPicker.copy(
                                isLoading = false,
                                folders =
                                    result.data?.items.orEmpty().map { item ->
                                        Contract.TransferFolderOption(
                                            path = normalizeDirectoryPath(item.path),
                                            name = item.name,
                                        )
                                    },
                            ),
                    )
                }
            is com.syrolin.lib.foundation.AppResult.Failure ->
                _state.update {
                    // A null error falls back to LoadDirectoryFailed; any non-null error, even an
                    // empty one, becomes RemoteError.
                    it.copy(
                        transferPathPicker =
                            it.transferPathPicker.copy(
                                isLoading = false,
                                errorMessage =
                                    result.error
                                        ?.let(Contract.UserMessage::RemoteError)
                                        ?: Contract.UserMessage.LoadDirectoryFailed,
                            ),
                    )
                }
            is com.syrolin.lib.foundation.AppResult.Exception ->
                _state.update {
                    it.copy(
                        transferPathPicker =
                            it.transferPathPicker.copy(
                                isLoading = false,
                                errorMessage = Contract.UserMessage.LoadDirectoryFailed,
                            ),
                    )
                }
        }
    }

    private fun confirmTransfer() {
        // The target and directory are read before launching, so later state changes cannot change
        // which file or folder this transfer uses.
        val target = _state.value.transferTarget ?: return
        val targetDir = normalizeDirectoryPath(_state.value.transferPathPicker.currentPath)
        viewModelScope.launch {
            _state.update {
                // actionLoadingEid names the file being transferred, so the UI can mark that one
                // file as busy.
                it.copy(
                    actionLoadingEid = target.eid,
                )
            }
            val result =
                transferFileUseCase(
                    input =
                        DiscoveryFileTransferInput(
                            target = buildFileTarget(target),
                            targetPath = targetDir,
                        ),
                )
            when (result) {
                is com.syrolin.lib.foundation.AppResult.Success -> {
                    // On success the screen returns to the file view when one is loaded, otherwise
                    // it stays as it is; the picker state is reset either way.
                    val fileView = _state.value.fileView
                    _state.update {
                        it.copy(
                            screen =
                                fileView?.let { value ->
                                    Contract.Screen.FileView(
                                        eid = value.eid,
                                        collectionId = value.collectionId,
                                        fileId = value.fileId,
                                    )
                                } ?: it.screen,
                            actionLoadingEid = null,
                            transferResultMessage = Contract.UserMessage.TransferSuccess,
                            transferPathPicker = Contract.TransferPathPickerState(),
                        )
                    }
                }
                is com.syrolin.lib.foundation.AppResult.Failure -> {
                    // On Failure the screen stays on the picker, and only the busy marker is
                    // always cleared.
                    val businessGateCode = BusinessSession.consumeRecentBusinessGateCode()
                    _state.update {
                        val cleared = it.copy(actionLoadingEid = null)
                        // With a consumed business gate code the transfer result is left untouched.
                        if (businessGateCode != null) {
                            cleared
                        } else {
                            cleared.copy(
                                transferResultMessage =
                                    result.error
                                        ?.takeIf(String::isNotBlank)
                                        ?.let(Contract.UserMessage::RemoteError)
                                        ?: Contract.UserMessage.TransferFailed,
                            )
                        }
                    }
                }
                is com.syrolin.lib.foundation.AppResult.Exception ->
                    _state.update {
                        it.copy(
                            actionLoadingEid = null,
                            transferResultMessage = Contract.UserMessage.TransferFailed,
                        )
                    }
            }
        }
    }

    /**
     * A blank or all-whitespace reason shows ReportReasonRequired and leaves the dialog open
     * without calling the use case.
     */
    private fun submitReport() {
        val target = _state.value.showReportDialog ?: return
        val reason = _state.value.reportReason.trim()
        if (reason.isBlank()) {
            viewModelScope.launch {
                _effect.emit(
                    Contract.Effect.ShowMessage(
                        Contract.UserMessage.ReportReasonRequired,
                    ),
                )
            }
            return
        }
        viewModelScope.launch {
            when (val result =
                reportFileUseCase(
                    DiscoveryFileReportInput(
                        target = buildFileTarget(target),
                        reason = reason,
                    ),
                )) {
                is com.syrolin.lib.foundation.AppResult.Success ->
                    _state.update {
                        // Success closes the dialog, shows the server's trimmed text (null becomes
                        // ""), and clears the reason. On either failure branch the dialog and
                        // typed reason stay, so the user can resend.
                        it.copy(
                            showReportDialog = null,
                            reportResultInfo = result.data.orEmpty().trim(),
                            reportReason = "",
                        )
                    }
                is com.syrolin.lib.foundation.AppResult.Failure ->
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            result.error
                                ?.takeIf(String::isNotBlank)
                                ?.let(Contract.UserMessage::RemoteError)
                                ?: Contract.UserMessage.ReportFailed,
                        ),
                    )
                is com.syrolin.lib.foundation.AppResult.Exception ->
                    _effect.emit(
                        Contract.Effect.ShowMessage(
                            Contract.UserMessage.ReportFailed,
                        ),
                    )
            }
        }
    }

    /**
     * A blank eid is sent as a null authcodeEncodedId next to the collection and file ids.
     */
    private fun buildFileTarget(target: Contract.FileActionTarget): DiscoveryFileTarget =
        DiscoveryFileTarget(
            authcodeEncodedId = target.eid.ifBlank { null },
            collectionId = target.collectionId,
            fileId = target.fileId,
        )

    /**
     * Turns any path into "/x/" form: a blank path or "/" gives "/", " docs " gives "/docs/",
     * "/a/b" gives "/a/b/", and "/a/" stays unchanged. The blank check runs before trim, and " / "
     * still ends up as "/" after trimming.
     */
    private fun normalizeDirectoryPath(path: String): String {
        if (path.isBlank() || path == "/") {
            return "/"
        }
        val withLeadingSlash = path.trim().let { if (it.startsWith("/")) it else "/$it" }
        return if (withLeadingSlash.endsWith("/")) {
            withLeadingSlash
        } else {
            "$withLeadingSlash/"
        }
    }
}
