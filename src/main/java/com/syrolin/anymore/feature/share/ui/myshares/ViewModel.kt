/*
 * Holds the state of a screen that lists the user's shares and runs the actions on them: paging,
 * status filter and search, creating one or many shares, editing, single and batch cancel, and the
 * stats, detail and poster sheets. The UI sends Event values into onEvent. Each event either
 * changes the single State flow directly, or starts a coroutine in viewModelScope that calls an
 * injected use case and writes the outcome back. One-off results such as navigation, clipboard
 * text and toasts go out through the effect flow instead. Paging keeps currentPage and totalCount
 * outside State, and a new first-page load cancels the older list jobs. Creating, editing and
 * batch cancelling end by reloading the first page, which also refreshes the summary counts, while
 * a single cancel removes the row locally.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.share.ShareCreateFormState
import com.syrolin.anymore.feature.share.ShareCreateResultUi
import com.syrolin.anymore.feature.share.ShareCreateStep
import com.syrolin.anymore.feature.share.poster.SharePosterPayload
import com.syrolin.anymore.feature.share.sharePathParts
import com.syrolin.anymore.feature.share.toBatchInput
import com.syrolin.anymore.feature.share.toCreateInput
import com.syrolin.anymore.feature.share.toResultUi
import com.syrolin.anymore.feature.share.ui.myshares.Contract.Effect
import com.syrolin.anymore.feature.share.ui.myshares.Contract.Event
import com.syrolin.anymore.feature.share.ui.myshares.Contract.ExistingShareUi
import com.syrolin.anymore.feature.share.ui.myshares.Contract.PickerFileUi
import com.syrolin.anymore.feature.share.ui.myshares.Contract.ShareItemUi
import com.syrolin.anymore.feature.share.ui.myshares.Contract.State
import com.syrolin.anymore.feature.share.ui.myshares.Contract.SummaryCounts
import com.syrolin.anymore.feature.share.ui.myshares.Contract.UserMessage
import com.syrolin.anymore.feature.share.ui.myshares.copyCombo as emitCopyCombo
import com.syrolin.anymore.feature.share.ui.myshares.copyLink as emitCopyLink
import com.syrolin.anymore.feature.share.ui.myshares.copyPhrase as emitCopyPhrase
import com.syrolin.anymore.feature.share.ui.myshares.copyPickup as emitCopyPickup
import com.syrolin.anymore.feature.share.ui.myshares.savePoster as renderAndSavePoster
import com.syrolin.anymore.service.file.FileWiring
import com.syrolin.anymore.service.file.domain.ListFilesQuery
import com.syrolin.anymore.service.share.domain.BatchCancelShareUseCase
import com.syrolin.anymore.service.share.domain.BatchCreateShareResult
import com.syrolin.anymore.service.share.domain.BatchCreateShareUseCase
import com.syrolin.anymore.service.share.domain.CancelShareUseCase
import com.syrolin.anymore.service.share.domain.CreateShareResult
import com.syrolin.anymore.service.share.domain.CreateShareUseCase
import com.syrolin.anymore.service.share.domain.GetShareByPathUseCase
import com.syrolin.anymore.service.share.domain.GetShareDetailUseCase
import com.syrolin.anymore.service.share.domain.GetShareStatsUseCase
import com.syrolin.anymore.service.share.domain.ListSharesUseCase
import com.syrolin.anymore.service.share.domain.UpdateShareInput
import com.syrolin.anymore.service.share.domain.UpdateShareUseCase
import com.syrolin.lib.foundation.AppResult
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes each share operation as an injected use case. The file list for the picker is the one
 * dependency reached through FileWiring instead.
 */
