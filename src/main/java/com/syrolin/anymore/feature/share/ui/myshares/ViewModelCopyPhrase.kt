/*
 * Copies a share's pickup phrase and confirms with a toast; a blank phrase returns quietly without
 * emitting anything.
 */
package com.syrolin.anymore.feature.share.ui.myshares

internal suspend fun ViewModel.copyPhrase(item: Contract.ShareItemUi) {
    if (item.pickupPhrase.isBlank()) return
    _effect.emit(Contract.Effect.CopySharePhrase(item))
    _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.Copied))
}
