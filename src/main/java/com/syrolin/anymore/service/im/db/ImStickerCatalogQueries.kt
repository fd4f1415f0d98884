/*
 * Wraps a SQLDelight driver with typed reads and writes for a locally stored sticker catalog:
 * packs, the stickers in each pack, and a single catalog version row. Reads return Query objects
 * that run their SQL only when executed and register listeners keyed by table name. Each write
 * runs one statement, then calls notifyQueries with the table it touched so live queries on that
 * table re-run. Refreshing the catalog means clearing packs and stickers, then inserting them
 * again; the inherited transaction support can group those calls.
 */
package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ImStickerCatalogQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Ties on sort_order are broken by pack_id, so packs with equal sort_order keep a stable order.
   * Column 2 (cover_url) may be null; the other columns are forced non-null.
   */
  public fun <T : Any> selectAllPacks(mapper: (
    pack_id: String,
    name: String,
    cover_url: String?,
    sort_order: Long,
  ) -> T): Query<T> = Query(1_179_768_850, arrayOf("im_sticker_pack"), driver, "ImStickerCatalog.sq",
      "selectAllPacks",
      "SELECT im_sticker_pack.pack_id, im_sticker_pack.name, im_sticker_pack.cover_url, im_sticker_pack.sort_order FROM im_sticker_pack ORDER BY sort_order ASC, pack_id ASC")
      { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)!!
    )
  }

  public fun selectAllPacks(): Query<Im_sticker_pack> = selectAllPacks { pack_id, name, cover_url,
      sort_order ->
    Im_sticker_pack(
      pack_id,
      name,
      cover_url,
      sort_order
    )
  }

  /**
   * A dedicated query class is used here because the pack_id parameter has to be bound on every
   * execution.
   */
  public fun <T : Any> selectStickersByPack(pack_id: String, mapper: (
    pack_id: String,
    sticker_id: String,
    static_url: String,
    animated_url: String?,
    alt_text: String,
    sort_order: Long,
  ) -> T): Query<T> = SelectStickersByPackQuery(pack_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getLong(5)!!
    )
  }

  public fun selectStickersByPack(pack_id: String): Query<Im_sticker_item> = selectStickersByPack(pack_id) { pack_id_, sticker_id, static_url, animated_url,
      alt_text, sort_order ->
    Im_sticker_item(
      pack_id_,
      sticker_id,
      static_url,
      animated_url,
      alt_text,
      sort_order
    )
  }

  /**
   * Reads only the row with id 1, so the result is empty until such a row exists.
   */
  public fun selectCatalogVersion(): Query<Long> = Query(-1_406_088_328, arrayOf("im_sticker_catalog_state"), driver, "ImStickerCatalog.sq", "selectCatalogVersion", "SELECT version FROM im_sticker_catalog_state WHERE id = 1 LIMIT 1") { cursor ->
    cursor.getLong(0)!!
  }

  public fun replaceCatalogVersion(version: Long) {
    // The fixed id 1 with OR REPLACE keeps a single row: writing 5 and then 7 leaves version 7,
    // not two rows.
    driver.execute(859_867_414, """INSERT OR REPLACE INTO im_sticker_catalog_state(id, version) VALUES (1, ?)""", 1) {
          bindLong(0, version)
        }
    notifyQueries(859_867_414) { emit ->
      emit("im_sticker_catalog_state")
    }
  }

  public fun deleteAllPacks() {
    // Only packs are removed; rows in im_sticker_item stay until deleteAllStickers runs.
    driver.execute(-1_825_502_783, """DELETE FROM im_sticker_pack""", 0)
    notifyQueries(-1_825_502_783) { emit ->
      emit("im_sticker_pack")
    }
  }

  public fun deleteAllStickers() {
    driver.execute(102_907_183, """DELETE FROM im_sticker_item""", 0)
    notifyQueries(102_907_183) { emit ->
      emit("im_sticker_item")
    }
  }

  public fun insertPack(
    pack_id: String,
    name: String,
    cover_url: String?,
    sort_order: Long,
  ) {
    // In SQLite, OR REPLACE overwrites any row that conflicts on a unique key instead of failing,
    // so re-inserting a pack updates it.
    driver.execute(1_983_779_215,
        """
        |INSERT OR REPLACE INTO im_sticker_pack(pack_id, name, cover_url, sort_order)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, pack_id)
          bindString(1, name)
          // A null cover_url is bound as SQL NULL.
          bindString(2, cover_url)
          bindLong(3, sort_order)
        }
    notifyQueries(1_983_779_215) { emit ->
      emit("im_sticker_pack")
    }
  }

  public fun insertSticker(
    pack_id: String,
    sticker_id: String,
    static_url: String,
    animated_url: String?,
    alt_text: String,
    sort_order: Long,
  ) {
    driver.execute(-1_066_492_409,
        """
        |INSERT OR REPLACE INTO im_sticker_item(
        |    pack_id, sticker_id, static_url, animated_url, alt_text, sort_order
        |) VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindString(0, pack_id)
          bindString(1, sticker_id)
          bindString(2, static_url)
          // A null animated_url is stored as NULL and read back as null by selectStickersByPack.
          bindString(3, animated_url)
          bindString(4, alt_text)
          bindLong(5, sort_order)
        }
    notifyQueries(-1_066_492_409) { emit ->
      emit("im_sticker_item")
    }
  }

  /**
   * Listeners are attached only to im_sticker_item, so writes to im_sticker_pack do not re-run
   * this query.
   */
  private inner class SelectStickersByPackQuery<out T : Any>(
    public val pack_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("im_sticker_item", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("im_sticker_item", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-850_196_865,
        """
        |SELECT im_sticker_item.pack_id, im_sticker_item.sticker_id, im_sticker_item.static_url, im_sticker_item.animated_url, im_sticker_item.alt_text, im_sticker_item.sort_order FROM im_sticker_item
        |WHERE pack_id = ?
        |ORDER BY sort_order ASC, sticker_id ASC
        """.trimMargin(), mapper, 1) {
      bindString(0, pack_id)
    }

    override fun toString(): String = "ImStickerCatalog.sq:selectStickersByPack"
  }
}
