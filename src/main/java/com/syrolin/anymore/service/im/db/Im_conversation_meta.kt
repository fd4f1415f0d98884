/*
 * Immutable per-owner, per-peer conversation record holding peer profile text, last-message
 * preview, unread count and read positions; data-class equality compares every field, and only
 * conv_id may be null.
 */
package com.syrolin.anymore.service.im.db

data class Im_conversation_meta(
    val owner_uid: String,
    val peer_uid: String,
    val name: String,
    val username: String,
    val signature: String,
    val avatar: String,
    val conv_id: Long?,
    val muted: Long,
    val last_brief: String,
    val last_at_ms: Long,
    val unread: Long,
    val peer_last_read_msg_id: String,
    val peer_last_read_server_seq: String,
    val last_synced_read_msg_id: String,
    val local_read_msg_id: String,
    val cleared_before_server_seq: Long,
    val is_hidden_from_list: Long
)