class ViewModel(
    private val listSharesUseCase: ListSharesUseCase,
    private val createShareUseCase: CreateShareUseCase,
    private val batchCreateShareUseCase: BatchCreateShareUseCase,
    private val getShareByPathUseCase: GetShareByPathUseCase,
    private val getShareDetailUseCase: GetShareDetailUseCase,
    private val updateShareUseCase: UpdateShareUseCase,
    private val getShareStatsUseCase: GetShareStatsUseCase,
    private val cancelShareUseCase: CancelShareUseCase,
    private val batchCancelShareUseCase: BatchCancelShareUseCase,
) : androidx.lifecycle.ViewModel() {
    /**
     * Single source of screen state. It is internal so code elsewhere in this module can read and
     * update it, while the UI observes only the read-only state view.
     */
    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer. Emit suspends until the collectors take the value, and
     * an effect emitted while nothing collects is dropped rather than queued.
     */
    internal val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Next page number for listing. It is reset to 1 when a first-page load starts, set to 2 once
     * that load succeeds, and raised by one after each successful next page. A failed load leaves
     * it unchanged, so the same page is requested again.
     */
    private var currentPage = 1
    /**
     * Server-reported total for the current filter, compared with the loaded item count to derive
     * hasMore. A single cancel lowers it by one, but never below zero.
     */
    private var totalCount = 0
    /**
     * Pending debounced search. Each keystroke cancels the previous one before starting its own.
     */
    private var searchJob: Job? = null
    /**
     * Running first-page and next-page loads, kept so that a new first-page load can cancel both
     * before it starts.
     */
    private var firstPageJob: Job? = null
    private var nextPageJob: Job? = null

    /**
     * Loads the first page as soon as the ViewModel is created, before any UI subscribes.
     */
    init {
        onEvent(Event.Load)
    }

    /**
     * Single entry point for UI events. Form edits change State directly. Anything that needs the
     * network or an effect is handed to a private method or launched in viewModelScope.
     */
    fun onEvent(event: Event) {
        when (event) {
            Event.Load -> loadFirstPage(false)
            Event.Refresh -> loadFirstPage(true)
            Event.LoadMore -> loadNextPage()
            is Event.StatusFilter -> {
                // Changing the status filter resets paging by reloading page one with the new
                // status.
                _state.update { it.copy(selectedStatus = event.status) }
                loadFirstPage(false)
            }

            is Event.SearchKeywordChange -> {
                // The keyword is stored at once so the field shows it, but loading waits
                // SEARCH_DEBOUNCE_MS of quiet. Example: typing a then b 200 ms apart cancels the
                // first job, so only one load runs, 400 ms after the b.
                _state.update { it.copy(searchKeyword = event.keyword) }
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                    delay(SEARCH_DEBOUNCE_MS)
                    loadFirstPage(false)
                }
            }

            // Navigation goes through the effect flow because it is a one-time action, not state
            // to be replayed.
            Event.CreateShareClick -> viewModelScope.launch { _effect.emit(Effect.NavigateToFiles) }
            Event.OpenAccessSheet -> {
                _state.update { it.copy(showAccessSheet = true) }
            }
            Event.DismissAccessSheet -> {
                _state.update { it.copy(showAccessSheet = false) }
            }
            is Event.ShareAccessOpenSuccess -> {
                // The access sheet is closed in state first. The opened share's short URL and
                // pickup code then travel with the navigation effect.
                _state.update { it.copy(showAccessSheet = false) }
                viewModelScope.launch {
                    _effect.emit(Effect.NavigateOpenedShare(event.shortUrl, event.pickupCode, false))
                }
            }
            // Closing the sheet returns it to the form step and drops any result or error. It
            // keeps the form, the chosen files and the file id; ResetCreateForm is what clears
            // those.
            Event.DismissCreateSheet -> {
                _state.update {
                    it.copy(
                        showCreateSheet = false,
                        isCreatingShare = false,
                        createErrorMessage = null,
                        createStep = ShareCreateStep.Form,
                        createResult = null,
                    )
                }
            }
            is Event.CreateFileIdChange -> {
                // Any edit to the typed file id, like a form edit below, clears the previous
                // create error so it does not linger over corrected input.
                _state.update {
                    it.copy(
                        createFileId = event.value,
                        createErrorMessage = null,
                    )
                }
            }
            is Event.CreateFormChange -> {
                _state.update {
                    it.copy(
                        createForm = event.form,
                        createErrorMessage = null,
                    )
                }
            }
            Event.ConfirmCreateShare -> createShare()
            Event.ResetCreateForm -> {
                // Returns the create flow to an empty form: a new default form, no typed id, no
                // chosen files, no name, and back to the form step.
                _state.update {
                    it.copy(
                        createForm = ShareCreateFormState(),
                        createFileId = "",
                        createSelectedFiles = emptyList(),
                        createResult = null,
                        createStep = ShareCreateStep.Form,
                        createErrorMessage = null,
                        createFileName = "",
                    )
                }
            }
            Event.DismissExistingShare -> {
                // Hides the notice about an existing share for the chosen file without changing
                // the selection.
                _state.update { it.copy(existingShareByPath = null) }
            }
            is Event.CopyText -> {
                // Both effects go out from one coroutine, so the clipboard copy is emitted before
                // the Copied toast.
                viewModelScope.launch {
                    _effect.emit(Effect.CopyText(event.text))
                    _effect.emit(Effect.ShowToast(UserMessage.Copied))
                }
            }
            is Event.CopyLink -> copyLink(event.item)
            is Event.CopyCombo -> copyCombo(event.item)
            is Event.CopyPhrase -> copyPhrase(event.item)
            is Event.CopyPickup -> copyPickup(event.item)
            is Event.ShowStats -> showStats(event.item)
            Event.DismissStats -> {
                // Clears target, loading flag, error and content together, so the next sheet opens
                // blank.
                _state.update {
                    it.copy(
                        statsTarget = null,
                        isLoadingStats = false,
                        statsErrorMessage = null,
                        statsContent = null,
                    )
                }
            }
            Event.RetryStats -> {
                // Retry reuses the stored target. After DismissStats the target is null and this
                // event does nothing.
                val target = _state.value.statsTarget
                if (target != null) showStats(target)
            }
            is Event.ShowEdit -> {
                // Opens the edit sheet at once with the list item's title and fixed defaults: 7
                // days, limits of 0, download and preview allowed, no login required, plus a
                // loading flag. loadEditDetail then overwrites these with server values. If that
                // call fails, the defaults stay in the form.
                _state.update {
                    it.copy(
                        editTarget = event.item,
                        editTitle = event.item.title,
                        editDescription = "",
                        editExpiresDays = 7,
                        editMaxVisits = 0,
                        editMaxDownloads = 0,
                        editAllowDownload = true,
                        editAllowPreview = true,
                        editRequireLogin = false,
                        editIsLoadingDetail = true,
                        editErrorMessage = null,
                    )
                }
                loadEditDetail(event.item.id)
            }
            Event.DismissEdit -> {
                // Closes the sheet and clears the saving and error flags. The edited field values
                // stay in state until the next ShowEdit overwrites them.
                _state.update {
                    it.copy(
                        editTarget = null,
                        isSavingEdit = false,
                        editErrorMessage = null,
                    )
                }
            }
            is Event.EditTitleChange -> _state.update { it.copy(editTitle = event.value, editErrorMessage = null) }
            is Event.EditExpiresDaysChange -> _state.update { it.copy(editExpiresDays = event.days) }
            is Event.EditDescriptionChange -> _state.update { it.copy(editDescription = event.value) }
            is Event.EditMaxVisitsChange -> _state.update { it.copy(editMaxVisits = event.value) }
            is Event.EditMaxDownloadsChange -> _state.update { it.copy(editMaxDownloads = event.value) }
            is Event.EditAllowDownloadChange -> _state.update { it.copy(editAllowDownload = event.value) }
            is Event.EditAllowPreviewChange -> _state.update { it.copy(editAllowPreview = event.value) }
            is Event.EditRequireLoginChange -> _state.update { it.copy(editRequireLogin = event.value) }
            Event.ConfirmEdit -> saveEdit()
            is Event.RequestCancel -> {
                // Only records which share to cancel. ConfirmCancel reads this target back, so
                // confirming without a prior RequestCancel does nothing.
                _state.update { it.copy(cancelConfirmTarget = event.item) }
            }
            Event.DismissCancelConfirm -> {
                _state.update {
                    it.copy(
                        cancelConfirmTarget = null,
                        isCancelling = false,
                    )
                }
            }
            Event.ConfirmCancel -> cancelShare()
            // Enters batch mode with an empty selection. It never switches batch mode off;
            // CancelBatchMode does that.
            Event.ToggleBatchMode -> {
                _state.update {
                    it.copy(
                        isBatchMode = true,
                        selectedShareIds = emptySet(),
                    )
                }
            }
            Event.CancelBatchMode -> {
                _state.update {
                    it.copy(
                        isBatchMode = false,
                        selectedShareIds = emptySet(),
                    )
                }
            }
            // Acts on all loaded items, which after paging means all pages merged so far. Example:
            // loaded ids {1,2,3} with selection {1,2,3,9} gives {9}, and selection {1,9} gives
            // {1,2,3,9}. Ids outside the loaded list, such as 9, are never touched.
            Event.ToggleSelectAllCurrentPage -> {
                _state.update { current ->
                    val currentIds = current.items.map { it.id }.toSet()
                    val selectedSet = current.selectedShareIds
                    // Deselect the page when all of it is already selected, otherwise select the whole page.
                    val nextSelected = if (selectedSet.containsAll(currentIds) && currentIds.isNotEmpty()) {
                        selectedSet - currentIds
                    } else {
                        selectedSet + currentIds
                    }
                    current.copy(selectedShareIds = nextSelected)
                }
            }
            is Event.ToggleShareSelection -> {
                // Flips one id in or out of the selection through a mutable copy, leaving the old
                // set as it was.
                _state.update { current ->
                    val nextSelected = current.selectedShareIds.toMutableSet().apply {
                        if (contains(event.shareId)) remove(event.shareId) else add(event.shareId)
                    }
                    current.copy(selectedShareIds = nextSelected)
                }
            }
            Event.RequestBatchCancel -> {
                // The confirm dialog only opens when something is selected. With an empty
                // selection the request is ignored.
                if (_state.value.selectedShareIds.isNotEmpty()) {
                    _state.update { it.copy(showBatchCancelConfirm = true) }
                }
            }
            Event.DismissBatchCancelConfirm -> {
                _state.update { it.copy(showBatchCancelConfirm = false) }
            }
            Event.ConfirmBatchCancel -> {
                // The dialog is hidden first. batchCancel then reads the selection, which is still
                // intact at that point.
                _state.update { it.copy(showBatchCancelConfirm = false) }
                batchCancel()
            }
            Event.ClearFilters -> {
                // Resets status to all and the keyword to empty, then reloads straight away
                // without the search debounce.
                _state.update {
                    it.copy(
                        selectedStatus = "all",
                        searchKeyword = "",
                    )
                }
                loadFirstPage(false)
            }
            Event.OpenFilePicker -> openFilePicker()
            Event.DismissFilePicker -> {
                // Closing the picker drops only its checkmarks. Files already chosen for the
                // create form stay.
                _state.update {
                    it.copy(
                        showFilePicker = false,
                        pickerSelectedIds = emptySet(),
                    )
                }
            }
            is Event.TogglePickerFile -> {
                // Same in-or-out toggle as share selection, applied to the picker's own id set.
                _state.update { current ->
                    val nextSelected = current.pickerSelectedIds.toMutableSet().apply {
                        if (contains(event.fileId)) remove(event.fileId) else add(event.fileId)
                    }
                    current.copy(pickerSelectedIds = nextSelected)
                }
            }
            Event.ConfirmPickerSelection -> confirmPickerSelection()
            is Event.SelectCreateFile -> {
                // A file chosen outside the picker arrives without a path. It is wrapped as a
                // one-item picker entry with an empty path and goes through the same selection
                // step as picker choices.
                viewModelScope.launch {
                    selectCreateFiles(
                        listOf(
                            PickerFileUi(
                                id = event.fileId,
                                name = event.fileName,
                                path = "",
                            ),
                        ),
                    )
                }
            }
            is Event.ShowPoster -> {
                // Only sets the target. Rendering and saving happen on SavePoster.
                _state.update { it.copy(posterTarget = event.item) }
            }
            Event.DismissPoster -> {
                // Clearing posterSaving here also lets a later SavePoster run again.
                _state.update {
                    it.copy(
                        posterTarget = null,
                        posterSaving = false,
                    )
                }
            }
            is Event.SavePoster -> savePoster(event.payload)
            Event.DismissPosterMessage -> {
                _state.update { it.copy(posterMessage = null) }
            }
            is Event.ShowDetail -> showDetail(event.item)
            Event.DismissDetail -> {
                _state.update {
                    it.copy(
                        detailTarget = null,
                        detailLoading = false,
                    )
                }
            }
        }
    }

    /**
     * Opens the picker in a loading state with an empty list and pre-checks the files already
     * chosen for the create form, then fetches the file list.
     */
    private fun openFilePicker() {
        _state.update {
            it.copy(
                showFilePicker = true,
                pickerLoading = true,
                pickerFiles = emptyList(),
                pickerSelectedIds = it.createSelectedFiles.map { file -> file.id }.toSet(),
            )
        }
        // Requests a single page of at most 100 entries, so only files on that page can be picked.
        // Folders are removed, so the picker offers only files.
        viewModelScope.launch {
            when (
                val result = FileWiring.listFilesUseCase(
                    ListFilesQuery(pageSize = 100),
                )
            ) {
                is AppResult.Success -> {
                    // A null payload or item list gives an empty picker rather than an error.
                    val files = result.data
                        ?.items
                        ?.filter { !it.isFolder }
                        ?.map { item ->
                            PickerFileUi(
                                id = item.id,
                                name = item.name,
                                path = item.path,
                            )
                        }
                        .orEmpty()
                    _state.update {
                        it.copy(
                            pickerLoading = false,
                            pickerFiles = files,
                        )
                    }
                }
                is AppResult.Failure -> {
                    // Errors land in the screen-level errorMessage, not in the picker, and the
                    // picker stays open. A Failure without a message clears any earlier error.
                    val message = result.error
                    _state.update {
                        it.copy(
                            pickerLoading = false,
                            errorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                null
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    // An exception shows its message when it has one, otherwise the generic
                    // file-load failure.
                    val message = result.throwable.message
                    _state.update {
                        it.copy(
                            pickerLoading = false,
                            errorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                UserMessage.LoadFilesFailed
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps only checked ids that appear in the loaded list, in list order. An id pre-checked from
     * an earlier choice but missing from the loaded files is dropped here. With nothing left, the
     * picker stays open and a SelectFile toast is shown.
     */
    private fun confirmPickerSelection() {
        val selected = _state.value.pickerFiles.filter { it.id in _state.value.pickerSelectedIds }
        if (selected.isEmpty()) {
            viewModelScope.launch {
                _effect.emit(Effect.ShowToast(UserMessage.SelectFile))
            }
            return
        }
        viewModelScope.launch {
            selectCreateFiles(selected)
        }
    }

    /**
     * Suspends in the caller's coroutine; both callers launch one. The first file becomes the id
     * and name used for a single-file create, and the whole list is kept for batch creation. The
     * picker closes and its checkmarks are cleared.
     */
    private suspend fun selectCreateFiles(files: List<PickerFileUi>) {
        _state.update {
            it.copy(
                createFileId = files.firstOrNull()?.id?.toString() ?: "",
                createFileName = files.firstOrNull()?.name ?: "",
                createSelectedFiles = files,
                showFilePicker = false,
                pickerSelectedIds = emptySet(),
                createErrorMessage = null,
            )
        }
        // An existing share is only looked up when exactly one file is selected.
        val single = files.singleOrNull() ?: return
        // Splits the file's path and name into the parent-path and file-name pair that the by-path
        // lookup takes.
        val (parentPath, fileName) = sharePathParts(single.path, single.name)
        when (val result = getShareByPathUseCase(parentPath, fileName)) {
            is AppResult.Success -> {
                val data = result.data
                // Only a result with a positive share id and a non-blank short URL counts as an
                // existing share, and its title falls back to the file name. Anything else,
                // including a failed lookup, leaves the notice unchanged.
                if (data != null && data.shareId > 0L && data.shortUrl.isNotBlank()) {
                    _state.update {
                        it.copy(
                            existingShareByPath = ExistingShareUi(
                                title = data.title.ifBlank { data.fileName },
                                shortUrl = data.shortUrl,
                                sharePassword = data.sharePassword,
                                fileName = data.fileName,
                            ),
                        )
                    }
                }
            }
            is AppResult.Failure -> Unit
            is AppResult.Exception -> Unit
        }
    }

    /**
     * Reloads page one for the current status and keyword and replaces the list. Both paging jobs
     * are cancelled first, so older list responses are not applied after this one starts.
     */
    private fun loadFirstPage(refreshing: Boolean) {
        firstPageJob?.cancel()
        nextPageJob?.cancel()
        firstPageJob = viewModelScope.launch {
            currentPage = 1
            // The full-screen spinner only shows when not refreshing and nothing is listed yet. A
            // filter change with 20 rows on screen keeps them visible, with both flags false,
            // until the new page lands. Any earlier error is cleared.
            _state.update {
                it.copy(
                    isLoading = !refreshing && it.items.isEmpty(),
                    isRefreshing = refreshing,
                    isLoadingMore = false,
                    errorMessage = null,
                )
            }
            // A blank or whitespace-only keyword is sent as null, so a field holding only spaces
            // means no search.
            val keyword = _state.value.searchKeyword.trim().takeIf { it.isNotEmpty() }
            when (
                val result = listSharesUseCase(
                    page = 1,
                    status = _state.value.selectedStatus,
                    keyword = keyword,
                )
            ) {
                is AppResult.Success -> {
                    val items = result.data?.items?.map { it.toUi() }.orEmpty()
                    // A missing total is treated as 0, which makes hasMore false. Example: 20
                    // items with total 45 gives hasMore true, and the next LoadMore asks for page
                    // 2.
                    totalCount = result.data?.total ?: 0
                    currentPage = 2
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            hasLoadedFirstPage = true,
                            items = items,
                            hasMore = items.size < totalCount,
                        )
                    }
                    // Summary counts are refreshed only after a successful list load.
                    loadSummary()
                }
                is AppResult.Failure -> {
                    // On failure the existing items stay on screen. A Failure without text falls
                    // back to LoadSharesFailed.
                    val message = result.error
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            hasLoadedFirstPage = true,
                            errorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                UserMessage.LoadSharesFailed
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    // Exceptions always show the generic message; the throwable's text is not used
                    // here.
                    val fallback = UserMessage.LoadSharesFailed
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            hasLoadedFirstPage = true,
                            errorMessage = fallback,
                        )
                    }
                }
            }
        }
    }

    /**
     * Appends the next page. It is skipped while the first page is loading, while another append
     * runs, or when the last result left hasMore false.
     */
    private fun loadNextPage() {
        val snapshot = _state.value
        if (snapshot.isLoading || snapshot.isLoadingMore || !snapshot.hasMore) return
        nextPageJob = viewModelScope.launch {
            _state.update { it.copy(isLoadingMore = true) }
            // Status and keyword come from the snapshot taken before the coroutine started, not
            // from state at the time of the request.
            val keyword = snapshot.searchKeyword.trim().takeIf { it.isNotEmpty() }
            when (
                val result = listSharesUseCase(
                    page = currentPage,
                    status = snapshot.selectedStatus,
                    keyword = keyword,
                )
            ) {
                is AppResult.Success -> {
                    val items = result.data?.items?.map { it.toUi() }.orEmpty()
                    // If the response has no total, the previous total is kept. Example: 40 items
                    // after this merge with total 45 leaves hasMore true. A further 5 brings the
                    // count to 45, equal to the total, so hasMore turns false.
                    totalCount = result.data?.total ?: totalCount
                    currentPage += 1
                    _state.update {
                        val merged = it.items + items
                        it.copy(
                            isLoadingMore = false,
                            items = merged,
                            hasMore = merged.size < totalCount,
                        )
                    }
                }
                is AppResult.Failure -> {
                    // Failure keeps the loaded items and currentPage, so a later LoadMore retries
                    // the same page. A Failure without text clears the error instead of setting
                    // one.
                    val message = result.error
                    _state.update {
                        it.copy(
                            isLoadingMore = false,
                            errorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                null
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    // An exception only stops the loading indicator and shows no message.
                    _state.update { it.copy(isLoadingMore = false) }
                }
            }
        }
    }

    /**
     * Checks the inputs, then creates one share or a batch depending on how many files are
     * targeted. Both outcomes are mapped to one result type for the sheet.
     */
    private fun createShare() {
        viewModelScope.launch {
            // All inputs come from this one snapshot, taken when the coroutine starts.
            val snapshot = _state.value
            val fileIds = createShareTargets()
            if (fileIds.isEmpty()) {
                _state.update { it.copy(createErrorMessage = UserMessage.SelectShareFile) }
                return@launch
            }

            // Any non-null validation result is reported as the same NeedDownloadOrPreview
            // message; the value validate returns is not shown.
            if (snapshot.createForm.validate() != null) {
                _state.update { it.copy(createErrorMessage = UserMessage.NeedDownloadOrPreview) }
                return@launch
            }

            _state.update {
                it.copy(
                    isCreatingShare = true,
                    createErrorMessage = null,
                )
            }

            // The fallback title is the first chosen file's name, or createFileName when no files
            // are chosen.
            val detectedFileName = snapshot.createSelectedFiles.firstOrNull()?.name ?: snapshot.createFileName
            // Two or more ids use batch creation with the first id as primary, and one id uses
            // single creation. Example: ids [5, 8] go to the batch use case with primaryId 5.
            val result = if (fileIds.size > 1) {
                val batchInput = snapshot.createForm.toBatchInput(
                    fileIds = fileIds,
                    primaryId = fileIds.first(),
                    fallbackTitle = detectedFileName,
                )
                batchCreateShareUseCase(batchInput).mapBatchResult()
            } else {
                val fileId = fileIds.first()
                val input = snapshot.createForm.toCreateInput(
                    fileId = fileId,
                    fallbackTitle = detectedFileName,
                )
                createShareUseCase(input).mapSingleResult()
            }

            when (result) {
                is AppResult.Success -> {
                    // The sheet switches to its result step rather than closing, and the list
                    // reloads so the new share appears.
                    _state.update {
                        it.copy(
                            isCreatingShare = false,
                            createResult = result.data,
                            createStep = ShareCreateStep.Result,
                        )
                    }
                    loadFirstPage(false)
                }
                is AppResult.Failure -> {
                    // An empty message counts as missing here. The result mappers turn a success
                    // without a usable value into a Failure with an empty string, and that case
                    // shows CreateFailed.
                    val message = result.error
                    _state.update {
                        it.copy(
                            isCreatingShare = false,
                            createErrorMessage = if (!message.isNullOrEmpty()) {
                                UserMessage.RemoteError(message)
                            } else {
                                UserMessage.CreateFailed
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    val message = result.throwable.message
                    _state.update {
                        it.copy(
                            isCreatingShare = false,
                            createErrorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                UserMessage.CreateFailed
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Chosen files take priority; otherwise the typed id is trimmed and parsed. Example: " 42 "
     * gives [42], while abc or an empty field gives an empty list, which createShare reports as
     * SelectShareFile.
     */
    private fun createShareTargets(): List<Long> {
        val selectedIds = _state.value.createSelectedFiles.map { it.id.toLong() }
        if (selectedIds.isNotEmpty()) return selectedIds
        val fallbackId = _state.value.createFileId.trim().toLongOrNull()
        return fallbackId?.let { listOf(it) }.orEmpty()
    }

    /**
     * Maps a single-create result to the sheet's result type. A success that yields no result
     * value becomes a Failure with an empty message, and exceptions pass through unchanged.
     */
    private fun AppResult<CreateShareResult, String>.mapSingleResult(): AppResult<ShareCreateResultUi, String> =
        when (this) {
            is AppResult.Success -> data?.toResultUi()
                ?.let { AppResult.Success(it) }
                ?: AppResult.Failure("")
            is AppResult.Failure -> AppResult.Failure(error)
            is AppResult.Exception -> this
        }

    /**
     * Same mapping for batch creation, so createShare can handle both paths with one when.
     */
    private fun AppResult<BatchCreateShareResult, String>.mapBatchResult(): AppResult<ShareCreateResultUi, String> =
        when (this) {
            is AppResult.Success -> data?.toResultUi()
                ?.let { AppResult.Success(it) }
                ?: AppResult.Failure("")
            is AppResult.Failure -> AppResult.Failure(error)
            is AppResult.Exception -> this
        }

    /**
     * Saves the edit form for editTarget. With no target, nothing happens.
     */
    private fun saveEdit() {
        viewModelScope.launch {
            val snapshot = _state.value
            val target = snapshot.editTarget ?: return@launch
            _state.update {
                it.copy(
                    isSavingEdit = true,
                    editErrorMessage = null,
                )
            }
            // Title and description are trimmed and sent as null when blank. allowPreview is sent
            // for non-folder shares and null for folders. Expiry days and limits go as they stand
            // in the form, including 0.
            val input = UpdateShareInput(
                shareId = target.id,
                title = snapshot.editTitle.trim().takeIf { it.isNotEmpty() },
                description = snapshot.editDescription.trim().takeIf { it.isNotEmpty() },
                expiresDays = snapshot.editExpiresDays,
                maxVisits = snapshot.editMaxVisits,
                maxDownloads = snapshot.editMaxDownloads,
                allowDownload = snapshot.editAllowDownload,
                allowPreview = if (!target.isFolder) snapshot.editAllowPreview else null,
                requireLogin = snapshot.editRequireLogin,
            )
            when (val result = updateShareUseCase(input)) {
                is AppResult.Success -> {
                    // Success closes the sheet, emits the toast, then reloads so the list shows
                    // the saved values.
                    _state.update {
                        it.copy(
                            isSavingEdit = false,
                            editTarget = null,
                        )
                    }
                    _effect.emit(Effect.ShowToast(UserMessage.SaveSuccess))
                    loadFirstPage(false)
                }
                is AppResult.Failure -> {
                    // Failures keep the sheet open with saving stopped and an inline error. A
                    // missing message falls back to SaveFailed.
                    val message = result.error
                    _state.update {
                        it.copy(
                            isSavingEdit = false,
                            editErrorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                UserMessage.SaveFailed
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    val message = result.throwable.message
                    _state.update {
                        it.copy(
                            isSavingEdit = false,
                            editErrorMessage = if (message != null) {
                                UserMessage.RemoteError(message)
                            } else {
                                UserMessage.SaveFailed
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills the edit form from the server copy of the share; the opt-in is needed for
     * kotlin.time.Clock. A failure or a null detail only ends the loading state, leaving the
     * defaults that ShowEdit set.
     */
    @OptIn(ExperimentalTime::class)
    private fun loadEditDetail(shareId: Long) {
        viewModelScope.launch {
            when (val result = getShareDetailUseCase(shareId)) {
                is AppResult.Success -> {
                    val detail = result.data
                    if (detail == null) {
                        _state.update { it.copy(editIsLoadingDetail = false) }
                        return@launch
                    }
                    // Remaining lifetime in whole days, at least one while the share has not expired yet.
                    var remainingDays = 0
                    // expiresAt is compared with the current time in seconds, and a value of 0 or
                    // less leaves remainingDays at 0. Example: 3 days and 1 hour left is 262800 s,
                    // and integer division by 86400 gives 3. 12 hours left gives 0, raised to 1. A
                    // past expiry stays 0.
                    if (detail.expiresAt > 0L) {
                        val nowSeconds = Clock.System.now().toEpochMilliseconds() / 1000L
                        val remainingSeconds = detail.expiresAt - nowSeconds
                        if (remainingSeconds > 0L) {
                            remainingDays = (remainingSeconds / 86400L).toInt().coerceAtLeast(1)
                        }
                    }
                    // A blank title falls back to the file name.
                    _state.update {
                        it.copy(
                            editTitle = detail.title.ifBlank { detail.fileName },
                            editDescription = detail.description,
                            editExpiresDays = remainingDays,
                            editMaxVisits = detail.maxVisits,
                            editMaxDownloads = detail.maxDownloads,
                            editAllowDownload = detail.allowDownload,
                            editAllowPreview = detail.allowPreview,
                            editRequireLogin = detail.requireLogin,
                            editIsLoadingDetail = false,
                        )
                    }
                }
                is AppResult.Failure -> {
                    _state.update { it.copy(editIsLoadingDetail = false) }
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(editIsLoadingDetail = false) }
                }
            }
        }
    }

    /**
     * Shows the list item at once with a loading flag, then overlays fresher fields from the
     * detail call.
     */
    private fun showDetail(target: ShareItemUi) {
        viewModelScope.launch {
            _state.update { it.copy(detailTarget = target, detailLoading = true) }
            when (val result = getShareDetailUseCase(target.id)) {
                is AppResult.Success -> {
                    val detail = result.data
                    if (detail != null) {
                        // Password and pickup phrase replace the list values only when the server
                        // sends non-blank ones. The three permission flags are always taken from
                        // the detail.
                        _state.update {
                            it.copy(
                                detailTarget = target.copy(
                                    sharePassword = detail.sharePassword.ifBlank { target.sharePassword },
                                    pickupPhrase = detail.pickupPhrase.ifBlank { target.pickupPhrase },
                                    allowDownload = detail.allowDownload,
                                    allowPreview = detail.allowPreview,
                                    requireLogin = detail.requireLogin,
                                ),
                                detailLoading = false,
                            )
                        }
                    } else {
                        _state.update { it.copy(detailLoading = false) }
                    }
                }
                is AppResult.Failure -> {
                    // Failures keep the list item's values and only stop the loading flag, without
                    // a message.
                    _state.update { it.copy(detailLoading = false) }
                }
                is AppResult.Exception -> {
                    _state.update { it.copy(detailLoading = false) }
                }
            }
        }
    }

    /**
     * Loads detail and then stats for the stats sheet, one request after the other, starting from
     * a cleared sheet.
     */
    private fun showStats(target: ShareItemUi) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    statsTarget = target,
                    isLoadingStats = true,
                    statsErrorMessage = null,
                    statsContent = null,
                )
            }
            val detailResult = getShareDetailUseCase(target.id)
            val statsResult = getShareStatsUseCase(target.id)
            // The first matching case wins. First, detail with data, combined with unique visitors
            // from stats, or 0 when stats failed. Then stats alone, then the detail failure's
            // message, then the stats failure's message, else LoadFailed. Example: if detail
            // throws and stats fails with "quota", the fourth branch shows "quota".
            val detail = (detailResult as? AppResult.Success)?.data
            if (detail != null) {
                val uniqueVisitors = (statsResult as? AppResult.Success)
                    ?.data
                    ?.accessStats
                    ?.uniqueVisitors
                    ?: 0
                _state.update {
                    it.copy(
                        isLoadingStats = false,
                        statsContent = detail.toStatsUi(uniqueVisitors),
                    )
                }
            } else if (statsResult is AppResult.Success) {
                // statsResult.data may be null here, which leaves the content null with no error
                // shown.
                _state.update {
                    it.copy(
                        isLoadingStats = false,
                        statsContent = statsResult.data?.toUi(),
                    )
                }
            } else if (detailResult is AppResult.Failure) {
                val fallback = detailResult.error
                _state.update {
                    it.copy(
                        isLoadingStats = false,
                        statsErrorMessage = if (fallback != null) {
                            UserMessage.RemoteError(fallback)
                        } else {
                            UserMessage.LoadFailed
                        },
                    )
                }
            } else if (statsResult is AppResult.Failure) {
                val fallback = statsResult.error
                _state.update {
                    it.copy(
                        isLoadingStats = false,
                        statsErrorMessage = if (fallback != null) {
                            UserMessage.RemoteError(fallback)
                        } else {
                            UserMessage.LoadFailed
                        },
                    )
                }
            } else {
                _state.update {
                    it.copy(
                        isLoadingStats = false,
                        statsErrorMessage = UserMessage.LoadFailed,
                    )
                }
            }
        }
    }

    /**
     * Cancels the share held in cancelConfirmTarget, and does nothing if no target is set.
     */
    private fun cancelShare() {
        viewModelScope.launch {
            val target = _state.value.cancelConfirmTarget ?: return@launch
            _state.update { it.copy(isCancelling = true) }
            when (val result = cancelShareUseCase(target.id)) {
                is AppResult.Success -> {
                    // On success the row is removed locally instead of reloading the list, and
                    // totalCount drops by one. Example: 20 loaded of 21 becomes 19 of 20, so
                    // hasMore stays true.
                    _state.update {
                        val nextItems = it.items.filterNot { item -> item.id == target.id }
                        totalCount = max(0, totalCount - 1)
                        it.copy(
                            isCancelling = false,
                            cancelConfirmTarget = null,
                            items = nextItems,
                            hasMore = nextItems.size < totalCount,
                        )
                    }
                    _effect.emit(Effect.ShowToast(UserMessage.CancelSuccess))
                    // Only the summary counts are reloaded, after the toast.
                    loadSummary()
                }
                is AppResult.Failure -> {
                    // Failure and exception both close the confirm dialog and report through a
                    // toast rather than the screen error.
                    _state.update {
                        it.copy(
                            isCancelling = false,
                            cancelConfirmTarget = null,
                        )
                    }
                    val restMessage = result.error
                    val surfaceMessage = if (restMessage != null) {
                        UserMessage.RemoteError(restMessage)
                    } else {
                        UserMessage.CancelFailed
                    }
                    _effect.emit(Effect.ShowToast(surfaceMessage))
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(
                            isCancelling = false,
                            cancelConfirmTarget = null,
                        )
                    }
                    _effect.emit(Effect.ShowToast(UserMessage.CancelFailed))
                }
            }
        }
    }

    /**
     * Cancels all selected shares in one request. The ids are copied before launching, so
     * selection changes made while the request runs do not alter it.
     */
    private fun batchCancel() {
        val ids = _state.value.selectedShareIds.toList()
        if (ids.isEmpty()) return
        viewModelScope.launch {
            _state.update { it.copy(isBatchCancelling = true) }
            when (val result = batchCancelShareUseCase(ids)) {
                is AppResult.Success -> {
                    _state.update {
                        it.copy(
                            isBatchCancelling = false,
                            selectedShareIds = emptySet(),
                            isBatchMode = false,
                        )
                    }
                    // The toast shows the server's success count, or the number requested when the
                    // response has none. Example: with 3 selected and the server reporting 2, the
                    // toast shows 2.
                    _effect.emit(Effect.ShowToast(UserMessage.BatchCancelSuccess(result.data?.success ?: ids.size)))
                    loadFirstPage(false)
                }
                is AppResult.Failure -> {
                    // On failure, batch mode and the selection stay so the user can retry. A
                    // Failure without text clears the screen error.
                    val failureMessage = result.error
                    _state.update {
                        it.copy(
                            isBatchCancelling = false,
                            errorMessage = if (failureMessage != null) {
                                UserMessage.RemoteError(failureMessage)
                            } else {
                                null
                            },
                        )
                    }
                }
                is AppResult.Exception -> {
                    val caught = result.throwable.message
                    _state.update {
                        it.copy(
                            isBatchCancelling = false,
                            errorMessage = if (caught != null) {
                                UserMessage.RemoteError(caught)
                            } else {
                                UserMessage.BatchCancelFailed
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills the summary counts with four one-item list requests, one per status, reading only each
     * response's total. The search keyword applies, but the selected status filter does not. The
     * requests run one after another.
     */
    private fun loadSummary() {
        viewModelScope.launch {
            _state.update { it.copy(isSummaryLoading = true) }
            val keyword = _state.value.searchKeyword.trim().takeIf { it.isNotEmpty() }
            val allResult = listSharesUseCase(page = 1, pageSize = 1, status = "all", keyword = keyword)
            val activeResult =
                listSharesUseCase(page = 1, pageSize = 1, status = "active", keyword = keyword)
            val expiredResult =
                listSharesUseCase(page = 1, pageSize = 1, status = "expired", keyword = keyword)
            val disabledResult =
                listSharesUseCase(page = 1, pageSize = 1, status = "disabled", keyword = keyword)
            // Counts that failed to load keep their previous value.
            _state.update { state ->
                state.copy(
                    isSummaryLoading = false,
                    summary = SummaryCounts(
                        all = (allResult as? AppResult.Success)?.data?.total ?: state.summary.all,
                        active = (activeResult as? AppResult.Success)?.data?.total ?: state.summary.active,
                        expired = (expiredResult as? AppResult.Success)?.data?.total ?: state.summary.expired,
                        disabled = (disabledResult as? AppResult.Success)?.data?.total ?: state.summary.disabled,
                    ),
                )
            }
        }
    }

    // The copy and poster work stands in ViewModelCopy*.kt and ViewModelSavePoster.kt.
    private fun copyLink(item: ShareItemUi) {
        // Runs the imported copy helper in a viewModelScope coroutine. copyPhrase, copyCombo and
        // copyPickup below follow the same shape.
        viewModelScope.launch { emitCopyLink(item) }
    }

    private fun copyPhrase(item: ShareItemUi) {
        viewModelScope.launch { emitCopyPhrase(item) }
    }

    private fun copyCombo(item: ShareItemUi) {
        viewModelScope.launch { emitCopyCombo(item) }
    }

    private fun copyPickup(item: ShareItemUi) {
        viewModelScope.launch { emitCopyPickup(item) }
    }

    /**
     * A second save while posterSaving is set returns at once. The flag is set before launching,
     * so two quick taps cannot start two renders. DismissPoster clears it.
     */
    private fun savePoster(payload: SharePosterPayload) {
        if (_state.value.posterSaving) return
        _state.update { it.copy(posterSaving = true) }
        viewModelScope.launch { renderAndSavePoster(payload) }
    }

    companion object {
        /**
         * Quiet time after the last keystroke before a search reload starts.
         */
        private const val SEARCH_DEBOUNCE_MS = 400L
        private const val COPIED_FEEDBACK_MS = 1_200L
    }
}
