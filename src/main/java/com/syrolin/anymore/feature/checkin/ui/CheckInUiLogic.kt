/*
 * Turns check-in domain data (status, calendar, rules, monthly task, history rows and rewards)
 * into the values and keys the check-in UI shows. The derivations build on each other.
 * todayDayOfMonth and daysInCurrentMonth feed monthCheckinRemaining, which sets the ceiling in
 * maxPossibleDaysThisMonth. buildMilestones and nextRewardBadgeKeys then judge reachability
 * against that ceiling. buildRewardDialog picks the title, modal variant, board rows and subtitle
 * for a reward, and rewardFromHistory reuses it after rebuilding a reward from a history row. The
 * object holds no state, and toMonthlyTask converts screen state back into a domain task.
 */
package com.syrolin.anymore.feature.checkin.ui

import com.syrolin.anymore.service.checkin.domain.CheckinMonthlyTask
import com.syrolin.anymore.feature.checkin.ui.Contract.CalendarDayUi
import com.syrolin.anymore.feature.checkin.ui.Contract.CheckInBadgeKey
import com.syrolin.anymore.feature.checkin.ui.Contract.HistoryUi
import com.syrolin.anymore.feature.checkin.ui.Contract.MilestoneStatusKey
import com.syrolin.anymore.feature.checkin.ui.Contract.MilestoneUi
import com.syrolin.anymore.feature.checkin.ui.Contract.RewardBoardLabelKey
import com.syrolin.anymore.feature.checkin.ui.Contract.RewardKind
import com.syrolin.anymore.feature.checkin.ui.Contract.RewardModalVariant
import com.syrolin.anymore.feature.checkin.ui.Contract.RewardSubtitleKey
import com.syrolin.anymore.feature.checkin.ui.Contract.RewardTitleKey
import com.syrolin.anymore.feature.checkin.ui.Contract.RewardUi
import com.syrolin.anymore.service.checkin.domain.CheckinCalendar
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryItem
import com.syrolin.anymore.service.checkin.domain.CheckinNextReward
import com.syrolin.anymore.service.checkin.domain.CheckinReward
import com.syrolin.anymore.service.checkin.domain.CheckinRules
import com.syrolin.anymore.service.checkin.domain.CheckinStatus
import kotlin.math.max

/**
 * Arguments are passed by position, so their order must match CheckinMonthlyTask's constructor.
 * Only the four monthlyTask values come from state; the other slots get 0L and empty strings.
 */
fun Contract.State.toMonthlyTask(): CheckinMonthlyTask = CheckinMonthlyTask(
    monthlyTaskTarget,
    monthlyTaskCompleted,
    monthlyTaskDone,
    0L,
    monthlyTaskTrafficUsedDisplay,
    0L,
    "",
    0L,
    "",
)

/** CheckIn 页面的纯 UI 派生逻辑（无 Android 依赖）。 */
object CheckInUiLogic {

    // Prefers the calendar's task and falls back to the status's task; returns null when neither
    // supplies one.
    fun resolveMonthlyTask(
        status: CheckinStatus?,
        calendar: CheckinCalendar?,
    ): CheckinMonthlyTask? = calendar?.monthlyTask ?: status?.monthlyTask

    fun taskProgress(task: CheckinMonthlyTask?): Float {
        // The target is floored at 1 so a missing or zero target cannot divide by zero. A null
        // task yields 0/1 = 0, and 12 of 10 days gives 1.2, clamped to 1.
        val target = (task?.targetDays ?: 1).coerceAtLeast(1)
        val completed = task?.completedDays ?: 0
        return (completed.toFloat() / target.toFloat()).coerceIn(0f, 1f)
    }

    // Picks the day flagged today, else the last day not in the future, else 1 for an empty or
    // all-future list.
    fun todayDayOfMonth(calendarDays: List<CalendarDayUi>): Int {
        calendarDays.firstOrNull { it.isToday }?.let { return it.day }
        calendarDays.lastOrNull { !it.isFuture }?.let { return it.day }
        return 1
    }

