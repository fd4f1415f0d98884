/*
 * Defines the data contract for a check-in screen: Event values for user actions, Effect values
 * for the two navigation targets, and one immutable State with the UI models it is built from.
 * State nests the calendar, milestone, history, leaderboard and reward types declared here.
 * Badges, subtitles, titles, board labels and messages are stored as typed keys with their
 * numbers, not finished strings. Every State field has a default, so a bare State() is a complete
 * starting value.
 */
package com.syrolin.anymore.feature.checkin.ui

/**
 * Only groups the contract's types and holds no state of its own.
 */
object Contract {

    enum class Tab { History, Leaderboard }

    sealed interface Event {
        data object Refresh : Event
        data object CheckinClick : Event
        data object DismissReward : Event
        /**
         * Carries the chosen tab, so one event type covers both History and Leaderboard.
         */
        data class SelectTab(val tab: Tab) : Event
        data object LoadMoreHistory : Event
        /**
         * Names a milestone by its reward kind rather than by day count or position.
         */
        data class MilestoneClick(val kind: RewardKind) : Event
        data object DismissError : Event
        data object NavigateCouponsFromReward : Event
        data object NavigateTrafficFromReward : Event
    }

    /**
     * Only two navigation targets exist here, one per case, and neither case carries data.
     */
    sealed interface Effect {
        data object NavigateToCoupons : Effect
        data object NavigateToTraffic : Effect
    }

    enum class RewardKind {
        TrafficVoucher,
        Coupon,
        Storage,
        Other
    }

    /**
     * Each flag is a separate field, so a day can be checked and today at once.
     */
    data class CalendarDayUi(
        val day: Int,
        val checked: Boolean,
        val isToday: Boolean,
        val isFuture: Boolean
    )

    /**
     * balanceDisplay defaults to an empty string, so stats can be built from days and traffic
     * alone.
     */
    data class CalendarStatsUi(
        val days: Int,
        val traffic: String,
        val balanceDisplay: String = ""
    )

    /**
     * done, isNext, unreachable and isFinal are independent fields, and statusKey and clickable
     * are stored beside them rather than derived from them.
     */
    data class MilestoneUi(
        val days: Int,
        val ratioDisplay: String,
        val bonusDisplay: String,
        val description: String,
        val kind: RewardKind,
        val done: Boolean,
        val isNext: Boolean,
        val unreachable: Boolean,
        val isFinal: Boolean,
        val statusKey: MilestoneStatusKey,
        val clickable: Boolean
    )

    enum class MilestoneStatusKey { Claimed, NextMonth, GrandPrize, Storage, Pending }

    /**
     * MilestoneBonus keeps the ratio as a preformatted string next to its day count.
     */
    sealed interface CheckInBadgeKey {
        data class MilestoneBonus(val days: Int, val ratio: String) : CheckInBadgeKey
        data object CompleteTaskAfterCheckin : CheckInBadgeKey
        data object GrandPrizeNextMonth : CheckInBadgeKey
    }

    /**
     * Each case carries the streak days, and the Remaining cases also carry how many are left.
     */
    sealed interface RewardSubtitleKey {
        data class NormalRemaining(val days: Int, val remaining: Int) : RewardSubtitleKey
        data class MilestoneRemaining(val days: Int, val remaining: Int) : RewardSubtitleKey
        data class NormalNextMonth(val days: Int) : RewardSubtitleKey
        data class MilestoneNextMonth(val days: Int) : RewardSubtitleKey
        data class TaskCompleteDays(val days: Int) : RewardSubtitleKey
    }

    enum class RewardBoardLabelKey { Traffic, Balance }

    enum class RewardTitleKey { TaskComplete, Milestone, Success }

    enum class RewardModalVariant { Normal, Milestone, Trophy }

    /**
     * secondaryItems pairs a board label key with its display string, for entries beyond the main
     * boardLabelKey and boardValue.
     */
    data class RewardUi(
        val titleKey: RewardTitleKey,
        val variant: RewardModalVariant,
        val boardLabelKey: RewardBoardLabelKey,
        val boardValue: String,
        val secondaryItems: List<Pair<RewardBoardLabelKey, String>>,
        val subtitleKey: RewardSubtitleKey,
        val hasTrafficReward: Boolean,
        val hasCouponReward: Boolean,
        val trafficDisplay: String,
        val balanceDisplay: String,
        val streakDays: Int
    )

    data class HistoryUi(
        val id: Int,
        val date: String,
        val createdAtDisplay: String,
        val streakDays: Int,
        val trafficDisplay: String,
        val balanceDisplay: String,
        val isStreakBonus: Boolean
    )

    data class LeaderboardUi(
        val rank: Int,
        val nickname: String,
        val avatar: String,
        val streakDays: Int
    )

    /**
     * Only Remote carries text, and it is kept as given; the other cases are fixed kinds.
     */
    sealed interface UserMessage {
        data class Remote(val text: String) : UserMessage
        data object LoadFailed : UserMessage
        data object CheckinFailed : UserMessage
        data object RefreshFailed : UserMessage
    }

    /**
     * isLoading starts true, so a default State is a loading screen. historyPage starts at 1 with
     * a page size of 10. dailyTrafficDisplay defaults to a dash, while the other display strings
     * default to empty. Null calendarStats, rewardDialog or userMessage means that item is not
     * shown.
     */
    data class State(
        val isLoading: Boolean = true,
        val isCheckingIn: Boolean = false,
        val hasCheckedIn: Boolean = false,
        val currentStreak: Int = 0,
        val monthlyTaskTarget: Int = 0,
        val monthlyTaskCompleted: Int = 0,
        val monthlyTaskDone: Boolean = false,
        val monthlyTaskTrafficUsedDisplay: String = "",
        val nextRewardDisplay: String = "",
        val nextRewardBadges: List<CheckInBadgeKey> = emptyList(),
        val nextRewardIsMilestone: Boolean = false,
        val nextRewardMilestoneDays: Int = 0,
        val nextRewardIsTaskComplete: Boolean = false,
        val monthlyTrafficDisplay: String = "",
        val monthlyBalanceDisplay: String = "",
        val planCode: String = "",
        val dailyTrafficDisplay: String = "—",
        val daysInMonth: Int = 0,
        val calendarYear: Int = 0,
        val calendarMonth: Int = 0,
        val calendarDays: List<CalendarDayUi> = emptyList(),
        val calendarLeadingBlanks: Int = 0,
        val todayCheckinDate: String = "",
        val calendarStats: CalendarStatsUi? = null,
        val milestones: List<MilestoneUi> = emptyList(),
        val historyItems: List<HistoryUi> = emptyList(),
        val historyTotal: Int = 0,
        val historyPage: Int = 1,
        val historyPageSize: Int = 10,
        val historyLoading: Boolean = false,
        val historyLoadingMore: Boolean = false,
        val historyHasMore: Boolean = false,
        val leaderboard: List<LeaderboardUi> = emptyList(),
        val leaderboardLoading: Boolean = false,
        val leaderboardLoaded: Boolean = false,
        val selectedTab: Tab = Tab.History,
        val rewardDialog: RewardUi? = null,
        val userMessage: UserMessage? = null,
        val isRefreshing: Boolean = false
    )
}
