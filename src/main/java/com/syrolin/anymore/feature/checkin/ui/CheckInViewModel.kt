/*
 * Runs the check-in screen by keeping one Contract.State in a StateFlow, which every path changes
 * through copy, and by sending one-shot navigation effects over a SharedFlow. Construction starts
 * a load that gets status, calendar, rules and the first history page from CheckinWiring and
 * passes them to applyBundle. applyBundle turns them into screen fields through CheckInUiLogic and
 * also fills private caches. The check-in and reward-dialog paths read those caches later. A
 * check-in shows the reward, plays a voice clip, reloads the same bundle and, if the leaderboard
 * was loaded, fetches it again.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrolin.anymore.feature.checkin.voice.CheckInVoicePlayer
import com.syrolin.anymore.service.checkin.CheckinWiring
import com.syrolin.anymore.service.checkin.domain.CheckinCalendar
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryItem
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryPage
import com.syrolin.anymore.service.checkin.domain.CheckinMonthlyTask
import com.syrolin.anymore.service.checkin.domain.CheckinRules
import com.syrolin.anymore.service.checkin.domain.CheckinStatus
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Routes UI events from onEvent to handlers, each of which guards its work with an in-progress
 * flag held in state.
 */
class CheckInViewModel : ViewModel() {

    private val _state = MutableStateFlow(Contract.State())
    val state: StateFlow<Contract.State> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is lost; the single extra buffer
     * slot lets emit return without waiting for a slow collector.
     */
    private val _effect = MutableSharedFlow<Contract.Effect>(extraBufferCapacity = 1)
    val effect: SharedFlow<Contract.Effect> = _effect.asSharedFlow()

    /**
     * Refilled by every applyBundle; read by performCheckin and syncTodayRewardFromHistory to
     * build reward dialogs between loads.
     */
    private var cachedRules: CheckinRules? = null
    private var cachedTask: CheckinMonthlyTask? = null
    private var cachedDaysInMonth: Int = 0
    /**
     * Domain history items behind state.historyItems, kept in the same order; loadMoreHistory
     * checks their ids to drop duplicates.
     */
    private var cachedHistoryItems: List<CheckinHistoryItem> = emptyList()

    /**
     * Holds the four results separately, so one failed call does not discard the others;
     * applyBundle treats any non-Success result as missing data.
     */
    private data class LoadBundle(
        val status: AppResult<CheckinStatus, String>,
        val calendar: AppResult<CheckinCalendar, String>,
        val rules: AppResult<CheckinRules, String>,
        val history: AppResult<CheckinHistoryPage, String>
    )

    /**
     * Loading starts as soon as the ViewModel is created, before any event arrives.
     */
    init {
        loadInitial()
    }

    fun onEvent(event: Contract.Event) {
        when (event) {
            Contract.Event.Refresh -> refresh()
            Contract.Event.CheckinClick -> performCheckin()
            is Contract.Event.SelectTab -> onSelectTab(event.tab)
            Contract.Event.LoadMoreHistory -> loadMoreHistory()
            Contract.Event.DismissReward -> _state.update { it.copy(rewardDialog = null) }
            Contract.Event.DismissError -> _state.update { it.copy(userMessage = null) }
            is Contract.Event.MilestoneClick -> onMilestoneClick(event.kind)
            // These reward-dialog buttons emit the same effects as the matching milestone kinds.
            Contract.Event.NavigateTrafficFromReward -> emitNavigate(Contract.Effect.NavigateToTraffic)
            Contract.Event.NavigateCouponsFromReward -> emitNavigate(Contract.Effect.NavigateToCoupons)
        }
    }

    private fun onMilestoneClick(kind: Contract.RewardKind) {
        when (kind) {
            Contract.RewardKind.TrafficVoucher -> emitNavigate(Contract.Effect.NavigateToTraffic)
            Contract.RewardKind.Coupon -> emitNavigate(Contract.Effect.NavigateToCoupons)
            // Storage and Other milestones have no destination, so clicking them does nothing.
            Contract.RewardKind.Storage,
            Contract.RewardKind.Other -> Unit
        }
    }