    // Uses the calendar's month length only when it is positive; otherwise uses the highest listed
    // day, and 30 when the list is empty.
    fun daysInCurrentMonth(calendar: CheckinCalendar?, calendarDays: List<CalendarDayUi>): Int {
        calendar?.daysInMonth?.takeIf { it > 0 }?.let { return it }
        return calendarDays.maxOfOrNull { it.day } ?: 30
    }

    // Counts the check-in chances left in the month. With 31 days and today the 20th, it gives 11
    // after today's check-in and 12 before it, because today still counts. It is never negative.
    fun monthCheckinRemaining(hasCheckedIn: Boolean, todayDay: Int, daysInMonth: Int): Int =
        if (hasCheckedIn) {
            max(0, daysInMonth - todayDay)
        } else {
            max(0, daysInMonth - todayDay + 1)
        }

    // Days still missing toward the target; 0 for a null task or when the target is already met.
    fun daysNeededForTask(task: CheckinMonthlyTask?): Int {
        val target = task?.targetDays ?: 0
        val completed = task?.completedDays ?: 0
        return max(0, target - completed)
    }

    // Upper bound on completed days by month end: days done plus the chances from
    // monthCheckinRemaining.
    fun maxPossibleDaysThisMonth(task: CheckinMonthlyTask?, monthRemaining: Int): Int =
        (task?.completedDays ?: 0) + monthRemaining

    fun taskAchievableThisMonth(task: CheckinMonthlyTask?, maxPossible: Int): Boolean {
        // A task flagged completed counts as achievable whatever its counts; a null task is
        // compared against a target of 0.
        if (task?.completed == true) return true
        return maxPossible >= (task?.targetDays ?: 0)
    }

    fun isTaskAchievableAfterDays(
        task: CheckinMonthlyTask?,
        completedDays: Int,
        todayDay: Int,
        daysInMonth: Int,
    ): Boolean {
        val targetDays = task?.targetDays ?: 0
        if (task?.completed == true || completedDays >= targetDays) return true
        // Unlike monthCheckinRemaining, only days after today count, so today is treated as
        // already used. With a target of 20, 10 done and today the 25th of 30, 10 + 5 < 20 and the
        // result is false.
        val future = maxOf(0, daysInMonth - todayDay)
        return completedDays + future >= targetDays
    }

    // Blank cells before day 1: firstDayOfWeek 1 gives 0 and 3 gives 2, and values outside 1..7
    // are clamped into 0..6.
    fun calendarLeadingBlanks(firstDayOfWeek: Int): Int =
        max(0, minOf(6, firstDayOfWeek - 1))

    // Ratio of the first milestone whose days match exactly; 0.0 when rules or milestones are
    // missing or nothing matches.
    fun milestoneRatio(rules: CheckinRules?, milestoneDays: Int): Double =
        rules?.milestones?.firstOrNull { it.days == milestoneDays }?.ratio ?: 0.0

    fun formatRatio(raw: Double): String {
        // Whole values print without a decimal, so 2.0 becomes "2" while 1.5 stays "1.5".
        val n = if (raw % 1.0 == 0.0) raw.toInt().toString() else raw.toString().removeSuffix(".0")
        return n
    }

    fun isNextMilestone(days: Int, completedDays: Int, milestoneDays: List<Int>, maxPossibleDays: Int): Boolean {
        // Sorts the days, then takes the smallest one above completedDays and within
        // maxPossibleDays. With milestones [7, 3, 14], 3 done and a ceiling of 10, only 7 is next.
        // When nothing qualifies, no day is next.
        val nextInMonth = milestoneDays.sorted().firstOrNull { it > completedDays && it <= maxPossibleDays }
        return nextInMonth == days
    }

    // Keyword groups are tried in order, case-insensitively, and the first hit wins. Voucher
    // phrases come before coupon words, and the Storage group (including GB) comes before the bare
    // traffic keyword. A text holding both that keyword and GB therefore maps to Storage.
    fun inferRewardKind(text: String): RewardKind = when {
        text.contains("流量券", ignoreCase = true) || text.contains("traffic voucher", ignoreCase = true) ->
            RewardKind.TrafficVoucher
        text.contains("优惠券", ignoreCase = true) || text.contains("優惠券", ignoreCase = true) ||
            text.contains("coupon", ignoreCase = true) -> RewardKind.Coupon
        text.contains("存储", ignoreCase = true) || text.contains("存儲", ignoreCase = true) ||
            text.contains("空间", ignoreCase = true) || text.contains("空間", ignoreCase = true) ||
            text.contains("GB", ignoreCase = true) -> RewardKind.Storage
        text.contains("流量", ignoreCase = true) -> RewardKind.TrafficVoucher
        else -> RewardKind.Other
    }

