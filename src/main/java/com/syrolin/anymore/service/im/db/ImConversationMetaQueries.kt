package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Typed access to the im_conversation_meta table, one row per owner and peer. Every write tells
 * listeners on "im_conversation_meta" to re-run their queries.
 */
public class ImConversationMetaQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The owner's conversations that are not hidden from the list.
   */
  public fun selectVisibleByOwner(owner_uid: String): Query<Im_conversation_meta> =
      MetaQuery(-694213101, "selectVisibleByOwner", """
      |SELECT $COLUMNS FROM im_conversation_meta
      |WHERE owner_uid = ? AND is_hidden_from_list = 0
      """.trimMargin(), owner_uid, null, ::toMeta)

  public fun selectByPeer(owner_uid: String, peer_uid: String): Query<Im_conversation_meta> =
      MetaQuery(-694213102, "selectByPeer", """
      |SELECT $COLUMNS FROM im_conversation_meta
      |WHERE owner_uid = ? AND peer_uid = ?
      """.trimMargin(), owner_uid, peer_uid, ::toMeta)

  /**
   * Server seq at or below which the peer's history was cleared locally; no row gives no result.
   */
  public fun loadCutoff(owner_uid: String, peer_uid: String): Query<Long> =
      MetaQuery(-694213103, "loadCutoff", """
      |SELECT cleared_before_server_seq FROM im_conversation_meta
      |WHERE owner_uid = ? AND peer_uid = ?
      """.trimMargin(), owner_uid, peer_uid) { cursor -> cursor.getLong(0)!! }

  /**
   * Adds a row with the column defaults; an existing row is left as it is.
   */
  public fun insertIfAbsent(owner_uid: String, peer_uid: String) {
    write(-694213104, "INSERT OR IGNORE INTO im_conversation_meta(owner_uid, peer_uid) VALUES (?, ?)",
        owner_uid, peer_uid)
  }

  /**
   * Writes every session column of one row; a written preview also shows the row in the list again.
   */
  public fun updateSession(
    name: String,
    username: String,
    signature: String,
    avatar: String,
    conv_id: Long?,
    muted: Long,
    last_brief: String,
    last_at_ms: Long,
    unread: Long,
    peer_last_read_msg_id: String,
    peer_last_read_server_seq: String,
    last_synced_read_msg_id: String,
    local_read_msg_id: String,
    owner_uid: String,
    peer_uid: String,
  ) {
    driver.execute(-694213105, """
        |UPDATE im_conversation_meta
        |SET name = ?, username = ?, signature = ?, avatar = ?, conv_id = ?, muted = ?,
        |    is_hidden_from_list = CASE WHEN last_at_ms != ? OR last_brief != ? THEN 0 ELSE is_hidden_from_list END,
        |    last_brief = ?, last_at_ms = ?, unread = ?, peer_last_read_msg_id = ?,
        |    peer_last_read_server_seq = ?, last_synced_read_msg_id = ?, local_read_msg_id = ?
        |WHERE owner_uid = ? AND peer_uid = ?
        """.trimMargin(), 17) {
          bindString(0, name)
          bindString(1, username)
          bindString(2, signature)
          bindString(3, avatar)
          bindLong(4, conv_id)
          bindLong(5, muted)
          bindLong(6, last_at_ms)
          bindString(7, last_brief)
          bindString(8, last_brief)
          bindLong(9, last_at_ms)
          bindLong(10, unread)
          bindString(11, peer_last_read_msg_id)
          bindString(12, peer_last_read_server_seq)
          bindString(13, last_synced_read_msg_id)
          bindString(14, local_read_msg_id)
          bindString(15, owner_uid)
          bindString(16, peer_uid)
        }
    notifyQueries(-694213105) { emit -> emit("im_conversation_meta") }
  }

  /**
   * Hides the conversation from the list and cuts its history at the given seq.
   */
  public fun markHidden(cleared_before_server_seq: Long, owner_uid: String, peer_uid: String) {
    driver.execute(-694213106, """
        |UPDATE im_conversation_meta
        |SET is_hidden_from_list = 1, cleared_before_server_seq = ?, unread = 0
        |WHERE owner_uid = ? AND peer_uid = ?
        """.trimMargin(), 3) {
          bindLong(0, cleared_before_server_seq)
          bindString(1, owner_uid)
          bindString(2, peer_uid)
        }
    notifyQueries(-694213106) { emit -> emit("im_conversation_meta") }
  }

  public fun markHistoryCleared(cleared_before_server_seq: Long, owner_uid: String, peer_uid: String) {
    driver.execute(-694213107, """
        |UPDATE im_conversation_meta
        |SET cleared_before_server_seq = ?
        |WHERE owner_uid = ? AND peer_uid = ?
        """.trimMargin(), 3) {
          bindLong(0, cleared_before_server_seq)
          bindString(1, owner_uid)
          bindString(2, peer_uid)
        }
    notifyQueries(-694213107) { emit -> emit("im_conversation_meta") }
  }

  public fun deleteAllForOwner(owner_uid: String) {
    write(-694213108, "DELETE FROM im_conversation_meta WHERE owner_uid = ?", owner_uid, null)
  }

  private fun write(identifier: Int, sql: String, owner_uid: String, peer_uid: String?) {
    driver.execute(identifier, sql, if (peer_uid == null) 1 else 2) {
      bindString(0, owner_uid)
      if (peer_uid != null) bindString(1, peer_uid)
    }
    notifyQueries(identifier) { emit -> emit("im_conversation_meta") }
  }

  private companion object {
    // Named columns: a table migrated from version 3 has local_read_msg_id last.
    const val COLUMNS = "owner_uid, peer_uid, name, username, signature, avatar, conv_id, muted, " +
        "last_brief, last_at_ms, unread, peer_last_read_msg_id, peer_last_read_server_seq, " +
        "last_synced_read_msg_id, local_read_msg_id, cleared_before_server_seq, is_hidden_from_list"
  }

  private fun toMeta(cursor: SqlCursor): Im_conversation_meta = Im_conversation_meta(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getString(4)!!,
    cursor.getString(5)!!,
    cursor.getLong(6),
    cursor.getLong(7)!!,
    cursor.getString(8)!!,
    cursor.getLong(9)!!,
    cursor.getLong(10)!!,
    cursor.getString(11)!!,
    cursor.getString(12)!!,
    cursor.getString(13)!!,
    cursor.getString(14)!!,
    cursor.getLong(15)!!,
    cursor.getLong(16)!!,
  )

  /**
   * Binds the owner and, when given, the peer, in the order of the placeholders.
   */
  private inner class MetaQuery<out T : Any>(
    private val identifier: Int,
    private val label: String,
    private val sql: String,
    public val owner_uid: String,
    public val peer_uid: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_conversation_meta", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_conversation_meta", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier, sql, mapper, if (peer_uid == null) 1 else 2) {
          bindString(0, owner_uid)
          if (peer_uid != null) bindString(1, peer_uid)
        }

    override fun toString(): String = "ImConversationMeta.sq:$label"
  }
}
