/*
 * Resolves a user message to localized text, using the load-failure string for known failures and
 * for blank remote error text.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

import androidx.compose.runtime.Composable
import anymore.feature_messages.generated.resources.Res
import anymore.feature_messages.generated.resources.action_link_failed
import anymore.feature_messages.generated.resources.load_messages_failed
import org.jetbrains.compose.resources.stringResource

/** 将视图模型中的用户提示枚举/原文解析为当前语言文案。 */
@Composable
fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.LoadMessagesFailed -> stringResource(Res.string.load_messages_failed)
    Contract.UserMessage.DeepLinkFailed -> stringResource(Res.string.action_link_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank {
        stringResource(Res.string.load_messages_failed)
    }
}