    fun nextRewardBadgeKeys(
        hasCheckedIn: Boolean,
        nextReward: CheckinNextReward?,
        rules: CheckinRules?,
        task: CheckinMonthlyTask?,
        taskAchievable: Boolean,
    ): List<CheckInBadgeKey> {
        // Returns no badges once checked in or when there is no next reward. The milestone badge
        // needs positive milestoneDays and shows the formatted ratio, which is "0" when the rules
        // lack it. Task completion outranks the next-month grand prize badge, and that badge also
        // needs the task to be neither achievable nor completed.
        if (hasCheckedIn || nextReward == null) return emptyList()
        val result = mutableListOf<CheckInBadgeKey>()
        if (nextReward.isMilestone && nextReward.milestoneDays > 0) {
            result.add(
                CheckInBadgeKey.MilestoneBonus(
                    nextReward.milestoneDays,
                    formatRatio(milestoneRatio(rules, nextReward.milestoneDays)),
                ),
            )
        }
        if (nextReward.isTaskComplete) {
            result.add(CheckInBadgeKey.CompleteTaskAfterCheckin)
        } else if (!taskAchievable && task?.completed != true) {
            result.add(CheckInBadgeKey.GrandPrizeNextMonth)
        }
        return result
    }

    fun buildMilestones(
        rules: CheckinRules?,
        task: CheckinMonthlyTask?,
        hasCheckedIn: Boolean,
        calendarDays: List<CalendarDayUi>,
        daysInMonth: Int,
    ): List<MilestoneUi> {
        val milestones = rules?.milestones ?: emptyList()
        val streakDays = task?.completedDays ?: 0
        // The target falls back from the task to the rules' monthly target, then to the largest
        // milestone, then to 0, which turns off the final and grand prize flags.
        val targetDays = task?.targetDays
            ?: rules?.monthlyTaskTargetDays
            ?: milestones.maxOfOrNull { it.days }
            ?: 0
        // Sets the reachability ceiling. With 5 done, today the 25th of 30 and no check-in yet, 6
        // chances remain, so maxPossibleDays is 11.
        val todayDay = todayDayOfMonth(calendarDays)
        val monthRemaining = monthCheckinRemaining(hasCheckedIn, todayDay, daysInMonth)
        val maxPossibleDays = maxPossibleDaysThisMonth(task, monthRemaining)
        val milestoneDays = milestones.map { it.days }

        return milestones.map { item ->
            val kindText = "${item.bonusDisplay}${item.description}"
            val kind = inferRewardKind(kindText)
            val isClaimed = streakDays >= item.days
            // Continuing the example with milestones 3, 7 and 15: 3 is claimed, 7 is next, and 15
            // is unreachable because it exceeds 11 and has not been reached.
            val isUnreachable = item.days > maxPossibleDays && streakDays < item.days
            val isNext = isNextMilestone(item.days, streakDays, milestoneDays, maxPossibleDays)
            // Only unclaimed traffic-voucher or coupon milestones are clickable, and the ratio
            // text gets a × prefix.
            MilestoneUi(
                days = item.days,
                ratioDisplay = "×${formatRatio(item.ratio)}",
                bonusDisplay = item.bonusDisplay,
                description = item.description,
                kind = kind,
                done = isClaimed,
                isNext = isNext,
                unreachable = isUnreachable,
                isFinal = item.days == targetDays && targetDays > 0,
                statusKey = when {
                    // The first matching status wins, so a claimed or unreachable final milestone
                    // shows Claimed or NextMonth rather than GrandPrize.
                    isClaimed -> MilestoneStatusKey.Claimed
                    isUnreachable -> MilestoneStatusKey.NextMonth
                    item.days == targetDays && targetDays > 0 -> MilestoneStatusKey.GrandPrize
                    kind == RewardKind.Storage -> MilestoneStatusKey.Storage
                    else -> MilestoneStatusKey.Pending
                },
                clickable = !isClaimed && (kind == RewardKind.TrafficVoucher || kind == RewardKind.Coupon),
            )
        }
    }

