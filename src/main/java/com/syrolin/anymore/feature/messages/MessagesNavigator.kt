/*
 * Shows the messages hub, which switches between a notifications tab and a chat tab and opens one
 * thread at a time. On regular width (`showHubChrome`) it lays out a tab bar and list column
 * beside a detail pane. On narrower widths an open notification thread takes over the whole body,
 * and the chat tab is delegated to `ImNavigator`. A notifications view model feeds the list, and
 * the shared `NotificationRefreshHub` drives reloads of both the list and any open thread.
 * `NotificationThreadContent` gives each opened notification its own keyed thread view model and
 * turns that model's effects into back navigation or deep-link handling.
 */
package com.syrolin.anymore.feature.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.hub_title
import anymore.feature_messages.generated.resources.select_notification_to_read
import anymore.feature_messages.generated.resources.select_session_to_chat
import anymore.feature_messages.generated.resources.tab_chat
import anymore.feature_messages.generated.resources.tab_notifications
import com.syrolin.anymore.feature.im.ImConversationListPane
import com.syrolin.anymore.feature.im.ImNavigator
import com.syrolin.anymore.feature.im.ImOpenThread
import com.syrolin.anymore.feature.im.ImPendingOpenEffect
import com.syrolin.anymore.feature.im.ImThreadPane
import com.syrolin.anymore.feature.messages.ui.MessagesHubDesktopTabBar
import com.syrolin.anymore.feature.messages.ui.MessagesHubHeader
import com.syrolin.anymore.feature.messages.ui.notifications.Contract.Effect
import com.syrolin.anymore.feature.messages.ui.notifications.Contract.Event
import com.syrolin.anymore.feature.messages.ui.notifications.Contract.NotificationUi
import com.syrolin.anymore.feature.messages.ui.notifications.Contract.UserMessage
import com.syrolin.anymore.feature.messages.ui.notifications.NotificationListScreen
import com.syrolin.anymore.feature.messages.ui.notifications.ViewModel
import com.syrolin.anymore.feature.messages.ui.notifications.resolveUserMessage
import com.syrolin.anymore.feature.messages.ui.notifications.withMarkedRead
import com.syrolin.anymore.feature.messages.ui.notifications.thread.Contract.Effect as ThreadEffect
import com.syrolin.anymore.feature.messages.ui.notifications.thread.Contract.Event as ThreadEvent
import com.syrolin.anymore.feature.messages.ui.notifications.thread.Contract.UserMessage as ThreadUserMessage
import com.syrolin.anymore.feature.messages.ui.notifications.thread.NotificationThreadScreen
import com.syrolin.anymore.feature.messages.ui.notifications.thread.ViewModel as ThreadViewModel
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef
import com.syrolin.anymore.ui.component.AppDesktopVerticalDivider
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppLayoutWidthClass
import com.syrolin.anymore.ui.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

/**
 * Messages hub with a notifications tab and a chat tab; on regular width the list and the open thread are shown side by side.
 */
