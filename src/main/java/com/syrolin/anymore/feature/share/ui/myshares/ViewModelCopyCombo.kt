/*
 * Copies a share's combined content, marking its id in state as recently copied and then clearing
 * that mark after a short pause.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ViewModel.copyCombo(item: Contract.ShareItemUi) {
    if (item.shortUrl.isBlank()) {
        _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.LinkMissing))
        return
    }
    _state.update { it.copy(copiedComboShareId = item.id) }
    _effect.emit(Contract.Effect.CopyShareCombo(item))
    _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.Copied))
    // Keeps the copied mark shown for 1200 ms; this suspends the calling coroutine for that whole
    // span.
    delay(1200L)
    // Clear the copied marker only if no other share has been copied meanwhile.
    _state.update { state ->
        if (state.copiedComboShareId == item.id) {
            state.copy(copiedComboShareId = null)
        } else {
            state
        }
    }
}