    // Display strings stay blank for non-positive awards. The balance is reformatted through
    // formatCheckInPoints rather than taken from the row's own balance display.
    fun mapHistoryItem(item: CheckinHistoryItem): HistoryUi = HistoryUi(
        id = item.id,
        date = item.date,
        createdAtDisplay = item.createdAtDisplay,
        streakDays = item.streakDays,
        trafficDisplay = if (item.trafficAwarded > 0) item.trafficAwardedDisplay else "",
        balanceDisplay = if (item.balanceAwarded > 0) formatCheckInPoints(item.balanceAwarded) else "",
        isStreakBonus = item.isStreakBonus,
    )

    // Scales by 100 and rounds with Math.rint, so exact halves go to the even neighbour: 1.5 gives
    // 150 and 0.125 gives 12.
    fun formatCheckInPoints(yuan: Double): String =
        Math.rint(yuan * 100).toInt().toString()

    /**
     * Rebuilds a reward from a history row. Task completion needs a positive target, and
     * capHit is always false here.
     */
    private fun historyToReward(item: CheckinHistoryItem, targetDays: Int): CheckinReward = CheckinReward(
        checkinDate = item.date,
        streakDays = item.streakDays,
        isMilestone = item.isStreakBonus,
        monthDayIndex = item.streakDays,
        isStreakBonus = item.isStreakBonus,
        milestoneDays = if (item.isStreakBonus) item.streakDays else 0,
        isTaskComplete = item.streakDays >= targetDays && targetDays > 0,
        capHit = false,
        trafficAwarded = item.trafficAwarded,
        trafficAwardedDisplay = item.trafficAwardedDisplay,
        balanceAwarded = item.balanceAwarded,
        balanceAwardedDisplay = item.balanceAwardedDisplay,
    )

    fun buildRewardDialog(
        reward: CheckinReward,
        task: CheckinMonthlyTask?,
        calendarDays: List<CalendarDayUi>,
        daysInMonth: Int,
    ): RewardUi {
        // The subtitle day count prefers a positive monthDayIndex; 0 or null falls back to
        // streakDays. The returned RewardUi still carries the raw streakDays.
        val streakDays = reward.monthDayIndex?.takeIf { it > 0 } ?: reward.streakDays
        val targetDays = task?.targetDays ?: 0
        val todayDay = todayDayOfMonth(calendarDays)

        // Title and modal variant share one precedence: task completion, then milestone or streak
        // bonus, then plain success.
        val title = when {
            reward.isTaskComplete -> RewardTitleKey.TaskComplete
            reward.isMilestone || reward.isStreakBonus -> RewardTitleKey.Milestone
            else -> RewardTitleKey.Success
        }
        val modal = when {
            reward.isTaskComplete -> RewardModalVariant.Trophy
            reward.isMilestone || reward.isStreakBonus -> RewardModalVariant.Milestone
            else -> RewardModalVariant.Normal
        }

        val hasTraffic = reward.trafficAwarded > 0
        val hasBalance = reward.balanceAwarded > 0
        // Balance takes the main board only when there is no traffic but some balance. With both,
        // traffic leads and balance moves to a secondary row; with neither, the traffic display is
        // shown.
        val primaryLabel = if (!hasTraffic && hasBalance) RewardBoardLabelKey.Balance else RewardBoardLabelKey.Traffic
        val primaryValue = if (!hasTraffic && hasBalance) reward.balanceAwardedDisplay else reward.trafficAwardedDisplay
        val secondaryRows = buildList {
            if (hasTraffic && hasBalance) {
                add(RewardBoardLabelKey.Balance to reward.balanceAwardedDisplay)
            }
        }

        // The subtitle uses next-month wording when the target cannot be met with the days after
        // today. Otherwise it shows the days left: 7 days toward a 20-day target leaves 13,
        // clamped at 0.
        val unlockText = when {
            reward.isTaskComplete -> RewardSubtitleKey.TaskCompleteDays(streakDays)
            reward.isMilestone || reward.isStreakBonus ->
                if (!isTaskAchievableAfterDays(task, streakDays, todayDay, daysInMonth)) {
                    RewardSubtitleKey.MilestoneNextMonth(streakDays)
                } else {
                    RewardSubtitleKey.MilestoneRemaining(streakDays, max(0, targetDays - streakDays))
                }
            else ->
                if (!isTaskAchievableAfterDays(task, streakDays, todayDay, daysInMonth)) {
                    RewardSubtitleKey.NormalNextMonth(streakDays)
                } else {
                    RewardSubtitleKey.NormalRemaining(streakDays, max(0, targetDays - streakDays))
                }
        }

        // The voucher and coupon flags come from keyword matching on the two display strings, not
        // from the award amounts.
        val blob = listOf(reward.trafficAwardedDisplay, reward.balanceAwardedDisplay)
        val hasTrafficVoucher = blob.any { inferRewardKind(it) == RewardKind.TrafficVoucher }
        val hasCoupon = blob.any { inferRewardKind(it) == RewardKind.Coupon }

        return RewardUi(
            titleKey = title,
            variant = modal,
            boardLabelKey = primaryLabel,
            boardValue = primaryValue,
            secondaryItems = secondaryRows,
            subtitleKey = unlockText,
            hasTrafficReward = hasTrafficVoucher,
            hasCouponReward = hasCoupon,
            trafficDisplay = reward.trafficAwardedDisplay,
            balanceDisplay = reward.balanceAwardedDisplay,
            streakDays = reward.streakDays,
        )
    }

