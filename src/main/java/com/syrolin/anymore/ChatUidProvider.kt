/*
 * Can be called as provider(). Each call asks the chat controller again, with no caching here.
 */
package com.syrolin.anymore

import com.syrolin.anymore.service.im.ImWiring

// 返回当前用户在聊天服务中的 uid。
class ChatUidProvider {
    suspend operator fun invoke(): String = ImWiring.chatController.myUid()
}
