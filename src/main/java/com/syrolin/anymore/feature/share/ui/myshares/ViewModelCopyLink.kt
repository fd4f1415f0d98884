/*
 * Copies a share's short URL as plain text and confirms with a toast, or shows only a link-missing
 * toast when the URL is blank.
 */
package com.syrolin.anymore.feature.share.ui.myshares

internal suspend fun ViewModel.copyLink(item: Contract.ShareItemUi) {
    if (item.shortUrl.isBlank()) {
        _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.LinkMissing))
        return
    }
    _effect.emit(Contract.Effect.CopyText(item.shortUrl))
    _effect.emit(Contract.Effect.ShowToast(Contract.UserMessage.Copied))
}
