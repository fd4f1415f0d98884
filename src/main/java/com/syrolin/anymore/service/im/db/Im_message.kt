package com.syrolin.anymore.service.im.db

// Msg 数据
data class Im_message(
    val owner_uid: String,
    val server_msg_id: String,
    val server_msg_seq: Long,
    val peer_uid: String,
    val conv_id: String,
    val from_uid: String,
    val msg_type: Long,
    val text: String,
    val content_data: ByteArray?,
    val sticker_pack_id: String?,
    val sticker_id: String?,
    val static_url: String?,
    val animated_url: String?,
    val alt_text: String?,
    val image_url: String?,
    val image_thumb_url: String?,
    val image_width: Long,
    val image_height: Long,
    val image_mime: String?,
    val image_size: Long,
    val at_ms: Long,
    val is_mine: Long,
    val read_by_peer: Long,
    val is_locally_deleted: Long
)
