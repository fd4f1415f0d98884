/*
 * Shows a chat effect's message in the bottom snackbar, and acts only on ShowToast effects.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.ui.component.AppSnackbarHostState

/**
 * 把聊天会话提示特效转换为页面底栏反馈。
 *
 * @param hostState 展示提示的底栏宿主状态。
 * @param effect 来自聊天界面的效果契约。
 */
private suspend fun showToastEffect(
    hostState: AppSnackbarHostState,
    effect: Contract.Effect,
) {
    // Any other effect type passes through without feedback.
    if (effect is Contract.Effect.ShowToast) {
        hostState.showSnackbar(message = effect.message)
    }
}
