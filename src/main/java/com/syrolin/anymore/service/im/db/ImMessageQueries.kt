/*
 * Reads and writes chat message rows in the SQLite table im_message through SQLDelight, with every
 * query scoped by owner_uid and most also by peer_uid. Each public select returns a Query backed
 * by a private inner query class that binds its arguments and runs its SQL on the shared driver
 * only when executed. Those query classes subscribe to the "im_message" table key, and every write
 * method calls notifyQueries with the same key afterward, so live queries re-run after each
 * change. Generic overloads hand the 24 columns to a caller-supplied mapper in table order, and
 * the plain overloads route that mapper into the Im_message constructor.
 */
package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Inherits from TransacterImpl, which supplies transaction handling and notifyQueries; all
 * statements run on the one driver passed here, which the inner query classes also reach.
 */
public class ImMessageQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Yields at most value non-deleted messages whose server_msg_seq is strictly greater than the
   * given one, newest first; for seqs 1..10, server_msg_seq = 0 and value = 3 it yields 10, 9, 8.
   * Columns read with !! must be non-null in the row, and a NULL there throws NullPointerException
   * inside the mapper call, while the nullable columns pass through as null.
   */
  public fun <T : Any> selectRecentByPeer(
    owner_uid: String,
    peer_uid: String,
    server_msg_seq: Long,
    value: Long,
    mapper: (
      owner_uid: String,
      server_msg_id: String,
      server_msg_seq: Long,
      peer_uid: String,
      conv_id: String,
      from_uid: String,
      msg_type: Long,
      text: String,
      content_data: ByteArray?,
      sticker_pack_id: String?,
      sticker_id: String?,
      static_url: String?,
      animated_url: String?,
      alt_text: String?,
      image_url: String?,
      image_thumb_url: String?,
      image_width: Long,
      image_height: Long,
      image_mime: String?,
      image_size: Long,
      at_ms: Long,
      is_mine: Long,
      read_by_peer: Long,
      is_locally_deleted: Long,
    ) -> T,
  ): Query<T> = SelectRecentByPeerQuery(owner_uid, peer_uid, server_msg_seq, value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBytes(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getLong(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getLong(23)!!
    )
  }

  /**
   * Same query mapped straight to Im_message; the trailing underscores on lambda names keep them
   * from shadowing this method's own parameters.
   */
  public fun selectRecentByPeer(
    owner_uid: String,
    peer_uid: String,
    server_msg_seq: Long,
    value_: Long,
  ): Query<Im_message> = selectRecentByPeer(owner_uid, peer_uid, server_msg_seq, value_) {
      // Arguments are positional, so this list must keep the column order of the mapper signature
      // or fields land in the wrong Im_message slots.
      owner_uid_, server_msg_id, server_msg_seq_, peer_uid_, conv_id, from_uid, msg_type, text, content_data, sticker_pack_id, sticker_id, static_url, animated_url, alt_text, image_url, image_thumb_url, image_width, image_height, image_mime, image_size, at_ms, is_mine, read_by_peer, is_locally_deleted ->
    Im_message(
      owner_uid_,
      server_msg_id,
      server_msg_seq_,
      peer_uid_,
      conv_id,
      from_uid,
      msg_type,
      text,
      content_data,
      sticker_pack_id,
      sticker_id,
      static_url,
      animated_url,
      alt_text,
      image_url,
      image_thumb_url,
      image_width,
      image_height,
      image_mime,
      image_size,
      at_ms,
      is_mine,
      read_by_peer,
      is_locally_deleted
    )
  }

  /**
   * Yields at most value non-deleted messages with server_msg_seq strictly between the lower bound
   * server_msg_seq and the upper bound server_msg_seq_, newest first. With seqs 1..10, bounds 0
   * and 8 and value 3 it yields 7, 6, 5; passing the smallest seq of one result as the next upper
   * bound yields the next older batch without overlap.
   */
  public fun <T : Any> selectOlderByPeer(
    owner_uid: String,
    peer_uid: String,
    server_msg_seq: Long,
    server_msg_seq_: Long,
    value: Long,
    mapper: (
      owner_uid: String,
      server_msg_id: String,
      server_msg_seq: Long,
      peer_uid: String,
      conv_id: String,
      from_uid: String,
      msg_type: Long,
      text: String,
      content_data: ByteArray?,
      sticker_pack_id: String?,
      sticker_id: String?,
      static_url: String?,
      animated_url: String?,
      alt_text: String?,
      image_url: String?,
      image_thumb_url: String?,
      image_width: Long,
      image_height: Long,
      image_mime: String?,
      image_size: Long,
      at_ms: Long,
      is_mine: Long,
      read_by_peer: Long,
      is_locally_deleted: Long,
    ) -> T,
  ): Query<T> = SelectOlderByPeerQuery(owner_uid, peer_uid, server_msg_seq, server_msg_seq_, value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBytes(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getLong(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getLong(23)!!
    )
  }

  /**
   * server_msg_seq_2 is used for the column value because both server_msg_seq and server_msg_seq_
   * already name parameters of this method.
   */
  public fun selectOlderByPeer(
    owner_uid: String,
    peer_uid: String,
    server_msg_seq: Long,
    server_msg_seq_: Long,
    value_: Long,
  ): Query<Im_message> = selectOlderByPeer(owner_uid, peer_uid, server_msg_seq, server_msg_seq_, value_) {
      owner_uid_, server_msg_id, server_msg_seq_2, peer_uid_, conv_id, from_uid, msg_type, text, content_data, sticker_pack_id, sticker_id, static_url, animated_url, alt_text, image_url, image_thumb_url, image_width, image_height, image_mime, image_size, at_ms, is_mine, read_by_peer, is_locally_deleted ->
    Im_message(
      owner_uid_,
      server_msg_id,
      server_msg_seq_2,
      peer_uid_,
      conv_id,
      from_uid,
      msg_type,
      text,
      content_data,
      sticker_pack_id,
      sticker_id,
      static_url,
      animated_url,
      alt_text,
      image_url,
      image_thumb_url,
      image_width,
      image_height,
      image_mime,
      image_size,
      at_ms,
      is_mine,
      read_by_peer,
      is_locally_deleted
    )
  }

  /**
   * MAX covers every row for the pair, locally deleted ones included, and MAX over no rows gives
   * SQL NULL, so the mapper receives null when the conversation has no rows; the column is read
   * without !! for that reason.
   */
  public fun <T : Any> selectMaxSeqByPeer(
    owner_uid: String,
    peer_uid: String,
    mapper: (Long?) -> T,
  ): Query<T> = SelectMaxSeqByPeerQuery(owner_uid, peer_uid) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Wraps the nullable maximum in SelectMaxSeqByPeer.
   */
  public fun selectMaxSeqByPeer(owner_uid: String, peer_uid: String): Query<SelectMaxSeqByPeer> =
      selectMaxSeqByPeer(owner_uid, peer_uid) { MAX ->
    SelectMaxSeqByPeer(
      MAX
    )
  }

  /**
   * Finds the smallest seq above the given one among non-deleted rows, also requiring seq > 0; for
   * non-deleted rows with seqs 0, 3 and 5 and a given seq of -1 it yields 3, since 0 fails the
   * second test. No matching row gives null.
   */
  public fun <T : Any> selectMinSeqByPeer(
    owner_uid: String,
    peer_uid: String,
    server_msg_seq: Long,
    mapper: (Long?) -> T,
  ): Query<T> = SelectMinSeqByPeerQuery(owner_uid, peer_uid, server_msg_seq) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Wraps the nullable minimum in SelectMinSeqByPeer.
   */
  public fun selectMinSeqByPeer(
    owner_uid: String,
    peer_uid: String,
    server_msg_seq: Long,
  ): Query<SelectMinSeqByPeer> = selectMinSeqByPeer(owner_uid, peer_uid, server_msg_seq) { MIN ->
    SelectMinSeqByPeer(
      MIN
    )
  }

  /**
   * Looks up by owner and server_msg_id with no peer filter and without excluding locally deleted
   * rows, and LIMIT 1 caps the result at one row even if several rows share the id.
   */
  public fun <T : Any> selectByServerMsgId(
    owner_uid: String,
    server_msg_id: String,
    mapper: (
      owner_uid: String,
      server_msg_id: String,
      server_msg_seq: Long,
      peer_uid: String,
      conv_id: String,
      from_uid: String,
      msg_type: Long,
      text: String,
      content_data: ByteArray?,
      sticker_pack_id: String?,
      sticker_id: String?,
      static_url: String?,
      animated_url: String?,
      alt_text: String?,
      image_url: String?,
      image_thumb_url: String?,
      image_width: Long,
      image_height: Long,
      image_mime: String?,
      image_size: Long,
      at_ms: Long,
      is_mine: Long,
      read_by_peer: Long,
      is_locally_deleted: Long,
    ) -> T,
  ): Query<T> = SelectByServerMsgIdQuery(owner_uid, server_msg_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getBytes(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getString(18),
      cursor.getLong(19)!!,
      cursor.getLong(20)!!,
      cursor.getLong(21)!!,
      cursor.getLong(22)!!,
      cursor.getLong(23)!!
    )
  }

  /**
   * Same lookup mapped straight to Im_message.
   */
  public fun selectByServerMsgId(owner_uid: String, server_msg_id: String):
      Query<Im_message> = selectByServerMsgId(owner_uid, server_msg_id) {
      owner_uid_, server_msg_id_, server_msg_seq, peer_uid, conv_id, from_uid, msg_type, text, content_data, sticker_pack_id, sticker_id, static_url, animated_url, alt_text, image_url, image_thumb_url, image_width, image_height, image_mime, image_size, at_ms, is_mine, read_by_peer, is_locally_deleted ->
    Im_message(
      owner_uid_,
      server_msg_id_,
      server_msg_seq,
      peer_uid,
      conv_id,
      from_uid,
      msg_type,
      text,
      content_data,
      sticker_pack_id,
      sticker_id,
      static_url,
      animated_url,
      alt_text,
      image_url,
      image_thumb_url,
      image_width,
      image_height,
      image_mime,
      image_size,
      at_ms,
      is_mine,
      read_by_peer,
      is_locally_deleted
    )
  }

  /**
   * COUNT(*) always returns exactly one non-null row, so an empty conversation yields 0 instead of
   * no result; locally deleted rows are counted too, so a conversation whose rows are all marked
   * deleted still reports a nonzero count.
   */
  public fun selectHasAnyRows(owner_uid: String, peer_uid: String): Query<Long> =
      SelectHasAnyRowsQuery(owner_uid, peer_uid) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * INSERT OR REPLACE deletes any row that collides on a uniqueness constraint and inserts this
   * one whole, so every column, read_by_peer and is_locally_deleted included, takes the values
   * passed here rather than keeping stored ones.
   */
  public fun upsertMessage(
    owner_uid: String,
    server_msg_id: String,
    server_msg_seq: Long,
    peer_uid: String,
    conv_id: String,
    from_uid: String,
    msg_type: Long,
    text: String,
    content_data: ByteArray?,
    sticker_pack_id: String?,
    sticker_id: String?,
    static_url: String?,
    animated_url: String?,
    alt_text: String?,
    image_url: String?,
    image_thumb_url: String?,
    image_width: Long,
    image_height: Long,
    image_mime: String?,
    image_size: Long,
    at_ms: Long,
    is_mine: Long,
    read_by_peer: Long,
    is_locally_deleted: Long,
  ) {
    // The 24 placeholders are bound by index 0..23 in the order of the column list, and the count
    // argument must equal the number of placeholders.
    driver.execute(-1726740202, """
        |INSERT OR REPLACE INTO im_message(
        |    owner_uid, server_msg_id, server_msg_seq, peer_uid, conv_id, from_uid, msg_type,
        |    text, content_data, sticker_pack_id, sticker_id, static_url, animated_url, alt_text,
        |    image_url, image_thumb_url, image_width, image_height, image_mime, image_size,
        |    at_ms, is_mine, read_by_peer, is_locally_deleted
        |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 24) {
          bindString(0, owner_uid)
          bindString(1, server_msg_id)
          bindLong(2, server_msg_seq)
          bindString(3, peer_uid)
          bindString(4, conv_id)
          bindString(5, from_uid)
          bindLong(6, msg_type)
          bindString(7, text)
          // Nullable arguments such as content_data and the sticker and image fields bind as SQL
          // NULL when null.
          bindBytes(8, content_data)
          bindString(9, sticker_pack_id)
          bindString(10, sticker_id)
          bindString(11, static_url)
          bindString(12, animated_url)
          bindString(13, alt_text)
          bindString(14, image_url)
          bindString(15, image_thumb_url)
          bindLong(16, image_width)
          bindLong(17, image_height)
          bindString(18, image_mime)
          bindLong(19, image_size)
          bindLong(20, at_ms)
          bindLong(21, is_mine)
          bindLong(22, read_by_peer)
          bindLong(23, is_locally_deleted)
        }
    // Runs after the statement so that queries listening on "im_message" re-execute and observe
    // the new row.
    notifyQueries(-1726740202) { emit ->
      emit("im_message")
    }
  }

  // Marks own messages up to the given server message id as read by the peer.
  public fun updateReadByPeer(owner_uid: String, peer_uid: String, value: Long) {
    // Both server_msg_id and the bound value are cast to INTEGER, so ids compare numerically: with
    // value 10, ids "7" and "10" are marked and "12" is not, whereas text comparison would put "7"
    // after "10". Rows with an empty id or "0" are skipped, and only rows with is_mine = 1 change.
    driver.execute(1823161146, """
        |UPDATE im_message
        |SET read_by_peer = 1
        |WHERE owner_uid = ?
        |  AND peer_uid = ?
        |  AND is_mine = 1
        |  AND CAST(server_msg_id AS INTEGER) <= CAST(? AS INTEGER)
        |  AND server_msg_id != ''
        |  AND server_msg_id != '0'
        """.trimMargin(), 3) {
          bindString(0, owner_uid)
          bindString(1, peer_uid)
          bindLong(2, value)
        }
    // Emits the table key so open queries pick up the changed read_by_peer flags.
    notifyQueries(1823161146) { emit ->
      emit("im_message")
    }
  }

  /**
   * Soft delete: the row stays and only its flag changes, so recent, older and min-seq queries
   * hide it while the max-seq, by-id and row-count queries still see it; there is no peer filter,
   * so it matches on owner and id alone.
   */
  public fun markDeleted(owner_uid: String, server_msg_id: String) {
    driver.execute(-2111662774, """
        |UPDATE im_message
        |SET is_locally_deleted = 1
        |WHERE owner_uid = ?
        |  AND server_msg_id = ?
        """.trimMargin(), 2) {
          bindString(0, owner_uid)
          bindString(1, server_msg_id)
        }
    notifyQueries(-2111662774) { emit ->
      emit("im_message")
    }
  }

  /**
   * Removes every row of one conversation for the owner, soft-deleted rows included, rather than
   * flagging them.
   */
  public fun deletePeerMessages(owner_uid: String, peer_uid: String) {
    driver.execute(1282879387, """DELETE FROM im_message WHERE owner_uid = ? AND peer_uid = ?""", 2) {
          bindString(0, owner_uid)
          bindString(1, peer_uid)
        }
    notifyQueries(1282879387) { emit ->
      emit("im_message")
    }
  }

  /**
   * Removes every row of the owner across all peers.
   */
  public fun deleteAllForOwner(owner_uid: String) {
    driver.execute(-1335701570, """DELETE FROM im_message WHERE owner_uid = ?""", 1) {
          bindString(0, owner_uid)
        }
    notifyQueries(-1335701570) { emit ->
      emit("im_message")
    }
  }

  /**
   * Holds the bind arguments as properties so each execute re-binds the same values; it is inner
   * so it can reach the enclosing driver, and the row mapper goes to the Query base class, which
   * applies it to each cursor row.
   */
  private inner class SelectRecentByPeerQuery<out T : Any>(
    public val owner_uid: String,
    public val peer_uid: String,
    public val server_msg_seq: Long,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the "im_message" key, which must match the string every write method emits or
     * this query never refreshes.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_message", listener = listener)
    }

    /**
     * Removes the listener from the same key it was added under.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_message", listener = listener)
    }

    /**
     * Runs the SQL afresh on each execution, so results reflect the table at that moment; the
     * SELECT list order defines the cursor indices the mapper reads.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1803499214, """
    |SELECT im_message.owner_uid, im_message.server_msg_id, im_message.server_msg_seq, im_message.peer_uid, im_message.conv_id, im_message.from_uid, im_message.msg_type, im_message.text, im_message.content_data, im_message.sticker_pack_id, im_message.sticker_id, im_message.static_url, im_message.animated_url, im_message.alt_text, im_message.image_url, im_message.image_thumb_url, im_message.image_width, im_message.image_height, im_message.image_mime, im_message.image_size, im_message.at_ms, im_message.is_mine, im_message.read_by_peer, im_message.is_locally_deleted
    |FROM im_message
    |WHERE owner_uid = ?
    |  AND peer_uid = ?
    |  AND server_msg_seq > ?
    |  AND is_locally_deleted = 0
    |ORDER BY server_msg_seq DESC
    |LIMIT ?
    """.trimMargin(), mapper, 4) {
      // Bind indices follow placeholder order, and index 3 is the LIMIT.
      bindString(0, owner_uid)
      bindString(1, peer_uid)
      bindLong(2, server_msg_seq)
      bindLong(3, value)
    }

    /**
     * Label shown when the query is printed, for example in logs.
     */
    override fun toString(): String = "ImMessage.sq:selectRecentByPeer"
  }

  /**
   * Same structure as the recent-messages query, with an extra upper bound property.
   */
  private inner class SelectOlderByPeerQuery<out T : Any>(
    public val owner_uid: String,
    public val peer_uid: String,
    public val server_msg_seq: Long,
    public val server_msg_seq_: Long,
    public val value: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_message", listener = listener)
    }

    /**
     * Both bounds are exclusive, so a message whose seq equals either bound is never returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1823925295, """
    |SELECT im_message.owner_uid, im_message.server_msg_id, im_message.server_msg_seq, im_message.peer_uid, im_message.conv_id, im_message.from_uid, im_message.msg_type, im_message.text, im_message.content_data, im_message.sticker_pack_id, im_message.sticker_id, im_message.static_url, im_message.animated_url, im_message.alt_text, im_message.image_url, im_message.image_thumb_url, im_message.image_width, im_message.image_height, im_message.image_mime, im_message.image_size, im_message.at_ms, im_message.is_mine, im_message.read_by_peer, im_message.is_locally_deleted
    |FROM im_message
    |WHERE owner_uid = ?
    |  AND peer_uid = ?
    |  AND server_msg_seq > ?
    |  AND server_msg_seq < ?
    |  AND is_locally_deleted = 0
    |ORDER BY server_msg_seq DESC
    |LIMIT ?
    """.trimMargin(), mapper, 5) {
      // Index 2 is the lower bound, index 3 the upper bound and index 4 the LIMIT; swapping the
      // first two yields an empty result whenever lower < upper.
      bindString(0, owner_uid)
      bindString(1, peer_uid)
      bindLong(2, server_msg_seq)
      bindLong(3, server_msg_seq_)
      bindLong(4, value)
    }

    override fun toString(): String = "ImMessage.sq:selectOlderByPeer"
  }

  /**
   * Carries only the owner and peer, since the aggregate takes no other filter.
   */
  private inner class SelectMaxSeqByPeerQuery<out T : Any>(
    public val owner_uid: String,
    public val peer_uid: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_message", listener = listener)
    }

    /**
     * An aggregate without GROUP BY always returns one row, so the cursor has a single column to
     * read even when nothing matches.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1913583410, """
    |SELECT MAX(server_msg_seq)
    |FROM im_message
    |WHERE owner_uid = ? AND peer_uid = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, owner_uid)
      bindString(1, peer_uid)
    }

    override fun toString(): String = "ImMessage.sq:selectMaxSeqByPeer"
  }

  /**
   * Carries the seq floor alongside the owner and peer.
   */
  private inner class SelectMinSeqByPeerQuery<out T : Any>(
    public val owner_uid: String,
    public val peer_uid: String,
    public val server_msg_seq: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_message", listener = listener)
    }

    /**
     * The explicit server_msg_seq > 0 keeps zero and negative seqs out even when the bound passed
     * in is below zero.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1906957820, """
    |SELECT MIN(server_msg_seq)
    |FROM im_message
    |WHERE owner_uid = ?
    |  AND peer_uid = ?
    |  AND server_msg_seq > ?
    |  AND is_locally_deleted = 0
    |  AND server_msg_seq > 0
    """.trimMargin(), mapper, 3) {
      bindString(0, owner_uid)
      bindString(1, peer_uid)
      bindLong(2, server_msg_seq)
    }

    override fun toString(): String = "ImMessage.sq:selectMinSeqByPeer"
  }

  /**
   * Carries the owner and id; the peer is not part of this lookup.
   */
  private inner class SelectByServerMsgIdQuery<out T : Any>(
    public val owner_uid: String,
    public val server_msg_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_message", listener = listener)
    }

    /**
     * Reads the same 24 columns in the same order as the list queries, so one mapper shape serves
     * all three.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1355411132, """
    |SELECT im_message.owner_uid, im_message.server_msg_id, im_message.server_msg_seq, im_message.peer_uid, im_message.conv_id, im_message.from_uid, im_message.msg_type, im_message.text, im_message.content_data, im_message.sticker_pack_id, im_message.sticker_id, im_message.static_url, im_message.animated_url, im_message.alt_text, im_message.image_url, im_message.image_thumb_url, im_message.image_width, im_message.image_height, im_message.image_mime, im_message.image_size, im_message.at_ms, im_message.is_mine, im_message.read_by_peer, im_message.is_locally_deleted
    |FROM im_message
    |WHERE owner_uid = ?
    |  AND server_msg_id = ?
    |LIMIT 1
    """.trimMargin(), mapper, 2) {
      bindString(0, owner_uid)
      bindString(1, server_msg_id)
    }

    override fun toString(): String = "ImMessage.sq:selectByServerMsgId"
  }

  /**
   * Carries the owner and peer for the count.
   */
  private inner class SelectHasAnyRowsQuery<out T : Any>(
    public val owner_uid: String,
    public val peer_uid: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("im_message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("im_message", listener = listener)
    }

    /**
     * Counts every row for the pair regardless of is_locally_deleted.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1311770121, """
    |SELECT COUNT(*)
    |FROM im_message
    |WHERE owner_uid = ?
    |  AND peer_uid = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, owner_uid)
      bindString(1, peer_uid)
    }

    override fun toString(): String = "ImMessage.sq:selectHasAnyRows"
  }
}
