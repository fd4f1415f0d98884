/*
 * Turns Compose effect disposal into a Disappear event, sent through the given event callback when
 * the effect leaves composition.
 */
package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.runtime.DisposableEffectResult

/**
 * 创建效果处置句柄，效果离开组合时发出页面消失事件。
 *
 * @param event 用于接收页面消失事件的回调。
 * @return 效果离开组合时调用的处置句柄。
 */
private fun disposeEventEffect(
    event: (Contract.Event) -> Unit,
) = object : DisposableEffectResult {
    override fun dispose() {
        event(Contract.Event.Disappear)
    }
}
