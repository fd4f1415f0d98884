/*
 * Renders a relations screen: an optional title, a four-tab row and a pull-to-refresh area that
 * shows a spinner, an empty or error message, or a paged list of users. All data comes in through
 * Contract.State. Tab changes, refresh, paging, follow, unfollow and unblock go back out as
 * Contract.Event values through onEvent, while opening a profile and sending a message use their
 * own callbacks. RelationsUserList asks for the next page as the user nears the end of the list.
 * Each row chooses its buttons from item.action and shows a per-row spinner while its uid is in
 * state.actionLoadingUids.
 */
package com.syrolin.anymore.feature.relations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import anymore.feature_relations.generated.resources.Res
import anymore.feature_relations.generated.resources.action_follow_back
import anymore.feature_relations.generated.resources.action_send_message
import anymore.feature_relations.generated.resources.action_unblock
import anymore.feature_relations.generated.resources.action_unfollow
import anymore.feature_relations.generated.resources.empty_relations
import anymore.feature_relations.generated.resources.relations_title
import anymore.feature_relations.generated.resources.tab_blocklist
import anymore.feature_relations.generated.resources.tab_followers
import anymore.feature_relations.generated.resources.tab_following
import anymore.feature_relations.generated.resources.tab_friends

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppTabRow
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * Keeps no state of its own and redraws from whatever state it is given. Both navigation callbacks
 * default to no-ops, so a caller that omits them gets taps that do nothing.
 */
@Composable
fun RelationsScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit = {},
    onSendMessage: (conversationId: String, displayName: String, avatarUrl: String) -> Unit = { _, _, _ -> },
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The tab row is handed indices, and label maps each index back into this list, so this order
    // decides which label an index such as selectedTabIndex or SelectTab(index) shows: 0
    // following, 1 followers, 2 friends, 3 blocklist.
    val tabs = listOf(
        stringResource(Res.string.tab_following),
        stringResource(Res.string.tab_followers),
        stringResource(Res.string.tab_friends),
        stringResource(Res.string.tab_blocklist),
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(),
    ) {
        // The title is shown only when the layout width class is not compact.
        if (!AppTheme.layoutWidthClass.isCompact) {
            AppText(
                text = stringResource(Res.string.relations_title),
                modifier = Modifier.padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
                style = typography.holoLabel,
            )
        }

        AppTabRow(
            tabs = tabs.indices.toList(),
            selectedTab = state.selectedTabIndex,
            onSelectedTabChange = { index ->
                onEvent(Contract.Event.SelectTab(index))
            },
            modifier = Modifier.background(colors.screen.card),
            label = { tabs[it] },
        )

        AppPullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { onEvent(Contract.Event.Refresh) },
            modifier = Modifier.fillMaxSize(),
        ) {
            // Branch order matters: the full-screen spinner appears only while loading with no
            // users yet, so a reload with users already present keeps the list on screen.
            when {
                state.isLoading && state.users.isEmpty() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        AppCircularProgress()
                    }
                }

                // An empty list with an errorMessage shows that error in place of the generic
                // empty text; an error that arrives while users are present is not shown here.
                state.users.isEmpty() -> {
                    val emptyMessage = state.errorMessage?.let { resolveUserMessage(it) } ?: stringResource(Res.string.empty_relations)
                    AppEmptyState(
                        title = emptyMessage,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                else -> {
                    RelationsUserList(
                        state = state,
                        onEvent = onEvent,
                        onNavigateToUserProfile = onNavigateToUserProfile,
                        onSendMessage = onSendMessage,
                    )
                }
            }
        }
    }
}

@Composable
private fun RelationsUserList(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit,
    onSendMessage: (conversationId: String, displayName: String, avatarUrl: String) -> Unit,
) {
    val avatarSize = AppScanRowMetrics.avatarSize(AppDensity.Standard)
    val listState = rememberLazyListState()
    // True once the last visible item is within three items of the end of the list.
    val shouldLoadMore by remember {
        // derivedStateOf recomputes on layout changes but notifies readers only when the Boolean
        // flips. For example, with 20 items and the last visible index at 17, 17 >= 17 is true.
        // With no items, the fallback 0 >= -3 is also true, which is why the effect below also
        // requires a non-empty list.
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItems = listState.layoutInfo.totalItemsCount
            lastVisibleIndex >= totalItems - 3
        }
    }

    // The collect lambda captures state from the composition that launched it, so these keys
    // restart it with fresh values. snapshotFlow emits the current value on start and then only
    // distinct values, so while shouldLoadMore stays true, another LoadMore comes only from a
    // restart. For example, after a page arrives and users.size changes, the effect fires again if
    // the end is still near.
    LaunchedEffect(listState, state.users.size, state.hasMore, state.isLoadingMore) {
        snapshotFlow { shouldLoadMore }
            .collect { shouldLoad -> if (shouldLoad && state.hasMore && !state.isLoadingMore && state.users.isNotEmpty()) onEvent(Contract.Event.LoadMore) }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppSpacing.base),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        // Keying by uid keeps each row's identity stable when pages are appended. Lazy list keys
        // must be unique, so a repeated uid in users would fail at runtime.
        items(state.users, key = { it.uid }) { item ->
            RelationUserRow(
                item = item,
                text = relationRowText(item),
                avatarSize = avatarSize,
                isActionLoading = item.uid in state.actionLoadingUids,
                onEvent = onEvent,
                onNavigateToUserProfile = onNavigateToUserProfile,
                onSendMessage = onSendMessage,
            )
        }

        // This footer counts toward totalItemsCount, so while it is shown the load-more threshold
        // sits one item further along.
        if (state.isLoadingMore) {
            item(key = "loading_more") {
                Box(modifier = Modifier.fillMaxWidth().padding(AppSpacing.lg), contentAlignment = Alignment.Center) {
                    AppCircularProgress()
                }
            }
        }
    }
}

