/*
 * Renders one notification thread from a Contract.State snapshot and reports every user action
 * back through the single event callback. The root screen picks a header: a top bar with a back
 * button, or a desktop header with the account description. It then shows a skeleton, an empty or
 * error text, or the message list inside a pull-to-refresh box. MessageList groups the messages
 * into local calendar days by groupMessagesByDay and lays out day headers, message cards and a
 * paging footer. It requests the next page itself once the user scrolls near the end.
 * NotificationMessageRow, PriorityBadge and MessageContent turn one message's priority, type and
 * actions into a card.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items
import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.back
import anymore.feature_messages.generated.resources.load_more
import anymore.feature_messages.generated.resources.no_more_messages
import anymore.feature_messages.generated.resources.notification_thread_empty
import anymore.feature_messages.generated.resources.priority_important
import anymore.feature_messages.generated.resources.priority_urgent
import coil3.compose.AsyncImage
import com.syrolin.anymore.feature.messages.ui.NotificationAvatarView
import com.syrolin.anymore.feature.messages.ui.formatDaySectionTitle
import com.syrolin.anymore.lib.ui.composable.AppIcon
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.skeleton.NotificationThreadSkeleton
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource

/**
 * The showBackButton flag drives two layouts at once. When true, the thread gets the compact top
 * bar, and the list shows the info banner, which carries the title, avatar and description. When
 * false, the desktop header carries those details instead, so the banner is left out of the list.
 */
@Composable
fun NotificationThreadScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    showBackButton: Boolean = true,
) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.screen.page),
    ) {
        if (showBackButton) {
            val titleName = state.title
            val showBackButton = true
            NotificationThreadTopBar(
                title = titleName,
                avatarUrl = state.avatarUrl,
                accountCode = state.accountCode,
                showBackButton = showBackButton,
                onBackClick = { event(Contract.Event.Back) },
            )
        } else {
            NotificationThreadDesktopHeader(
                title = state.title,
                avatarUrl = state.avatarUrl,
                accountCode = state.accountCode,
                description = state.accountDescription,
            )
        }
        // The refresh indicator only shows when old messages stay on screen during a reload. On a
        // first load the list is empty, so isLoading=true with 0 messages gives false here, and
        // the skeleton below stands in for the spinner.
        val isRefreshing = state.isLoading && state.messages.isNotEmpty()
        AppPullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { event(Contract.Event.Refresh) },
            modifier = Modifier.fillMaxSize(),
        ) {
            // The order of these branches matters. Loading with no messages is checked before
            // plain emptiness, so a first load shows the skeleton rather than the empty text. Any
            // non-empty list reaches the last branch, even while loading.
            when {
                state.isLoading && state.messages.isEmpty() -> {
                    NotificationThreadSkeleton(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colors.screen.page)
                            .padding(AppSpacing.base),
                    )
                }

                // This branch is reached only when loading has finished with no messages. A
                // non-null errorMessage is shown as its resolved text. Otherwise the generic
                // empty-thread string is shown, so an empty result and a failure share this one
                // centered line.
                state.messages.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = state.errorMessage?.let { resolveUserMessage(it) }
                                ?: stringResource(Res.string.notification_thread_empty),
                            style = AppTheme.typography.listSubtitle,
                            color = colors.text.secondary,
                        )
                    }
                }

                else -> {
                    // The banner flag is the same showBackButton that picked the top bar above.
                    // The banner therefore appears exactly in the layout whose header has no
                    // description line.
                    MessageList(
                        state = state,
                        showInfoBanner = showBackButton,
                        onLoadMore = { event(Contract.Event.LoadMore) },
                        onActionClick = { url, ref -> event(Contract.Event.ActionClick(url, ref)) },
                    )
                }
            }
        }
    }
}

/**
 * The back button sits in a fixed touch-target box at the start. The avatar and title sit in a
 * weighted row that centers them in whatever width is left.
 */