    // History rows reuse the dialog path. Without a task the target is 0, so the rebuilt reward is
    // never task-complete, and its monthDayIndex equals the row's streak days.
    fun rewardFromHistory(
        item: CheckinHistoryItem,
        task: CheckinMonthlyTask?,
        calendarDays: List<CalendarDayUi>,
        daysInMonth: Int,
    ): RewardUi = buildRewardDialog(
        historyToReward(item, task?.targetDays ?: 0),
        task,
        calendarDays,
        daysInMonth,
    )

    // Same rule as the unreachable flag in buildMilestones: not yet reached and beyond the month's
    // ceiling.
    fun isMilestoneUnreachable(days: Int, completedDays: Int, maxPossibleDays: Int): Boolean =
        completedDays < days && days > maxPossibleDays

    data class CalendarMeta(
        val year: Int,
        val month: Int,
        val daysInMonth: Int,
        val firstDayOfWeek: Int,
        val days: List<CalendarDayUi>,
        val stats: CalendarMetaStats?,
        val todayDate: String,
    )

    // Defaults let stats be built without balance values.
    data class CalendarMetaStats(
        val totalDays: Int,
        val totalTrafficDisplay: String,
        val totalBalance: Double = 0.0,
        val totalBalanceDisplay: String = "",
    )

    fun calendarMeta(calendar: CheckinCalendar?): CalendarMeta {
        /**
         * A missing calendar yields zeros, no days and null stats. firstDayOfWeek is 1, so
         * calendarLeadingBlanks gives 0, and daysInMonth 0 makes daysInCurrentMonth fall back to
         * the day list.
         */
        if (calendar == null) {
            return CalendarMeta(
                year = 0,
                month = 0,
                daysInMonth = 0,
                firstDayOfWeek = 1,
                days = emptyList(),
                stats = null,
                todayDate = "",
            )
        }
        /**
         * todayDate is empty unless some day is flagged today and has a date.
         */
        return CalendarMeta(
            year = calendar.year,
            month = calendar.month,
            daysInMonth = calendar.daysInMonth,
            firstDayOfWeek = calendar.firstDayOfWeek,
            days = calendar.days.map {
                CalendarDayUi(it.day, it.checked, it.isToday, it.isFuture)
            },
            stats = calendar.stats?.let {
                CalendarMetaStats(
                    totalDays = it.totalDays,
                    totalTrafficDisplay = it.totalTrafficDisplay,
                    totalBalance = it.totalBalance,
                    totalBalanceDisplay = it.totalBalanceDisplay,
                )
            },
            todayDate = calendar.days.firstOrNull { it.isToday }?.date.orEmpty(),
        )
    }
}