@Composable
@Suppress("LongMethod")
fun MessagesNavigator(
    onTabRootPageChanged: (Boolean) -> Unit = {},
    onDeepLink: suspend (String, NotificationMessageRef?) -> Boolean = { _, _ -> false },
    onNavigateToUserProfile: (handle: String) -> Unit = {},
    suppressLocalBackHandler: Boolean = false,
) {
    // Tab index 0 is notifications and 1 is chat, so the hub starts on the chat tab.
    var selectedTab by remember { mutableIntStateOf(1) }
    // The notification whose thread is open, or null for none; it is shown in the detail pane on
    // wide layouts and over the whole body otherwise.
    var openNotificationThread by remember { mutableStateOf<NotificationUi?>(null) }
    // The chat thread open in the wide layout's detail pane; the narrow layout leaves chat
    // navigation to `ImNavigator`.
    var openThread by remember { mutableStateOf<ImOpenThread?>(null) }
    // Mirrors whether `ImNavigator` reports a visible thread, and feeds `showBackButton` in the
    // narrow layout.
    var imNavigatorBackEnabled by remember { mutableStateOf(false) }
    val snackbarHostState = rememberAppSnackbarHostState()
    var pendingMessage by remember { mutableStateOf<UserMessage?>(null) }
    var pendingThreadMessage by remember { mutableStateOf<ThreadUserMessage?>(null) }
    // Each refresh event from the hub increments this counter, and `NotificationThreadContent`
    // reloads its thread whenever the value changes from zero.
    var threadRefreshGeneration by remember { mutableIntStateOf(0) }
    val showHubChrome = AppTheme.layoutWidthClass == AppLayoutWidthClass.Regular
    val factory = remember { NotificationViewModelFactory() }
    val model = viewModel<ViewModel>(factory = factory)
    val notificationState by model.state.collectAsState()
    val totalUnread by ImWiring.chatController.totalUnread.collectAsState()
    val unreadSummary by com.syrolin.anymore.service.notification.NotificationRefreshHub.unreadSummary.collectAsState()
    val tabNotifications = stringResource(Res.string.tab_notifications)
    val tabChat = stringResource(Res.string.tab_chat)
    val hubTitle = stringResource(Res.string.hub_title)
    val selectNotificationToRead = stringResource(Res.string.select_notification_to_read)
    val selectSessionToChat = stringResource(Res.string.select_session_to_chat)

    // Started once when the hub enters composition, before any chat list is needed.
    LaunchedEffect(Unit) {
        ImWiring.chatController.bootstrap()
    }

    // The list is refreshed, the hub is asked for a refresh, and 800 ms later the list is
    // refreshed again, giving it another load after the hub refresh has had time to run.
    LaunchedEffect(Unit) {
        model.onEvent(Event.Refresh)
        com.syrolin.anymore.service.notification.NotificationRefreshHub.refreshNow(false)
        delay(800)
        model.onEvent(Event.Refresh)
    }
    // Selecting the notifications tab (0) reloads its list each time; selecting chat does nothing
    // here.
    LaunchedEffect(selectedTab) {
        if (selectedTab == 0) model.onEvent(Event.Refresh)
    }

    // Collects for the whole life of the hub: every hub refresh event reloads the notification
    // list and bumps the thread generation, so an open thread reloads too.
    LaunchedEffect(Unit) {
        com.syrolin.anymore.service.notification.NotificationRefreshHub.refreshEvents.collect {
            model.onEvent(Event.Refresh)
            threadRefreshGeneration++
        }
    }

    // `collectLatest` cancels the handling of an earlier effect if a new one arrives while it is
    // still suspended.
    LaunchedEffect(model.effect) {
        model.effect.collectLatest { effect ->
            when (effect) {
                is Effect.ShowMessage -> {
                    pendingMessage = effect.message
                }

                is Effect.OpenThread -> {
                    // The stored item is the read-marked copy from `withMarkedRead`, so the thread
                    // opens in its read form. A hub refresh is then requested.
                    openNotificationThread = effect.item.withMarkedRead()
                    com.syrolin.anymore.service.notification.NotificationRefreshHub.refreshNow(true)
                }
            }
        }
    }

    // Only composed with hub chrome: a pending chat open sets `openThread` and switches to the
    // chat tab (1).
    if (showHubChrome) {
        ImPendingOpenEffect(
            onOpenThread = { openThread = it },
            onSwitchToChatTab = { selectedTab = 1 },
        )
    }

    // Closes the open notification thread once its id is absent from the current list items, for
    // example after a reload drops it. This also happens when the list is empty.
    LaunchedEffect(notificationState.items, openNotificationThread) {
        if (openNotificationThread != null && notificationState.items.none { it.id == openNotificationThread?.id }) {
            openNotificationThread = null
        }
    }

    // Each message restarts the keyed effect, which shows it and then clears the slot once
    // `showSnackbar` returns; a newer message changes the key and cancels the earlier show.
    pendingMessage?.let { message ->
        val text = resolveUserMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(text)
            pendingMessage = null
        }
    }
    // The same snackbar flow for messages from the thread pane, which have their own resolver in
    // the thread package.
    pendingThreadMessage?.let { message ->
        val text = com.syrolin.anymore.feature.messages.ui.notifications.thread.resolveUserMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(text)
            pendingThreadMessage = null
        }
    }

    // True when the hub's root page is on screen. It is always true with hub chrome. In the narrow
    // layout it becomes false as soon as a notification thread is open or `ImNavigator` shows a
    // thread; for example, opening a notification makes it false, hides the header and reports
    // false upstream.
    val showBackButton =
        showHubChrome || (openNotificationThread == null && !imNavigatorBackEnabled)
    val notificationUnread = unreadSummary.total

    // Reports the root-page flag to the caller only when it changes.
    LaunchedEffect(showBackButton) {
        onTabRootPageChanged(showBackButton)
    }

    // Local back handling exists only in the narrow layout. It is enabled while a notification
    // thread is open unless the caller suppresses it, and closing the thread reloads the list.
    if (!showHubChrome) {
        MessagesThreadBackHandler(openNotificationThread != null && !suppressLocalBackHandler) {
            openNotificationThread = null
            model.onEvent(Event.Refresh)
        }
    }

    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHostState = snackbarHostState,
    ) {
        // Wide layout: a left column 280 to 320 dp wide holds the tab bar and the list, and the
        // detail pane fills the remaining width.
        if (showHubChrome) {
                Row(modifier = Modifier.fillMaxSize().background(AppTheme.colors.screen.card)) {
                    Column(
                        modifier = Modifier
                            .widthIn(min = 280.dp, max = 320.dp)
                            .fillMaxHeight(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Switching tabs here clears both open threads and the chat controller's
                        // active session, so the detail pane falls back to the empty state for the
                        // new tab.
                        MessagesHubDesktopTabBar(
                            selectedTab = selectedTab,
                            notifyLabel = tabNotifications,
                            chatLabel = tabChat,
                            notifyBadge = notificationUnread,
                            chatBadge = totalUnread,
                            onTabSelected = {
                                selectedTab = it
                                openNotificationThread = null
                                openThread = null
                                ImWiring.chatController.clearActiveSession()
                            },
                        )
                        // Keying on the tab discards the previous tab's list composition, so
                        // switching tabs composes the other list afresh.
                        key(selectedTab) {
                            if (selectedTab == 0) {
                                // `selectedConversationId` is the open notification's id, or null
                                // when no thread is open.
                                NotificationListScreen(
                                    state = notificationState,
                                    event = model::onEvent,
                                    selectedConversationId = openNotificationThread?.id,
                                    modifier = Modifier.weight(1f),
                                )
                            } else {
                                // Arguments are passed by position: the open thread, a callback
                                // that stores the picked thread in `openThread`, the weighted
                                // modifier, a fixed `false`, and the open thread's session key.
                                ImConversationListPane(
                                    openThread,
                                    { openThread = it },
                                    Modifier.weight(1f),
                                    false,
                                    openThread?.sessionKey,
                                )
                            }
                        }
                    }

                    AppDesktopVerticalDivider()

                    // The detail pane shows the open thread for the selected tab, or an
                    // empty-state prompt when none is open.
                    Box(modifier = Modifier.weight(1f).fillMaxSize().background(AppTheme.colors.screen.page)) {
                        if (selectedTab == 0) {
                            openNotificationThread?.let { notification ->
                                NotificationThreadContent(
                                    notification = notification,
                                    threadRefreshGeneration = threadRefreshGeneration,
                                    showBackButton = false,
                                    onBack = {
                                        openNotificationThread = null
                                        model.onEvent(Event.Refresh)
                                    },
                                    onDeepLink = onDeepLink,
                                    onDeepLinkFailed = {
                                        pendingThreadMessage = ThreadUserMessage.DeepLinkFailed
                                    },
                                )
                            } ?: run {
                                // Shown while no notification thread is open on the notifications
                                // tab.
                                AppEmptyState(title = selectNotificationToRead, modifier = Modifier.fillMaxSize())
                            }
                        } else {
                            // Closing the chat thread also clears the controller's active session,
                            // which matches what a tab switch does. Deep links from chat carry no
                            // notification reference.
                            openThread?.let { thread ->
                                ImThreadPane(
                                    thread = thread,
                                    onNavigateBack = {
                                        openThread = null
                                        ImWiring.chatController.clearActiveSession()
                                    },
                                    showBackButton = true,
                                    onNavigateToUserProfile = onNavigateToUserProfile,
                                    onDeepLink = { link -> onDeepLink(link, null) },
                                )
                            } ?: run {
                                AppEmptyState(title = selectSessionToChat, modifier = Modifier.fillMaxSize())
                            }
                        }
                    }
                }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start,
            ) {
                    // The header with its tab switch is shown only on the root page, so it is
                    // hidden while any thread is open.
                    if (showBackButton) {
                        MessagesHubHeader(
                            title = hubTitle,
                            selectedTab = selectedTab,
                            notifyBadge = notificationUnread,
                            chatBadge = totalUnread,
                            notifyLabel = tabNotifications,
                            chatLabel = tabChat,
                            onTabSelected = { selectedTab = it },
                        )
                    }
                    // An open notification thread replaces the whole body regardless of the
                    // selected tab. Otherwise the keyed tab content is shown.
                    Box(modifier = Modifier.weight(1f).fillMaxSize().background(AppTheme.colors.screen.card)) {
                        openNotificationThread?.let { notification ->
                                NotificationThreadContent(
                                    notification = notification,
                                    threadRefreshGeneration = threadRefreshGeneration,
                                    showBackButton = true,
                                    onBack = {
                                        openNotificationThread = null
                                        model.onEvent(Event.Refresh)
                                    },
                                    onDeepLink = onDeepLink,
                                    onDeepLinkFailed = { pendingThreadMessage = ThreadUserMessage.DeepLinkFailed },
                                )
                        } ?: run {
                            key(selectedTab) {
                                if (selectedTab == 0) {
                                    NotificationListScreen(
                                        state = notificationState,
                                        event = model::onEvent,
                                    )
                                } else {
                                    // `ImNavigator` manages its own chat thread stack and reports
                                    // thread visibility through `imNavigatorBackEnabled`, which
                                    // hides the header while a chat thread is visible.
                                    ImNavigator(
                                        onThreadVisibleChanged = { imNavigatorBackEnabled = it },
                                        onNavigateToUserProfile = onNavigateToUserProfile,
                                        suppressLocalBackHandler = suppressLocalBackHandler,
                                        onDeepLink = { link -> onDeepLink(link, null) },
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
 * Hosts one notification's thread: it gets a view model keyed by the notification id, loads it on
 * open and on each refresh generation, and maps its effects to the caller's back and deep-link
 * callbacks.
 */
@Composable
private fun NotificationThreadContent(
    notification: NotificationUi,
    threadRefreshGeneration: Int,
    showBackButton: Boolean,
    onBack: () -> Unit,
    onDeepLink: suspend (String, NotificationMessageRef?) -> Boolean,
    onDeepLinkFailed: () -> Unit,
) {
    // The factory is rebuilt only when the id changes, so title, avatar and account fields are
    // read from the notification first opened with that id.
    val factory = remember(notification.id) {
        ThreadViewModelFactory(
            conversationId = notification.id,
            title = notification.accountName,
            avatarUrl = notification.avatarUrl,
            accountCode = notification.accountCode,
            accountDescription = notification.accountDescription,
        )
    }
    // The key includes the id, so each notification gets its own view model in the store. Opening
    // A, then B, then A again returns A's existing instance while the owner lives.
    val threadModel: ThreadViewModel = viewModel(
        key = "notification-thread-${notification.id}",
        factory = factory,
    )
    val state by threadModel.state.collectAsState()

    // Loads once per notification id as it is opened.
    LaunchedEffect(notification.id) {
        threadModel.onEvent(ThreadEvent.Load)
    }
    // Generation 0 is skipped because the effect keyed on the id already performs the initial
    // load; each later increment from a hub refresh reloads the thread.
    LaunchedEffect(threadRefreshGeneration) {
        if (threadRefreshGeneration != 0) {
            threadModel.onEvent(ThreadEvent.Load)
        }
    }

    // `NavigateBack` simply calls `onBack`, which closes the thread and refreshes the list in both
    // layouts.
    LaunchedEffect(threadModel.effect) {
        threadModel.effect.collectLatest { effect ->
            when (effect) {
                ThreadEffect.NavigateBack -> onBack()
                is ThreadEffect.OpenDeepLink -> {
                    // The effect's reference is mapped to a `NotificationMessageRef` by type and
                    // id; a null reference passes null. A handled link closes the thread, while an
                    // unhandled one raises the deep-link-failed snackbar and keeps the thread
                    // open.
                    val handled = onDeepLink(effect.url, effect.ref?.let { NotificationMessageRef(it.type, it.id) })
                    if (handled) onBack() else onDeepLinkFailed()
                }
            }
        }
    }

    NotificationThreadScreen(
        state = state,
        event = threadModel::onEvent,
        showBackButton = showBackButton,
    )
}
