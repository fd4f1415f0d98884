/*
 * Turns check-in screen keys and counts into localized display text through Compose Multiplatform
 * string resources. Every function is composable because stringResource reads the current locale
 * during composition, so callers must themselves be composables. The key resolvers map each
 * Contract key to exactly one resource and pass the key's fields as format arguments. The hint and
 * label builders choose a resource from task completion, achievability and day counts. Some
 * results join several resources with literal separators.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.runtime.Composable
import anymore.feature_checkin.generated.resources.Res
import anymore.feature_checkin.generated.resources.checkin_badge_complete_task
import anymore.feature_checkin.generated.resources.checkin_badge_grand_prize_next_month
import anymore.feature_checkin.generated.resources.checkin_badge_milestone
import anymore.feature_checkin.generated.resources.checkin_calendar_stats
import anymore.feature_checkin.generated.resources.checkin_checkin_failed
import anymore.feature_checkin.generated.resources.checkin_checked_continue
import anymore.feature_checkin.generated.resources.checkin_claim_grand_prize
import anymore.feature_checkin.generated.resources.checkin_daily_reward
import anymore.feature_checkin.generated.resources.checkin_days_to_grand_prize
import anymore.feature_checkin.generated.resources.checkin_grand_prize
import anymore.feature_checkin.generated.resources.checkin_load_failed
import anymore.feature_checkin.generated.resources.checkin_milestone_claimed
import anymore.feature_checkin.generated.resources.checkin_milestone_pending
import anymore.feature_checkin.generated.resources.checkin_milestone_storage
import anymore.feature_checkin.generated.resources.checkin_next_month_task
import anymore.feature_checkin.generated.resources.checkin_opens_next_month
import anymore.feature_checkin.generated.resources.checkin_points_unit
import anymore.feature_checkin.generated.resources.checkin_refresh_failed
import anymore.feature_checkin.generated.resources.checkin_remaining_days
import anymore.feature_checkin.generated.resources.checkin_reward_balance
import anymore.feature_checkin.generated.resources.checkin_reward_milestone
import anymore.feature_checkin.generated.resources.checkin_reward_subtitle_milestone_next_month
import anymore.feature_checkin.generated.resources.checkin_reward_subtitle_milestone_remaining
import anymore.feature_checkin.generated.resources.checkin_reward_subtitle_normal_next_month
import anymore.feature_checkin.generated.resources.checkin_reward_subtitle_normal_remaining
import anymore.feature_checkin.generated.resources.checkin_reward_subtitle_task_days
import anymore.feature_checkin.generated.resources.checkin_reward_success
import anymore.feature_checkin.generated.resources.checkin_reward_task_complete
import anymore.feature_checkin.generated.resources.checkin_reward_traffic
import anymore.feature_checkin.generated.resources.checkin_status_days_needed
import anymore.feature_checkin.generated.resources.checkin_status_done
import anymore.feature_checkin.generated.resources.checkin_status_next_month
import anymore.feature_checkin.generated.resources.checkin_task_done_tomorrow
import com.syrolin.anymore.service.checkin.domain.CheckinMonthlyTask
import org.jetbrains.compose.resources.stringResource

/**
 * The three fixed failures come from resources, but Remote text is shown exactly as received,
 * without translation. The when lists every key with no else branch, so a new message key needs a
 * branch here.
 */
@Composable
fun resolveCheckInMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.RefreshFailed -> stringResource(Res.string.checkin_refresh_failed)
    Contract.UserMessage.LoadFailed -> stringResource(Res.string.checkin_load_failed)
    Contract.UserMessage.CheckinFailed -> stringResource(Res.string.checkin_checkin_failed)
    is Contract.UserMessage.Remote -> message.text
}

@Composable
fun checkinDoneHint(
    task: CheckinMonthlyTask?,
    taskAchievable: Boolean,
    daysNeeded: Int,
): String {
    // Completion is tested first, so a finished task shows the done hint even when taskAchievable
    // is false. A null task never counts as completed. With a null task and taskAchievable false,
    // the checked-continue text gets 0 as its day count.
    return when {
        task?.completed == true -> stringResource(Res.string.checkin_task_done_tomorrow)
        !taskAchievable -> stringResource(
            Res.string.checkin_checked_continue,
            task?.completedDays ?: 0,
        )
        else -> stringResource(Res.string.checkin_days_to_grand_prize, daysNeeded)
    }
}

/**
 * Both branches start with the remaining-days text. The " · " and full-width "，" separators are
 * string literals, so they stay the same in every locale. For example, when achievable with
 * monthRemaining 10 and targetDays 20, the result is the remaining-days text, then " · ", then the
 * claim text formatted with 20.
 */
@Composable
fun taskHint(taskAchievable: Boolean, monthRemaining: Int, targetDays: Int): String {
    return if (taskAchievable) {
        stringResource(Res.string.checkin_remaining_days, monthRemaining) +
            " · " +
            stringResource(Res.string.checkin_claim_grand_prize, targetDays)
    } else {
        stringResource(Res.string.checkin_remaining_days, monthRemaining) +
            "，" +
            stringResource(Res.string.checkin_daily_reward) +
            " · " +
            stringResource(Res.string.checkin_next_month_task)
    }
}

