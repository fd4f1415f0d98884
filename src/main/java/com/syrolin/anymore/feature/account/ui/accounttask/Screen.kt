/*
 * Shows the account task list held in a Contract.State, sends user actions back through onEvent,
 * and turns one-shot effects into snackbar messages. AccountTaskScreen collects effects, asks for
 * a refresh on each resume, and picks one of three bodies: a disabled placeholder, an empty or
 * error message, or a lazy list of task cards. Each card hands its button to TaskActionButton,
 * which maps the task status to a label, a style, a click event and enabled and loading flags. The
 * caller owns the state; this code only reads it and emits events.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_load_failed
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.account_task_claim
import anymore.feature_account.generated.resources.account_task_claim_success
import anymore.feature_account.generated.resources.account_task_claimed
import anymore.feature_account.generated.resources.account_task_go_complete
import anymore.feature_account.generated.resources.account_task_reward_label
import anymore.feature_account.generated.resources.account_task_summary

import com.syrolin.anymore.service.account.domain.AccountTaskStatus
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppSettingsTabPage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.flow.Flow

import org.jetbrains.compose.resources.stringResource

@Composable
fun AccountTaskScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    effects: Flow<Contract.Effect>,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    // Both strings are resolved here because stringResource is composable and can't be called
    // inside the effect's coroutine; collect uses these captured values.
    val claimSuccessText = stringResource(Res.string.account_task_claim_success)
    val loadFailedText = stringResource(Res.string.account_load_failed)
    // Keyed only on the flow, so recomposition keeps the same collector running, and a new flow
    // instance restarts collection with the strings current at that moment.
    LaunchedEffect(effects) {
        effects.collect { effect ->
            val message = when (effect) {
                Contract.Effect.ShowClaimSuccess -> claimSuccessText
                Contract.Effect.ShowLoadFailed -> loadFailedText
                is Contract.Effect.ShowInfo -> effect.text.ifBlank { loadFailedText }
                else -> return@collect
            }
            // The call is made inside collect, so the next effect isn't taken until this call
            // returns.
            snackbarHostState.showSnackbar(message)
        }
    }
    // Keyed on Unit, so the block runs on every resume, including the first one after entering the
    // screen, which makes Refresh also the initial load; nothing needs undoing on pause.
    LifecycleResumeEffect(Unit) {
        onEvent(Contract.Event.Refresh)
        onPauseOrDispose { }
    }
    AppSettingsTabPage(
        title = stringResource(Res.string.account_task_center),
        modifier = modifier,
        isLoading = state.isLoading && state.tasks.isEmpty(),
        contentWidth = AppPageWidth.Standard,
        snackbarHostState = snackbarHostState,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            AppPullToRefreshBox(
                isRefreshing = state.isLoading && state.tasks.isNotEmpty(),
                onRefresh = { onEvent(Contract.Event.Refresh) },
                modifier = Modifier.fillMaxSize(),
            ) {
                when {
                    // The disabled placeholder wins only when there is no load in flight and no
                    // message; a disabled state with a message falls through, so the message is
                    // shown.
                    !state.enabled && !state.isLoading && state.userMessage == null -> {
                        AppText(
                            text = stringResource(Res.string.account_task_center),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppSpacing.lg),
                            color = AppTheme.colors.text.secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // An empty list after loading shows the state's message, or the load-failed
                    // text when there is none; empty while loading reaches the else branch, and
                    // the page loader covers it.
                    state.tasks.isEmpty() && !state.isLoading -> {
                        AppText(
                            text = resolveUserMessage(state.userMessage ?: Contract.UserMessage.LoadFailed),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppSpacing.lg),
                            color = AppTheme.colors.text.secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                    else -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(bottom = AppSpacing.md),
                            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
                        ) {
                            // The summary header appears only when there is total reward text,
                            // formatted with that total and the voucher validity days.
                            if (state.totalRewardDisplay.isNotBlank()) {
                                item {
                                    AppText(
                                        text = stringResource(
                                            Res.string.account_task_summary,
                                            state.totalRewardDisplay,
                                            state.voucherValidDays,
                                        ),
                                        style = AppTheme.typography.caption,
                                        color = AppTheme.colors.text.secondary,
                                    )
                                }
                            }
                            // Cards are keyed by the task's apiValue so each one keeps its
                            // identity when the list changes; LazyColumn requires these keys to be
                            // unique. Comparing claimingTask with each card's task limits the
                            // claiming flag to the single matching card.
                            items(state.tasks, key = { it.task.apiValue }) { ui ->
                                AccountTaskCard(
                                    ui = ui,
                                    claiming = state.claimingTask == ui.task,
                                    onEvent = onEvent,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one task: title and reward label on a row, then an optional description, then the lock
 * reason for locked tasks, then the action button.
 */
