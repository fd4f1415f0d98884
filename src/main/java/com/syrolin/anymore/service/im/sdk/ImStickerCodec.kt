/*
 * Turns a sticker send payload into StickerMsg protobuf bytes, stamping schema version 1 and a
 * MIME type guessed from the URL suffix.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.v2.StickerMsg
import com.syrolin.anymore.service.im.domain.ImStickerSendPayload

object ImStickerCodec {
    /**
     * Payload fields are copied as they are.
     */
    fun encode(payload: ImStickerSendPayload): ByteArray =
        StickerMsg.newBuilder()
            .setPackId(payload.packId)
            .setStickerId(payload.stickerId)
            .setSchemaVer(1)
            .setStaticUrl(payload.staticUrl)
            .setAnimatedUrl(payload.animatedUrl)
            .setMime(inferMime(payload.animatedUrl, payload.staticUrl))
            .setAltText(payload.altText)
            .build()
            .toByteArray()

    private fun inferMime(animatedUrl: String, staticUrl: String): String {
        // The animated URL is checked first, and the static URL is used only when it is blank;
        // lowercasing lets "A.GIF" match ".gif". For example, animated "" and static "x.PNG" give
        // "image/png".
        val urlHint = animatedUrl.ifBlank { staticUrl }.lowercase()
        return when {
            urlHint.endsWith(".gif") -> "image/gif"
            urlHint.endsWith(".webp") -> "image/webp"
            urlHint.endsWith(".png") -> "image/png"
            urlHint.endsWith(".jpg") || urlHint.endsWith(".jpeg") -> "image/jpeg"
            // Unknown extension: static-only stickers default to webp, animated ones to gif
            animatedUrl.isBlank() -> "image/webp"
            else -> "image/gif"
        }
    }
}
