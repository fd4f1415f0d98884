/*
 * Backs a screen for an opened share. The screen renders a StateFlow built from the open result
 * and collects one-shot effects (toasts and opening the previewer) from a SharedFlow. onEvent runs
 * each event in viewModelScope and routes it to the download, preview, transfer or folder-picker
 * handlers. Before calling the download manager, a use case or the picker, those handlers check
 * the grant expiry and the allow flags copied from the share info. The save-to-folder flow keeps
 * its picker in state, and its currentPath is used to discard folder listings that arrive after
 * the user has moved on.
 */
package com.syrolin.anymore.feature.share.ui.access

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.TransferEnqueueResult
import com.syrolin.anymore.service.membership.MembershipGate
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.service.share.domain.AppSharePreviewUseCase
import com.syrolin.anymore.service.share.domain.AppTransferShareInput
import com.syrolin.anymore.service.share.domain.AppTransferShareUseCase
import com.syrolin.anymore.service.share.domain.ShareAccessPreview
import com.syrolin.anymore.ui.component.AppFileType
import com.syrolin.anymore.ui.component.resolveAppFileType
import com.syrolin.lib.foundation.AppResult

import kotlin.time.Clock

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * autoDownload only matters in init. The use cases and the download manager are the sole outside
 * calls apart from MembershipGate and BusinessSession.
 */
