package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import anymore.feature_checkin.generated.resources.Res
import anymore.feature_checkin.generated.resources.checkin_action
import anymore.feature_checkin.generated.resources.checkin_anonymous
import anymore.feature_checkin.generated.resources.checkin_calendar_title
import anymore.feature_checkin.generated.resources.checkin_checked_in_btn
import anymore.feature_checkin.generated.resources.checkin_daily_base_traffic
import anymore.feature_checkin.generated.resources.checkin_day_unit
import anymore.feature_checkin.generated.resources.checkin_done
import anymore.feature_checkin.generated.resources.checkin_empty_history
import anymore.feature_checkin.generated.resources.checkin_empty_leaderboard
import anymore.feature_checkin.generated.resources.checkin_leaderboard_hint
import anymore.feature_checkin.generated.resources.checkin_milestone_note
import anymore.feature_checkin.generated.resources.checkin_milestone_tag
import anymore.feature_checkin.generated.resources.checkin_milestones
import anymore.feature_checkin.generated.resources.checkin_monthly_stats
import anymore.feature_checkin.generated.resources.checkin_monthly_task
import anymore.feature_checkin.generated.resources.checkin_next_reward
import anymore.feature_checkin.generated.resources.checkin_no_reward
import anymore.feature_checkin.generated.resources.checkin_not_checked_in
import anymore.feature_checkin.generated.resources.checkin_streak
import anymore.feature_checkin.generated.resources.checkin_streak_day
import anymore.feature_checkin.generated.resources.checkin_subtitle
import anymore.feature_checkin.generated.resources.checkin_tab_history
import anymore.feature_checkin.generated.resources.checkin_tab_leaderboard
import anymore.feature_checkin.generated.resources.checkin_title
import anymore.feature_checkin.generated.resources.checkin_weekday_fri
import anymore.feature_checkin.generated.resources.checkin_weekday_mon
import anymore.feature_checkin.generated.resources.checkin_weekday_sat
import anymore.feature_checkin.generated.resources.checkin_weekday_sun
import anymore.feature_checkin.generated.resources.checkin_weekday_thu
import anymore.feature_checkin.generated.resources.checkin_weekday_tue
import anymore.feature_checkin.generated.resources.checkin_weekday_wed
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// The check-in page's sections: header, hero (streak, today's action, task), milestones,
// calendar, history / leaderboard tabs, and the skeleton shown during the first load.

private val MilestoneCardHeight = 112.dp
private val MilestoneGridSpacing = 8.dp

@Composable
internal fun CheckInPageHeader(state: Contract.State) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText(text = stringResource(Res.string.checkin_title), style = AppTheme.typography.titleLarge)
        AppText(
            text = stringResource(Res.string.checkin_subtitle),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text.secondary,
        )
        // The plan code names the reward plan the rules came from; blank until the rules load.
        if (state.planCode.isNotBlank()) {
            AppText(text = state.planCode, style = AppTheme.typography.bodySmall, color = AppTheme.colors.text.secondary)
        }
    }
}

/**
 * Streak and today's action beside the monthly task; stacked in one column on narrow widths.
 */
@Composable
internal fun CheckInHeroSection(
    state: Contract.State,
    isStacked: Boolean,
    onEvent: (Contract.Event) -> Unit,
) {
    if (isStacked) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            CheckInTodayCard(state, onEvent, Modifier.fillMaxWidth())
            CheckInTaskCard(state, Modifier.fillMaxWidth())
        }
    } else {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            CheckInTodayCard(state, onEvent, Modifier.weight(1f))
            CheckInTaskCard(state, Modifier.weight(1f))
        }
    }
}

