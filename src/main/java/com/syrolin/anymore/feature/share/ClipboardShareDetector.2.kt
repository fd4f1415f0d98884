package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

import com.syrolin.anymore.feature.share.creatorphrase.CreatorPhraseConfirmDialog
import com.syrolin.anymore.feature.share.creatorphrase.CreatorPhraseMatch
import com.syrolin.anymore.lib.ui.platform.PlatformActions
import com.syrolin.anymore.service.api.provider.BusinessApiProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * App 聚焦时读取剪贴板并识别。
 *
 * @param isShareAccessShowing 访问码弹层已显示 → 不触发
 * @param onPresent 识别到有效链接时回调
 */
@Composable
internal fun ObserveClipboardShare(
    platformActions: PlatformActions,
    isShareAccessShowing: Boolean,
    onPresent: (String, String) -> Unit,
    onOpenCreatorPhraseLink: (String) -> Unit,
) {
    val currentShareAccessShowing by rememberUpdatedState(isShareAccessShowing)
    var creatorPhraseMatch by remember { mutableStateOf<CreatorPhraseMatch?>(null) }
    val scope = rememberCoroutineScope()

    // 用 rememberUpdatedState 包一层，让检测总能调到最新的 callback
    val currentOnPresent by rememberUpdatedState(onPresent)
    val checkAction: suspend () -> Unit = remember(platformActions) {
        {
            // The access-sheet flag is passed as a lambda so it is read at check time, not when
            // the action was built.
            ClipboardShareDetector.checkOnActive(
                platformActions = platformActions,
                isShareAccessShowing = { currentShareAccessShowing },
                onPresent = currentOnPresent,
                onCreatorPhraseDetected = { creatorPhraseMatch = it }
            )
        }
    }
    // onActivate is remembered only on scope, so it reads this to always run the newest
    // checkAction.
    val latestCheck by rememberUpdatedState(checkAction)
    val onActivate: () -> Unit = remember(scope) {
        {
            scope.launch {
                latestCheck()
            }
        }
    }

    // 等 BusinessApiProvider 注册完成后再执行一次检测
    LaunchedEffect(Unit) {
        // Polls every 100 ms with no timeout; the loop ends only when registration is seen or the
        // effect is cancelled on leaving composition.
        while (!BusinessApiProvider.isRegistered) delay(100)
        latestCheck()
    }

    ObserveClipboardShareActivation(onActivate)

    creatorPhraseMatch?.let { match ->
        val onConfirm = remember(match, onOpenCreatorPhraseLink) {
            {
                // Clearing the match before opening the link removes the dialog on the next
                // composition.
                creatorPhraseMatch = null
                onOpenCreatorPhraseLink(match.deeplink)
            }
        }
        val onDismiss = remember { { creatorPhraseMatch = null } }
        CreatorPhraseConfirmDialog(
            match = match,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}
