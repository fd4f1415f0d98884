package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.anymore.service.im.domain.ImStickerPack

/** StickerPack → StickerPackUi 映射。 */
fun ImStickerPack.toUi(): Contract.StickerPackUi = Contract.StickerPackUi(
    packId = packId,
    name = name,
    stickers = stickers.map { Contract.StickerUi(packId = packId, item = it) },
)