@Composable
private fun RelationUserRow(
    item: Contract.RelationUserUi,
    text: RelationRowText,
    avatarSize: Dp,
    isActionLoading: Boolean,
    onEvent: (Contract.Event) -> Unit,
    onNavigateToUserProfile: (String) -> Unit,
    onSendMessage: (conversationId: String, displayName: String, avatarUrl: String) -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val density = AppTheme.scanRow
    // Navigation passes the username, not the uid, so a blank username leaves the row without a
    // click handler.
    val navigateModifier = if (item.username.isBlank()) {
        Modifier
    } else {
        Modifier.uiClickable { onNavigateToUserProfile(item.username) }
    }

    // Because padding comes before the click modifier, the clickable area is the padded interior
    // and excludes the padding band.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(density.rowPadding(AppDensity.Standard))
            .then(navigateModifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(density.contentSpacing),
    ) {
        RelationAvatarImage(
            url = item.avatar,
            displayName = text.title,
            modifier = Modifier.size(avatarSize),
        )
        // weight(1f) gives the text column whatever width the avatar and buttons leave, so long
        // names are ellipsized instead of pushing the buttons off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(density.textLineSpacing),
        ) {
            AppText(
                text = text.title,
                color = colors.text.primary,
                style = typography.listTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // When the preview is blank, the row shows only the title line.
            if (text.preview.isNotBlank()) {
                AppText(
                    text = text.preview,
                    color = colors.text.muted,
                    style = typography.listSubtitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        RelationActionButton(
            item = item,
            displayName = text.title,
            isLoading = isActionLoading,
            onEvent = onEvent,
            onSendMessage = onSendMessage,
        )
    }
}

@Composable
private fun RelationCompactButton(
    text: String,
    style: AppButtonStyle,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // The Box pins the slot to the small button height, so rows line up whether or not a button is
    // showing its loading state.
    Box(
        modifier = Modifier.height(AppSize.Button.heightSm),
        contentAlignment = Alignment.Center,
    ) {
        AppButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.height(AppSize.Button.heightSm),
            style = style,
            size = AppButtonSize.Small,
            loading = isLoading,
            enabled = enabled,
            false,
        )
    }
}

@Composable
private fun RelationActionButton(
    item: Contract.RelationUserUi,
    displayName: String,
    isLoading: Boolean,
    onEvent: (Contract.Event) -> Unit,
    onSendMessage: (conversationId: String, displayName: String, avatarUrl: String) -> Unit,
) {
    // The button set depends only on item.action. isLoading applies to this row's uid alone, so
    // other rows stay usable while one request is in flight.
    when (item.action) {
        Contract.RelationAction.Unblock -> {
            // Disabling the button while loading blocks repeat taps that would send a second
            // Unblock for the same uid.
            RelationCompactButton(
                text = stringResource(Res.string.action_unblock),
                style = AppButtonStyle.Secondary,
                onClick = { onEvent(Contract.Event.Unblock(item.uid)) },
                isLoading = isLoading,
                enabled = !isLoading,
            )
        }

        Contract.RelationAction.Unfollow -> {
            // Unfollow rows get two buttons. Top alignment keeps both tops level even if one
            // renders taller.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                verticalAlignment = Alignment.Top,
            ) {
                // The message button is only disabled during a row action and never shows a
                // spinner, so the spinner appears on the Unfollow button alone. The user's uid is
                // passed as the conversationId argument.
                RelationCompactButton(
                    text = stringResource(Res.string.action_send_message),
                    style = AppButtonStyle.Secondary,
                    onClick = { onSendMessage(item.uid, displayName, item.avatar) },
                    enabled = !isLoading,
                )
                RelationCompactButton(
                    text = stringResource(Res.string.action_unfollow),
                    style = AppButtonStyle.Secondary,
                    onClick = { onEvent(Contract.Event.Unfollow(item.username, item.uid)) },
                    isLoading = isLoading,
                    enabled = !isLoading,
                )
            }
        }

        // Follow back uses the primary style, unlike the secondary-styled actions above, and it is
        // disabled while a request for this uid is pending.
        Contract.RelationAction.FollowBack -> {
            RelationCompactButton(
                text = stringResource(Res.string.action_follow_back),
                style = AppButtonStyle.Primary,
                onClick = { onEvent(Contract.Event.Follow(item.username, item.uid)) },
                isLoading = isLoading,
                enabled = !isLoading,
            )
        }
    }
}
