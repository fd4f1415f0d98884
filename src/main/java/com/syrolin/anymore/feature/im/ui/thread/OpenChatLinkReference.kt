package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.runtime.MutableState

import com.syrolin.anymore.lib.ui.platform.PlatformActions

import kotlinx.coroutines.CoroutineScope

/**
 * 聊天消息正文链接点击后，直接交给链接打开流程处理。
 *
 * @param scope 链接打开流程使用的协程作用域。
 * @param platformActions 负责目标地址展示的平台能力入口。
 * @param linkBlockedMessage 链接被拦截或处理失败时展示的用户提示。
 * @param onDeepLink 用于判断并消费应用内链接的校验回调。
 * @param previewUrl 链接预览 URL 状态。
 */
internal fun openChatLinkReference(
    scope: CoroutineScope,
    platformActions: PlatformActions,
    linkBlockedMessage: String,
    onDeepLink: suspend (String) -> Boolean,
    previewUrl: MutableState<String?>,
): (String) -> Unit = { url ->
    openChatLink(
        scope,
        platformActions,
        linkBlockedMessage,
        onDeepLink,
        previewUrl,
        url,
    )
}