@Composable
private fun NotificationThreadTopBar(
    title: String,
    avatarUrl: String,
    accountCode: String,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(AppSize.AppBar.height)
            .background(colors.screen.card)
            .padding(horizontal = AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (showBackButton) {
            Box(
                modifier = Modifier
                    .size(AppSize.Touch.targetMin)
                    .uiClickable(onClick = onBackClick),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = AppIcon.NavigationBack,
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.size(AppSize.Icon.sm),
                    colorFilter = ColorFilter.tint(colors.text.primary),
                )
            }
        }

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            NotificationAvatarView(
                avatarUrl = avatarUrl,
                displayName = title,
                accountCode = accountCode,
                size = 28.dp,
            )
            AppText(
                text = title,
                modifier = Modifier.padding(start = AppSpacing.sm),
                style = AppFont.bodySemibold,
                color = colors.text.primary,
                maxLines = 1,
            )
        }

        // A Spacer with only a 40dp start padding takes up 40dp of width at the end of the bar.
        // This runs whether or not the back button is shown.
        Spacer(Modifier.padding(start = 40.dp))
    }
}

/**
 * This header has no back action. The description line is added only when it is not blank, and a
 * 1dp divider closes the header off from the list below.
 */
@Composable
private fun NotificationThreadDesktopHeader(
    title: String,
    avatarUrl: String,
    accountCode: String,
    description: String,
) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.card),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm + 2.dp),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NotificationAvatarView(
                avatarUrl = avatarUrl,
                displayName = title,
                accountCode = accountCode,
                size = 36.dp,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                AppText(
                    text = title,
                    style = AppFont.bodySemibold,
                    color = colors.text.primary,
                    maxLines = 1,
                )
                if (description.isNotBlank()) {
                    AppText(
                        text = description,
                        style = AppFont.caption,
                        color = colors.text.secondary,
                        maxLines = 1,
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.subtle),
        )
    }
}

/**
 * Paging is driven only from here. The list watches its own scroll position and calls onLoadMore,
 * while the footer offers the same callback as a manual tap target.
 */
@Composable
private fun MessageList(
    state: Contract.State,
    showInfoBanner: Boolean,
    onLoadMore: () -> Unit,
    onActionClick: (String, Contract.MessageRefUi?) -> Unit,
) {
    val colors = AppTheme.colors
    val listState = rememberLazyListState()

    // The index counts every LazyColumn item, including the banner, day headers and footer, not
    // just messages. Example: with 10 messages, lastIndex is 9, so this turns true once any item
    // at index 7 or later is the last one visible. Keyed on the size, so the threshold moves on as
    // pages arrive.
    val shouldLoadMore by remember(state.messages.size) {
        derivedStateOf {
            // When nothing is visible yet, the index falls back to 0. With very short lists the
            // check passes at once. For example, 2 messages give lastIndex 1 and a threshold of
            // -1, and 0 >= -1 is true, so a load is requested as soon as hasMore allows.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            (lastVisibleItem?.index ?: 0) >= state.messages.lastIndex - 2
        }
    }

    // The effect restarts whenever the size, hasMore or isLoadingMore changes, so the lambda never
    // reads stale flags. A restarted snapshotFlow emits its current value first. So if the list is
    // still near the end after a page arrives and hasMore is true, the next page is requested
    // without further scrolling. The isLoadingMore guard keeps a second request from starting
    // while one is in flight.
    LaunchedEffect(listState, state.messages.size, state.hasMore, state.isLoadingMore) {
        snapshotFlow { shouldLoadMore }.collect { shouldLoad ->
            if (shouldLoad && state.hasMore && !state.isLoadingMore) {
                onLoadMore()
            }
        }
    }

    // Grouping is redone only when the messages list differs from the last one by equals. This
    // avoids a re-sort on every recomposition, such as a change in isLoadingMore alone.
    val groupedMessages = remember(state.messages) {
        groupMessagesByDay(state.messages)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(horizontal = AppSpacing.base, vertical = AppSpacing.md),
    ) {
        if (showInfoBanner) {
            item {
                ConversationInfoBanner(
                    title = state.title,
                    avatarUrl = state.avatarUrl,
                    accountCode = state.accountCode,
                    description = state.accountDescription,
                )
            }
        }

        // Keys must be unique across the whole LazyColumn, so message ids must not repeat. Header
        // keys differ because each group's sectionTimestamp comes from a message on a different
        // local day.
        groupedMessages.forEach { group ->
            item(key = "header-${group.sectionTimestamp}") {
                DaySectionHeader(timestampSeconds = group.sectionTimestamp)
            }

            items(group.items, key = { "notify-msg-${it.id}" }) { message ->
                NotificationMessageRow(message, onActionClick)
            }
        }

        // The footer is always the last item, even when it draws nothing. It still counts toward
        // the visible-index check above.
        item {
            ThreadFooter(
                isLoadingMore = state.isLoadingMore,
                hasMore = state.hasMore,
                hasMessages = state.messages.isNotEmpty(),
                onLoadMore = onLoadMore,
            )
        }
    }
}

