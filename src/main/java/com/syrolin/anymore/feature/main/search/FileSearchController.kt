/*
 * Holds the Compose-observable state of a paged file search and drives it. Typing schedules a
 * debounced search, while submitting, changing a filter, picking a history keyword or paging
 * searches at once. Each search and each clear bumps searchSequence, and a coroutine drops its
 * response when its captured number no longer matches, so only the newest request writes results,
 * total and error. Successful searches add the keyword to the history in AppPreferences and bump
 * historyVersion.
 */
package com.syrolin.anymore.feature.main.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.service.file.domain.FileItem
import com.syrolin.anymore.service.file.domain.SearchFilesQuery
import com.syrolin.anymore.service.file.domain.SearchFilesUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileSearchController(
    private val scope: CoroutineScope,
    private val searchFilesUseCase: SearchFilesUseCase,
) {
    var query by mutableStateOf("")
        private set
    var panelVisible by mutableStateOf(false)
        private set
    var selectedIndex by mutableIntStateOf(0)
        private set
    var zoneFilter by mutableStateOf<String?>(null)
        private set
    var fileTypeFilter by mutableStateOf<String?>(null)
        private set
    var page by mutableIntStateOf(1)
        private set
    var total by mutableIntStateOf(0)
        private set
    var isLoading by mutableStateOf(false)
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set
    var results by mutableStateOf<List<FileItem>>(emptyList())
        private set
    /**
     * Incremented after history is cleared or appended, so code observing it knows to re-read
     * history, which is only a getter over AppPreferences.
     */
    var historyVersion by mutableIntStateOf(0)
        private set

    val history: List<String>
        get() = AppPreferences.fileSearchHistory

    val pageSize: Int = PAGE_SIZE

    /**
     * Ceiling division with at least one page: total 41 with pageSize 20 gives (41 + 19) / 20 = 3,
     * and total 0 gives 1.
     */
    val totalPages: Int
        get() = ((total + pageSize - 1) / pageSize).coerceAtLeast(1)

    /**
     * True while items lie past the current page: on page 2 with total 41, 40 < 41, so a third
     * page exists.
     */
    val hasNextPage: Boolean
        get() = page * pageSize < total

    /**
     * Pending debounced search from scheduleSearch, cancelled when the query is blanked, submitted
     * or typed again.
     */
    private var debounceJob: Job? = null

    // Responses captured under an older sequence are discarded.
    private var searchSequence = 0

    /**
     * A blank query hides the panel, clears results, cancels the timer and bumps the sequence so
     * any in-flight response is ignored; otherwise a search from page 1 runs after the debounce.
     */
    fun updateQuery(value: String) {
        query = value
        if (value.trim().isEmpty()) {
            panelVisible = false
            clearResults()
            debounceJob?.cancel()
            searchSequence += 1
        } else {
            panelVisible = true
            selectedIndex = 0
            scheduleSearch()
        }
    }

    /**
     * Sets the text only, with no panel change and no search.
     */
    fun changeQuery(value: String) {
        query = value
    }

    /**
     * Searches at once from page 1, cancelling the pending debounced search so the same text is
     * not searched again.
     */
    fun submitSearch() {
        if (query.trim().isEmpty()) {
            clearResults()
            return
        }
        panelVisible = true
        selectedIndex = 0
        page = 1
        debounceJob?.cancel()
        performSearch()
    }

    fun showPanelIfHasQuery() {
        if (query.trim().isNotEmpty()) {
            panelVisible = true
        }
    }

    fun dismissPanel() {
        panelVisible = false
    }

    /**
     * Wraps in both directions: with 5 results, -1 from 0 gives (0 - 1 + 5) % 5 = 4, and +1 from 4
     * gives 0.
     */
    fun moveSelection(delta: Int) {
        val count = results.size
        if (!panelVisible || count == 0) return
        selectedIndex = (selectedIndex + delta + count) % count
    }

    /**
     * The filter is stored even for a blank query, but a search from page 1 runs only when the
     * query has text.
     */
    fun updateZoneFilter(zone: String?) {
        zoneFilter = zone
        if (query.trim().isEmpty()) return
        page = 1
        performSearch()
    }

    fun updateFileTypeFilter(fileType: String?) {
        fileTypeFilter = fileType
        if (query.trim().isEmpty()) return
        page = 1
        performSearch()
    }

    /**
     * Searches with the current page value; a pending debounced search is superseded by the
     * sequence bump in performSearch.
     */
    fun selectHistoryKeyword(keyword: String) {
        query = keyword
        panelVisible = true
        selectedIndex = 0
        performSearch()
    }

    fun clearHistory() {
        AppPreferences.clearFileSearchHistory()
        historyVersion += 1
    }

    fun nextPage() {
        if (!hasNextPage) return
        page += 1
        performSearch()
    }

    fun previousPage() {
        if (page <= 1) return
        page -= 1
        performSearch()
    }

    fun selectedResult(): FileItem? = results.getOrNull(selectedIndex)

    /**
     * Each call restarts the timer and claims a new sequence number, so the search runs only if
     * nothing else bumped the sequence within DEBOUNCE_MS.
     */
    private fun scheduleSearch() {
        debounceJob?.cancel()
        val currentSequence = ++searchSequence
        debounceJob = scope.launch {
            delay(DEBOUNCE_MS)
            if (currentSequence != searchSequence) return@launch
            page = 1
            performSearch()
        }
    }

    /**
     * Reads query, filters and page when called, so callers set page first.
     */
    private fun performSearch() {
        val keyword = query.trim()
        if (keyword.isEmpty()) {
            clearResults()
            return
        }

        // Increments the sequence so each direct search supersedes any earlier in-flight response.
        val currentSequence = ++searchSequence
        scope.launch {
            isLoading = true
            errorMessage = null
            when (
                val response = searchFilesUseCase(
                    SearchFilesQuery(
                        keyword = keyword,
                        zone = zoneFilter,
                        fileType = fileTypeFilter,
                        page = page,
                        pageSize = pageSize,
                    )
                )
            ) {
                is AppResult.Success -> {
                    if (currentSequence != searchSequence) return@launch
                    val pageData = response.data
                    // A null page payload counts as an empty result with total 0.
                    results = pageData?.items ?: emptyList()
                    total = pageData?.total ?: 0
                    selectedIndex = 0
                    // Only successful searches are recorded in history.
                    AppPreferences.appendFileSearchHistory(keyword)
                    historyVersion += 1
                }

                is AppResult.Failure -> {
                    if (currentSequence != searchSequence) return@launch
                    results = emptyList()
                    total = 0
                    errorMessage = response.error
                }

                is AppResult.Exception -> {
                    if (currentSequence != searchSequence) return@launch
                    results = emptyList()
                    total = 0
                    errorMessage = response.throwable.message
                }
            }
            // Stale responses return before this line, so the newer search that superseded them is
            // the one that clears isLoading.
            isLoading = false
        }
    }

    /**
     * Query, filters, panel visibility and selectedIndex are left as they are.
     */
    private fun clearResults() {
        results = emptyList()
        errorMessage = null
        isLoading = false
        page = 1
        total = 0
    }

    companion object {
        private const val DEBOUNCE_MS = 300L
        private const val PAGE_SIZE = 20
    }
}
