/*
 * Renders a user profile from a Contract.State and turns every user action into a Contract.Event
 * passed to onEvent. ProfileScreen shows exactly one body, checked in priority order: a loading
 * spinner, a business error view, a full-screen error message, or the profile itself. The profile
 * is DesktopProfileScreen or ProfileContent depending on state.layout. The report sheet, the
 * follow-transfer prompt and the two result dialogs are called after the background Box in every
 * state, and each one reads state to decide what to show. ProfileContent builds one scrolling
 * list: the hero header, then a group of summary sections, then the public file rows.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.action_report
import anymore.feature_profile.generated.resources.action_transfer
import anymore.feature_profile.generated.resources.confirm
import anymore.feature_profile.generated.resources.loading_profile
import anymore.feature_profile.generated.resources.report_result_ok
import com.syrolin.anymore.feature.profile.ui.components.FollowTransferPromptDialog
import com.syrolin.anymore.feature.profile.ui.components.ProfileBannerCard
import com.syrolin.anymore.feature.profile.ui.components.ProfileErrorView
import com.syrolin.anymore.feature.profile.ui.components.ProfileFileToolbar
import com.syrolin.anymore.feature.profile.ui.components.ProfileHeroHeader
import com.syrolin.anymore.feature.profile.ui.components.ProfileInsightsStrip
import com.syrolin.anymore.feature.profile.ui.components.ProfilePinnedSection
import com.syrolin.anymore.feature.profile.ui.components.ProfilePublicFilesHeader
import com.syrolin.anymore.feature.profile.ui.components.ProfileRecentSection
import com.syrolin.anymore.feature.profile.ui.components.ProfileReportSheet
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * The two verification parameters are split by layout. enableVerificationHoverTooltip reaches only
 * the desktop body, and onVerificationBadgeClick reaches only the mobile body. The badge callback
 * defaults to null.
 */
@Composable
fun ProfileScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    enableVerificationHoverTooltip: Boolean = false,
    onVerificationBadgeClick: ((String) -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(false),
        contentAlignment = Alignment.TopStart,
    ) {
        // Branch order decides which body is shown when several flags are set at once. For
        // example, if isLoading is true and businessError is non-null, the spinner is shown. If
        // businessError and errorMessage are both set, the error view wins.
        when {
            state.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        AppCircularProgress()
                        AppText(
                            text = stringResource(Res.string.loading_profile),
                            modifier = Modifier.padding(top = 12.dp),
                        )
                    }
                }
            }

            state.businessError != null -> {
                // Retrying sends Reload. The view then depends on the state that comes back from
                // that event.
                ProfileErrorView(
                    code = state.businessError!!,
                    onRetry = { onEvent(Contract.Event.Reload) },
                )
            }

            // errorMessage takes over the screen only while nickname is blank, which means no
            // profile data is there to show. If nickname is "x" and errorMessage is set, the else
            // branch draws the normal profile, and this body does not show the message.
            state.errorMessage != null && state.nickname.isBlank() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(
                        text = resolveStateMessage(state.errorMessage!!),
                        color = AppTheme.colors.fill.error,
                    )
                }
            }

            else -> {
                when (state.layout) {
                    // Desktop gets a ManageFiles callback and the tooltip flag, but not the
                    // badge-click callback that mobile receives.
                    Contract.Layout.Desktop -> DesktopProfileScreen(
                        state = state,
                        onEvent = onEvent,
                        onManageFiles = { onEvent(Contract.Event.ManageFiles) },
                        enableVerificationHoverTooltip = enableVerificationHoverTooltip,
                    )

                    Contract.Layout.Mobile -> ProfileContent(
                        state = state,
                        onEvent = onEvent,
                        onVerificationBadgeClick = onVerificationBadgeClick,
                    )
                }
            }
        }
    }
    // These calls sit outside the when, so they are composed even during loading or error states.
    // Each one reads state to decide whether it is visible.
    ProfileReportSheet(state = state, onEvent = onEvent)
    FollowTransferPromptDialog(state = state, onEvent = onEvent)
    // The dialog exists only while reportResultInfo is non-null. Both dismiss and confirm send
    // DismissReportResult, so the dialog closes only when the state clears that field. The text is
    // shown as given, unlike the transfer message below.
    state.reportResultInfo?.let { info ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.DismissReportResult) },
            title = stringResource(Res.string.action_report),
            message = info,
            confirmText = stringResource(Res.string.report_result_ok),
            onConfirm = { onEvent(Contract.Event.DismissReportResult) },
        )
    }
    // The transfer result follows the same pattern, clearing through DismissTransferResult. Its
    // message goes through resolveStateMessage before it is displayed.
    state.transferResultMessage?.let { message ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.DismissTransferResult) },
            title = stringResource(Res.string.action_transfer),
            message = resolveStateMessage(message),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { onEvent(Contract.Event.DismissTransferResult) },
        )
    }
}

@Composable
private fun ProfileContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onVerificationBadgeClick: ((String) -> Unit)?,
) {
    // The list state is remembered, so the scroll position survives recompositions caused by new
    // state.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        item {
            ProfileHeroHeader(
                state = state,
                onEvent = onEvent,
                onVerificationBadgeClick = onVerificationBadgeClick,
            )
        }
        // The insights, pinned, recent and files header are grouped into one list item. Inside it,
        // Arrangement.spacedBy puts 28dp between the sections.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.base)
                    .padding(top = AppSpacing.lg),
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileInsightsStrip(state)
                // The pinned section is left out entirely when there are no pinned files.
                if (state.pinnedFiles.isNotEmpty()) {
                    ProfilePinnedSection(
                        files = state.pinnedFiles,
                        onOpen = { file ->
                            if (file.isFolder) onEvent(Contract.Event.OpenFolder(file))
                            else onEvent(Contract.Event.OpenFileDetail(file))
                        },
                    )
                }
                // The recent section stays visible while isRecentLoading is true, even if the list
                // is empty. If loading finishes with no files, the section disappears.
                if (state.recentFiles.isNotEmpty() || state.isRecentLoading) {
                    ProfileRecentSection(
                        files = state.recentFiles,
                        sinceDays = state.recentSinceDays,
                        isLoading = state.isRecentLoading,
                        onOpen = { file ->
                            if (file.isFolder) onEvent(Contract.Event.OpenFolder(file))
                            else onEvent(Contract.Event.OpenFileDetail(file))
                        },
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // filesTotal comes from state and is passed straight to the header. The rows
                    // listed below are a separate value.
                    ProfilePublicFilesHeader(total = state.filesTotal)
                    ProfileBannerCard {
                        ProfileFileToolbar(
                            state = state,
                            onEvent = onEvent,
                        )
                    }
                }
            }
        }
        // Public file rows are added as their own lazy items after the toolbar item. This keeps
        // them part of the same scroll as the header.
        profilePublicFilesLazyItems(
            state = state,
            onEvent = onEvent,
        )
        // A fixed 88dp of empty space follows the last file row.
        item { Spacer(modifier = Modifier.height(88.dp)) }
    }
}
