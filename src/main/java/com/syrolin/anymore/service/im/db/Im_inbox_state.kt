/*
 * Immutable per-owner sync snapshot: highest server sequence held locally and when sync last ran.
 */
package com.syrolin.anymore.service.im.db

data class Im_inbox_state(
    val owner_uid: String,
    val local_max_server_seq: Long,
    val last_sync_at_ms: Long,
)
