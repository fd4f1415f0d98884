/*
 * Drives a user profile screen by keeping one immutable state snapshot in a StateFlow and sending
 * one-off navigation and message effects on a SharedFlow, with every UI action entering through
 * onEvent. Loading a profile starts separate coroutines for the viewer relation, recent files, the
 * paged file list and the profile itself, and each one writes its own fields of the shared state.
 * The file list either appends pages or replaces them page by page, and it drops stale replies by
 * request id. A transfer of another user's file passes a login check, an optional follow prompt
 * and, for the ToPath kind, a folder picker before the transfer use case runs.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.domain.ListFoldersQuery
import com.syrolin.anymore.service.file.domain.ListFoldersUseCase
import com.syrolin.anymore.service.user.domain.FollowByUsernameUseCase
import com.syrolin.anymore.service.user.domain.GetProfileRelationUseCase
import com.syrolin.anymore.service.user.domain.GetProfileStatsUseCase
import com.syrolin.anymore.service.user.domain.GetUserProfileUseCase
import com.syrolin.anymore.service.user.domain.ListProfileFilesUseCase
import com.syrolin.anymore.service.user.domain.ListProfileRecentUseCase
import com.syrolin.anymore.service.user.domain.ProfileFilePage
import com.syrolin.anymore.service.user.domain.ProfileFilesQuery
import com.syrolin.anymore.service.user.domain.ProfileReportInput
import com.syrolin.anymore.service.user.domain.ProfileTransferInput
import com.syrolin.anymore.service.user.domain.ReportProfileUseCase
import com.syrolin.anymore.service.user.domain.TransferProfileFilesUseCase
import com.syrolin.anymore.service.user.domain.UnfollowByUsernameUseCase
import com.syrolin.anymore.service.user.domain.UserProfile
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlin.math.ceil
import kotlin.math.max

/**
 * Holds all screen logic behind the use cases passed in, and launches every network call in
 * viewModelScope so that calls end when the ViewModel is cleared.
 */
