/*
 * Holds the agreement state; an action requested before agreement is held until the dialog is
 * confirmed or dismissed.
 */
package com.syrolin.anymore.ui.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// 保存是否已同意协议；未同意时先暂存要执行的动作并弹出确认框，确认后再执行。
class AuthAgreementController {
    var agreedToTerms by mutableStateOf(false)

    var showConfirmDialog by mutableStateOf(false)

    private var pendingAction: (() -> Unit)? = null

    fun performWithAgreementCheck(action: () -> Unit) {
        if (agreedToTerms) {
            action()
            return
        }
        // Only the latest request is kept, so an earlier pending one is overwritten.
        pendingAction = action
        showConfirmDialog = true
    }

    fun confirmAgreement() {
        agreedToTerms = true
        showConfirmDialog = false
        // The held action runs at most once and is then cleared.
        pendingAction?.invoke()
        pendingAction = null
    }

    fun dismissConfirm() {
        showConfirmDialog = false
        pendingAction = null
    }
}
