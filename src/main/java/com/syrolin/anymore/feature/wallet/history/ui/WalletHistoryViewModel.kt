/*
 * Drives a paged history list for three tabs, keeping everything the screen shows in one state
 * flow. UI events enter through onEvent, which calls load. load starts one coroutine that picks
 * the use case from the selected tab, maps the returned logs into LogItemUi rows, and merges them
 * into the state. The page counter and loadJob are shared across calls: page goes back to 1 on
 * refresh and moves forward only after a successful response. Any error stays in errorMessage
 * until a DismissError event clears it.
 */
package com.syrolin.anymore.feature.wallet.history.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.service.traffic.domain.GetTrafficLogsUseCase
import com.syrolin.anymore.service.wallet.domain.ListWalletLogsUseCase
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 钱包详情 ViewModel，统一承接筛选、分页、刷新与错误事件。 */
class WalletHistoryViewModel(
    private val initialTab: Contract.Tab,
    private val listWalletLogsUseCase: ListWalletLogsUseCase,
    private val getTrafficLogsUseCase: GetTrafficLogsUseCase,
) : ViewModel() {
    private val _state = MutableStateFlow(Contract.State(selectedTab = initialTab))
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * Holds the next page number to request. It grows only on Success, so after a failure the next
     * LoadMore asks for the same page again.
     */
    private var page = 1

    /**
     * Keeps the latest launched request so that SelectTab can cancel it. No other path cancels it.
     */
    private var loadJob: Job? = null

    init {
        load(refresh = true)
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            is Contract.Event.SelectTab -> {
                // The old tab's request is cancelled, its items are cleared and hasMore is reset,
                // so the new tab starts empty and can page.
                loadJob?.cancel()
                _state.update {
                    // isLoading must be set to false here. The cancelled job never reached its own
                    // reset, so without this the guard in load would drop the new tab's first
                    // request.
                    it.copy(selectedTab = event.tab, items = emptyList(), hasMore = true, isLoading = false)
                }
                load(refresh = true)
            }

            Contract.Event.Refresh -> load(refresh = true)

            Contract.Event.LoadMore -> load(refresh = false)

            Contract.Event.DismissError -> _state.update { it.copy(errorMessage = null) }
        }
    }

    private fun load(refresh: Boolean) {
        // One request at a time. Any Refresh or LoadMore made while one is in flight is
        // dropped, not queued. SelectTab cancels the in-flight request before loading.
        if (_state.value.isLoading) return
        // The page is reset before the hasMore check, so Refresh always goes ahead even after the
        // last page has loaded.
        if (refresh) page = 1
        if (!refresh && !_state.value.hasMore) return
        loadJob = viewModelScope.launch {
            // Setting isLoading at the start of the job makes later Refresh or LoadMore calls fail
            // the guard in load until this request finishes.
            _state.update { it.copy(isLoading = true, errorMessage = null) }
            // The tab is read from the current state when the job runs, not passed in by the
            // caller.
            when (val tab = _state.value.selectedTab) {
                Contract.Tab.Traffic -> loadTrafficLogs(refresh = refresh)
                Contract.Tab.Recharge, Contract.Tab.Consumption ->
                    loadWalletLogs(refresh = refresh, type = tab.walletLogType)
            }
        }
    }

    private suspend fun loadWalletLogs(
        refresh: Boolean,
        type: String?,
    ) {
        // The page size is fixed at 20. The type comes from the tab's walletLogType.
        when (val result = listWalletLogsUseCase(page = page, pageSize = 20, type = type)) {
            is AppResult.Success -> {
                val pageData = result.data
                // A null page body is treated as an empty page.
                val remote = pageData?.logs.orEmpty()
                val appended = remote.map { log ->
                    Contract.LogItemUi(
                        id = log.id.toString(),
                        title = log.typeLabel.ifBlank { log.type },
                        amountDisplay = log.amountDisplay,
                        remark = log.remark,
                        balanceAfterDisplay = log.balanceAfterDisplay,
                        createdAtDisplay = log.createdAtDisplay,
                    )
                }
                // A refresh replaces the list. LoadMore appends to the items already shown.
                val mergedItems = if (refresh) appended else _state.value.items + appended
                // If no total is returned, the merged size is used as the total, so hasMore
                // becomes false. For example, with total 45 and pages of 20, hasMore is true at 20
                // and 40 rows and false at 45.
                val total = pageData?.total ?: mergedItems.size
                page += 1
                _state.update {
                    it.copy(
                        isLoading = false,
                        items = mergedItems,
                        hasMore = mergedItems.size < total,
                    )
                }
            }

            is AppResult.Failure -> {
                // A null or blank error leaves errorMessage null, so the failure only clears the
                // loading flag.
                val message = result.error.takeIf { !it.isNullOrBlank() }
                _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = message?.let { text -> Contract.UserMessage.RemoteError(text) },
                    )
                }
            }

            is AppResult.Exception -> {
                _state.update {
                    // A thrown exception carries no text for the user, so it maps to the generic
                    // LoadFailed message.
                    it.copy(isLoading = false, errorMessage = Contract.UserMessage.LoadFailed)
                }
            }
        }
    }

    private suspend fun loadTrafficLogs(refresh: Boolean) {
        // This follows the same flow as loadWalletLogs, but with no type filter. Each row's title
        // is the raw type, and it has no balance-after value.
        when (val result = getTrafficLogsUseCase(page = page, pageSize = 20)) {
            is AppResult.Success -> {
                val pageData = result.data
                val remote = pageData?.logs.orEmpty()
                val appended = remote.map { log ->
                    Contract.LogItemUi(
                        id = log.id.toString(),
                        title = log.type,
                        amountDisplay = log.amountDisplay,
                        remark = log.remark,
                        balanceAfterDisplay = null,
                        createdAtDisplay = log.createdAtDisplay,
                    )
                }
                val mergedItems = if (refresh) appended else _state.value.items + appended
                // The same fallback applies here: a missing total equals the merged size, which
                // ends paging.
                val total = pageData?.total ?: mergedItems.size
                page += 1
                _state.update {
                    it.copy(
                        isLoading = false,
                        items = mergedItems,
                        hasMore = mergedItems.size < total,
                    )
                }
            }

            is AppResult.Failure -> {
                val message = result.error.takeIf { !it.isNullOrBlank() }
                _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = message?.let { text -> Contract.UserMessage.RemoteError(text) },
                    )
                }
            }

            is AppResult.Exception -> {
                _state.update {
                    it.copy(isLoading = false, errorMessage = Contract.UserMessage.LoadFailed)
                }
            }
        }
    }
}
