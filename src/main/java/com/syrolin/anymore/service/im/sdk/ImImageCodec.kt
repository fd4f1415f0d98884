/*
 * Converts between protobuf ImageMsg bytes and the app's image types. encode builds an ImageMsg
 * from an ImImageSendPayload, while decode parses bytes back into an ImDecodedChatImage. Both
 * clamp numeric fields to zero or more.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.v2.ImageMsg
import com.syrolin.anymore.service.im.domain.ImImageSendPayload
import com.syrolin.anymore.service.im.domain.ImImageUrls

/**
 * 图片消息（proto `ImageMsg`）encode/decode。
 *
 * 序列化用 [ImageMsg.toByteArray]；解码用 [ImageMsg.parseFrom]。
 */
object ImImageCodec {

    /**
     * Negative width, height or size are written as 0; for example, width -1 is sent as 0. URL and
     * mime are written untrimmed.
     */
    fun encode(payload: ImImageSendPayload): ByteArray =
        ImageMsg
            .newBuilder()
            .setUrl(payload.url)
            .setThumbUrl(payload.thumbUrl)
            .setWidth(payload.width.coerceAtLeast(0))
            .setHeight(payload.height.coerceAtLeast(0))
            .setSize(payload.size.coerceAtLeast(0))
            .setMime(payload.mime)
            .build()
            .toByteArray()

    /**
     * 空内容或解码失败返回 null；
     * URL 字段不合法时清空为空串，但仍返回载荷以免丢尺寸元信息。
     */
    fun decode(content: ByteArray): ImDecodedChatImage? {
        if (content.isEmpty()) return null
        val msg =
            try {
                ImageMsg.parseFrom(content)
            } catch (_: Throwable) {
                return null
            }
        // The URL is trimmed before ImImageUrls.isSafe checks it, so a URL with surrounding spaces
        // is checked and stored in trimmed form.
        val url = msg.url.trim().takeIf { ImImageUrls.isSafe(it) }.orEmpty()
        val thumb = msg.thumbUrl.trim().takeIf { ImImageUrls.isSafe(it) }.orEmpty()
        // Numbers are clamped again on decode, mirroring encode, so callers never see negative
        // dimensions.
        return ImDecodedChatImage(
            url = url,
            thumbUrl = thumb,
            width = msg.width.coerceAtLeast(0),
            height = msg.height.coerceAtLeast(0),
            size = msg.size.coerceAtLeast(0),
            mime = msg.mime,
        )
    }
}
