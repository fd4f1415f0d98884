/*
 * Emits a failure message for a blank peerUid. Otherwise it emits chat navigation, falling back to
 * username when nickname is blank.
 */
package com.syrolin.anymore.feature.profile.ui

internal suspend fun ViewModel.sendMessage(peerUid: String, state: Contract.State) {
    if (peerUid.isBlank()) {
        _effect.emit(
            Contract.Effect.ShowMessage(Contract.UserMessage.SendMessageFailed)
        )
        return
    }
    _effect.emit(
        Contract.Effect.NavigateToImChat(
            peerUid = peerUid,
            nickname = state.nickname.ifBlank { state.username },
            avatar = state.avatar
        )
    )
}