@Composable
private fun CheckInTodayCard(state: Contract.State, onEvent: (Contract.Event) -> Unit, modifier: Modifier) {
    AppCard(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AppText(
                text = stringResource(Res.string.checkin_streak),
                style = AppTheme.typography.labelMedium,
                color = AppTheme.colors.text.secondary,
            )
            AppText(
                text = "${state.currentStreak} ${stringResource(Res.string.checkin_day_unit)}",
                style = AppTheme.typography.headlineMedium,
            )
            AppText(
                text = stringResource(if (state.hasCheckedIn) Res.string.checkin_done else Res.string.checkin_not_checked_in),
                style = AppTheme.typography.bodyMedium,
            )
            AppText(
                text = "${stringResource(Res.string.checkin_daily_base_traffic)}: ${state.dailyTrafficDisplay}",
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
            AppText(
                text = "${stringResource(Res.string.checkin_next_reward)}: " +
                    state.nextRewardDisplay.ifBlank { stringResource(Res.string.checkin_no_reward) },
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
            state.nextRewardBadges.forEach { badge ->
                AppText(text = resolveCheckInBadge(badge), style = AppTheme.typography.bodySmall, color = AppTheme.colors.text.link)
            }
            // After today's check-in the button stays enabled: a tap shows today's reward again.
            AppButton(
                text = stringResource(if (state.hasCheckedIn) Res.string.checkin_checked_in_btn else Res.string.checkin_action),
                onClick = { onEvent(Contract.Event.CheckinClick) },
                modifier = Modifier.fillMaxWidth(),
                loading = state.isCheckingIn,
                enabled = !state.isCheckingIn,
            )
        }
    }
}

@Composable
private fun CheckInTaskCard(state: Contract.State, modifier: Modifier) {
    val task = state.toMonthlyTask()
    val todayDay = CheckInUiLogic.todayDayOfMonth(state.calendarDays)
    val monthRemaining = CheckInUiLogic.monthCheckinRemaining(state.hasCheckedIn, todayDay, state.daysInMonth)
    val achievable = CheckInUiLogic.taskAchievableThisMonth(
        task,
        CheckInUiLogic.maxPossibleDaysThisMonth(task, monthRemaining),
    )
    val daysNeeded = CheckInUiLogic.daysNeededForTask(task)
    AppCard(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AppText(text = stringResource(Res.string.checkin_monthly_task), style = AppTheme.typography.titleMedium)
            AppText(
                text = "${state.monthlyTaskCompleted} / ${state.monthlyTaskTarget}",
                style = AppTheme.typography.headlineSmall,
            )
            // The bar fills with completed / target, capped at full.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.fill.fill1),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(CheckInUiLogic.taskProgress(task))
                        .height(6.dp)
                        .background(AppTheme.colors.interactive.primary),
                )
            }
            AppText(text = taskStatusLabel(task, achievable, daysNeeded), style = AppTheme.typography.bodyMedium)
            AppText(
                text = if (state.hasCheckedIn) {
                    checkinDoneHint(task, achievable, daysNeeded)
                } else {
                    taskHint(achievable, monthRemaining, state.monthlyTaskTarget)
                },
                style = AppTheme.typography.bodySmall,
                color = AppTheme.colors.text.secondary,
            )
            if (state.monthlyTrafficDisplay.isNotBlank()) {
                AppText(
                    text = "${stringResource(Res.string.checkin_monthly_stats)}: ${state.monthlyTrafficDisplay}" +
                        state.monthlyBalanceDisplay.takeIf { it.isNotBlank() }?.let { " · $it" }.orEmpty(),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
    }
}

/**
 * Milestones in a fixed-height grid: four columns from 600dp up, two below. The grid does not
 * scroll itself; the page does.
 */
@Composable
internal fun CheckInMilestoneSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    if (state.milestones.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText(text = stringResource(Res.string.checkin_milestones), style = AppTheme.typography.titleMedium)
        AppText(
            text = stringResource(Res.string.checkin_milestone_note),
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.text.secondary,
        )
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val columns = if (maxWidth >= 600.dp) 4 else 2
            val items: List<Any?> = state.milestones
            val rows = (items.size + columns - 1) / columns
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MilestoneCardHeight * rows + MilestoneGridSpacing * (rows - 1)),
                horizontalArrangement = Arrangement.spacedBy(MilestoneGridSpacing),
                verticalArrangement = Arrangement.spacedBy(MilestoneGridSpacing),
                userScrollEnabled = false,
            ) {
                items(
                    count = items.size,
                    key = MilestoneKeyFunction({ _, item -> (item as Contract.MilestoneUi).days }, items),
                    span = MilestoneSpanFunction({ _, _, _ -> GridItemSpan(1) }, items),
                    contentType = MilestoneContentTypeFunction(items),
                ) { index -> MilestoneItemContent(items, columns, onEvent)(this, index) }
            }
        }
    }
}

/**
 * One milestone: day count, ratio and bonus, and its status. The next milestone is outlined,
 * one out of reach this month is dimmed. In the four-column row every card after the first
 * carries a short connector on its left, drawing the path between milestones.
 */