    private fun onSelectTab(tab: Contract.Tab) {
        _state.update { it.copy(selectedTab = tab) }
        // The leaderboard loads lazily, the first time its tab is chosen; later selections reuse
        // the loaded list.
        if (tab == Contract.Tab.Leaderboard) loadLeaderboardIfNeeded()
    }

    private fun emitNavigate(effect: Contract.Effect) {
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    private fun refresh() {
        // Ignores the event while a refresh is already marked in progress.
        if (_state.value.isRefreshing) return
        viewModelScope.launch {
            _state.update { it.copy(isRefreshing = true, userMessage = null) }
            try {
                // A failure in any step of fetchBundle shows RefreshFailed and leaves the current
                // state as it is.
                runCatching { fetchBundle(resetHistory = true) }
                    .onSuccess { applyBundle(it, resetHistory = true) }
                    .onFailure { _state.update { it.copy(userMessage = Contract.UserMessage.RefreshFailed) } }
            } finally {
                // Clears the spinner on success, failure or cancellation, so the refresh guard
                // cannot stay set.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    private fun loadInitial() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, userMessage = null) }
            runCatching { fetchBundle(resetHistory = true) }
                .onSuccess { applyBundle(it, resetHistory = true) }
                .onFailure { _state.update { it.copy(isLoading = false, userMessage = Contract.UserMessage.LoadFailed) } }
            _state.update { it.copy(isLoading = false) }
        }
    }

    private fun loadMoreHistory() {
        val s = _state.value
        // Stops if there are no more pages, or if a first-page or next-page history load is
        // already running.
        if (!s.historyHasMore || s.historyLoadingMore || s.historyLoading) return
        // The page number comes from the state snapshot taken before launching; for example,
        // historyPage 2 requests page 3 with the current page size.
        val nextPage = s.historyPage + 1
        viewModelScope.launch {
            _state.update { it.copy(historyLoadingMore = true) }
            when (val history = CheckinWiring.getHistoryUseCase(page = nextPage, pageSize = s.historyPageSize)) {
                is AppResult.Success -> {
                    // A Success carrying null data only clears historyLoadingMore and keeps the
                    // list unchanged.
                    history.data?.let { page ->
                        val existingIds = cachedHistoryItems.map { it.id }.toSet()
                        // Drops items already held; for example, cached ids {1,2,3} and a page of
                        // {3,4} add only item 4.
                        val newItems = page.items.filter { it.id !in existingIds }
                        cachedHistoryItems = cachedHistoryItems + newItems
                        _state.update { state ->
                            val plusItems = newItems.map { CheckInUiLogic.mapHistoryItem(it) }
                            val merged = state.historyItems + plusItems
                            // Paging continues while the merged count is below total and the page
                            // was not empty; for example, total 25 with 20 merged gives true, and
                            // an empty page stops paging even if the total is higher.
                            state.copy(
                                historyItems = merged,
                                historyTotal = page.total,
                                historyPage = nextPage,
                                historyLoadingMore = false,
                                historyHasMore = merged.size < page.total && page.items.isNotEmpty()
                            )
                        }
                    } ?: _state.update { it.copy(historyLoadingMore = false) }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(
                        historyLoadingMore = false,
                        userMessage = Contract.UserMessage.Remote(history.error ?: "")
                    )
                }
                is AppResult.Exception -> _state.update {
                    it.copy(
                        historyLoadingMore = false,
                        userMessage = Contract.UserMessage.LoadFailed
                    )
                }
            }
        }
    }

    private fun loadLeaderboardIfNeeded() {
        if (_state.value.leaderboardLoaded || _state.value.leaderboardLoading) return
        viewModelScope.launch {
            _state.update { it.copy(leaderboardLoading = true) }
            when (val result = CheckinWiring.getLeaderboardUseCase()) {
                is AppResult.Success -> {
                    // Ranks come from list position, starting at 1: index 0 becomes rank 1.
                    val entries = (result.data ?: emptyList()).mapIndexed { index, entry ->
                        entry.toUi(index + 1)
                    }
                    _state.update {
                        it.copy(
                            leaderboardLoading = false,
                            leaderboardLoaded = true,
                            leaderboard = entries
                        )
                    }
                }
                is AppResult.Failure -> _state.update {
                    it.copy(leaderboardLoading = false, userMessage = Contract.UserMessage.Remote(result.error ?: ""))
                }
                is AppResult.Exception -> _state.update {
                    it.copy(leaderboardLoading = false, userMessage = Contract.UserMessage.LoadFailed)
                }
            }
        }
    }

    private fun performCheckin() {
        val s = _state.value
        if (s.isCheckingIn) return
        // When the user has already checked in, no request is sent; today's reward dialog is
        // rebuilt from cached history, and nothing appears if no entry matches.
        if (s.hasCheckedIn) {
            syncTodayRewardFromHistory()?.let { reward ->
                _state.update { it.copy(rewardDialog = reward) }
            }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isCheckingIn = true, userMessage = null) }
            // Failure and Exception each clear isCheckingIn and end the coroutine, so the dialog,
            // voice and reload steps run only on Success.
            val reward = when (val result = CheckinWiring.performCheckinUseCase()) {
                is AppResult.Success -> result.data
                is AppResult.Failure -> {
                    _state.update {
                        it.copy(isCheckingIn = false, userMessage = Contract.UserMessage.Remote(result.error ?: ""))
                    }
                    return@launch
                }
                is AppResult.Exception -> {
                    _state.update {
                        it.copy(isCheckingIn = false, userMessage = Contract.UserMessage.CheckinFailed)
                    }
                    return@launch
                }
            }

            // hasCheckedIn is set before the reload, and the dialog is built from the cached task,
            // days and calendar of the previous load; a null reward shows no dialog.
            _state.update {
                it.copy(
                    isCheckingIn = false,
                    hasCheckedIn = true,
                    rewardDialog = reward?.let { r ->
                        CheckInUiLogic.buildRewardDialog(r, cachedTask, it.calendarDays, cachedDaysInMonth)
                    }
                )
            }
            // The voice clip plays only when the server returned a reward.
            reward?.let { CheckInVoicePlayer.playAfterCheckin(it) }

            // Reloads status, calendar and history to show the new check-in; a failure here is
            // ignored, and the values set above stay.
            runCatching { fetchBundle(resetHistory = true) }
                .onSuccess { applyBundle(it, resetHistory = true) }

            // Clearing leaderboardLoaded gets past the guard in loadLeaderboardIfNeeded, so a
            // leaderboard already shown is fetched again; one never opened stays unloaded.
            val wasOnLeaderboard = _state.value.leaderboardLoaded
            if (wasOnLeaderboard) {
                _state.update { it.copy(leaderboardLoaded = false) }
                loadLeaderboardIfNeeded()
            }
        }
    }

