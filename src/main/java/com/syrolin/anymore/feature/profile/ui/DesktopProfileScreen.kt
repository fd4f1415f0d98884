/*
 * Renders the desktop profile page as a scrolling, width-capped column with the theme banner on
 * top and a two-column row pulled up over the banner's lower edge. The wide left column stacks the
 * user card, optional pinned and recent sections, the file toolbar, the public file list and the
 * pagination bar, while a fixed-width sidebar sits on the right. Everything is read from one
 * Contract.State, and each user action goes back out through onEvent as a Contract.Event. Apart
 * from the remembered scroll position, the screen keeps no state of its own, so a state change
 * alone drives what is shown.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.empty_files
import anymore.feature_profile.generated.resources.public_files_section
import com.syrolin.anymore.feature.profile.ui.components.ProfileBannerCard
import com.syrolin.anymore.feature.profile.ui.components.ProfileBannerSidebar
import com.syrolin.anymore.feature.profile.ui.components.ProfileBannerUserCard
import com.syrolin.anymore.feature.profile.ui.components.ProfileCountBadge
import com.syrolin.anymore.feature.profile.ui.components.ProfileFileGrid
import com.syrolin.anymore.feature.profile.ui.components.ProfileFileRow
import com.syrolin.anymore.feature.profile.ui.components.ProfileFileToolbar
import com.syrolin.anymore.feature.profile.ui.components.ProfilePaginationBar
import com.syrolin.anymore.feature.profile.ui.components.ProfilePinnedSection
import com.syrolin.anymore.feature.profile.ui.components.ProfileRecentSection
import com.syrolin.anymore.feature.profile.ui.components.ProfileThemeBanner
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless entry point for the desktop layout; enableVerificationHoverTooltip is only forwarded
 * to the user card, and onManageFiles is a plain callback rather than an event.
 */
@Composable
fun DesktopProfileScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onManageFiles: () -> Unit,
    enableVerificationHoverTooltip: Boolean = false
) {
    // Scrolling is applied to the outer Box, so the banner scrolls away together with the content
    // instead of staying fixed.
    val scrollState = rememberScrollState()
    // The overlap depends on the banner theme and the capped content width, and it is applied
    // below as a negative y offset on the content row.
    val overlap = state.bannerTheme.contentOverlap(ProfileLayoutMetrics.ContentMaxWidth)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        contentAlignment = Alignment.TopStart
    ) {
        // widthIn before fillMaxWidth lets the column fill narrow windows but stop at
        // ContentMaxWidth, and TopCenter keeps it centred on wider ones.
        Column(
            modifier = Modifier
                .widthIn(max = ProfileLayoutMetrics.ContentMaxWidth)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            // useDesktopAspect asks the banner for its desktop proportions, which the overlap
            // above is meant to match.
            ProfileThemeBanner(
                theme = state.bannerTheme,
                useDesktopAspect = true
            )
            // Content is shifted up so it overlaps the bottom of the banner
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = -overlap)
                    .padding(horizontal = ProfileLayoutMetrics.ContentPadding)
                    .padding(bottom = ProfileLayoutMetrics.ContentPadding),
                horizontalArrangement = Arrangement.spacedBy(ProfileLayoutMetrics.ColumnGutter),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this column all the width left after the fixed sidebar and the
                // gutter between them.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    ProfileBannerUserCard(
                        state = state,
                        onEvent = onEvent,
                        onManageFiles = onManageFiles,
                        enableVerificationHoverTooltip = enableVerificationHoverTooltip
                    )
                    // Pinned files are skipped entirely when the list is empty; a tap sends
                    // OpenFolder for folders and OpenFileDetail for anything else.
                    if (state.pinnedFiles.isNotEmpty()) {
                        ProfilePinnedSection(
                            files = state.pinnedFiles,
                            onOpen = { file ->
                                if (file.isFolder) {
                                    onEvent(Contract.Event.OpenFolder(file))
                                } else {
                                    onEvent(Contract.Event.OpenFileDetail(file))
                                }
                            }
                        )
                    }
                    // The recent section also stays visible while loading with no files yet, so
                    // its loading indicator can appear on the first fetch.
                    if (state.recentFiles.isNotEmpty() || state.isRecentLoading) {
                        ProfileRecentSection(
                            files = state.recentFiles,
                            sinceDays = state.recentSinceDays,
                            isLoading = state.isRecentLoading,
                            onOpen = { file ->
                                if (file.isFolder) {
                                    onEvent(Contract.Event.OpenFolder(file))
                                } else {
                                    onEvent(Contract.Event.OpenFileDetail(file))
                                }
                            }
                        )
                    }
                    // The toolbar gets its own card above the file list, not inside the list's
                    // card.
                    ProfileBannerCard {
                        ProfileFileToolbar(state = state, onEvent = onEvent)
                    }
                    DesktopPublicFilesSection(
                        state = state,
                        onEvent = onEvent
                    )
                    ProfilePaginationBar(state, onEvent)
                }
                // The sidebar is declared after the weighted column, which places it on the right
                // at SidebarWidth.
                ProfileBannerSidebar(
                    state = state,
                    onEvent = onEvent,
                    modifier = Modifier.width(ProfileLayoutMetrics.SidebarWidth)
                )
            }
        }
    }
}

