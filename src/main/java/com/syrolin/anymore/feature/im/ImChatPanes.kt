/*
 * Composables that connect the IM feature to the UI. A pending-open effect turns a request queued
 * on the chat coordinator into an opened one-to-one thread. A list pane bootstraps its view model
 * and reports the selected thread upward. A thread pane builds localized send-error texts, gets a
 * per-session view model and can show a connection bar. The panes hold no selection of their own:
 * the open thread travels as an ImOpenThread value through caller callbacks. Connection state and
 * pending requests are shared through ImWiring's coordinator and controller.
 */
package com.syrolin.anymore.feature.im

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.image_too_large
import anymore.feature_im.generated.resources.image_type_unsupported
import anymore.feature_im.generated.resources.image_upload_failed
import anymore.feature_im.generated.resources.send_failed
import anymore.feature_im.generated.resources.send_not_connected
import anymore.feature_im.generated.resources.send_reconnecting
import anymore.feature_im.generated.resources.send_rejected_biz_forbidden
import anymore.feature_im.generated.resources.send_rejected_blocked_by_receiver
import anymore.feature_im.generated.resources.send_rejected_blocked_by_risk
import anymore.feature_im.generated.resources.send_rejected_fanout_guard
import anymore.feature_im.generated.resources.send_rejected_group_dismissed
import anymore.feature_im.generated.resources.send_rejected_group_kicked
import anymore.feature_im.generated.resources.send_rejected_group_not_member
import anymore.feature_im.generated.resources.send_rejected_muted
import anymore.feature_im.generated.resources.send_rejected_not_friend
import anymore.feature_im.generated.resources.send_rejected_receiver_unavailable
import anymore.feature_im.generated.resources.send_rejected_stranger_limit
import anymore.feature_im.generated.resources.send_rejected_user_banned

import com.syrolin.anymore.feature.im.ui.conversations.ConversationListScreen
import com.syrolin.anymore.feature.im.ui.conversations.Contract
import com.syrolin.anymore.feature.im.ui.conversations.ConversationListViewModel
import com.syrolin.anymore.feature.im.ui.thread.ChatThreadScreen
import com.syrolin.anymore.feature.im.ui.thread.ChatThreadViewModel
import com.syrolin.anymore.feature.im.ui.thread.ImSendRejectedMessages
import com.syrolin.anymore.feature.im.ui.thread.Contract.Effect as ChatEffect
import com.syrolin.anymore.feature.im.ui.thread.Contract.Event as ChatEvent
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.anymore.service.im.domain.ImSendError

import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.stringResource

@Composable
fun ImPendingOpenEffect(
    onOpenThread: (ImOpenThread) -> Unit,
    onSwitchToChatTab: (() -> Unit)? = null,
) {
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Each call takes at most one pending request and returns early if none is queued. It
        // opens the C2C session on the controller before reporting the thread to the caller. The
        // session key is built as "c2c:" plus the peer uid. A blank name falls back to the uid, so
        // a name of " " with peerUid "u42" gives the title "u42".
        suspend fun handlePendingOpen() {
            val open = ImWiring.chatCoordinator.consumePendingOpen() ?: return
            ImWiring.chatController.openC2C(open.peerUid, open.name, open.avatar)
            onSwitchToChatTab?.invoke()
            onOpenThread(
                ImOpenThread(
                    sessionKey = "c2c:${open.peerUid}",
                    title = open.name.ifBlank { open.peerUid },
                ),
            )
        }

        // The first call handles a request queued before this effect started. After that, each
        // emission of openMessagesSignal triggers another consume. collect suspends for the life
        // of the effect, which is keyed on Unit and so starts once per entry into composition.
        handlePendingOpen()
        ImWiring.chatCoordinator.openMessagesSignal.collect { handlePendingOpen() }
    }
}

@Composable
fun ImConversationListPane(
    openThread: ImOpenThread?,
    onOpenThreadChanged: (ImOpenThread?) -> Unit,
    modifier: Modifier = Modifier,
    showConnectionBar: Boolean = true,
    selectedSessionKey: String? = openThread?.sessionKey,
) {
    val model: ConversationListViewModel = viewModel(
        factory = rememberImConversationListViewModelFactory(),
    )
    val state by model.state.collectAsState()

    // Bootstrap is sent once for each view model instance, not on every recomposition.
    androidx.compose.runtime.LaunchedEffect(model) {
        model.onEvent(Contract.Event.Bootstrap)
    }
    // The only effect handled maps OpenThread to an ImOpenThread and hands it to the caller, so
    // selection stays owned by the caller.
    androidx.compose.runtime.LaunchedEffect(model.effect) {
        model.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.OpenThread -> onOpenThreadChanged(effect.toImOpenThread())
            }
        }
    }
    // This re-runs whenever the session list or the open thread changes. If the open thread's
    // session key is no longer among the sessions, the selection is cleared by reporting null.
    androidx.compose.runtime.LaunchedEffect(state.sessions, openThread) {
        if (openThread == null) return@LaunchedEffect
        if (state.sessions.none { it.sessionKey == openThread.sessionKey }) {
            onOpenThreadChanged(null)
        }
    }

    ConversationListScreen(
        state = state,
        event = model::onEvent,
        modifier = modifier,
        selectedSessionKey = selectedSessionKey,
        showConnectionBar = showConnectionBar,
    )
}

