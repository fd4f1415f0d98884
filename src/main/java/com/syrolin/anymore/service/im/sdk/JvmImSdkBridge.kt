package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IncomingMessage
import com.evtefen.im.v2.ChatMsg
import com.evtefen.im.v2.LinkMsg
import com.evtefen.im.v2.MsgType
import com.evtefen.im.v2.StickerMsg
import com.evtefen.im.v2.TextMsg
import com.syrolin.anymore.service.im.domain.ImChatMessage
import com.syrolin.anymore.service.im.domain.ImMessageType

fun createJvmImSdkBridge(): ImSdkBridge = JvmImSdkBridge()

/**
 * Both SDK message shapes map onto ImSdkIncomingRaw, so decodeJvmIncomingMessage decodes them
 * through one path.
 */
private fun IncomingMessage.toRaw(): ImSdkIncomingRaw =
    ImSdkIncomingRaw(
        serverMsgSeq = serverMsgSeq,
        serverMsgId = serverMsgId,
        fromUid = fromUid,
        convType = convType.number,
        convId = convId,
        msgTypeCode = msgTypeValue,
        contentBytes = contentBytes,
        serverTimestamp = serverTimestamp,
    )

/**
 * Signed SDK values become ULong by two's complement, so -1 turns into 18446744073709551615 rather
 * than failing.
 */
private fun ChatMsg.toRaw(): ImSdkIncomingRaw =
    ImSdkIncomingRaw(
        serverMsgSeq = serverMsgSeq.toULong(),
        serverMsgId = serverMsgId.toULong(),
        fromUid = fromUid,
        convType = convType.number,
        convId = convId,
        msgTypeCode = msgTypeValue,
        contentBytes = content.toByteArray(),
        serverTimestamp = serverTimestamp.toULong(),
    )

/**
 * Returns null for unknown types, blank text or link bodies, and images the codec rejects;
 * malformed protobuf content throws from parseFrom.
 */
internal fun decodeJvmIncomingMessage(
    raw: ImSdkIncomingRaw,
    myUid: String,
): ImChatMessage? {
    // Falls back to the local clock when the server did not stamp the message.
    val ts =
        if (raw.serverTimestamp > 0uL) {
            raw.serverTimestamp.toLong()
        } else {
            System.currentTimeMillis()
        }
    // Zero means the server assigned no id, so serverMsgId is left empty.
    val sid = if (raw.serverMsgId > 0uL) raw.serverMsgId.toString() else ""
    // Messages without a server id fall back to the timestamp, e.g. ts 5000 gives "tmp-5000".
    val messageId = sid.ifEmpty { "tmp-$ts" }
    val seqStr = raw.serverMsgSeq.toString()
    // A blank myUid marks every message as incoming, even one whose fromUid is also blank.
    val outgoing = myUid.isNotBlank() && raw.fromUid == myUid
    return when (raw.msgTypeCode) {
        MsgType.MSG_TYPE_TEXT.number -> {
            val textMsg = TextMsg.parseFrom(raw.contentBytes)
            val text = textMsg.text.trim()
            // Text that is only whitespace is dropped rather than kept as an empty message.
            if (text.isEmpty()) null else {
                ImChatMessage(
                    id = messageId,
                    serverMsgId = sid,
                    serverMsgSeq = seqStr,
                    type = ImMessageType.Text,
                    text = text,
                    outgoing = outgoing,
                    pending = false,
                    timestamp = ts,
                    rawBytes = raw.contentBytes,
                )
            }
        }
        MsgType.MSG_TYPE_STICKER.number -> {
            val stickerMsg = StickerMsg.parseFrom(raw.contentBytes)
            // Blank alt text gets a fixed label, which is also stored as stickerAltText.
            val alt = stickerMsg.altText.trim().ifEmpty { "[表情]" }
            ImChatMessage(
                id = messageId,
                serverMsgId = sid,
                serverMsgSeq = seqStr,
                type = ImMessageType.Sticker,
                text = alt,
                outgoing = outgoing,
                pending = false,
                timestamp = ts,
                stickerPackId = stickerMsg.packId,
                stickerId = stickerMsg.stickerId,
                stickerStaticUrl = stickerMsg.staticUrl,
                stickerAnimatedUrl = stickerMsg.animatedUrl,
                stickerAltText = alt,
                rawBytes = raw.contentBytes,
            )
        }
        MsgType.MSG_TYPE_LINK.number -> {
            val linkMsg = LinkMsg.parseFrom(raw.contentBytes)
            val url = linkMsg.url.trim()
            if (url.isEmpty()) {
                null
            } else {
                ImChatMessage(
                    id = messageId,
                    serverMsgId = sid,
                    serverMsgSeq = seqStr,
                    type = ImMessageType.Link,
                    text = url,
                    outgoing = outgoing,
                    pending = false,
                    timestamp = ts,
                    rawBytes = raw.contentBytes,
                )
            }
        }
        MsgType.MSG_TYPE_IMAGE.number -> {
            // A payload that ImImageCodec cannot decode drops the whole message.
            val payload = ImImageCodec.decode(raw.contentBytes) ?: return null
            ImChatMessage(
                id = messageId,
                serverMsgId = sid,
                serverMsgSeq = seqStr,
                type = ImMessageType.Image,
                text = "[图片]",
                outgoing = outgoing,
                pending = false,
                timestamp = ts,
                imageUrl = payload.url,
                thumbUrl = payload.thumbUrl,
                imageWidth = payload.width,
                imageHeight = payload.height,
                imageMime = payload.mime,
                imageSize = payload.size,
                rawBytes = raw.contentBytes,
            )
        }
        else -> null
    }
}
