/*
 * Carries the fields needed to send one sticker; the optional texts default to empty strings.
 */
package com.syrolin.anymore.service.im.domain

data class ImStickerSendPayload(
    val packId: String,
    val stickerId: String,
    val staticUrl: String,
    val animatedUrl: String = "",
    val altText: String = "",
)