@Composable
fun taskStatusLabel(task: CheckinMonthlyTask?, taskAchievable: Boolean, daysNeeded: Int): String {
    // The branch order is the same as in checkinDoneHint: completed beats achievable, and anything
    // else falls through to the next-month label.
    return when {
        task?.completed == true -> stringResource(Res.string.checkin_status_done)
        taskAchievable -> stringResource(Res.string.checkin_status_days_needed, daysNeeded)
        else -> stringResource(Res.string.checkin_status_next_month)
    }
}

@Composable
fun resolveMilestoneStatusLabel(key: Contract.MilestoneStatusKey): String = when (key) {
    Contract.MilestoneStatusKey.Claimed -> stringResource(Res.string.checkin_milestone_claimed)
    Contract.MilestoneStatusKey.NextMonth -> stringResource(Res.string.checkin_opens_next_month)
    Contract.MilestoneStatusKey.GrandPrize -> stringResource(Res.string.checkin_grand_prize)
    Contract.MilestoneStatusKey.Storage -> stringResource(Res.string.checkin_milestone_storage)
    Contract.MilestoneStatusKey.Pending -> stringResource(Res.string.checkin_milestone_pending)
}

/**
 * MilestoneBonus passes days and then ratio, and this order must match the placeholders in the
 * milestone resource. The other two badges take no arguments.
 */
@Composable
fun resolveCheckInBadge(badge: Contract.CheckInBadgeKey): String = when (badge) {
    is Contract.CheckInBadgeKey.MilestoneBonus ->
        stringResource(Res.string.checkin_badge_milestone, badge.days, badge.ratio)
    Contract.CheckInBadgeKey.CompleteTaskAfterCheckin ->
        stringResource(Res.string.checkin_badge_complete_task)
    Contract.CheckInBadgeKey.GrandPrizeNextMonth ->
        stringResource(Res.string.checkin_badge_grand_prize_next_month)
}

/**
 * The three title keys map one-to-one to resources with no format arguments.
 */
@Composable
fun resolveRewardTitle(key: Contract.RewardTitleKey): String = when (key) {
    Contract.RewardTitleKey.TaskComplete -> stringResource(Res.string.checkin_reward_task_complete)
    Contract.RewardTitleKey.Milestone -> stringResource(Res.string.checkin_reward_milestone)
    Contract.RewardTitleKey.Success -> stringResource(Res.string.checkin_reward_success)
}

/**
 * Only the two board labels are handled, and each maps to a fixed resource.
 */
@Composable
fun resolveRewardBoardLabel(key: Contract.RewardBoardLabelKey): String = when (key) {
    Contract.RewardBoardLabelKey.Traffic -> stringResource(Res.string.checkin_reward_traffic)
    Contract.RewardBoardLabelKey.Balance -> stringResource(Res.string.checkin_reward_balance)
}

/**
 * Each subtitle variant passes its own fields as format arguments. NormalRemaining is the only one
 * with two, days then remaining, and the resource's placeholders must follow that order.
 */
@Composable
fun resolveRewardSubtitle(subtitle: Contract.RewardSubtitleKey): String = when (subtitle) {
    is Contract.RewardSubtitleKey.TaskCompleteDays ->
        stringResource(Res.string.checkin_reward_subtitle_task_days, subtitle.days)
    is Contract.RewardSubtitleKey.MilestoneNextMonth ->
        stringResource(Res.string.checkin_reward_subtitle_milestone_next_month, subtitle.days)
    is Contract.RewardSubtitleKey.MilestoneRemaining ->
        stringResource(Res.string.checkin_reward_subtitle_milestone_remaining, subtitle.remaining)
    is Contract.RewardSubtitleKey.NormalNextMonth ->
        stringResource(Res.string.checkin_reward_subtitle_normal_next_month, subtitle.days)
    is Contract.RewardSubtitleKey.NormalRemaining ->
        stringResource(Res.string.checkin_reward_subtitle_normal_remaining, subtitle.days, subtitle.remaining)
}

/**
 * balanceDisplay defaults to empty. isBlank also treats whitespace-only input as absent. For
 * example, with days 5 and traffic "2 GB", an empty balance returns only the stats text, while a
 * balance of "+10" appends " · +10".
 */
@Composable
fun calendarStatsText(days: Int, traffic: String, balanceDisplay: String = ""): String {
    val stats = stringResource(Res.string.checkin_calendar_stats, days, traffic)
    return if (balanceDisplay.isBlank()) {
        stats
    } else {
        "$stats · $balanceDisplay"
    }
}

/**
 * A "+" is always put before points, and the localized unit follows after one space. For example,
 * "30" becomes "+30" plus a space and the unit text.
 */
@Composable
fun formatHistoryBalanceTag(points: String): String =
    "+$points ${stringResource(Res.string.checkin_points_unit)}"