/**
 * This banner repeats the header details at the top of the scrolling list. The avatar is larger
 * here, and the description is drawn in muted text only when it is not blank.
 */
@Composable
private fun ConversationInfoBanner(
    title: String,
    avatarUrl: String,
    accountCode: String,
    description: String,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.lg)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.screen.card)
            .border(1.dp, colors.border.default.copy(alpha = 0.5f), shape)
            .padding(AppSpacing.md),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.Top,
    ) {
        NotificationAvatarView(
            avatarUrl = avatarUrl,
            displayName = title,
            accountCode = accountCode,
            size = 48.dp,
        )
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.xs)) {
            AppText(
                text = title,
                style = AppFont.bodySemibold,
                color = colors.text.primary,
            )
            if (description.isNotBlank()) {
                AppText(
                    text = description,
                    style = AppTheme.typography.listSubtitle,
                    color = colors.text.muted,
                )
            }
        }
    }
}

/**
 * The label comes from formatDaySectionTitle using the group's epoch-second timestamp. The two
 * weighted 1dp boxes split the spare width evenly, so the label stays centered between two rules.
 */
@Composable
private fun DaySectionHeader(timestampSeconds: Long) {
    val colors = AppTheme.colors
    val label = formatDaySectionTitle(timestampSeconds)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppSpacing.sm),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(colors.border.default.copy(alpha = 0.5f)),
        )
        AppText(
            text = label,
            style = AppTheme.typography.listMeta,
            color = colors.text.secondary,
            maxLines = 1,
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(colors.border.default.copy(alpha = 0.5f)),
        )
    }
}

@Composable
internal fun NotificationMessageRow(
    message: Contract.MessageUi,
    onActionClick: (String, Contract.MessageRefUi?) -> Unit,
) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius
    val shape = ContinuousRoundedCornerShape(radius.md)
    // Priority drives the card in two steps. From 2 upward a badge is shown, but only from 3
    // upward is the card itself tinted with the error color. For example, priority 2 gives the
    // "important" badge on a normal card, while priority 3 gives the "urgent" badge on a
    // red-tinted card with a red border.
    val isHighPriority = message.priority >= 3
    val cardBg = if (isHighPriority) {
        colors.fill.error.copy(alpha = 0.06f)
    } else {
        colors.screen.card
    }
    val borderColor = if (isHighPriority) {
        colors.fill.error.copy(alpha = 0.3f)
    } else {
        colors.border.default.copy(alpha = 0.6f)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(cardBg)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm + 4.dp),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Below priority 2, an empty Spacer holds the start slot. With SpaceBetween, the
            // timestamp then still lines up at the end of the row.
            if (message.priority >= 2) {
                PriorityBadge(priority = message.priority)
            } else {
                Spacer(Modifier)
            }
            AppText(
                text = message.timeDisplay,
                style = AppTheme.typography.listMeta,
                color = colors.text.secondary,
            )
        }

        MessageContent(message)

        // Actions missing either a label or a url are dropped before display. If none remain, no
        // action block is drawn at all.
        val actions = message.actions.filter {
            it.label.isNotBlank() && it.url.isNotBlank()
        }
        // Action buttons exist only for "card" messages. Other types ignore their actions even
        // when some are valid. A tap sends the action url together with this message's ref, which
        // may be null.
        if (message.msgType == "card" && actions.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
                modifier = Modifier.padding(top = AppSpacing.xs),
            ) {
                actions.forEach { action ->
                    AppText(
                        text = action.label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(ContinuousRoundedCornerShape(radius.sm))
                            .background(colors.text.accent.copy(alpha = 0.08f))
                            .uiClickable(onClick = { onActionClick(action.url, message.ref) })
                            .padding(vertical = AppSpacing.sm),
                        style = AppTheme.typography.listMeta,
                        color = colors.text.accent,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * This badge is only called for priority 2 and above. Any value below 3 that reaches it is
 * labelled important in the accent color, and 3 or more is labelled urgent in the error color. The
 * same color fills the pill at 12% alpha and draws the text at full strength.
 */
@Composable
private fun PriorityBadge(priority: Int) {
    val colors = AppTheme.colors
    val isUrgent = priority >= 3
    val bgColor = if (isUrgent) colors.fill.error else colors.text.accent
    val label = if (isUrgent) {
        stringResource(Res.string.priority_urgent)
    } else {
        stringResource(Res.string.priority_important)
    }

    AppText(
        text = label,
        modifier = Modifier
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.full))
            .background(bgColor.copy(alpha = 0.12f))
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs),
        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Medium),
        color = bgColor,
    )
}

