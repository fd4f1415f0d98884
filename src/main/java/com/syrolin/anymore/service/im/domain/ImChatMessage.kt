/*
 * Holds one chat message with optional sticker and image fields, and picks the text to display
 * based on the message type.
 */
package com.syrolin.anymore.service.im.domain

data class ImChatMessage(
    val id: String,
    val serverMsgId: String,
    val serverMsgSeq: String,
    val msgType: ImMessageType,
    val text: String,
    val isMine: Boolean,
    val readByPeer: Boolean,
    val timestampMs: Long,
    val stickerPackId: String? = null,
    val stickerId: String? = null,
    val staticUrl: String? = null,
    val animatedUrl: String? = null,
    val altText: String? = null,
    val imageUrl: String? = null,
    val imageThumbUrl: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val imageMime: String? = null,
    val imageSize: Long = 0L,
    val contentData: ByteArray? = null
) {
    val displayText: String
        get() = when (msgType) {
            // A sticker shows its alt text unless that text is null or blank, in which case it
            // falls back to the plain text.
            ImMessageType.Sticker -> altText?.takeIf { it.isNotBlank() } ?: text
            ImMessageType.Image -> {
                // An image whose text is blank shows a fixed placeholder label instead.
                text.ifBlank { "[图片]" }
            }
            else -> text
        }
}