class ViewModel(
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getProfileRelationUseCase: GetProfileRelationUseCase,
    private val getProfileStatsUseCase: GetProfileStatsUseCase,
    private val followByUsernameUseCase: FollowByUsernameUseCase,
    private val unfollowByUsernameUseCase: UnfollowByUsernameUseCase,
    private val listProfileFilesUseCase: ListProfileFilesUseCase,
    private val listProfileRecentUseCase: ListProfileRecentUseCase,
    private val transferProfileFilesUseCase: TransferProfileFilesUseCase,
    private val reportProfileUseCase: ReportProfileUseCase,
    private val listFoldersUseCase: ListFoldersUseCase,
) : androidx.lifecycle.ViewModel() {

    /**
     * Counts file list requests: loadFiles takes the incremented value as its id and keeps a reply
     * only if no later loadFiles call has run in the meantime.
     */
    private var filesRequestId = 0

    /**
     * Every field is changed through update with copy, so concurrent coroutines that each set
     * their own fields do not overwrite one another's changes.
     */
    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * No replay and no buffer, so an emit suspends until current collectors take the effect, and
     * an effect emitted while nothing collects is lost.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>()
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * Routes each event to a handler; simple field edits are applied inline, and filter or sort
     * changes also restart the file search from page 1.
     */
    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.Load -> loadAll(event.username, event.parentPath, event.layout)
            Contract.Event.Reload -> reload()
            Contract.Event.LoadMoreFiles -> loadMoreFiles()
            is Contract.Event.LoadFilesPage -> loadFilesPage(event.page)
            is Contract.Event.KeywordChange -> _state.update { it.copy(keyword = event.value) }
            Contract.Event.ApplySearch -> applySearch()
            // The keyword is cleared before applySearch because loadFiles reads the keyword from
            // the state snapshot it takes.
            Contract.Event.ClearKeyword -> {
                _state.update { it.copy(keyword = "") }
                applySearch()
            }
            is Contract.Event.FileTypeFilterChange -> {
                _state.update { it.copy(fileTypeFilter = event.filter) }
                applySearch()
            }
            is Contract.Event.SortByChange -> {
                _state.update { it.copy(sortBy = event.sortBy) }
                applySearch()
            }
            is Contract.Event.SortOrderChange -> {
                _state.update { it.copy(sortOrder = event.sortOrder) }
                applySearch()
            }
            is Contract.Event.ViewModeChange -> _state.update { it.copy(viewMode = event.mode) }
            Contract.Event.Follow -> follow()
            Contract.Event.Unfollow -> unfollow()
            Contract.Event.SendMessage -> sendMessage()
            // Navigation events carry no state change and only emit an effect, which needs a
            // coroutine because emit suspends.
            Contract.Event.EditSettings -> viewModelScope.launch {
                _effect.emit(Contract.Effect.NavigateToProfileSettings)
            }
            is Contract.Event.OpenRelations -> viewModelScope.launch {
                _effect.emit(Contract.Effect.NavigateToRelations(event.tab))
            }
            is Contract.Event.OpenFolder -> openFolder(event.file)
            is Contract.Event.OpenFileDetail -> if (!event.file.isFolder) {
                _state.update { it.copy(fileDetail = event.file) }
            }
            Contract.Event.DismissFileDetail -> _state.update { it.copy(fileDetail = null) }
            is Contract.Event.NavigateToPath -> navigateToPath(event.path)
            is Contract.Event.QuickTransfer -> requestTransfer(event.fileId, Contract.PendingTransferKind.Quick)
            is Contract.Event.TransferTo -> requestTransfer(event.fileId, Contract.PendingTransferKind.ToPath)
            Contract.Event.DismissFollowTransferPrompt -> dismissFollowTransferPrompt()
            Contract.Event.FollowAndContinueTransfer -> followAndContinueTransfer()
            Contract.Event.ContinuePendingTransfer -> continuePendingTransfer()
            Contract.Event.DismissTransferPathPicker -> dismissTransferPathPicker()
            is Contract.Event.TransferPathNavigate -> viewModelScope.launch { navigateTransferPath(event.path) }
            // Uses the file id that openTransferPathPicker stored and the folder the picker shows
            // now; if the picker was dismissed, the id is null and nothing happens.
            Contract.Event.ConfirmTransferPath -> {
                val fileId = _state.value.transferringFileId
                if (fileId != null) {
                    transferFile(fileId, _state.value.transferPathPicker.currentPath)
                }
            }
            Contract.Event.CopyProfileLink -> copyProfileLink()
            Contract.Event.OpenReportSheet -> _state.update { it.copy(showReportSheet = true) }
            // Closing the sheet also discards the unsent reason and description, so reopening it
            // starts from an empty form.
            Contract.Event.CloseReportSheet -> _state.update {
                it.copy(showReportSheet = false, reportReason = "", reportDescription = "")
            }
            is Contract.Event.ReportReasonChange -> _state.update { it.copy(reportReason = event.value) }
            is Contract.Event.ReportDescriptionChange -> _state.update { it.copy(reportDescription = event.value) }
            Contract.Event.SubmitReport -> submitReport()
            Contract.Event.ManageFiles -> viewModelScope.launch {
                _effect.emit(Contract.Effect.NavigateToManageFiles)
            }
            Contract.Event.DismissReportResult -> _state.update {
                it.copy(reportResultInfo = null)
            }
            Contract.Event.DismissTransferResult -> _state.update {
                it.copy(transferResultMessage = null)
            }
            // Clears all three message fields together, whichever of them is being shown.
            Contract.Event.DismissMessage -> _state.update {
                it.copy(businessError = null, errorMessage = null, message = null)
            }
        }
    }

    /**
     * Sets the identity fields first, because loadRecent and loadFiles read username and
     * parentPath from the state and return early on a blank username.
     */
    private fun loadAll(username: String, parentPath: String, layout: Contract.Layout) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    username = username,
                    layout = layout,
                    isLoading = true,
                    businessError = null,
                    errorMessage = null,
                    parentPath = parentPath,
                )
            }

            // These three calls each launch their own coroutine and return at once, so they run
            // alongside the profile request, and isLoading follows only the profile request.
            loadRelation(username)
            loadRecent()
            loadFiles(reset = true)

            // A Success with null data keeps the old profile fields and only ends loading; Failure
            // also sets a gate error parsed from the error text; Exception ends loading without
            // any message.
            when (val result = getUserProfileUseCase(username)) {
                is AppResult.Success -> {
                    val profile = result.data
                    _state.update {
                        (if (profile != null) it.applyProfile(profile) else it).copy(isLoading = false)
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        isLoading = false,
                        businessError = parseProfileGateError(result.error),
                        errorMessage = Contract.UserMessage.RemoteError(result.error.orEmpty()),
                    )
                }
                is AppResult.Exception -> _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Repeats loadAll with the stored username, folder and layout, so the user stays in the
     * current folder.
     */
    private fun reload() {
        val current = _state.value
        loadAll(current.username, current.parentPath, current.layout)
    }

    /**
     * A Success with null data is read as a logged-out viewer: isLoggedIn becomes false and all
     * relation flags fall back to false.
     */
    private fun loadRelation(username: String) {
        viewModelScope.launch {
            _state.update { it.copy(isRelationLoading = true) }
            val result = getProfileRelationUseCase(username)
            if (result is AppResult.Success) {
                val relation = result.data
                val isSelf = relation?.isSelf == true
                _state.update { state ->
                    state.copy(
                        isSelf = isSelf,
                        isLoggedIn = relation != null,
                        peerUid = relation?.peerUid.orEmpty(),
                        iFollow = relation?.iFollow == true,
                        blockedMe = relation?.blockedMe == true,
                        isRelationLoading = false,
                    )
                }
                // Stats are requested only after isSelf has been written to the state, because
                // loadProfileStats checks that flag first.
                if (isSelf) {
                    loadProfileStats()
                }
            } else {
                _state.update { it.copy(isLoggedIn = false, isRelationLoading = false) }
            }
        }
    }

    /**
     * When the profile is not the viewer's own, the view, download and transfer counts are cleared
     * without any request; otherwise the call runs asynchronously and a failure leaves the old
     * stats in place.
     */
    private fun loadProfileStats() {
        if (!_state.value.isSelf) {
            _state.update {
                it.copy(statsViews = null, statsDownloads = null, statsTransfers = null)
            }
            return
        }
        viewModelScope.launch {
            val result = getProfileStatsUseCase()
            if (result is AppResult.Success) {
                val stats = result.data
                // A null stats payload sets statsDays to 7 and all three counts to null.
                _state.update {
                    it.copy(
                        statsDays = stats?.statsDays ?: 7,
                        statsViews = stats?.views,
                        statsDownloads = stats?.downloads,
                        statsTransfers = stats?.transfers,
                    )
                }
            }
        }
    }

    /**
     * Builds the query from one snapshot taken before launching, so the request keeps the filters
     * and path of the moment it was made even if the state changes later.
     */
    private fun loadFiles(reset: Boolean, targetPage: Int? = null) {
        val snapshot = _state.value
        if (snapshot.username.isBlank()) return

        // Example: reset gives page 1, targetPage 4 gives page 4, and a load-more call with
        // filesPage 2 gives page 3.
        val nextPage = targetPage ?: if (reset) 1 else snapshot.filesPage + 1
        // A paginated request replaces the list and sets isFilesLoading; the only other case is a
        // load-more call, which appends and sets isLoadingMoreFiles.
        val paginated = reset || targetPage != null
        // Incremented on the calling thread before launch, so the id order follows call order and
        // not the order in which replies arrive.
        val requestId = ++filesRequestId

        viewModelScope.launch {
            _state.update {
                it.copy(
                    isFilesLoading = paginated,
                    isLoadingMoreFiles = !paginated,
                    message = null,
                )
            }

            val result = listProfileFilesUseCase(
                ProfileFilesQuery(
                    username = snapshot.username,
                    parentPath = snapshot.parentPath,
                    page = nextPage,
                    pageSize = snapshot.filePageSize,
                    keyword = snapshot.keyword.trim(),
                    fileType = snapshot.fileTypeFilter.apiValue,
                    sortBy = snapshot.sortBy.apiValue,
                    sortOrder = snapshot.sortOrder.apiValue,
                ),
            )

            // A newer request has replaced this one, or the scope is gone.
            if (requestId != filesRequestId || !isActive) return@launch

            when (result) {
                is AppResult.Success -> applyFilePage(result.data, paginated)
                is AppResult.Failure -> {
                    // A blank or null error text falls back to the generic LoadFilesFailed
                    // message.
                    val text = result.error?.takeIf { it.isNotBlank() }?.let(Contract.UserMessage::RemoteError)
                        ?: Contract.UserMessage.LoadFilesFailed
                    _state.update {
                        it.copy(
                            isFilesLoading = false,
                            isLoadingMoreFiles = false,
                            message = text,
                        )
                    }
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        isFilesLoading = false,
                        isLoadingMoreFiles = false,
                        message = Contract.UserMessage.LoadFilesFailed,
                    )
                }
            }
        }
    }

    /**
     * Here reset means replace: a load-more page is appended, and any file whose fileId is already
     * listed is skipped.
     */
    private fun applyFilePage(filePage: ProfileFilePage?, reset: Boolean) {
        val items = filePage?.items.orEmpty().map { it.toUi() }
        _state.update { state ->
            val merged = if (reset) {
                items
            } else {
                // Deduplication guards against items that shift between pages when the server's
                // list changes during paging.
                val existing = state.files.map { it.fileId }.toSet()
                state.files + items.filter { it.fileId !in existing }
            }
            // A null page payload keeps the current page and total, so only the loading flags and
            // breadcrumbs change, and breadcrumbs become empty.
            val page = filePage?.page ?: state.filesPage
            val total = filePage?.total ?: state.filesTotal
            val pageSize = state.filePageSize
            // Example: total 45 with pageSize 20 gives 3 pages, so page 2 has more and page 3 has
            // none; total 0 gives 0 pages, raised to 1 by max, so page 1 has none.
            val totalPages = ceil(total.toDouble() / pageSize).toInt()
            state.copy(
                isFilesLoading = false,
                isLoadingMoreFiles = false,
                files = merged,
                filesPage = page,
                filesTotal = total,
                hasMoreFiles = page < max(1, totalPages),
                parentPath = filePage?.parentPath ?: state.parentPath,
                breadcrumbs = filePage?.breadcrumbs.orEmpty().map { it.toUi() },
            )
        }
    }

    /**
     * Skips the call while an append is already in flight or no pages remain, so repeated scroll
     * triggers do not request the same page twice.
     */
    private fun loadMoreFiles() {
        val snapshot = _state.value
        // Appending by scroll does not apply to the Desktop layout, which changes pages through
        // LoadFilesPage.
        if (snapshot.layout == Contract.Layout.Desktop) return
        if (!snapshot.isLoadingMoreFiles && snapshot.hasMoreFiles) {
            loadFiles(reset = false)
        }
    }

    /**
     * Ignores page numbers below 1 and the page that is already shown; pages above the last are
     * passed on unchanged.
     */
    private fun loadFilesPage(page: Int) {
        if (page < 1 || page == _state.value.filesPage) return
        loadFiles(reset = true, targetPage = page)
    }

    /**
     * Empties the list and paging counters before reloading, so results from the old filter are
     * not shown while page 1 loads.
     */
    private fun applySearch() {
        _state.update {
            it.copy(
                files = emptyList(),
                filesPage = 0,
                filesTotal = 0,
                hasMoreFiles = false,
            )
        }
        loadFiles(reset = true)
    }

    /**
     * Files that are not folders are ignored; the child path is built from the current parentPath
     * and the folder name.
     */
    private fun openFolder(file: Contract.ProfileFileUi) {
        if (!file.isFolder) return
        val nextPath = childFolderPath(_state.value.parentPath, file.fileName)
        _state.update {
            it.copy(
                parentPath = nextPath,
                files = emptyList(),
                filesPage = 0,
                filesTotal = 0,
                hasMoreFiles = false,
            )
        }
        loadFiles(reset = true)
    }

    private fun navigateToPath(path: String) {
        // A blank path becomes the root; any other path is used as given, without
        // normalizeDirectoryPath.
        val nextPath = path.ifBlank { "/" }
        _state.update {
            it.copy(
                parentPath = nextPath,
                files = emptyList(),
                filesPage = 0,
                filesTotal = 0,
                hasMoreFiles = false,
            )
        }
        loadFiles(reset = true)
    }

    /**
     * Example: "" and "/" give "/", "docs" gives "/docs/", and "/a/b" gives "/a/b/".
     */
    private fun normalizeDirectoryPath(path: String): String {
        if (path.isEmpty() || path == "/") return "/"
        val withLeadingSlash = if (path.startsWith("/")) path else "/$path"
        return if (withLeadingSlash.endsWith("/")) withLeadingSlash else "$withLeadingSlash/"
    }

    /**
     * Relies on username having already been written to the state by loadAll; on a null payload
     * the list is empty and sinceDays falls back to 7.
     */
    private fun loadRecent() {
        val username = _state.value.username
        if (username.isBlank()) return
        viewModelScope.launch {
            _state.update { it.copy(isRecentLoading = true) }
            val result = listProfileRecentUseCase(username)
            if (result is AppResult.Success) {
                val recent = result.data
                _state.update { state ->
                    state.copy(
                        isRecentLoading = false,
                        recentFiles = recent?.items.orEmpty().map { it.toUi() },
                        recentSinceDays = recent?.sinceDays ?: 7,
                    )
                }
            } else {
                _state.update { it.copy(isRecentLoading = false) }
            }
        }
    }

    /**
     * The username is read before launch; only Success sets iFollow, and every outcome clears
     * relationActionLoading and reports through a ShowMessage effect.
     */
    private fun follow() {
        val username = _state.value.username
        viewModelScope.launch {
            _state.update { it.copy(relationActionLoading = true) }
            when (val result = followByUsernameUseCase(username)) {
                is AppResult.Success -> {
                    _state.update { it.copy(relationActionLoading = false, iFollow = true) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.FollowSuccess))
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(relationActionLoading = false) }
                    // A blank server error falls back to FollowFailed.
                    val message = result.error?.takeIf { it.isNotBlank() }?.let(Contract.UserMessage::RemoteError)
                        ?: Contract.UserMessage.FollowFailed
                    _effect.emit(Contract.Effect.ShowMessage(message))
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(relationActionLoading = false) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.FollowFailed))
                }
            }
        }
    }

    /**
     * Mirrors follow, except that Success sets iFollow to false and the fallback messages are the
     * unfollow ones.
     */
    private fun unfollow() {
        val username = _state.value.username
        viewModelScope.launch {
            _state.update { it.copy(relationActionLoading = true) }
            when (val result = unfollowByUsernameUseCase(username)) {
                is AppResult.Success -> {
                    _state.update { it.copy(relationActionLoading = false, iFollow = false) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.UnfollowSuccess))
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(relationActionLoading = false) }
                    val message = result.error?.takeIf { it.isNotBlank() }?.let(Contract.UserMessage::RemoteError)
                        ?: Contract.UserMessage.UnfollowFailed
                    _effect.emit(Contract.Effect.ShowMessage(message))
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(relationActionLoading = false) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.UnfollowFailed))
                }
            }
        }
    }

    /**
     * Own files are never transferred, and a logged-out viewer only gets a login message;
     * otherwise the request either waits behind the follow prompt or goes straight to the transfer
     * or the picker.
     */
    private fun requestTransfer(fileId: Int, kind: Contract.PendingTransferKind) {
        val state = _state.value
        // This returns silently without any message.
        if (state.isSelf) return
        if (!state.isLoggedIn) {
            viewModelScope.launch {
                _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.LoginBeforeTransfer))
            }
            return
        }
        // The file id and kind are parked in the state so that the prompt's continue or follow
        // action can resume the same request.
        if (shouldPromptFollowBeforeTransfer()) {
            _state.update {
                it.copy(
                    showFollowTransferPrompt = true,
                    pendingTransferFileId = fileId,
                    pendingTransferKind = kind,
                    followTransferPromptLoading = false,
                    fileDetail = null,
                )
            }
            return
        }
        when (kind) {
            Contract.PendingTransferKind.Quick -> transferFile(fileId)
            Contract.PendingTransferKind.ToPath -> openTransferPathPicker(fileId)
        }
    }

    /**
     * Example: when the owner requires a follow and the viewer does not follow, the result is
     * true; when blockedMe is set, the result is true even if iFollow is set.
     */
    private fun shouldPromptFollowBeforeTransfer(): Boolean {
        val state = _state.value
        if (state.isSelf || !state.isLoggedIn || !state.resourceRequireFollow) return false
        // Checked before iFollow, so a blocked viewer keeps getting the prompt whatever the follow
        // state is.
        if (state.blockedMe) return true
        return !state.iFollow
    }

    /**
     * Drops the parked request, so a later continue finds no file id and does nothing.
     */
    private fun dismissFollowTransferPrompt() {
        _state.update {
            it.copy(
                showFollowTransferPrompt = false,
                pendingTransferFileId = null,
                pendingTransferKind = null,
                followTransferPromptLoading = false,
            )
        }
    }

    /**
     * Clears the prompt and then checks again; if the condition still holds, the same file and
     * kind are parked again and the prompt comes back.
     */
    private fun continuePendingTransfer() {
        val state = _state.value
        val fileId = state.pendingTransferFileId ?: return
        val kind = state.pendingTransferKind ?: return
        _state.update {
            it.copy(
                showFollowTransferPrompt = false,
                pendingTransferFileId = null,
                pendingTransferKind = null,
                followTransferPromptLoading = false,
            )
        }
        if (shouldPromptFollowBeforeTransfer()) {
            _state.update {
                it.copy(showFollowTransferPrompt = true, pendingTransferFileId = fileId, pendingTransferKind = kind)
            }
            return
        }
        when (kind) {
            Contract.PendingTransferKind.Quick -> transferFile(fileId)
            Contract.PendingTransferKind.ToPath -> openTransferPathPicker(fileId)
        }
    }

    /**
     * Follows the owner first and then resumes the parked transfer; on failure the prompt stays
     * open with its request kept.
     */
    private fun followAndContinueTransfer() {
        val username = _state.value.username
        // While blocked, the follow request is never sent and the prompt stays as it is.
        if (_state.value.blockedMe) return
        // When the viewer already follows, no follow request is made and the parked transfer
        // resumes at once.
        if (_state.value.iFollow) {
            continuePendingTransfer()
            return
        }
        viewModelScope.launch {
            // Both flags are set, so the profile's follow button and the prompt show progress at
            // the same time.
            _state.update { it.copy(relationActionLoading = true, followTransferPromptLoading = true) }
            when (val result = followByUsernameUseCase(username)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(relationActionLoading = false, followTransferPromptLoading = false, iFollow = true)
                    }
                    continuePendingTransfer()
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(relationActionLoading = false, followTransferPromptLoading = false) }
                    val message = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError)
                        ?: Contract.UserMessage.FollowFailed
                    _effect.emit(Contract.Effect.ShowMessage(message))
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(relationActionLoading = false, followTransferPromptLoading = false) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.FollowFailed))
                }
            }
        }
    }

    /**
     * Opens the picker at the root with a fresh picker state, and stores the file id that
     * ConfirmTransferPath will send.
     */
    private fun openTransferPathPicker(fileId: Int) {
        if (_state.value.isSelf) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isTransferring = false,
                    transferringFileId = fileId,
                    showTransferPathPicker = true,
                    transferPathPicker = Contract.TransferPathPickerState(currentPath = "/"),
                    fileDetail = null,
                )
            }
            // The root is loaded after currentPath has been set to "/", because
            // loadTransferFolders drops a reply whose path no longer matches currentPath.
            loadTransferFolders("/")
        }
    }

    /**
     * Resets the picker to its default state and forgets the file that was chosen.
     */
    private fun dismissTransferPathPicker() {
        _state.update {
            it.copy(
                transferringFileId = null,
                showTransferPathPicker = false,
                transferPathPicker = Contract.TransferPathPickerState(),
            )
        }
    }

    /**
     * Normalizes the path before storing it, so that the match check in loadTransferFolders
     * compares the same form that was requested.
     */
    private suspend fun navigateTransferPath(path: String) {
        val nextPath = normalizeDirectoryPath(path)
        _state.update {
            it.copy(transferPathPicker = it.transferPathPicker.copy(currentPath = nextPath, errorMessage = null))
        }
        loadTransferFolders(nextPath)
    }

    /**
     * Suspends on the caller's coroutine; picker errors go into the picker state instead of the
     * shared effect stream.
     */
    private suspend fun loadTransferFolders(path: String) {
        _state.update {
            it.copy(transferPathPicker = it.transferPathPicker.copy(isLoading = true, errorMessage = null))
        }
        // Requests one page of up to 100 folders, so a folder with more children shows only the
        // first 100.
        val result = listFoldersUseCase(ListFoldersQuery(path, "temp", 1, 100))
        // The picker has moved to another folder since this request, so its reply is dropped.
        if (_state.value.transferPathPicker.currentPath != path) return
        when (result) {
            is AppResult.Success -> {
                // Folder paths are normalized so that choosing one stores a path in the same form
                // that navigateTransferPath produces.
                val folders = result.data?.items.orEmpty().map {
                    Contract.TransferFolderOption(
                        path = normalizeDirectoryPath(it.path),
                        name = it.name,
                    )
                }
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
                val message = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError)
                    ?: Contract.UserMessage.LoadFilesFailed
                _state.update {
                    it.copy(
                        transferPathPicker = it.transferPathPicker.copy(
                            isLoading = false,
                            errorMessage = message,
                        ),
                    )
                }
            }
            is AppResult.Exception -> _state.update {
                it.copy(
                    transferPathPicker = it.transferPathPicker.copy(
                        isLoading = false,
                        errorMessage = Contract.UserMessage.LoadFilesFailed,
                    ),
                )
            }
        }
    }

    /**
     * Quick transfers use the default root path; the target is normalized before sending, so
     * "docs" goes out as "/docs/".
     */
    private fun transferFile(fileId: Int, targetPath: String = "/") {
        val username = _state.value.username
        // The username is read before this check, and the call runs only when the profile belongs
        // to someone else.
        if (_state.value.isSelf) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isTransferring = true,
                    transferringFileId = fileId,
                    fileDetail = null,
                )
            }
            // Sends a single file id as a one-item list.
            val result = transferProfileFilesUseCase(
                ProfileTransferInput(
                    username = username,
                    fileIds = listOf(fileId),
                    targetPath = normalizeDirectoryPath(targetPath),
                ),
            )
            when (result) {
                is AppResult.Success -> {
                    // The success count comes from the response and is 0 when the payload is null;
                    // success also closes and resets the picker.
                    val count = result.data?.success ?: 0
                    _state.update {
                        it.copy(
                            isTransferring = false,
                            transferringFileId = null,
                            showTransferPathPicker = false,
                            transferPathPicker = Contract.TransferPathPickerState(),
                            transferResultMessage = Contract.UserMessage.TransferSuccess(count),
                        )
                    }
                }
                is AppResult.Failure -> {
                    // On Failure only the progress flag is cleared, so the picker and
                    // transferringFileId stay as they were.
                    _state.update { it.copy(isTransferring = false) }
                    // The error message is shown only when this call returns null; when it returns
                    // a code, no message is emitted here.
                    if (BusinessSession.consumeRecentBusinessGateCode() == null) {
                        val message = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError)
                            ?: Contract.UserMessage.TransferFailed
                        _effect.emit(Contract.Effect.ShowMessage(message))
                    }
                }
                is AppResult.Exception -> {
                    // Exceptions always show the generic TransferFailed message.
                    _state.update { it.copy(isTransferring = false) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.TransferFailed))
                }
            }
        }
    }

    /**
     * The reason is trimmed before the check, so a reason made only of spaces counts as missing
     * and no request is sent.
     */
    private fun submitReport() {
        val username = _state.value.username
        val reason = _state.value.reportReason.trim()
        // Validation failure only emits a message; the sheet and its drafts stay as they are.
        if (reason.isBlank()) {
            viewModelScope.launch {
                _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.ReportReasonRequired))
            }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isReporting = true) }
            // The description is read inside the coroutine after isReporting is set, and an empty
            // or blank description is sent as null.
            val description = _state.value.reportDescription.trim().takeIf(String::isNotBlank)
            val result = reportProfileUseCase(
                ProfileReportInput(
                    username = username,
                    reason = reason,
                    description = description,
                ),
            )
            when (result) {
                is AppResult.Success -> {
                    // A null reply gives an empty string, and the trimmed text becomes
                    // reportResultInfo while the sheet closes and the drafts clear.
                    val message = result.data ?: ""
                    _state.update {
                        it.copy(
                            showReportSheet = false,
                            reportReason = "",
                            reportDescription = "",
                            isReporting = false,
                            reportResultInfo = message.trim(),
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(isReporting = false) }
                    val message = result.error?.takeIf(String::isNotBlank)?.let(Contract.UserMessage::RemoteError)
                        ?: Contract.UserMessage.ReportFailed
                    _effect.emit(Contract.Effect.ShowMessage(message))
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(isReporting = false) }
                    _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.ReportFailed))
                }
            }
        }
    }

    /**
     * Takes the state snapshot before launch, so the chat opens with the nickname and avatar of
     * the moment of the tap.
     */
    private fun sendMessage() {
        val state = _state.value
        val uid = state.peerUid
        viewModelScope.launch {
            // Without a peer uid, from a missing relation or a logged-out viewer, no navigation
            // happens.
            if (uid.isBlank()) return@launch
            _effect.emit(Contract.Effect.NavigateToImChat(uid, state.nickname, state.avatar))
        }
    }

    /**
     * Does nothing when the profile has no URL; otherwise emits the copy effect and then the
     * confirmation, in that order.
     */
    private fun copyProfileLink() {
        val url = _state.value.profileUrl
        if (url.isBlank()) return
        viewModelScope.launch {
            // Because emit suspends until collectors receive it, the confirmation is sent only
            // after the copy effect has been delivered.
            _effect.emit(Contract.Effect.CopyProfileLink(url))
            _effect.emit(Contract.Effect.ShowMessage(Contract.UserMessage.LinkCopied))
        }
    }

    /**
     * Copies the profile into the state; a blank nickname shows the username instead, and pinned
     * files are mapped to their UI form.
     */
    private fun Contract.State.applyProfile(profile: UserProfile): Contract.State =
        copy(
            nickname = profile.nickname.ifBlank { profile.username },
            avatar = profile.avatar,
            signature = profile.signature,
            followerCount = profile.followerCount,
            followingCount = profile.followingCount,
            publicFileCount = profile.publicFileCount,
            bannerTheme = profile.theme,
            verificationBadges = profile.verificationBadges,
            pinnedFiles = profile.pinnedFiles.map { it.toUi() },
            resourceRequireFollow = profile.resourceRequireFollow,
        )
}
