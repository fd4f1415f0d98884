/*
 * Renders the mobile home screen from a Contract.State snapshot and reports every tap to the
 * caller as a Contract.Event through the event lambda. A Box stacks a vertically scrolling column
 * (hero header, then a column of content cards) under a top bar that is drawn last, so it stays
 * pinned over the scrolled content. The card column's measured width is written back into local
 * state, and the next composition uses it to pick grid column counts. HomeUserMessages lists state
 * messages in the error color at the end of the cards.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import anymore.feature_home.generated.resources.Res
import anymore.feature_home.generated.resources.nickname_unset
import anymore.feature_home.generated.resources.welcome_back
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.modifier.appContentGutterPadding
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun MobileHomeScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    messagesUnreadCount: Int = 0,
) {
    val colors = AppTheme.colors
    val density = LocalDensity.current
    // The status bar inset is used twice: as Dp to push the top bar below the status bar, and
    // converted to pixels for the hero header's scroll-driven layout.
    val statusBarInsetTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val statusBarTopPx = with(density) { statusBarInsetTop.toPx() }
    val scrollState = rememberScrollState()
    // Reading scrollState.value during composition makes this function recompose on every scroll
    // change, which keeps the hero header's offset current.
    val scrollY = scrollState.value.toFloat()

    // Starts at 0, so the first composition chooses 1 upload column and 2 discovery columns until
    // onSizeChanged reports a real width and triggers a recomposition.
    var availableWidthPx by remember { mutableFloatStateOf(0f) }
    val contentWidth = with(density) { availableWidthPx.toDp() }
    val contentGutter = AppTheme.layout.contentGutter
    // The measured width still includes the gutter on both sides, so it is removed here; for
    // example, 420dp measured with a 20dp gutter leaves 380dp, giving 1 upload column and 3
    // discovery columns.
    val effectiveContentWidth = (contentWidth - contentGutter * 2).coerceAtLeast(0.dp)
    val uploadColumns =
        when {
            // Two upload columns only from 480dp of inner width upward.
            effectiveContentWidth >= 480.dp -> 2
            else -> 1
        }
    val discoverColumns =
        when {
            // Thresholds are checked from widest to narrowest, so 720dp or more gets 4 columns
            // before the 380dp rule can match.
            effectiveContentWidth >= 720.dp -> 4
            effectiveContentWidth >= 380.dp -> 3
            else -> 2
        }

    val (activeUploadCount, activeDownloadCount) = rememberActiveTransferCounts()

    val headerTitle =
        if (state.isLoading && state.nickname.isBlank() && state.recentUploads.isEmpty()) {
            // Returning here exits the composable early, so the spinner screen has no hero header,
            // cards or top bar.
            return Box(
                modifier = Modifier.fillMaxSize().background(colors.screen.page),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress(color = colors.interactive.primary)
            }
        } else {
            // When the nickname is unset, a placeholder string is substituted into the welcome
            // text instead of the blank nickname.
            val greeting =
                stringResource(
                    Res.string.welcome_back,
                    if (state.isNicknameUnset) stringResource(Res.string.nickname_unset) else state.nickname,
                )
            greeting
        }
    val headerSubtitle = resolveWelcomeSubtitle(state.subtitleIndex)

    // The home screen shows at most 4 recent uploads and 3 discovery items; the full lists stay in
    // state for the view-all screens.
    val recentPreview = state.recentUploads.take(4)
    val discoverPreview = state.discoverItems.take(3)

    // Children of this Box draw in order, so the top bar declared after the scrolling column sits
    // on top of it.
    Box(
        modifier = Modifier.fillMaxSize().background(colors.screen.page),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
        ) {
            // Hero header
            ImmersiveHeroHeader(
                checkedInToday = state.hasCheckedIn,
                scrollOffsetPx = scrollY,
                topInsetPx = statusBarTopPx,
                onUpload = { event(Contract.Event.UploadClick) },
                onCheckIn = { event(Contract.Event.CheckInClick) },
            )

            // Content cards
            val pageBg = colors.screen.page
            // Read here so the bottom padding of the card column can clear whatever overlay sits
            // at the bottom of the screen.
            val overlayPadding = LocalAppBottomOverlayPadding.current
            // onSizeChanged comes before the gutter padding in the modifier chain, so it measures
            // the full width, which is why the gutter is subtracted above.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .onSizeChanged { availableWidthPx = it.width.toFloat() }
                        .background(pageBg)
                        .appContentGutterPadding()
                        .padding(top = AppSpacing.base)
                        .padding(bottom = AppSpacing.xl + overlayPadding),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
            ) {
                // Ad banner
                AdBannerSection()

                // Active transfer bar
                HomeTransferSummaryBar(
                    activeDownloadCount = activeDownloadCount,
                    activeUploadCount = activeUploadCount,
                    onClick = { event(Contract.Event.TransferSummaryClick) },
                )

                // Messages summary entry
                HomeMessagesSummaryCard(
                    unreadCount = messagesUnreadCount,
                    onClick = { event(Contract.Event.MessagesSummaryClick) },
                )

                // The social bar is shown only when IM is enabled and a username exists, so
                // isLoggedIn is passed as true.
                if (state.imEnabled && state.username.isNotBlank()) {
                    HomeSocialBarSection(
                        followingCount = state.followingCount,
                        followerCount = state.followerCount,
                        isLoggedIn = true,
                        onFollowingClick = { event(Contract.Event.FollowingClick) },
                        onFansClick = { event(Contract.Event.FansClick) },
                        onViewRelationsClick = { event(Contract.Event.ViewRelationsClick) },
                    )
                }

                // Recent uploads section
                RecentUploadsSection(
                    recentUploads = recentPreview,
                    isLoading = state.isRecentUploadsLoading,
                    gridColumns = uploadColumns,
                    onViewAllClick = { event(Contract.Event.ViewAllRecentClick) },
                    onItemClick = { event(Contract.Event.RecentUploadClick(it)) },
                    onEmptyClick = { event(Contract.Event.UploadClick) },
                )

                // Discovery section
                if (discoverPreview.isNotEmpty()) {
                    // Discovery is hidden entirely when empty. Recent uploads always render and
                    // route an empty-state tap to the upload event.
                    DiscoveryShowcaseSection(
                        discoverItems = discoverPreview,
                        gridColumns = discoverColumns,
                        onViewAllClick = { event(Contract.Event.ViewAllDiscoverClick) },
                        onItemClick = { event(Contract.Event.DiscoverItemClick(it)) },
                    )
                }

                // Messages come last among the cards, after the discovery section.
                HomeUserMessages(state)

                Spacer(modifier = Modifier.height(AppSpacing.lg))
            }
        }

        // Top bar pinned over the scrolling content.
        HomeTopBar(
            displayName = headerTitle,
            subtitle = headerSubtitle,
            onQrScan = { event(Contract.Event.OpenQrScanClick) },
            onSearch = { event(Contract.Event.OpenSearchClick) },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = statusBarInsetTop),
        )
    }
}

/**
 * Shows each message in state.userMessages as a caption line in the error fill color.
 */
@Composable
fun HomeUserMessages(
    state: Contract.State,
) {
    // An empty list emits nothing, so the parent's spacedBy arrangement adds no gap for this
    // section.
    if (state.userMessages.isEmpty()) return
    val colors = AppTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
    ) {
        // Messages keep their list order, and each one is converted to display text through
        // resolveUserMessage.
        state.userMessages.forEach { message ->
            AppText(
                text = resolveUserMessage(message),
                style = AppTheme.typography.caption,
                color = colors.fill.error,
            )
        }
    }
}
