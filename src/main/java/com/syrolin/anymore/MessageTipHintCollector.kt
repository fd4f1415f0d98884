/*
 * Suspends while the chat controller's tip flow emits, passing each emission to
 * MessageTipCollector.
 */
package com.syrolin.anymore

import com.syrolin.anymore.service.im.ImWiring

/** 主区初始化：消息提示音收集。 */
internal suspend fun collectMessageTipHints() {
    ImWiring.chatController.messageTipHint.collect(MessageTipCollector)
}
