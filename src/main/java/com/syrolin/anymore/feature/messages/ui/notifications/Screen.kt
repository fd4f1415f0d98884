/*
 * Renders a pull-to-refresh list of notification conversations from Contract.State, showing a
 * spinner, an empty or error state, or a lazy list with duplicate ids removed. The state is never
 * changed here: refresh, row taps, long presses, menu choices and confirmed deletes are all sent
 * to the caller as Contract.Event values through the event callback. The caller decides which
 * row's context menu is open through state.menuTargetId. Each row holds its own
 * delete-confirmation flag, so deleting takes two steps: the menu item opens a dialog, and only
 * its confirm button sends DeleteConversation.
 */
package com.syrolin.anymore.feature.messages.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.action_delete
import anymore.feature_messages.generated.resources.action_mute
import anymore.feature_messages.generated.resources.action_pin
import anymore.feature_messages.generated.resources.action_unmute
import anymore.feature_messages.generated.resources.action_unpin
import anymore.feature_messages.generated.resources.cancel
import anymore.feature_messages.generated.resources.confirm_delete_conversation
import anymore.feature_messages.generated.resources.confirm_delete_title
import anymore.feature_messages.generated.resources.empty_notifications

import com.syrolin.anymore.feature.messages.ui.NotificationAvatarView
import com.syrolin.anymore.ui.component.AppBadge
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.component.appScanListHorizontalInset
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * The content is chosen in order: a spinner, then the empty or error state, then the list. A null
 * selectedConversationId means no row is drawn as selected.
 */