@Composable
fun ImThreadPane(
    thread: ImOpenThread,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    showConnectionBar: Boolean = false,
    onNavigateToUserProfile: (String) -> Unit = {},
    onDeepLink: (suspend (String) -> Boolean) = { false },
) {
    // Label keys come from toConnectionLabelKey. A key with no entry in labels gives an empty
    // label through orEmpty, which keeps the status bar hidden.
    val connectionState by ImWiring.chatController.connectionState.collectAsState()
    val (_, labels) = rememberImConnectionLabels()
    val connectionLabelKey = connectionState.toConnectionLabelKey()
    val connectionLabel = labels[connectionLabelKey].orEmpty()
    val sendFailed = stringResource(Res.string.send_failed)
    // Server reason tokens map to localized texts, and RECEIVER_NOT_FOUND and RECEIVER_BANNED
    // share one text. sendFailed is passed separately as the generic text.
    val sendRejectedMessages = ImSendRejectedMessages(
        sendFailed = sendFailed,
        byReasonToken = mapOf(
            "SEND_MUTED" to stringResource(Res.string.send_rejected_muted),
            "BLOCKED_BY_RECEIVER" to stringResource(Res.string.send_rejected_blocked_by_receiver),
            "STRANGER_LIMIT_EXCEEDED" to stringResource(Res.string.send_rejected_stranger_limit),
            "FANOUT_GUARD_TRIGGERED" to stringResource(Res.string.send_rejected_fanout_guard),
            "RECEIVER_NOT_FOUND" to stringResource(Res.string.send_rejected_receiver_unavailable),
            "RECEIVER_BANNED" to stringResource(Res.string.send_rejected_receiver_unavailable),
            "BIZ_FORBIDDEN" to stringResource(Res.string.send_rejected_biz_forbidden),
            "NOT_FRIEND" to stringResource(Res.string.send_rejected_not_friend),
            "KICKED" to stringResource(Res.string.send_rejected_group_kicked),
            "NOT_MEMBER" to stringResource(Res.string.send_rejected_group_not_member),
            "GROUP_DISMISSED" to stringResource(Res.string.send_rejected_group_dismissed),
            "USER_BANNED" to stringResource(Res.string.send_rejected_user_banned),
            "BLOCKED_BY_RISK" to stringResource(Res.string.send_rejected_blocked_by_risk),
        ),
    )
    // Local send errors map to texts, with SdkError reusing the generic send_failed string.
    val sendErrorMessages = mapOf(
        ImSendError.NotConnected to stringResource(Res.string.send_not_connected),
        ImSendError.Reconnecting to stringResource(Res.string.send_reconnecting),
        ImSendError.SdkError to sendFailed,
        ImSendError.ImageUnsupported to stringResource(Res.string.image_type_unsupported),
        ImSendError.ImageTooLarge to stringResource(Res.string.image_too_large),
        ImSendError.ImageUploadFailed to stringResource(Res.string.image_upload_failed),
    )
    // These maps are rebuilt on every recomposition. The factory is kept as long as the session
    // key and both message holders compare equal. The title is not a key, so a new title for the
    // same session does not rebuild the factory.
    val threadFactory = remember(thread.sessionKey, sendErrorMessages, sendRejectedMessages) {
        ChatThreadViewModelFactory(
            sessionKey = thread.sessionKey,
            title = thread.title,
            sendErrorMessages = sendErrorMessages,
            rejectedMessages = sendRejectedMessages,
        )
    }
    // The key includes the session key, so each session gets its own view model within the current
    // owner. Returning to a session opened earlier reuses its instance.
    val model: ChatThreadViewModel = viewModel(
        key = "im-thread-${thread.sessionKey}",
        factory = threadFactory,
    )
    val state by model.state.collectAsState()

    // Appear is sent once per session key, including when the pane switches to a different thread.
    androidx.compose.runtime.LaunchedEffect(thread.sessionKey) {
        model.onEvent(ChatEvent.Appear)
    }
    androidx.compose.runtime.LaunchedEffect(model.effect) {
        model.effect.collectLatest { effect ->
            when (effect) {
                // ShowToast is ignored here; only navigation effects are forwarded to the caller.
                ChatEffect.NavigateBack -> onNavigateBack()
                is ChatEffect.ShowToast -> {}
                is ChatEffect.NavigateToUserProfile -> onNavigateToUserProfile(effect.username)
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // The bar needs three things: it must be enabled, the state must not be "online", and
        // there must be a non-blank label. For example, Closed maps to "idle" and shows the idle
        // text when labels defines one.
        if (showConnectionBar && connectionLabelKey != "online" && connectionLabel.isNotBlank()) {
            com.syrolin.anymore.feature.im.ui.conversations.ImConnectionStatusBar(
                label = connectionLabel,
                stateKey = connectionLabelKey,
            )
        }
        ChatThreadScreen(
            state = state,
            event = model::onEvent,
            effect = model.effect,
            showBackButton = showBackButton,
            onDeepLink = onDeepLink,
        )
    }
}

/**
 * Several display states can share one key: Idle and Closed both give "idle". Each case listed
 * here maps to a fixed string used as a key into the connection labels.
 */
private fun ImConnectionDisplayState.toConnectionLabelKey(): String = when (this) {
    ImConnectionDisplayState.Idle -> "idle"
    ImConnectionDisplayState.Connecting -> "connecting"
    ImConnectionDisplayState.Online -> "online"
    ImConnectionDisplayState.Reconnecting -> "reconnecting"
    ImConnectionDisplayState.Closed -> "idle"
    ImConnectionDisplayState.Error -> "error"
}