class ShareAccessViewModel(
    openResult: AppShareOpenResult,
    private val autoDownload: Boolean,
    private val appTransferShareUseCase: AppTransferShareUseCase,
    private val appSharePreviewUseCase: AppSharePreviewUseCase,
    private val listFoldersUseCase: ListFoldersUseCase,
    private val downloadTaskManager: DownloadTaskManager,
) : ViewModel() {
    /**
     * Captured once from the open result and never refreshed. Preview reuses it when its
     * globalFileId is positive, and video detection prefers it over the file name.
     */
    private val openPreviewSnapshot = openResult.preview

    /**
     * Property initializers run in order, so the state exists before the init block below launches
     * anything that reads it.
     */
    private val _state = MutableStateFlow(openResult.toUiState())
    val state: StateFlow<ShareAccessContract.State> = _state.asStateFlow()

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is lost. With a
     * collector present, emit suspends until the effect is delivered.
     */
    private val _effect = MutableSharedFlow<ShareAccessContract.Effect>()
    val effect: SharedFlow<ShareAccessContract.Effect> = _effect.asSharedFlow()

    /**
     * Auto-download is skipped only for a known folder. When fileInfo is null it still goes
     * through requestDownload, so the same allow, grant and fallback-confirm checks apply.
     */
    init {
        if (autoDownload) {
            val fileInfo = openResult.fileInfo
            if (fileInfo == null || !fileInfo.isFolder) {
                viewModelScope.launch {
                    requestDownload()
                }
            }
        }
    }

    /**
     * Each event gets its own coroutine, so a slow preview or transfer call does not block later
     * events.
     */
    fun onEvent(event: ShareAccessContract.Event) {
        viewModelScope.launch {
            when (event) {
                ShareAccessContract.Event.Download -> requestDownload()
                // Goes straight to enqueueDownload because requestDownload already ran its checks
                // when it raised this dialog.
                ShareAccessContract.Event.ConfirmDownloadFallback -> {
                    _state.update { it.copy(showDownloadFallbackConfirm = false) }
                    enqueueDownload()
                }
                ShareAccessContract.Event.DismissDownloadFallbackConfirm -> {
                    _state.update { it.copy(showDownloadFallbackConfirm = false) }
                }
                ShareAccessContract.Event.Preview -> onPreview()
                ShareAccessContract.Event.RefreshFilePreviewBenefit -> refreshFilePreviewBenefit()
                // Plain Transfer saves to the root folder without opening the picker.
                ShareAccessContract.Event.Transfer -> {
                    if (!_state.value.isTransferring) {
                        transfer("/")
                    }
                }
                ShareAccessContract.Event.TransferTo -> openTransferPathPicker()
                // Resetting the picker to its defaults drops the folders and any error from the
                // last browse.
                ShareAccessContract.Event.DismissTransferPathPicker -> {
                    _state.update {
                        it.copy(
                            showTransferPathPicker = false,
                            transferPathPicker = ShareAccessContract.TransferPathPickerState(),
                        )
                    }
                }
                is ShareAccessContract.Event.TransferPathNavigate -> navigateTransferPath(event.path)
                // Saves into whichever folder the picker currently shows, already normalized by
                // navigateTransferPath.
                ShareAccessContract.Event.ConfirmTransferPath -> {
                    if (!_state.value.isTransferring) {
                        transfer(_state.value.transferPathPicker.currentPath)
                    }
                }
                ShareAccessContract.Event.DismissTransferSuccess -> {
                    _state.update { it.copy(transferSuccessMessage = null) }
                }
            }
        }
    }

    /**
     * Launches a nested coroutine, so the event coroutine ends before the membership answer
     * arrives.
     */
    private fun refreshFilePreviewBenefit() {
        viewModelScope.launch {
            val allow = MembershipGate.canPreviewFile()
            _state.update { it.copy(hasFilePreviewBenefit = allow) }
        }
    }

    /**
     * Checks run in a fixed order. A share that disallows download is ignored silently, an expired
     * grant shows a toast, and the visitor-pays mode raises a confirm dialog. Only when all three
     * pass is the download enqueued.
     */
    private suspend fun requestDownload() {
        if (!_state.value.allowDownload) return
        if (!isGrantValid(_state.value.grantExpiresAt)) {
            _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.GrantExpired))
            return
        }
        if (requiresDownloadFallbackConfirm()) {
            _state.update { it.copy(showDownloadFallbackConfirm = true) }
            return
        }
        enqueueDownload()
    }

    // The visitor pays for traffic when the owner's quota is insufficient, so the user must confirm first.
    private fun requiresDownloadFallbackConfirm(): Boolean =
        _state.value.trafficBillingMode == "owner_insufficient_fallback_visitor"

    private suspend fun enqueueDownload() {
        // Only a successful enqueue produces a toast here. For the blocked and failed results this
        // method shows nothing.
        when (downloadTaskManager.tryEnqueue(DownloadSource.ShareApp(_state.value.shareUuid))) {
            TransferEnqueueResult.Enqueued -> {
                _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.DownloadEnqueued))
            }
            TransferEnqueueResult.BusinessBlocked -> Unit
            TransferEnqueueResult.Failed -> Unit
        }
    }

    /**
     * Once the allow flag, the grant and the membership gate pass, the preview opens from the
     * snapshot without a network call when its globalFileId is positive, for example 42. A null
     * snapshot or an id of 0 makes it ask the preview use case instead.
     */
    private suspend fun onPreview() {
        if (!_state.value.allowPreview) return
        if (!isGrantValid(_state.value.grantExpiresAt)) {
            _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.GrantExpired))
            return
        }

        // Computed once, because the membership gate and the later upgrade prompt both need to
        // know whether this is a video.
        val previewVideo = isPreviewVideo()
        if (!MembershipGate.ensureCanPreviewFile(previewVideo)) {
            return
        }

        val state = _state.value
        val preview = openPreviewSnapshot
        if (preview != null && preview.globalFileId > 0) {
            emitOpenPreview(preview, state.fileName, state.shareUuid)
            return
        }

        when (val result = appSharePreviewUseCase(state.shareUuid)) {
            is AppResult.Success -> {
                val payload = result.data
                // A missing payload or a non-positive id means the server has nothing the
                // previewer can open.
                if (payload == null || payload.globalFileId <= 0) {
                    _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.PreviewNotSupported))
                    return
                }
                emitOpenPreview(payload, state.fileName, state.shareUuid)
            }

            is AppResult.Failure -> {
                // A membership denial turns into an upgrade prompt instead of an error toast.
                if (MembershipGate.isPreviewDeniedMessage(result.error)) {
                    MembershipGate.requestUpgrade(isVideo = previewVideo)
                    return
                }
                // The server's error text is shown when present, with the generic preview failure
                // as the fallback.
                _effect.emit(
                    ShareAccessContract.Effect.Toast(
                        result.error?.let(ShareAccessContract.UserMessage::RemoteError) ?: ShareAccessContract.UserMessage.PreviewFailed,
                    ),
                )
            }

            is AppResult.Exception -> {
                _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.NetworkError))
            }
        }
    }

    /**
     * When a snapshot exists, only its HLS master path decides: a blank path means not a video,
     * whatever the file name says. Without a snapshot, the type comes from the file name and the
     * first file's MIME type.
     */
    private fun isPreviewVideo(): Boolean {
        val openPreview = openPreviewSnapshot
        if (openPreview != null) {
            return openPreview.previewHlsMasterPath.isNotBlank()
        }
        val uiState = _state.value
        val mimeType = uiState.files.firstOrNull()?.mimeType
        return resolveAppFileType(
            fileName = uiState.fileName,
            mimeType = mimeType,
        ) == AppFileType.Video
    }

    private suspend fun emitOpenPreview(preview: ShareAccessPreview, fileName: String, shareUuid: String) {
        // The id is checked again after conversion, so a non-positive result emits nothing.
        val fileId = preview.globalFileId.toInt()
        if (fileId <= 0) return
        val isVideo = preview.previewHlsMasterPath.isNotBlank()
        _effect.emit(ShareAccessContract.Effect.OpenPreview(fileId, fileName, isVideo, shareUuid))
    }

    /**
     * Every open starts at the root with an empty picker, then loads the root's folders.
     */
    private suspend fun openTransferPathPicker() {
        if (!isGrantValid(_state.value.grantExpiresAt)) {
            _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.GrantExpired))
            return
        }
        _state.update {
            it.copy(
                showTransferPathPicker = true,
                transferPathPicker = ShareAccessContract.TransferPathPickerState(currentPath = "/"),
            )
        }
        loadTransferFolders("/")
    }

    private suspend fun navigateTransferPath(path: String) {
        // Normalizing here makes the stored currentPath equal to the path passed to
        // loadTransferFolders, which the stale-result check relies on. For example, "docs" becomes
        // "/docs/" in both places.
        val target = normalizeDirectoryPath(path)
        _state.update {
            it.copy(
                transferPathPicker = it.transferPathPicker.copy(
                    currentPath = target,
                    errorMessage = null,
                ),
            )
        }
        loadTransferFolders(target)
    }

    /**
     * Lists folders in the "temp" zone, first page only with up to 100 entries, and shows a
     * loading flag while the request runs.
     */
    private suspend fun loadTransferFolders(path: String) {
        _state.update {
            it.copy(
                transferPathPicker = it.transferPathPicker.copy(
                    isLoading = true,
                    errorMessage = null,
                ),
            )
        }
        when (
            val result = listFoldersUseCase(
                ListFoldersQuery(
                    path = path,
                    zone = "temp",
                    page = 1,
                    pageSize = 100,
                ),
            )
        ) {
            is AppResult.Success -> {
                val folders = result.data?.items.orEmpty().map { folder ->
                    ShareAccessContract.TransferFolderOption(
                        path = normalizeDirectoryPath(folder.path),
                        name = folder.name,
                    )
                }
                // If the user navigated elsewhere while this request was in flight, the result is
                // dropped and the newer request's loading state is left alone.
                if (_state.value.transferPathPicker.currentPath != path) return
                _state.update {
                    it.copy(
                        transferPathPicker = it.transferPathPicker.copy(
                            folders = folders,
                            isLoading = false,
                        ),
                    )
                }
            }

            is AppResult.Failure -> {
                // Keeps the picker open with an error message: the server's text if any, otherwise
                // the generic folder-load failure.
                _state.update {
                    it.copy(
                        transferPathPicker = it.transferPathPicker.copy(
                            isLoading = false,
                            errorMessage = result.error?.let(ShareAccessContract.UserMessage::RemoteError)
                                ?: ShareAccessContract.UserMessage.LoadFolderFailed,
                        ),
                    )
                }
            }

            is AppResult.Exception -> {
                _state.update {
                    it.copy(
                        transferPathPicker = it.transferPathPicker.copy(
                            isLoading = false,
                            errorMessage = ShareAccessContract.UserMessage.LoadFolderFailed,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Runs the guard, grant and file-list checks before marking the transfer busy and calling the
     * transfer use case, then reports the outcome through state or a toast.
     */
    private suspend fun transfer(targetPath: String) {
        if (_state.value.isTransferring) return
        if (!isGrantValid(_state.value.grantExpiresAt)) {
            _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.GrantExpired))
            return
        }

        val state = _state.value
        val fileIds = state.files.map { it.fileId }.ifEmpty {
            listOfNotNull(state.files.firstOrNull()?.fileId)
        }
        // A share with no file ids shows a toast and never reaches the use case.
        if (fileIds.isEmpty()) {
            _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.NoFilesToTransfer))
            return
        }

        // Set before the suspending call, with no suspension between the check above and this
        // update. A repeated Transfer or ConfirmTransferPath event therefore sees the flag and
        // does nothing.
        _state.update { it.copy(isTransferring = true) }
        val result = appTransferShareUseCase(
            AppTransferShareInput(
                shareUuid = state.shareUuid,
                fileIds = fileIds,
                targetPath = normalizeDirectoryPath(targetPath),
            ),
        )
        when (result) {
            is AppResult.Success -> {
                val transferResult = result.data
                // A partial result such as success 3, failed 1 shows TransferResult(3, 1). Failed
                // 0, or no result data, shows the plain success message. Either way the picker
                // closes and resets.
                val message = if (transferResult != null && transferResult.failed > 0) {
                    ShareAccessContract.UserMessage.TransferResult(
                        success = transferResult.success,
                        failed = transferResult.failed,
                    )
                } else {
                    ShareAccessContract.UserMessage.TransferSuccess
                }
                _state.update {
                    it.copy(
                        isTransferring = false,
                        showTransferPathPicker = false,
                        transferPathPicker = ShareAccessContract.TransferPathPickerState(),
                        transferSuccessMessage = message,
                    )
                }
            }

            is AppResult.Failure -> {
                _state.update { it.copy(isTransferring = false) }
                // When BusinessSession returns a recent business gate code, no toast is shown for
                // this failure.
                if (BusinessSession.consumeRecentBusinessGateCode() != null) return
                _effect.emit(
                    ShareAccessContract.Effect.Toast(
                        result.error?.let(ShareAccessContract.UserMessage::RemoteError) ?: ShareAccessContract.UserMessage.TransferFailed,
                    ),
                )
            }

            is AppResult.Exception -> {
                // An exception is reported with the generic transfer failure, and the server's
                // text is never shown.
                _state.update { it.copy(isTransferring = false) }
                _effect.emit(ShareAccessContract.Effect.Toast(ShareAccessContract.UserMessage.TransferFailed))
            }
        }
    }

    /**
     * The title falls back to the file name when blank. fileSize comes from the share info, else
     * the file, else 0. The owner name is the nickname if non-blank, else the username. The files
     * list falls back to the single fileInfo. Without share info, download is allowed and preview
     * is not.
     */
    private fun AppShareOpenResult.toUiState(): ShareAccessContract.State {
        val info = shareInfo
        val firstFile = fileInfo
        val shareOwner = owner
        return ShareAccessContract.State(
            shareUuid = shareUuid,
            grantExpiresAt = grantExpiresAt,
            title = info?.title.orEmpty().ifBlank { firstFile?.fileName.orEmpty() },
            description = info?.description.orEmpty(),
            fileName = firstFile?.fileName.orEmpty(),
            fileSize = info?.fileSize ?: firstFile?.fileSize ?: 0L,
            ownerName = shareOwner?.nickname?.takeIf { it.isNotBlank() } ?: shareOwner?.username.orEmpty(),
            ownerUsername = shareOwner?.username.orEmpty(),
            ownerAvatar = shareOwner?.avatar.orEmpty(),
            files = files.ifEmpty { listOfNotNull(firstFile) },
            allowDownload = info?.allowDownload ?: true,
            allowPreview = info?.allowPreview ?: false,
            trafficBillingMode = info?.trafficBillingMode.orEmpty(),
            trafficBillingHint = info?.trafficBillingHint.orEmpty(),
        )
    }

    // grantExpiresAt is in epoch seconds; a non-positive value means the grant never expires.
    private fun isGrantValid(grantExpiresAt: Long): Boolean {
        if (grantExpiresAt <= 0L) return true
        // The millisecond time is truncated to whole seconds, and the comparison is strict. With
        // grantExpiresAt 500, a time of 499 is valid and 500 is already expired.
        val nowSeconds = Clock.System.now().toEpochMilliseconds() / 1000L
        return nowSeconds < grantExpiresAt
    }

    /**
     * Gives directory paths exactly one leading and one trailing slash. An empty string and "/"
     * both become "/", "a/b" becomes "/a/b/", and "/a/" is unchanged.
     */
    private fun normalizeDirectoryPath(path: String): String {
        if (path.isEmpty() || path == "/") return "/"
        val prefixed = if (path.startsWith("/")) path else "/$path"
        return if (prefixed.endsWith("/")) prefixed else "$prefixed/"
    }
}