@Composable
private fun AccountTaskCard(
    ui: Contract.TaskUi,
    claiming: Boolean,
    onEvent: (Contract.Event) -> Unit,
) {
    AppCard(modifier = Modifier.fillMaxWidth(), contentPadding = 16.dp, radius = 8.dp) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title take the leftover width and wrap to two lines with an
                // ellipsis, while the reward label keeps its natural width on the right.
                AppText(
                    text = ui.title,
                    style = AppTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                AppText(
                    text = stringResource(Res.string.account_task_reward_label, ui.rewardDisplay),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.accent,
                    maxLines = 1,
                )
            }
            if (ui.description.isNotBlank()) {
                AppText(
                    text = ui.description,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
            // The lock reason shows only for Locked tasks with a non-blank reason, so a blank
            // reason leaves just the button.
            if (ui.status == AccountTaskStatus.Locked && ui.lockReason.isNotBlank()) {
                AppText(
                    text = ui.lockReason,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.text.muted,
                )
            }
            TaskActionButton(ui = ui, claiming = claiming, onEvent = onEvent)
        }
    }
}

@Composable
private fun TaskActionButton(
    ui: Contract.TaskUi,
    claiming: Boolean,
    onEvent: (Contract.Event) -> Unit,
) {
    // These vals are left unassigned so that Kotlin's definite-assignment check forces every
    // branch that reaches AppButton to set all five.
    val label: String
    val style: AppButtonStyle
    val onClick: () -> Unit
    val enabled: Boolean
    val loading: Boolean
    when (ui.status) {
        AccountTaskStatus.Todo -> {
            label = stringResource(Res.string.account_task_go_complete)
            style = AppButtonStyle.Secondary
            onClick = { onEvent(Contract.Event.OpenTask(ui.task)) }
            enabled = true
            loading = false
        }
        AccountTaskStatus.Locked -> {
            label = stringResource(Res.string.account_task_go_complete)
            style = AppButtonStyle.Secondary
            onClick = { onEvent(Contract.Event.OpenTask(ui.task)) }
            enabled = true
            loading = false
        }
        AccountTaskStatus.Claimable -> {
            label = stringResource(Res.string.account_task_claim)
            style = AppButtonStyle.Primary
            // While this task is being claimed the button is disabled and shows loading, so a
            // second tap can't send another Claim; with claiming false it is enabled and not
            // loading.
            enabled = !claiming
            onClick = { onEvent(Contract.Event.Claim(ui.task)) }
            loading = claiming
        }
        // Claimed tasks keep a visible but disabled button with a click handler that does nothing.
        AccountTaskStatus.Claimed -> {
            label = stringResource(Res.string.account_task_claimed)
            style = AppButtonStyle.Secondary
            onClick = {}
            loading = false
            enabled = false
        }
        // Unknown returns before AppButton, so the card shows no action button at all.
        AccountTaskStatus.Unknown -> return
    }
    AppButton(
        text = label,
        onClick = onClick,
        enabled = enabled,
        loading = loading,
        style = style,
        size = AppButtonSize.Small,
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center),
        cornerRadius = 4.dp,
        contentPadding = PaddingValues(vertical = 10.dp),
    )
}

/**
 * Composable because it calls stringResource; the when has no else, so every UserMessage subtype
 * needs its own branch here, and a remote error with blank text falls back to the load-failed
 * string.
 */
@Composable
private fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.LoadFailed -> stringResource(Res.string.account_load_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.account_load_failed) }
}
