/*
 * Each Unit emission is just a signal, and each one calls the player's incoming private message
 * handler once.
 */
package com.syrolin.anymore

import com.syrolin.anymore.voice.MessageTipVoicePlayer
import kotlinx.coroutines.flow.FlowCollector

/** 收到私聊提示 -> 播放收信提示音。 */
internal val MessageTipCollector = FlowCollector<Unit> {
    MessageTipVoicePlayer.onIncomingPrivateMessage()
}
