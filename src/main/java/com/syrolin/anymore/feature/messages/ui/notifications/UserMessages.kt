/*
 * Turns each user message case into display text during composition, so it must be called from a
 * composable. Fixed cases read their string resource. A remote error shows its own text, but blank
 * remote text falls back to the generic action-failed string.
 */
package com.syrolin.anymore.feature.messages.ui.notifications

import androidx.compose.runtime.Composable
import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.action_failed
import anymore.feature_messages.generated.resources.conversation_deleted
import anymore.feature_messages.generated.resources.delete_failed
import anymore.feature_messages.generated.resources.load_notifications_failed
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.LoadNotificationsFailed -> stringResource(Res.string.load_notifications_failed)
    Contract.UserMessage.ActionFailed -> stringResource(Res.string.action_failed)
    Contract.UserMessage.ConversationDeleted -> stringResource(Res.string.conversation_deleted)
    Contract.UserMessage.DeleteFailed -> stringResource(Res.string.delete_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank {
        stringResource(Res.string.action_failed)
    }
}
