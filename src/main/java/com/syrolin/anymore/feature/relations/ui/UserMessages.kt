/*
 * Maps each relations-screen user message to display text: fixed messages become localized strings
 * through the generated Res accessors, while a remote error shows its own text. Because the lookup
 * is composable, it uses the current locale and runs during composition.
 */
package com.syrolin.anymore.feature.relations.ui

import androidx.compose.runtime.Composable
import anymore.feature_relations.generated.resources.Res
import anymore.feature_relations.generated.resources.follow_failed
import anymore.feature_relations.generated.resources.follow_success
import anymore.feature_relations.generated.resources.load_failed
import anymore.feature_relations.generated.resources.unblock_failed
import anymore.feature_relations.generated.resources.unblock_success
import anymore.feature_relations.generated.resources.unfollow_failed
import anymore.feature_relations.generated.resources.unfollow_success
import org.jetbrains.compose.resources.stringResource

/**
 * The when has no else branch, so it must cover every Contract.UserMessage case, and a new message
 * type needs a branch here. A RemoteError whose text is empty or only whitespace falls back to the
 * LoadFailed string.
 */
@Composable
fun resolveUserMessage(message: Contract.UserMessage): String =
    when (message) {
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.load_failed)
        Contract.UserMessage.FollowSuccess -> stringResource(Res.string.follow_success)
        Contract.UserMessage.FollowFailed -> stringResource(Res.string.follow_failed)
        Contract.UserMessage.UnfollowSuccess -> stringResource(Res.string.unfollow_success)
        Contract.UserMessage.UnfollowFailed -> stringResource(Res.string.unfollow_failed)
        Contract.UserMessage.UnblockSuccess -> stringResource(Res.string.unblock_success)
        Contract.UserMessage.UnblockFailed -> stringResource(Res.string.unblock_failed)
        is Contract.UserMessage.RemoteError ->
            message.text.ifBlank { stringResource(Res.string.load_failed) }
    }
