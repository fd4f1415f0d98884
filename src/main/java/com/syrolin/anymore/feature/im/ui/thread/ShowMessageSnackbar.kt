package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.ui.component.AppSnackbarHostState

/**
 * 在聊天线程底部消息栏中展示短消息提示。
 *
 * @param hostState 拥有聊天线程底部栏的宿主状态。
 * @param message 待展示的消息文本。
 */
private suspend fun showMessageSnackbar(
    hostState: AppSnackbarHostState,
    message: String,
) {
    // The caller stays suspended until the host's showSnackbar call returns.
    hostState.showSnackbar(message = message)
}
