/*
 * Copies a share's pickup code and confirms with a password-copied toast, or reports the code as
 * missing.
 */
package com.syrolin.anymore.feature.share.ui.myshares

internal suspend fun ViewModel.copyPickup(item: Contract.ShareItemUi) {
    // Trimming first makes a whitespace-only password count as missing.
    val code = item.sharePassword.trim()
    if (code.isEmpty()) {
        _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.PickupMissing))
        return
    }
    _effect.emit(Contract.Effect.CopyPickupCode(code))
    _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.PasswordCopied))
}