    /**
     * Each async is awaited before the next one is created, so the four requests run one after
     * another and return results in a fixed order.
     */
    private suspend fun fetchBundle(resetHistory: Boolean): LoadBundle = coroutineScope {
        // Every call here passes resetHistory = true, so page 1 is requested.
        val page = if (resetHistory) 1 else _state.value.historyPage
        LoadBundle(
            status = async { CheckinWiring.getStatusUseCase() }.await(),
            calendar = async { CheckinWiring.getCalendarUseCase() }.await(),
            rules = async { CheckinWiring.getRulesUseCase() }.await(),
            history = async { CheckinWiring.getHistoryUseCase(page = page, pageSize = _state.value.historyPageSize) }.await()
        )
    }

    private fun applyBundle(bundle: LoadBundle, resetHistory: Boolean) {
        // A Failure or Exception becomes null here, and the fields below fall back to defaults
        // such as 0, empty text or false.
        val status = (bundle.status as? AppResult.Success)?.data
        val calendar = (bundle.calendar as? AppResult.Success)?.data
        val rules = (bundle.rules as? AppResult.Success)?.data
        val history = (bundle.history as? AppResult.Success)?.data

        // The caches are overwritten on every apply, including with null when rules or status
        // failed.
        cachedRules = rules
        val task = CheckInUiLogic.resolveMonthlyTask(status, calendar)
        cachedTask = task
        val meta = CheckInUiLogic.calendarMeta(calendar)
        cachedDaysInMonth = CheckInUiLogic.daysInCurrentMonth(calendar, meta.days)
        val hasCheckedIn = status?.hasCheckedIn == true
        // Milestones depend on rules, the resolved task, today's state and the month length
        // together, so they are rebuilt on every load.
        val milestones = CheckInUiLogic.buildMilestones(rules, task, hasCheckedIn, meta.days, cachedDaysInMonth)

        // The history list is replaced only on a reset with a successful history result; a failed
        // history call keeps the list already shown.
        if (resetHistory && history != null) {
            cachedHistoryItems = history.items
            val historyUi = history.items.map { CheckInUiLogic.mapHistoryItem(it) }
            _state.update {
                it.copy(
                    historyItems = historyUi,
                    historyTotal = history.total,
                    historyPage = 1,
                    historyLoading = false,
                    historyLoadingMore = false,
                    historyHasMore = historyUi.size < history.total
                )
            }
        }

        val nextReward = status?.nextReward
        // The badges come from a chain of values: today's day-of-month, then remaining check-ins,
        // then the most days still possible, then whether the monthly task can still be reached.
        val todayDomDerived = CheckInUiLogic.todayDayOfMonth(meta.days)
        val monthCheckinLeft = CheckInUiLogic.monthCheckinRemaining(hasCheckedIn, todayDomDerived, cachedDaysInMonth)
        val maxPossibleInMonth = CheckInUiLogic.maxPossibleDaysThisMonth(task, monthCheckinLeft)
        val achievableThisMonth = CheckInUiLogic.taskAchievableThisMonth(task, maxPossibleInMonth)

        _state.update {
            it.copy(
                hasCheckedIn = hasCheckedIn,
                currentStreak = status?.currentStreak ?: 0,
                monthlyTaskTarget = task?.targetDays ?: rules?.monthlyTaskTargetDays ?: 0,
                monthlyTaskCompleted = task?.completedDays ?: 0,
                monthlyTaskDone = task?.completed == true,
                monthlyTaskTrafficUsedDisplay = task?.trafficUsedDisplay.orEmpty(),
                nextRewardDisplay = nextReward?.display.orEmpty(),
                nextRewardBadges = CheckInUiLogic.nextRewardBadgeKeys(
                    hasCheckedIn = hasCheckedIn,
                    nextReward = nextReward,
                    rules = rules,
                    task = task,
                    taskAchievable = achievableThisMonth
                ),
                nextRewardIsMilestone = nextReward?.isMilestone == true,
                nextRewardMilestoneDays = nextReward?.milestoneDays ?: 0,
                nextRewardIsTaskComplete = nextReward?.isTaskComplete == true,
                monthlyTrafficDisplay = status?.monthlyStats?.totalTrafficDisplay.orEmpty(),
                monthlyBalanceDisplay = status?.monthlyStats?.totalBalanceDisplay.orEmpty(),
                planCode = rules?.planCode.orEmpty(),
                dailyTrafficDisplay = rules?.dailyTrafficDisplay ?: "—",
                daysInMonth = cachedDaysInMonth,
                calendarYear = meta.year,
                calendarMonth = meta.month,
                calendarDays = meta.days,
                calendarLeadingBlanks = CheckInUiLogic.calendarLeadingBlanks(meta.firstDayOfWeek),
                todayCheckinDate = meta.todayDate,
                calendarStats = meta.stats?.let { s ->
                    Contract.CalendarStatsUi(
                        days = s.totalDays,
                        traffic = s.totalTrafficDisplay,
                        balanceDisplay = if (s.totalBalance > 0) {
                            // The balance text is shown only for a positive totalBalance; zero or
                            // negative gives an empty string.
                            s.totalBalanceDisplay.orEmpty()
                        } else {
                            ""
                        }
                    )
                },
                milestones = milestones
            )
        }
    }

    /** 已签到时从历史数据同步今日领取记录。 */
    private fun syncTodayRewardFromHistory(): Contract.RewardUi? {
        // Returns null when today's date is blank or has no entry in cached history, so the
        // already-checked-in tap then shows nothing.
        val todayDate = _state.value.todayCheckinDate.takeIf { it.isNotBlank() } ?: return null
        // If history holds several entries for today's date, the first one wins.
        val todayItem = cachedHistoryItems.firstOrNull { it.date == todayDate } ?: return null
        return CheckInUiLogic.rewardFromHistory(
            item = todayItem,
            task = cachedTask,
            calendarDays = _state.value.calendarDays,
            daysInMonth = cachedDaysInMonth
        )
    }
}
