/*
 * Converts stored conversation and message rows into domain objects and translates message types
 * to and from numeric database codes. Message conversion takes a caller-supplied sticker lookup,
 * so sticker rows saved without URLs or alt text can borrow them from the catalog. withDbContext
 * runs a plain, non-suspending block on Dispatchers.Default and hands back its result.
 */
package com.syrolin.anymore.service.im.store

import com.syrolin.anymore.service.im.db.Im_conversation_meta
import com.syrolin.anymore.service.im.db.Im_message
import com.syrolin.anymore.service.im.domain.ImChatMessage
import com.syrolin.anymore.service.im.domain.ImMessageType
import com.syrolin.anymore.service.im.domain.ImSession
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "service-im/ImStores"

/**
 * muted is true only for the stored value 1, and unread is narrowed from Long to Int.
 */
internal fun Im_conversation_meta.toDomain(): ImSession =
  ImSession(
    peerUid = peer_uid,
    name = name,
    username = username,
    signature = signature,
    avatar = avatar,
    convId = conv_id,
    muted = muted == 1L,
    unread = unread.toInt(),
    lastBrief = last_brief,
    lastAtMs = last_at_ms,
    peerLastReadMsgId = peer_last_read_msg_id,
    peerLastReadServerSeq = peer_last_read_server_seq,
    lastSyncedReadMsgId = last_synced_read_msg_id,
    localReadMsgId = local_read_msg_id,
  )

internal fun Im_message.toDomain(stickerLookup: (String, String) -> ImStickerCatalogItem?): ImChatMessage {
  val type = msgTypeFromDb(msg_type)
  val stickerPackId = this.sticker_pack_id
  val stickerId = this.sticker_id
  // Catalog entry fills in sticker fields the stored row lacks.
  val catalog = if (type == ImMessageType.Sticker && !stickerPackId.isNullOrBlank() && !stickerId.isNullOrBlank()) {
    stickerLookup(stickerPackId, stickerId)
  } else {
    null
  }
  // Stored fields win over catalog values one field at a time; with an empty server_msg_id and an
  // at_ms of 1700, the id becomes "db-1700".
  return ImChatMessage(
    id = server_msg_id.ifEmpty { "db-$at_ms" },
    serverMsgId = server_msg_id,
    serverMsgSeq = server_msg_seq.toString(),
    msgType = type,
    text = text,
    isMine = is_mine == 1L,
    readByPeer = read_by_peer == 1L,
    timestampMs = at_ms,
    stickerPackId = stickerPackId,
    stickerId = stickerId,
    staticUrl = static_url ?: catalog?.staticUrl,
    animatedUrl = animated_url ?: catalog?.animatedUrl,
    altText = alt_text ?: catalog?.altText,
    imageUrl = image_url,
    imageThumbUrl = image_thumb_url,
    imageWidth = image_width.toInt(),
    imageHeight = image_height.toInt(),
    imageMime = image_mime,
    imageSize = image_size,
    contentData = content_data,
  )
}

/**
 * These codes must stay in step with msgTypeFromDb, or stored types would read back differently.
 */
internal fun ImMessageType.toDbCode(): Long =
  when (this) {
    ImMessageType.Text -> 0L
    ImMessageType.Sticker -> 1L
    ImMessageType.Link -> 2L
    ImMessageType.Image -> 3L
    ImMessageType.Unknown -> -1L
  }

/**
 * Any code not listed here reads as Unknown: 7 becomes Unknown, whose own code is -1.
 */
private fun msgTypeFromDb(raw: Long): ImMessageType =
  when (raw) {
    1L -> ImMessageType.Sticker
    2L -> ImMessageType.Link
    3L -> ImMessageType.Image
    0L -> ImMessageType.Text
    else -> ImMessageType.Unknown
  }

internal suspend fun <T> withDbContext(block: () -> T): T = withContext(Dispatchers.Default) { block() }
