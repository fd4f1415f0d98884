package com.syrolin.anymore.feature.im

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.chat_type_c2c
import anymore.feature_im.generated.resources.connection_connecting
import anymore.feature_im.generated.resources.connection_error
import anymore.feature_im.generated.resources.connection_idle
import anymore.feature_im.generated.resources.connection_online
import anymore.feature_im.generated.resources.connection_reconnecting

import org.jetbrains.compose.resources.stringResource

/**
 * Single entry for the IM feature. Holds the "currently open thread" state internally and decides
 * which pane to show based on it:
 *  - `null` -> [ImConversationListPane] (default)
 *  - non-null -> [ImThreadPane]
 *
 * Both branches fill the full size, switched on demand -> "full-screen list <->
 * full-screen chat" effect.
 *
 * Extra parameters:
 *  - [onThreadVisibleChanged]: called with whether a thread is currently open.
 *  - [suppressLocalBackHandler]: when `true`, the IM-internal back handler stays disabled so the
 *    host can handle back itself.
 *  - [onNavigateToUserProfile]: host app callback to open a user's profile, passed through to
 *    [ImThreadPane].
 *  - [onDeepLink]: host app URI jump callback, passed through to [ImThreadPane].
 */
@Composable
fun ImNavigator(
    modifier: Modifier = Modifier,
    onThreadVisibleChanged: (Boolean) -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    suppressLocalBackHandler: Boolean = false,
    onDeepLink: suspend (String) -> Boolean = { false },
) {
    // Route state: hoisted once per ImNavigator instance.
    var currentThread by remember { mutableStateOf<ImOpenThread?>(null) }

    // Opens a thread when a pending open request arrives.
    ImPendingOpenEffect({ currentThread = it })

    // Notify host whenever the "has open thread" state changes.
    LaunchedEffect(currentThread) { onThreadVisibleChanged(currentThread != null) }

    // Back closes the open thread unless the host handles back itself.
    ImThreadBackHandler(
        enabled = currentThread != null && !suppressLocalBackHandler,
        onBack = { currentThread = null },
    )

    Box(modifier = modifier.fillMaxSize()) {
        // Copied to a local so the null check smart-casts. A delegated var cannot be smart-cast,
        // and ImThreadPane needs a non-null thread.
        val openThread = currentThread
        if (openThread == null) {
            ImConversationListPane(currentThread, { currentThread = it })
        } else {
            ImThreadPane(
                openThread,
                { currentThread = null },
                onNavigateToUserProfile = onNavigateToUserProfile,
                onDeepLink = onDeepLink,
            )
        }
    }
}

/**
 * Builds the list ViewModel factory with labels resolved here, because stringResource is
 * composable and cannot be called from inside the ViewModel.
 */
@Composable
fun rememberImConversationListViewModelFactory(): ViewModelProvider.Factory {
    val c2cLabel = stringResource(Res.string.chat_type_c2c)
    // Same keys and resources as in rememberImConnectionLabels; keep both maps in step.
    val connectionLabels = mapOf(
        "idle" to stringResource(Res.string.connection_idle),
        "connecting" to stringResource(Res.string.connection_connecting),
        "online" to stringResource(Res.string.connection_online),
        "reconnecting" to stringResource(Res.string.connection_reconnecting),
        "error" to stringResource(Res.string.connection_error),
    )
    // mapOf builds a new map on every recomposition, but remember compares its keys by equality.
    // So the factory is only recreated when a resolved label text changes.
    return remember(c2cLabel, connectionLabels) {
        ConversationListViewModelFactory(c2cLabel, connectionLabels)
    }
}

/**
 * Same labels as the factory variant, returned as (c2c label, state name -> label) for callers
 * that do not go through the factory.
 */
@Composable
fun rememberImConnectionLabels(): Pair<String, Map<String, String>> {
    val c2cLabel = stringResource(Res.string.chat_type_c2c)
    val connectionLabels = mapOf(
        "idle" to stringResource(Res.string.connection_idle),
        "connecting" to stringResource(Res.string.connection_connecting),
        "online" to stringResource(Res.string.connection_online),
        "reconnecting" to stringResource(Res.string.connection_reconnecting),
        "error" to stringResource(Res.string.connection_error),
    )
    // Keyed by value like the factory, so the pair stays the same instance until a label changes.
    return remember(c2cLabel, connectionLabels) { c2cLabel to connectionLabels }
}
