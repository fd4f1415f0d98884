/*
 * Reads and writes the per-owner sync position kept in im_inbox_state. Both write statements
 * notify listeners of that table after they run. The select query registers its listeners under
 * the same table name, so an observed selectByOwner re-runs after either write.
 */
package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ImInboxStateQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun selectByOwner(owner_uid: String): Query<Long> = SelectByOwnerQuery(owner_uid) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * On a uniqueness conflict, SQLite deletes the clashing row and inserts the new one, so both
   * values are written together.
   */
  public fun upsertMaxSeq(
    owner_uid: String,
    local_max_server_seq: Long,
    last_sync_at_ms: Long,
  ) {
    // The integer is the statement's cache key and is reused by the matching notifyQueries call.
    driver.execute(-36266666,
        """
        |INSERT OR REPLACE INTO im_inbox_state(owner_uid, local_max_server_seq, last_sync_at_ms)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, owner_uid)
          bindLong(1, local_max_server_seq)
          bindLong(2, last_sync_at_ms)
        }
    notifyQueries(-36266666) { emit ->
      emit("im_inbox_state")
    }
  }

  public fun deleteForOwner(owner_uid: String) {
    driver.execute(-1459645919, "DELETE FROM im_inbox_state WHERE owner_uid = ?", 1) {
          bindString(0, owner_uid)
        }
    notifyQueries(-1459645919) { emit ->
      emit("im_inbox_state")
    }
  }

  private inner class SelectByOwnerQuery<out T : Any>(
    public val owner_uid: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("im_inbox_state", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("im_inbox_state", listener = listener)
    }

    /**
     * LIMIT 1 returns at most one value. When the owner has no row, executeAsOneOrNull yields
     * null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1443889516,
        """
        |SELECT local_max_server_seq
        |FROM im_inbox_state
        |WHERE owner_uid = ?
        |LIMIT 1
        """.trimMargin(), mapper, 1) {
          bindString(0, owner_uid)
        }

    override fun toString(): String = "ImInboxState.sq:selectByOwner"
  }
}
