/*
 * Turns a screen message into display text during composition.
 */
package com.syrolin.anymore.feature.wallet.history.ui

import androidx.compose.runtime.Composable
import anymore.feature_wallet_history.generated.resources.Res
import anymore.feature_wallet_history.generated.resources.load_failed
import org.jetbrains.compose.resources.stringResource

@Composable
fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.LoadFailed -> stringResource(Res.string.load_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.load_failed) }
}
