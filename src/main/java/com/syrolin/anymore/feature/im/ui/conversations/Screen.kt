/*
 * Draws a conversation list from a `Contract.State` and reports every user action back through the
 * single `event` callback, so the composables hold no list data of their own.
 * `ConversationListScreen` picks between a spinner, an empty state or the list, and shows a delete
 * dialog on top while a deletion is pending. Each row is a `ConversationRow`, which owns only
 * whether its context menu is open and turns the menu choices into mute or delete events.
 * `ImConnectionStatusBar` and `ConversationAvatar` are small display helpers used by the screen
 * and by each row.
 */
package com.syrolin.anymore.feature.im.ui.conversations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.cancel
import anymore.feature_im.generated.resources.confirm_delete
import anymore.feature_im.generated.resources.delete_confirm_message
import anymore.feature_im.generated.resources.delete_confirm_title
import anymore.feature_im.generated.resources.delete_conversation
import anymore.feature_im.generated.resources.empty_conversations
import anymore.feature_im.generated.resources.mute
import anymore.feature_im.generated.resources.unmute

import coil3.compose.AsyncImage

import com.syrolin.anymore.feature.im.ui.components.imContextMenuTrigger
import com.syrolin.anymore.ui.component.AppBadge
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppContextMenu
import com.syrolin.anymore.ui.component.AppContextMenuDivider
import com.syrolin.anymore.ui.component.AppContextMenuItem
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppScanRow
import com.syrolin.anymore.ui.component.appScanListHorizontalInset
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun ConversationListScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
    selectedSessionKey: String? = null,
    showConnectionBar: Boolean = true,
) {
    val colors = AppTheme.colors
    // The dialog exists only while `pendingDelete` is non-null. Dismissing and cancelling send the
    // same `DismissDelete` event, and `ConfirmDelete` carries no session argument.
    state.pendingDelete?.let {
        AppDialog(
            visible = true,
            onDismissRequest = remember(event) { { event(Contract.Event.DismissDelete) } },
            title = stringResource(Res.string.delete_confirm_title),
            message = stringResource(Res.string.delete_confirm_message),
            confirmText = stringResource(Res.string.confirm_delete),
            onConfirm = remember(event) { { event(Contract.Event.ConfirmDelete) } },
            cancelText = stringResource(Res.string.cancel),
            onCancel = remember(event) { { event(Contract.Event.DismissDelete) } },
        )
    }

    Column(modifier = modifier.fillMaxSize().background(colors.screen.card)) {
        // The bar appears only when all three hold: the caller allows it, the state key is
        // anything but "online", and the label has visible text. An offline state with a blank
        // label shows nothing.
        if (showConnectionBar && state.connectionStateKey != "online" && state.connectionLabel.isNotBlank()) {
            ImConnectionStatusBar(label = state.connectionLabel, stateKey = state.connectionStateKey)
        }
        // Pull-to-refresh wraps all three content branches, so a refresh can be started from the
        // spinner and from the empty state as well as from the list.
        AppPullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = remember(event) { { event(Contract.Event.Refresh) } },
            modifier = Modifier.fillMaxSize(),
        ) {
            when {
                // The order of the branches matters. The spinner shows only while bootstrapping
                // and nothing has arrived yet. If sessions already exist during bootstrapping, the
                // list is shown instead.
                state.isBootstrapping && state.sessions.isEmpty() -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    AppCircularProgress()
                }

                // With no sessions and no bootstrap running, a non-null `errorMessage` takes the
                // place of the normal empty-list text.
                state.sessions.isEmpty() -> AppEmptyState(
                    title = state.errorMessage ?: stringResource(Res.string.empty_conversations),
                    modifier = Modifier.fillMaxSize(),
                )

                else -> {
                    // Keeps the first session for each `sessionKey`. `LazyColumn` does not accept
                    // two items with the same key, and the key below is built from `sessionKey`.
                    // The list is computed again only when `state.sessions` changes.
                    val sessions = remember(state.sessions) { state.sessions.distinctBy { it.sessionKey } }
                    val listHorizontalInset = appScanListHorizontalInset()
                    // The top and bottom padding are half the side inset, so a 16.dp side inset
                    // gives 8.dp. The bottom also adds the overlay padding, so the last row can
                    // scroll clear of any bottom overlay.
                    val verticalInset = listHorizontalInset / 2
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = listHorizontalInset,
                            top = verticalInset,
                            end = listHorizontalInset,
                            bottom = LocalAppBottomOverlayPadding.current + verticalInset,
                        ),
                    ) {
                        itemsIndexed(
                            items = sessions,
                            key = { _, session -> "im-${session.sessionKey}" },
                        ) { index, session ->
                            val isSelected = session.sessionKey == selectedSessionKey
                            // Each callback is remembered with `event` and `session` as keys, so
                            // it is built again only when one of them changes.
                            val onSelect = remember(event, session) {
                                { event(Contract.Event.SelectSession(session.sessionKey)) }
                            }
                            val onToggleMute = remember(event, session) {
                                { event(Contract.Event.ToggleMute(session)) }
                            }
                            val onDelete = remember(event, session) {
                                { event(Contract.Event.RequestDelete(session)) }
                            }
                            ConversationRow(
                                session = session,
                                selected = isSelected,
                                onClick = onSelect,
                                onToggleMute = onToggleMute,
                                onDelete = onDelete,
                            )
                            // Draws dividers between rows only, never after the last. This uses
                            // the deduplicated list, so three sessions give two dividers.
                            if (index < sessions.lastIndex) {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(colors.border.subtle),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ImConnectionStatusBar(label: String, stateKey: String) {
    val colors = AppTheme.colors
    // "connecting" and "reconnecting" share a color, and any key not matched here falls to the
    // final branch.
    val dotColor = when (stateKey) {
        "online" -> Color(0xFF34C759)
        "connecting", "reconnecting" -> Color(0xFF007AFF)
        "error" -> Color(0xFFFF3B30)
        else -> Color(0xFF8E8E93)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.card)
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.xs + 2.dp),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(dotColor),
        )
        AppText(
            text = label,
            style = AppTheme.typography.listMeta,
            color = colors.text.secondary,
        )
    }
}

@Composable
private fun ConversationRow(
    session: Contract.SessionUi,
    selected: Boolean,
    onClick: () -> Unit,
    onToggleMute: () -> Unit,
    onDelete: () -> Unit,
) {
    // The open/closed menu flag is local to this row. Opening one row's menu does not change the
    // screen state.
    var menuOpen by remember { mutableStateOf(false) }
    val closeMenu = remember { { menuOpen = false } }
    // The row is the menu's anchor. `imContextMenuTrigger` receives both the selection callback
    // and the callback that opens the menu, so one gesture modifier decides between selecting the
    // row and opening its menu.
    AppContextMenu(
        expanded = menuOpen,
        onDismissRequest = closeMenu,
        anchor = {
            AppScanRow(
                title = session.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .imContextMenuTrigger(onClick = onClick, onOpenMenu = { menuOpen = true }),
                subtitle = session.preview,
                statusText = session.timeLabel,
                density = AppDensity.Standard,
                selected = selected,
                leading = { ConversationAvatar(title = session.title, avatarUrl = session.avatar) },
                titleAccessory = { if (session.muted) AppUiGlyphIcon(AppUiGlyph.BellMuted) },
                trailing = { if (session.unread > 0) AppBadge(text = session.unread.toString()) },
            )
        },
    ) {
        // The label flips with `session.muted`. Both menu items close the menu before firing their
        // callback, so the menu is already closed when the event is handled.
        AppContextMenuItem(
            text = stringResource(if (session.muted) Res.string.unmute else Res.string.mute),
            onClick = { closeMenu(); onToggleMute() },
        )
        AppContextMenuDivider()
        AppContextMenuItem(
            text = stringResource(Res.string.delete_conversation),
            onClick = { closeMenu(); onDelete() },
            destructive = true,
        )
    }
}

@Composable
private fun ConversationAvatar(title: String, avatarUrl: String) {
    val colors = AppTheme.colors
    // The diameter depends on the Standard density and on whether the layout width class is
    // anything other than Compact.
    val size = AppScanRowMetrics.avatarSize(AppDensity.Standard, AppTheme.layoutWidthClass != AppLayoutWidthClass.Compact)
    // Builds the placeholder initial, for example "alice" gives "A". An empty title gives an empty
    // string, and a title starting with a space gives a blank one, and both become "?".
    val label = title.firstOrNull()?.uppercaseChar()?.toString().orEmpty().ifBlank { "?" }
    // Any non-blank URL goes to the image loader, cropped into a circle. Only a blank URL shows
    // the initial.
    if (avatarUrl.isNotBlank()) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = title,
            modifier = Modifier.size(size).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(colors.fill.fill2),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = label,
                style = AppTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Medium,
                    fontSize = (size.value * 0.36f).sp,
                ),
                color = colors.text.primary,
            )
        }
    }
}