@Composable
private fun MessageContent(message: Contract.MessageUi) {
    val colors = AppTheme.colors
    val radius = AppTheme.radius

    // The msgType string chooses the layout, and any unknown type falls to plain text.
    when (message.msgType) {
        "image" -> {
            // An "image" message with a blank url falls back to showing its content as text. When
            // the image is shown, content serves as its accessibility description.
            if (message.imageUrl.isNotBlank()) {
                AsyncImage(
                    model = message.imageUrl,
                    contentDescription = message.content,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                        .clip(ContinuousRoundedCornerShape(radius.sm)),
                )
            } else {
                AppText(
                    text = message.content,
                    style = AppFont.body,
                    color = colors.text.primary,
                )
            }
        }

        "card" -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                // The cover image is optional, but the title line is always drawn, even if the
                // title is blank. The body is added only when it has text.
                if (message.coverUrl.isNotBlank()) {
                    AsyncImage(
                        model = message.coverUrl,
                        contentDescription = message.title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp)
                            .clip(ContinuousRoundedCornerShape(radius.sm)),
                    )
                }
                AppText(
                    text = message.title,
                    style = AppTheme.typography.listTitle,
                    color = colors.text.primary,
                )
                if (message.body.isNotBlank()) {
                    AppText(
                        text = message.body,
                        style = AppTheme.typography.listSubtitle,
                        color = colors.text.muted,
                    )
                }
            }
        }

        else -> {
            // Plain messages show their content. When the content is blank they show the title
            // instead, so card-style data sent with another type still shows something.
            AppText(
                text = message.content.ifBlank { message.title },
                style = AppFont.body,
                color = colors.text.primary,
            )
        }
    }
}

@Composable
private fun ThreadFooter(
    isLoadingMore: Boolean,
    hasMore: Boolean,
    hasMessages: Boolean,
    onLoadMore: () -> Unit,
) {
    val colors = AppTheme.colors
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        // Precedence is: spinner while a page loads, then a tappable load-more text, then the
        // end-of-list text. When there are no messages and no more to load, the box stays empty.
        when {
            isLoadingMore -> AppCircularProgress()
            hasMore -> AppText(
                text = stringResource(Res.string.load_more),
                modifier = Modifier.uiClickable(onClick = onLoadMore),
                style = AppTheme.typography.listMeta,
                color = colors.text.accent,
            )

            hasMessages -> AppText(
                text = stringResource(Res.string.no_more_messages),
                style = AppTheme.typography.listMeta,
                color = colors.text.secondary,
            )
        }
    }
}

/**
 * The sort is by id, newest id first, not by createdAt. Each message joins the group of its local
 * calendar day, and groups appear in the order their day is first met. A day that shows up again
 * later still merges into its first group. For example, ids 5 (day A), 4 (day B) and 3 (day A)
 * give A=[5,3] and then B=[4]. Each group's sectionTimestamp is the createdAt of its first,
 * highest-id message.
 */
private fun groupMessagesByDay(
    messages: List<Contract.MessageUi>,
): List<MessageDayGroup> {
    val sorted = messages.sortedByDescending { it.id }
    val groups = mutableListOf<MessageDayGroup>()
    val dayIndex = mutableMapOf<String, Int>()

    for (message in sorted) {
        // createdAt is read as epoch seconds and turned into a local date in the device's current
        // time zone. So the same message can fall on a different day if the zone changes.
        val local = Instant.fromEpochSeconds(message.createdAt)
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // The numbers are unpadded but separated by dashes, so each local date maps to exactly one
        // key.
        val dayKey = "${local.year}-${local.month.number}-${local.day}"
        val idx = dayIndex[dayKey]
        if (idx != null) {
            groups[idx] = groups[idx].copy(items = groups[idx].items + message)
        } else {
            // The map records each new group's position in the list. Later messages from the same
            // day then update that group in place, without searching the list.
            dayIndex[dayKey] = groups.size
            groups += MessageDayGroup(
                sectionTimestamp = message.createdAt,
                items = listOf(message),
            )
        }
    }

    return groups
}
