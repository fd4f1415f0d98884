/*
 * Converts every emitted sticker pack with toUi and replaces the state's whole stickerPacks list
 * with the result.
 */
package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImStickerPack
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ChatThreadStickerPacksCollector<T>(
    private val vm: ChatThreadViewModel,
) : FlowCollector<List<ImStickerPack>> {
    override suspend fun emit(value: List<ImStickerPack>) {
        vm._state.update { it.copy(stickerPacks = value.map { p -> p.toUi() }) }
    }
}