/**
 * Picks one of four bodies for the public files card: spinner, empty state, grid or list.
 */
@Composable
private fun DesktopPublicFilesSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit
) {
    ProfileBannerCard {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(Res.string.public_files_section),
                    style = AppTheme.typography.titleMedium
                )
                // A total of zero or less hides the badge instead of showing 0.
                if (state.filesTotal > 0) {
                    ProfileCountBadge(count = state.filesTotal)
                }
            }
            when {
                // The spinner replaces content only when nothing is loaded yet; a reload with
                // files present falls through and keeps the current files on screen. This branch
                // must stay before the empty check, or a first load would flash the empty state.
                state.isFilesLoading && state.files.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        AppCircularProgress()
                    }
                }

                state.files.isEmpty() -> {
                    AppEmptyState(
                        title = stringResource(Res.string.empty_files),
                        modifier = Modifier.padding(vertical = AppSpacing.xl)
                    )
                }

                // Only Grid selects the grid; any other view mode falls to the list branch.
                state.viewMode == Contract.ViewMode.Grid -> {
                    ProfileFileGrid(
                        files = state.files,
                        showTransfer = !state.isSelf,
                        transferringFileId = state.transferringFileId,
                        onOpen = { onEvent(Contract.Event.OpenFileDetail(it)) },
                        onEnterFolder = { onEvent(Contract.Event.OpenFolder(it)) },
                        onQuickTransfer = { onEvent(Contract.Event.QuickTransfer(it.fileId)) },
                        onTransferTo = { onEvent(Contract.Event.TransferTo(it.fileId)) }
                    )
                }

                else -> {
                    // Transfer actions are offered only when the profile is not the viewer's own,
                    // and each row learns it is busy by matching its fileId against
                    // transferringFileId.
                    Column {
                        state.files.forEachIndexed { index, file ->
                            ProfileFileRow(
                                file = file,
                                showTransfer = !state.isSelf,
                                isTransferring = state.transferringFileId == file.fileId,
                                onOpen = { onEvent(Contract.Event.OpenFileDetail(file)) },
                                onEnterFolder = { onEvent(Contract.Event.OpenFolder(file)) },
                                onQuickTransfer = {
                                    onEvent(Contract.Event.QuickTransfer(file.fileId))
                                },
                                onTransferTo = {
                                    onEvent(Contract.Event.TransferTo(file.fileId))
                                }
                            )
                            // Dividers go only between rows, so three files get two dividers and a
                            // single file gets none.
                            if (index < state.files.lastIndex) {
                                AppDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