@Composable
internal fun MilestoneCard(
    milestone: Contract.MilestoneUi,
    isFourColumnsNotFirst: Boolean,
    isFourColumns: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.md)
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (isFourColumnsNotFirst) {
            Box(Modifier.width(6.dp).height(2.dp).background(colors.border.default))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(MilestoneCardHeight)
                .alpha(if (milestone.unreachable) 0.5f else 1f)
                .clip(shape)
                .background(if (milestone.done) colors.fill.fill2 else colors.screen.card, shape)
                .border(if (milestone.isNext) 2.dp else 1.dp, if (milestone.isNext) colors.interactive.primary else colors.border.subtle, shape)
                .clickable(enabled = milestone.clickable, onClick = onClick)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = if (isFourColumns) Alignment.CenterHorizontally else Alignment.Start,
        ) {
            AppText(
                text = "${milestone.days} ${stringResource(Res.string.checkin_day_unit)}",
                style = AppTheme.typography.titleMedium,
            )
            AppText(text = milestone.ratioDisplay, style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
            AppText(
                text = "${milestone.bonusDisplay}${milestone.description}",
                style = AppTheme.typography.bodySmall,
                color = colors.text.secondary,
                maxLines = 2,
            )
            AppText(
                text = resolveMilestoneStatusLabel(milestone.statusKey),
                style = AppTheme.typography.labelSmall,
                color = if (milestone.isFinal) colors.fill.warning else colors.text.secondary,
            )
        }
    }
}

/**
 * The month's days under weekday headers, Monday first; leading blanks shift day 1 to its
 * weekday. Checked days are filled, today is outlined.
 */
@Composable
internal fun CheckInCalendarSection(state: Contract.State) {
    val colors = AppTheme.colors
    val weekdays = listOf(
        Res.string.checkin_weekday_mon, Res.string.checkin_weekday_tue, Res.string.checkin_weekday_wed,
        Res.string.checkin_weekday_thu, Res.string.checkin_weekday_fri, Res.string.checkin_weekday_sat,
        Res.string.checkin_weekday_sun,
    ).map { stringResource(it) }
    val cells: List<Contract.CalendarDayUi?> = List(state.calendarLeadingBlanks) { null } + state.calendarDays
    AppCard(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            AppText(
                text = "${stringResource(Res.string.checkin_calendar_title)} · ${state.calendarYear}-${state.calendarMonth.toString().padStart(2, '0')}",
                style = AppTheme.typography.titleMedium,
            )
            Row(Modifier.fillMaxWidth()) {
                weekdays.forEach { label ->
                    AppText(
                        text = label,
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.labelSmall,
                        color = colors.text.secondary,
                    )
                }
            }
            cells.chunked(7).forEach { week ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    for (i in 0 until 7) {
                        val day = week.getOrNull(i)
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .alpha(if (day == null) 0f else if (day.isFuture) 0.5f else 1f)
                                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                                .background(if (day?.checked == true) colors.interactive.primary else colors.fill.fill1)
                                .border(
                                    width = if (day?.isToday == true) 2.dp else 0.dp,
                                    color = if (day?.isToday == true) colors.text.primary else colors.fill.fill1,
                                    shape = ContinuousRoundedCornerShape(AppTheme.radius.sm),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            if (day != null) {
                                AppText(
                                    text = day.day.toString(),
                                    style = AppTheme.typography.labelMedium,
                                    color = if (day.checked) colors.text.onLuminous else colors.text.primary,
                                )
                            }
                        }
                    }
                }
            }
            state.calendarStats?.let { stats ->
                AppText(
                    text = calendarStatsText(stats.days, stats.traffic, stats.balanceDisplay),
                    style = AppTheme.typography.bodySmall,
                    color = colors.text.secondary,
                )
            }
        }
    }
}

/**
 * History and leaderboard behind two chips. History pages in as the page's own scroll nears its
 * end: only true "near the end" values pass the filter, and each one asks for the next page.
 */