@Composable
fun NotificationListScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
    selectedConversationId: Long? = null,
) {
    val colors = AppTheme.colors
    AppPullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = { event(Contract.Event.Refresh) },
        modifier = modifier.fillMaxSize(),
    ) {
        // The spinner shows only when there are no items yet. If loading happens while items
        // exist, the list stays visible and only the pull-to-refresh indicator shows progress.
        if (state.isLoading && state.items.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().background(colors.screen.card),
                contentAlignment = Alignment.Center,
            ) { AppCircularProgress() }
        } else if (state.items.isEmpty()) {
            // A non-null errorMessage replaces the generic empty title. This branch runs only when
            // the list is empty, so an error that arrives while items are present is not shown
            // here.
            AppEmptyState(
                title = state.errorMessage?.let { resolveUserMessage(it) }
                    ?: stringResource(Res.string.empty_notifications),
                modifier = Modifier.fillMaxSize().background(colors.screen.card),
            )
        } else {
            // Keep only the first notification for each id so list keys stay unique
            val list = remember(state.items) {
                // Example: items with ids 5, 3, 5 become 5, 3, keeping the first 5. Because
                // remember is keyed on state.items, the filtering runs again only when that list
                // changes.
                buildList {
                    val seenIds = HashSet<Long>()
                    state.items.forEach { item ->
                        if (seenIds.add(item.id)) {
                            add(item)
                        }
                    }
                }
            }
            // The bottom padding adds LocalAppBottomOverlayPadding, so the last row can scroll
            // clear of a bottom overlay. The top and bottom each get half the horizontal inset.
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(colors.screen.card),
                contentPadding = PaddingValues(
                    start = appScanListHorizontalInset(),
                    top = appScanListHorizontalInset() / 2,
                    end = appScanListHorizontalInset(),
                    bottom = LocalAppBottomOverlayPadding.current + appScanListHorizontalInset() / 2,
                ),
            ) {
                // Keys use the same id that the filtering made unique. LazyColumn rejects
                // duplicate keys, so removing the filtering would crash a list that repeats an id.
                // The key also ties each row's remembered state to its conversation rather than to
                // its position.
                itemsIndexed(list, key = { _, item -> "notify-${item.id}" }) { index, item ->
                    NotificationRow(
                        item = item,
                        selected = selectedConversationId != null && item.id == selectedConversationId,
                        menuExpanded = state.menuTargetId == item.id,
                        onEvent = event,
                    )
                    // A divider follows every row except the last, so three rows get two dividers.
                    // The divider sits inside the same lazy item, so it scrolls and disappears
                    // together with its row.
                    if (index < list.lastIndex) {
                        Box(
                            Modifier.fillMaxWidth().height(1.dp).background(colors.border.subtle),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The row is the anchor of the context menu, but it never opens or closes that menu itself. A long
 * press sends OpenMenu(item.id), a dismiss sends CloseMenu, and the caller then flips
 * menuExpanded. The pin and mute items send the inverse of the current flag, so a pinned row sends
 * PinConversation(item, false).
 */
@Composable
private fun NotificationRow(
    item: Contract.NotificationUi,
    selected: Boolean,
    menuExpanded: Boolean,
    onEvent: (Contract.Event) -> Unit,
) {
    // This flag lives only as long as the row is composed. If the row scrolls out of the
    // LazyColumn, the flag is lost and an open confirmation dialog goes away.
    var confirmVisible by remember { mutableStateOf(false) }
    AppContextMenu(
        expanded = menuExpanded,
        onDismissRequest = { onEvent(Contract.Event.CloseMenu) },
        anchor = {
            AppScanRow(
                title = item.accountName,
                subtitle = item.lastMessageBrief,
                statusText = item.timeDisplay,
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = { onEvent(Contract.Event.SelectConversation(item)) },
                        onLongClick = { onEvent(Contract.Event.OpenMenu(item.id)) },
                    ),
                selected = selected,
                density = AppDensity.Standard,
                titleAccessory = {
                    if (item.pinned) AppUiGlyphIcon(AppUiGlyph.Pin)
                    if (item.muted) AppUiGlyphIcon(AppUiGlyph.BellMuted)
                },
                trailing = { if (item.unreadCount > 0) AppBadge(text = item.unreadCount.toString()) },
                leading = {
                    NotificationAvatarView(
                        avatarUrl = item.avatarUrl,
                        displayName = item.accountName,
                        accountCode = item.accountCode,
                        size = AppScanRowMetrics.avatarSize(
                            AppDensity.Standard,
                            AppTheme.layoutWidthClass != AppLayoutWidthClass.Compact,
                        ),
                    )
                },
            )
        },
        content = {
            AppContextMenuItem(
                text = if (item.pinned) stringResource(Res.string.action_unpin) else stringResource(Res.string.action_pin),
                onClick = { onEvent(Contract.Event.PinConversation(item, !item.pinned)) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                text = if (item.muted) stringResource(Res.string.action_unmute) else stringResource(Res.string.action_mute),
                onClick = { onEvent(Contract.Event.MuteConversation(item, !item.muted)) },
            )
            AppContextMenuDivider()
            AppContextMenuItem(
                text = stringResource(Res.string.action_delete),
                onClick = {
                    onEvent(Contract.Event.CloseMenu)
                    confirmVisible = true
                },
                destructive = true,
            )
        },
    )
    // The delete menu item sends CloseMenu before raising this flag, so the dialog is shown
    // without the menu. Dismissing the dialog only clears the flag and sends no event. Confirming
    // clears the flag first and then sends DeleteConversation.
    if (confirmVisible) {
        // stringResource is composable, so these strings are read during composition and passed to
        // AppDialog as plain values instead of being looked up inside its callbacks.
        val deleteTitle = stringResource(Res.string.confirm_delete_title)
        val deleteMessage = stringResource(Res.string.confirm_delete_conversation)
        val deleteAction = stringResource(Res.string.action_delete)
        val cancelAction = stringResource(Res.string.cancel)
        AppDialog(
            visible = true,
            onDismissRequest = { confirmVisible = false },
            title = deleteTitle,
            message = deleteMessage,
            confirmText = deleteAction,
            onConfirm = {
                confirmVisible = false
                onEvent(Contract.Event.DeleteConversation(item))
            },
            cancelText = cancelAction,
        )
    }
}
