/*
 * Drives a shared-folder screen through one State flow and a one-shot Effect flow for toasts, with
 * every Event handled in its own coroutine in viewModelScope. Folder listing goes from openDir,
 * reloadCurrent or loadMore into fetch, which pages through listShareFolderUseCase using the
 * shared page counter. Only the response matching the latest loadToken is applied. Download,
 * transfer and report first check grant expiry, and each uses a busy value in State to drop
 * repeats. The transfer path picker lists the user's own folders through listFoldersUseCase. The
 * root folder is fetched once at creation and kept as the root peek.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract.Effect
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract.Event
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract.State
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract.TransferFolderOption
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract.TransferPathPickerState
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract.UserMessage
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.TransferEnqueueResult
import com.syrolin.anymore.service.share.domain.AppListShareFolderInput
import com.syrolin.anymore.service.share.domain.AppListShareFolderUseCase
import com.syrolin.anymore.service.share.domain.AppReportShareInput
import com.syrolin.anymore.service.share.domain.AppReportShareUseCase
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.service.share.domain.AppTransferShareFolderUseCase
import com.syrolin.anymore.service.share.domain.AppTransferShareInput
import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.lib.foundation.AppResult

import kotlin.math.max
import kotlin.time.Clock

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 分享文件夹访问：子文件夹浏览、下载、举报、转存；MVI + 分页加载。 */
class ShareFolderAccessViewModel(
  openResult: AppShareOpenResult,
  private val listShareFolderUseCase: AppListShareFolderUseCase,
  private val transferShareFolderUseCase: AppTransferShareFolderUseCase,
  private val appReportShareUseCase: AppReportShareUseCase,
  private val listFoldersUseCase: ListFoldersUseCase,
  private val downloadTaskManager: DownloadTaskManager,
) : ViewModel() {
  /**
   * Incremented by each fetch that passes the grant check; a response whose token no longer
   * matches is dropped, so a slow older request cannot overwrite a newer listing.
   */
  private var loadToken = 0
  /**
   * Same latest-request-wins counter, but for the transfer path picker's folder listing only.
   */
  private var transferFolderToken = 0
  /**
   * Set only after a root-peek fetch succeeds with non-null data, so LoadRoot will try again after
   * a failure.
   */
  private var rootLoaded = false

  /**
   * Seeded from the open result, so title, owner and root id are visible before any listing
   * arrives.
   */
  private val _state = MutableStateFlow(openResult.toInitialState())
  val state: StateFlow<State> = _state.asStateFlow()

  /**
   * No replay or buffer is configured, so an emission made while nothing collects is lost, and
   * emit suspends until the current collectors take it.
   */
  private val _effect = MutableSharedFlow<Effect>()
  val effect: SharedFlow<Effect> = _effect.asSharedFlow()

  init {
    // Root listing starts immediately; the LoadRoot event repeats it only if this attempt did not
    // succeed.
    viewModelScope.launch { loadRootIfNeeded() }
  }

  fun onEvent(event: Event) {
    // Handlers run concurrently and may interleave at suspension points; tokens and busy values in
    // State keep overlapping requests from corrupting each other.
    viewModelScope.launch {
      when (event) {
        is Event.LoadRoot -> loadRootIfNeeded()
        is Event.EnterBrowsing -> enterBrowsing(_state.value.rootFolderId)
        is Event.EnterBrowsingAt -> enterBrowsing(event.dirId)
        is Event.ExitBrowsing -> {
          // Leaving browsing clears the selection but keeps the current directory and its items.
          _state.update { it.copy(isBrowsing = false, selectedIds = emptySet()) }
        }
        is Event.OpenDir -> openDir(event.dirId)
        is Event.GoUp -> goUp()
        is Event.RetryLoad -> reloadCurrent()
        is Event.LoadMore -> loadMore()
        is Event.ToggleSelect -> toggleSelect(event.item)
        is Event.ClearSelection -> {
          _state.update { it.copy(selectedIds = emptySet()) }
        }

        is Event.DownloadItem -> downloadItem(event.item)
        is Event.Transfer -> transfer(targetPath = TOTAL_ROOT_PATH)
        is Event.TransferTo -> openTransferPathPicker()
        is Event.DismissTransferPathPicker -> {
          _state.update { it.copy(showTransferPathPicker = false, transferPathPicker = TransferPathPickerState()) }
        }
        is Event.TransferPathNavigate -> navigateTransferPath(event.path)
        is Event.ConfirmTransferPath -> {
          if (_state.value.isTransferring) return@launch
          transfer(targetPath = _state.value.transferPathPicker.currentPath)
        }
        is Event.DismissTransferSuccess -> {
          _state.update { it.copy(transferSuccessMessage = null) }
        }

        is Event.OpenReport -> {
          // Each opening starts with an empty reason and description.
          _state.update { it.copy(showReportSheet = true, reportReason = "", reportDescription = "") }
        }
        is Event.CloseReport -> {
          // Closing keeps the typed reason and description; only OpenReport clears them.
          _state.update { it.copy(showReportSheet = false, isReportSubmitting = false) }
        }
        is Event.ReportReasonChange -> {
          _state.update { it.copy(reportReason = event.reason) }
        }
        is Event.ReportDescriptionChange -> {
          _state.update { it.copy(reportDescription = event.description) }
        }
        is Event.SubmitReport -> submitReport()
      }
    }
  }

  /**
   * Opens the root with captureRootPeek, which leaves isBrowsing as it was, so the initial load
   * does not switch the screen into browsing.
   */
  private suspend fun loadRootIfNeeded() {
    if (rootLoaded) return
    openDir(_state.value.rootFolderId, captureRootPeek = true)
  }

  private suspend fun enterBrowsing(dirId: Long) {
    _state.update { it.copy(isBrowsing = true, selectedIds = emptySet()) }
    openDir(dirId)
  }

  /**
   * Becomes browsing unless this is a root-peek load, clears the selection and any error, then
   * restarts paging at page 1 with a replacing fetch.
   */
  private suspend fun openDir(
    dirId: Long,
    captureRootPeek: Boolean = false,
  ) {
    _state.update {
      it.copy(
        isBrowsing = it.isBrowsing || !captureRootPeek,
        currentDirId = dirId,
        loadError = null,
        selectedIds = emptySet(),
      )
    }
    page = 1
    fetch(append = false, captureRootPeek = captureRootPeek)
  }

  /**
   * The parent is the second-to-last breadcrumb entry, e.g. [root, A, B] opens A; with fewer than
   * two entries the user is already at the top and nothing happens.
   */
  private suspend fun goUp() {
    val s = _state.value
    if (s.breadcrumb.size < 2) return
    openDir(s.breadcrumb[s.breadcrumb.size - 2].fileId)
  }

  /**
   * Refetches page 1 of currentDirId without touching the selection or the root peek.
   */
  private suspend fun reloadCurrent() {
    page = 1
    fetch(append = false, captureRootPeek = false)
  }

  private suspend fun loadMore() {
    val s = _state.value
    // Skips while any load runs or once every item is held; with PAGE_SIZE 50, pages 1 and 2 give
    // 100 items, so total 120 requests page 3 and total 100 stops.
    if (s.isLoading || s.isLoadingMore || s.items.size >= s.total) return
    page += 1
    fetch(append = true, captureRootPeek = false)
  }

  private suspend fun fetch(
    append: Boolean,
    captureRootPeek: Boolean,
  ) {
    val current = _state.value
    // An expired grant sets the error and sends no request, leaving the loading flags unchanged.
    if (!isGrantValid(current.grantExpiresAt)) {
      _state.update { it.copy(loadError = UserMessage.GrantExpired) }
      return
    }
    // 只处理最新一次请求的结果
    val token = ++loadToken
    _state.update {
      if (append) it.copy(isLoadingMore = true) else it.copy(isLoading = true, loadError = null)
    }
    // The directory is read after the update, so it is the one openDir stored, and it is used as
    // fallback when the response carries no dirId.
    val dirId = _state.value.currentDirId
    val result =
      listShareFolderUseCase(
        AppListShareFolderInput(shareUuid = _state.value.shareUuid, dirId = dirId, page = page, pageSize = PAGE_SIZE),
      )
    when (result) {
      is AppResult.Success -> {
        // A stale response returns before clearing the loading flags; the newer request that
        // replaced it clears them.
        if (token != loadToken) return
        val payload =
          result.data ?: run {
            // Like a failure, an empty append rolls the page back so the next LoadMore asks again.
            if (append) page = max(1, page - 1)
            _state.update { it.copy(isLoading = false, isLoadingMore = false) }
            return
          }
        _state.update { init ->
          val mergedItems =
            if (append) {
              // Appending skips fileIds already present, so an item that shifted from page 1 into
              // page 2 between calls is not shown twice.
              val existing = init.items.map { it.fileId }.toSet()
              val add = payload.items.filter { it.fileId !in existing }
              init.items + add
            } else {
              payload.items
            }
          // A positive dirId from the server wins; otherwise the requested directory is kept.
          val effectiveDir = if (payload.dirId > 0) payload.dirId else dirId
          // 根目录首页（或显式要求时）的结果作为根目录预览保存
          val rootPeek =
            if (!captureRootPeek && (effectiveDir != init.rootFolderId || page != 1)) {
              init.rootPeekItems
            } else {
              payload.items
            }
          val rootPeekTotal =
            if (!captureRootPeek && (effectiveDir != init.rootFolderId || page != 1)) {
              init.rootTotal
            } else {
              payload.total
            }
          // An empty breadcrumb or a missing summary in the response keeps the previous values.
          val breadcrumb = payload.breadcrumb.ifEmpty { init.breadcrumb }
          val summary = payload.summary ?: init.summary
          // total always comes from the latest response, including appends, so loadMore sees the
          // server's current count.
          init.copy(
            items = mergedItems,
            breadcrumb = breadcrumb,
            summary = summary,
            currentDirId = effectiveDir,
            total = payload.total,
            isLoading = false,
            isLoadingMore = false,
            rootPeekItems = rootPeek,
            rootTotal = rootPeekTotal,
          )
        }
        // Set after the state update, so the peek is stored by the time loadRootIfNeeded starts
        // returning early.
        if (captureRootPeek) {
          rootLoaded = true
        }
      }

      is AppResult.Failure -> {
        if (token != loadToken) return
        // Rolls back the failed append's page, e.g. a failing page 3 returns the counter to 2 so
        // the next LoadMore asks for page 3 again.
        if (append) page = max(1, page - 1)
        val msg =
          result.error?.let { UserMessage.RemoteError(it) }
            ?: UserMessage.LoadFolderFailed
        // A failed first page clears items and total, so no stale listing from another directory
        // shows with the error; a failed append keeps what was already loaded.
        _state.update {
          it.copy(
            isLoading = false,
            isLoadingMore = false,
            loadError = msg,
            items = if (append) it.items else emptyList(),
            total = if (append) it.total else 0,
          )
        }
      }
      is AppResult.Exception -> {
        if (token != loadToken) return
        if (append) page = max(1, page - 1)
        // Unlike Failure, an exception keeps items and total even for a first-page load, and
        // always shows the generic load error.
        _state.update {
          it.copy(
            isLoading = false,
            isLoadingMore = false,
            loadError = UserMessage.LoadFolderFailed,
          )
        }
      }
    }
  }

  /**
   * Adds the fileId if absent and removes it if present, building a new set so StateFlow sees a
   * changed value.
   */
  private fun toggleSelect(item: ShareFolderItem) {
    _state.update { s ->
      val next = s.selectedIds.toMutableSet()
      if (item.fileId in next) next.remove(item.fileId) else next.add(item.fileId)
      s.copy(selectedIds = next)
    }
  }

  /**
   * Folders are ignored; a non-null downloadingFileId makes further taps return silently, so only
   * one enqueue call runs at a time.
   */
  private suspend fun downloadItem(item: ShareFolderItem) {
    if (item.isFolder) return
    if (!isGrantValid(_state.value.grantExpiresAt)) {
      _effect.emit(Effect.Toast(UserMessage.GrantExpired))
      return
    }
    if (!_state.value.allowDownload) {
      _effect.emit(Effect.Toast(UserMessage.DownloadDisallowed))
      return
    }
    if (_state.value.downloadingFileId != null) return
    _state.update { it.copy(downloadingFileId = item.fileId) }
    val result =
      downloadTaskManager.tryEnqueue(
        DownloadSource.ShareAppFolderFile(
          shareUuid = _state.value.shareUuid,
          fileId = item.fileId.toInt(),
        ),
      )
    when (result) {
      TransferEnqueueResult.Enqueued -> {
        _effect.emit(Effect.Toast(UserMessage.DownloadEnqueued))
      }
      // A business block gives no toast here.
      TransferEnqueueResult.BusinessBlocked -> {}
      TransferEnqueueResult.Failed -> {
        _effect.emit(Effect.Toast(UserMessage.DownloadFailed))
      }
    }
    // Cleared after every outcome so the next download tap is accepted.
    _state.update { it.copy(downloadingFileId = null) }
  }

  /**
   * The picker always reopens at the root path with a fresh picker state before its first listing.
   */
  private suspend fun openTransferPathPicker() {
    if (!isGrantValid(_state.value.grantExpiresAt)) {
      _effect.emit(Effect.Toast(UserMessage.GrantExpired))
      return
    }
    _state.update {
      it.copy(
        showTransferPathPicker = true,
        transferPathPicker = TransferPathPickerState(currentPath = TOTAL_ROOT_PATH),
      )
    }
    loadTransferFolders(TOTAL_ROOT_PATH)
  }

  private suspend fun navigateTransferPath(path: String) {
    // The stored path and the requested path are the same normalized value, e.g. "docs" becomes
    // "/docs/".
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
    loadTransferFolders(normalized)
  }

  private suspend fun loadTransferFolders(path: String) {
    val token = ++transferFolderToken
    _state.update {
      it.copy(transferPathPicker = it.transferPathPicker.copy(isLoading = true, errorMessage = null))
    }
    // Only the first page of at most 100 folders is requested for each path.
    val result = listFoldersUseCase(ListFoldersQuery(path = path, zone = "temp", page = 1, pageSize = 100))
    // Results for a path the user has already navigated away from are dropped.
    if (token != transferFolderToken) return
    when (result) {
      is AppResult.Success -> {
        // Child paths are normalized so that choosing one and passing it back to
        // navigateTransferPath stores a consistent form.
        val folders =
          result.data?.items.orEmpty().map { item ->
            TransferFolderOption(
              path = normalizeDirectoryPath(item.path),
              name = item.name,
            )
          }
        _state.update {
          it.copy(transferPathPicker = it.transferPathPicker.copy(isLoading = false, folders = folders))
        }
      }

      is AppResult.Failure -> {
        _state.update {
          it.copy(
            transferPathPicker =
              it.transferPathPicker.copy(
                isLoading = false,
                errorMessage = result.error?.let(UserMessage::RemoteError) ?: UserMessage.LoadFolderFailed,
              ),
          )
        }
      }

      is AppResult.Exception -> {
        _state.update {
          it.copy(
            transferPathPicker =
              it.transferPathPicker.copy(
                isLoading = false,
                errorMessage = UserMessage.LoadFolderFailed,
              ),
          )
        }
      }
    }
  }

  /**
   * Works on a snapshot of the state read before the request, so selection changes made while it
   * runs do not alter what is sent.
   */
  private suspend fun transfer(targetPath: String) {
    val current = _state.value
    if (current.isTransferring) return
    if (!isGrantValid(current.grantExpiresAt)) {
      _effect.emit(Effect.Toast(UserMessage.GrantExpired))
      return
    }
    // 未选择时转存整个分享根目录
    val ids =
      if (current.selectedIds.isEmpty()) {
        // A missing root id becomes 0 in the initial state, is dropped by the filter below and
        // ends in the NoFilesToTransfer toast.
        listOf(current.rootFolderId)
      } else {
        current.selectedIds.toList()
      }
    val validIds = ids.filter { it > 0 }
    if (validIds.isEmpty()) {
      _effect.emit(Effect.Toast(UserMessage.NoFilesToTransfer))
      return
    }
    _state.update { it.copy(isTransferring = true) }
    when (
      val result =
        transferShareFolderUseCase(
          AppTransferShareInput(
            shareUuid = current.shareUuid,
            fileIds = validIds,
            targetPath = normalizeDirectoryPath(targetPath),
          ),
        )
    ) {
      is AppResult.Success -> {
        // A partial result with failed > 0 shows both counts; a null payload or no failures counts
        // as full success.
        val payload = result.data
        val message =
          if (payload != null && payload.failed > 0) {
            UserMessage.TransferResult(payload.success, payload.failed)
          } else {
            UserMessage.TransferSuccess
          }
        // Success clears the selection, closes the picker and resets it, and leaves a message that
        // stays until DismissTransferSuccess.
        _state.update {
          it.copy(
            selectedIds = emptySet(),
            isTransferring = false,
            showTransferPathPicker = false,
            transferPathPicker = TransferPathPickerState(),
            transferSuccessMessage = message,
          )
        }
      }
      is AppResult.Failure -> {
        _state.update { it.copy(isTransferring = false) }
        // When BusinessSession reports a recent business gate code, reading it clears that code
        // and the toast is skipped.
        if (BusinessSession.consumeRecentBusinessGateCode() != null) return
        _effect.emit(Effect.Toast(result.error?.let(UserMessage::RemoteError) ?: UserMessage.TransferFailed))
      }
      is AppResult.Exception -> {
        _state.update { it.copy(isTransferring = false) }
        _effect.emit(Effect.Toast(UserMessage.TransferFailed))
      }
    }
  }

  private suspend fun submitReport() {
    val current = _state.value
    if (current.isReportSubmitting) return
    // A blank reason is rejected before the busy flag is set, so the user can correct it and
    // submit again.
    if (current.reportReason.isBlank()) {
      _effect.emit(Effect.Toast(UserMessage.ReportReasonRequired))
      return
    }
    _state.update { it.copy(isReportSubmitting = true) }
    // The description is trimmed and sent as null when blank; the reason is sent as typed.
    when (
      val result =
        appReportShareUseCase(
          AppReportShareInput(
            shareUuid = current.shareUuid,
            reason = current.reportReason,
            description = current.reportDescription.trim().ifBlank { null },
          ),
        )
    ) {
      is AppResult.Success -> {
        _state.update {
          it.copy(
            showReportSheet = false,
            reportReason = "",
            reportDescription = "",
            isReportSubmitting = false,
          )
        }
        _effect.emit(Effect.Toast(UserMessage.ReportSubmitted))
      }
      is AppResult.Failure -> {
        _state.update { it.copy(isReportSubmitting = false) }
        val msg =
          result.error?.takeIf { it.isNotBlank() }
            ?.let { UserMessage.RemoteError(it) }
            ?: UserMessage.ReportFailed
        _effect.emit(Effect.Toast(msg))
      }
      is AppResult.Exception -> {
        _state.update { it.copy(isReportSubmitting = false) }
        _effect.emit(Effect.Toast(UserMessage.ReportFailed))
      }
    }
  }

  /**
   * Fallbacks: root and current directory 0 without fileInfo, downloads allowed without shareInfo,
   * a blank title replaced by the file name, and a blank nickname replaced by the username.
   */
  private fun AppShareOpenResult.toInitialState(): State =
    State(
      shareUuid = shareUuid,
      grantExpiresAt = grantExpiresAt,
      rootFolderId = fileInfo?.fileId ?: 0L,
      allowDownload = shareInfo?.allowDownload ?: true,
      title = shareInfo?.title?.ifBlank { null } ?: fileInfo?.fileName.orEmpty(),
      description = shareInfo?.description.orEmpty(),
      ownerName = owner?.nickname?.ifBlank { null } ?: owner?.username.orEmpty(),
      ownerUsername = owner?.username.orEmpty(),
      ownerAvatar = owner?.avatar.orEmpty(),
      trafficBillingHint = shareInfo?.trafficBillingHint.orEmpty(),
      currentDirId = fileInfo?.fileId ?: 0L,
    )

  /** grantExpiresAt 为秒级时间戳；<= 0 表示不过期。 */
  private fun isGrantValid(grantExpiresAt: Long): Boolean {
    if (grantExpiresAt <= 0L) return true
    // Milliseconds are floored to seconds, e.g. with expiry 1000 a clock at 999.9 s gives 999 and
    // is still valid, while 1000.0 s is expired.
    val nowSec = Clock.System.now().toEpochMilliseconds() / 1000L
    return nowSec < grantExpiresAt
  }

  /**
   * Gives paths a leading and trailing slash, e.g. "a/b" becomes "/a/b/"; an empty string or "/"
   * returns the root.
   */
  private fun normalizeDirectoryPath(path: String): String {
    if (path.isEmpty() || path == TOTAL_ROOT_PATH) return TOTAL_ROOT_PATH
    var normalized = path
    if (!normalized.startsWith("/")) {
      normalized = "/$normalized"
    }
    if (!normalized.endsWith("/")) {
      normalized = "$normalized/"
    }
    return normalized
  }

  private companion object {
    /**
     * Page size sent to the share listing; the transfer picker uses its own fixed size.
     */
    const val PAGE_SIZE = 50
    const val TOTAL_ROOT_PATH = "/"
  }

  /**
   * Shared by every listing request and always set before fetch, so it holds the page of the most
   * recent listing call.
   */
  private var page = 1
}