@Composable
internal fun CheckInTabsSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    scrollState: ScrollState,
    isStacked: Boolean,
) {
    val current by rememberUpdatedState(state)
    LaunchedEffect(scrollState) {
        HistoryTabFilterFlow(
            snapshotFlow {
                current.selectedTab == Contract.Tab.History && current.historyHasMore &&
                    !current.historyLoadingMore && scrollState.maxValue - scrollState.value < 200
            },
        ).collect(HistoryLoadMoreCollector(onEvent))
    }
    AppCard(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(if (isStacked) 8.dp else 12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppChip(
                    text = stringResource(Res.string.checkin_tab_history),
                    isSelected = state.selectedTab == Contract.Tab.History,
                    onClick = { onEvent(Contract.Event.SelectTab(Contract.Tab.History)) },
                )
                AppChip(
                    text = stringResource(Res.string.checkin_tab_leaderboard),
                    isSelected = state.selectedTab == Contract.Tab.Leaderboard,
                    onClick = { onEvent(Contract.Event.SelectTab(Contract.Tab.Leaderboard)) },
                )
            }
            when (state.selectedTab) {
                Contract.Tab.History -> CheckInHistoryList(state)
                Contract.Tab.Leaderboard -> CheckInLeaderboardList(state)
            }
        }
    }
}

@Composable
private fun CheckInHistoryList(state: Contract.State) {
    if (state.historyLoading && state.historyItems.isEmpty()) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { AppCircularProgress() }
        return
    }
    if (state.historyItems.isEmpty()) {
        AppEmptyState(title = stringResource(Res.string.checkin_empty_history))
        return
    }
    state.historyItems.forEach { item ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                AppText(text = item.date, style = AppTheme.typography.bodyMedium)
                AppText(
                    text = "${item.streakDays} ${stringResource(Res.string.checkin_streak_day)} · ${item.createdAtDisplay}",
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
            if (item.isStreakBonus) {
                AppText(text = stringResource(Res.string.checkin_milestone_tag), style = AppTheme.typography.labelSmall, color = AppTheme.colors.fill.warning)
            }
            Column(horizontalAlignment = Alignment.End) {
                if (item.trafficDisplay.isNotBlank()) {
                    AppText(text = "+${item.trafficDisplay}", style = AppTheme.typography.bodyMedium)
                }
                if (item.balanceDisplay.isNotBlank()) {
                    AppText(text = formatHistoryBalanceTag(item.balanceDisplay), style = AppTheme.typography.bodySmall)
                }
            }
        }
    }
    if (state.historyLoadingMore) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { AppCircularProgress() }
    }
}

@Composable
private fun CheckInLeaderboardList(state: Contract.State) {
    AppText(
        text = stringResource(Res.string.checkin_leaderboard_hint),
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.text.secondary,
    )
    if (state.leaderboardLoading && state.leaderboard.isEmpty()) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { AppCircularProgress() }
        return
    }
    if (state.leaderboard.isEmpty()) {
        AppEmptyState(title = stringResource(Res.string.checkin_empty_leaderboard))
        return
    }
    val anonymous = stringResource(Res.string.checkin_anonymous)
    state.leaderboard.forEach { entry ->
        val name = entry.nickname.ifBlank { anonymous }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(text = "#${entry.rank}", style = AppTheme.typography.titleMedium, modifier = Modifier.width(36.dp))
            CheckInAvatarImage(url = entry.avatar, displayName = name, modifier = Modifier.size(32.dp))
            AppText(text = name, style = AppTheme.typography.bodyMedium, modifier = Modifier.weight(1f), maxLines = 1)
            AppText(
                text = "${entry.streakDays} ${stringResource(Res.string.checkin_day_unit)}",
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Grey blocks in the page's layout while the first load runs: one column on mobile widths, the
 * hero as two side-by-side blocks otherwise.
 */
@Composable
internal fun CheckInWebSkeleton(isMobile: Boolean) {
    val block = AppTheme.colors.fill.fill1
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.md)
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Box(Modifier.fillMaxWidth(0.4f).height(28.dp).clip(shape).background(block))
        if (isMobile) {
            Box(Modifier.fillMaxWidth().height(180.dp).clip(shape).background(block))
            Box(Modifier.fillMaxWidth().height(140.dp).clip(shape).background(block))
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Box(Modifier.weight(1f).height(180.dp).clip(shape).background(block))
                Box(Modifier.weight(1f).height(180.dp).clip(shape).background(block))
            }
        }
        Box(Modifier.fillMaxWidth().height(MilestoneCardHeight).clip(shape).background(block))
        Spacer(Modifier.height(8.dp))
        Box(Modifier.fillMaxWidth().height(240.dp).clip(shape).background(block))
    }
}
