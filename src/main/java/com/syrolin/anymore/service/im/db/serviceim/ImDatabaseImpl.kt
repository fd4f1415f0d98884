/*
 * Backs ImDatabase with a SQLDelight transacter over one SqlDriver, and hands that same driver to
 * its four query groups. The nested Schema reports version 5 and builds the complete table layout
 * on a fresh database in create. It brings older databases forward in migrateInternal through
 * blocks keyed to the version they start from. migrate cuts the requested range at each
 * AfterVersion callback, runs the blocks up to that point, then the callback, and then finishes
 * the rest. Because create and the chain of migration blocks must end at the same columns, any
 * schema change needs both a changed create statement and a new guarded block.
 */
package com.syrolin.anymore.service.im.db.serviceim

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.syrolin.anymore.service.im.db.ImConversationMetaQueries
import com.syrolin.anymore.service.im.db.ImDatabase
import com.syrolin.anymore.service.im.db.ImInboxStateQueries
import com.syrolin.anymore.service.im.db.ImMessageQueries
import com.syrolin.anymore.service.im.db.ImStickerCatalogQueries

internal class ImDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), ImDatabase {
  /**
   * Built once per database object over the constructor's driver, which the transacter also uses,
   * so statements from these query groups take part in transactions begun through this instance.
   */
  public override val imConversationMetaQueries: ImConversationMetaQueries =
      ImConversationMetaQueries(driver)

  public override val imInboxStateQueries: ImInboxStateQueries = ImInboxStateQueries(driver)

  public override val imMessageQueries: ImMessageQueries = ImMessageQueries(driver)

  public override val imStickerCatalogQueries: ImStickerCatalogQueries =
      ImStickerCatalogQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Must equal one more than the highest block in migrateInternal; raising it without a matching
    // block leaves upgraded databases short of columns that create would add.
    public override val version: Long
      get() = 5

    // The plain CREATE TABLE statements here make the driver fail if a table already exists, and
    // no migration block runs after this, so this layout must already contain every column the
    // blocks add.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Keyed by owner and peer together, so the same peer_uid appears once under each owner_uid.
      driver.execute(null, """
          |CREATE TABLE im_conversation_meta (
          |    owner_uid TEXT NOT NULL,
          |    peer_uid TEXT NOT NULL,
          |    name TEXT NOT NULL DEFAULT '',
          |    username TEXT NOT NULL DEFAULT '',
          |    signature TEXT NOT NULL DEFAULT '',
          |    avatar TEXT NOT NULL DEFAULT '',
          |    conv_id INTEGER,
          |    muted INTEGER NOT NULL DEFAULT 0,
          |    last_brief TEXT NOT NULL DEFAULT '',
          |    last_at_ms INTEGER NOT NULL DEFAULT 0,
          |    unread INTEGER NOT NULL DEFAULT 0,
          |    peer_last_read_msg_id TEXT NOT NULL DEFAULT '',
          |    peer_last_read_server_seq TEXT NOT NULL DEFAULT '',
          |    last_synced_read_msg_id TEXT NOT NULL DEFAULT '',
          |    local_read_msg_id TEXT NOT NULL DEFAULT '',
          |    cleared_before_server_seq INTEGER NOT NULL DEFAULT 0,
          |    is_hidden_from_list INTEGER NOT NULL DEFAULT 0,
          |    PRIMARY KEY (owner_uid, peer_uid)
          |)
          """.trimMargin(), 0)
      // Keyed by owner_uid alone, so there is a single inbox-state row per owner.
      driver.execute(null, """
          |CREATE TABLE im_inbox_state (
          |    owner_uid TEXT NOT NULL PRIMARY KEY,
          |    local_max_server_seq INTEGER NOT NULL DEFAULT 0,
          |    last_sync_at_ms INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // The (owner_uid, server_msg_id) key makes a second insert of the same server message for
      // the same owner collide instead of adding a duplicate; sticker and image text columns are
      // nullable, while image dimensions and size default to 0.
      driver.execute(null, """
          |CREATE TABLE im_message (
          |    owner_uid TEXT NOT NULL,
          |    server_msg_id TEXT NOT NULL,
          |    server_msg_seq INTEGER NOT NULL DEFAULT 0,
          |    peer_uid TEXT NOT NULL,
          |    conv_id TEXT NOT NULL DEFAULT '',
          |    from_uid TEXT NOT NULL DEFAULT '',
          |    msg_type INTEGER NOT NULL DEFAULT 1,
          |    text TEXT NOT NULL DEFAULT '',
          |    content_data BLOB,
          |    sticker_pack_id TEXT,
          |    sticker_id TEXT,
          |    static_url TEXT,
          |    animated_url TEXT,
          |    alt_text TEXT,
          |    image_url TEXT,
          |    image_thumb_url TEXT,
          |    image_width INTEGER NOT NULL DEFAULT 0,
          |    image_height INTEGER NOT NULL DEFAULT 0,
          |    image_mime TEXT,
          |    image_size INTEGER NOT NULL DEFAULT 0,
          |    at_ms INTEGER NOT NULL DEFAULT 0,
          |    is_mine INTEGER NOT NULL DEFAULT 0,
          |    read_by_peer INTEGER NOT NULL DEFAULT 0,
          |    is_locally_deleted INTEGER NOT NULL DEFAULT 0,
          |    PRIMARY KEY (owner_uid, server_msg_id)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE im_sticker_catalog_state (
          |    id INTEGER NOT NULL PRIMARY KEY DEFAULT 1,
          |    version INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE im_sticker_pack (
          |    pack_id TEXT NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL DEFAULT '',
          |    cover_url TEXT,
          |    sort_order INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // Items are keyed by pack and sticker id together, so the same sticker_id may exist in
      // different packs.
      driver.execute(null, """
          |CREATE TABLE im_sticker_item (
          |    pack_id TEXT NOT NULL,
          |    sticker_id TEXT NOT NULL,
          |    static_url TEXT NOT NULL DEFAULT '',
          |    animated_url TEXT,
          |    alt_text TEXT NOT NULL DEFAULT '',
          |    sort_order INTEGER NOT NULL DEFAULT 0,
          |    PRIMARY KEY (pack_id, sticker_id)
          |)
          """.trimMargin(), 0)
      // Created after im_message because it indexes that table; it serves lookups that filter by
      // owner and peer and then range over or sort by server_msg_seq.
      driver.execute(null,
          "CREATE INDEX im_message_peer_seq ON im_message(owner_uid, peer_uid, server_msg_seq)", 0)
      return QueryResult.Unit
    }

    // Block N, guarded by oldVersion <= N, runs only when N < newVersion, so one call covers the
    // steps from oldVersion up to newVersion - 1; for example, oldVersion 3 and newVersion 5 skip
    // the first two blocks and run the local_read_msg_id block and then the image-column block.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // A version-1 database may already hold some of these tables; IF NOT EXISTS keeps those
      // tables and their rows as they are and creates only the missing ones.
      if (oldVersion <= 1 && newVersion > 1) {
        // This shape lacks is_locally_deleted and the image columns because later blocks add them;
        // putting them here as well would make those ALTER TABLE statements fail with a duplicate
        // column error.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS im_message (
            |    owner_uid TEXT NOT NULL,
            |    server_msg_id TEXT NOT NULL,
            |    server_msg_seq INTEGER NOT NULL DEFAULT 0,
            |    peer_uid TEXT NOT NULL,
            |    conv_id TEXT NOT NULL DEFAULT '',
            |    from_uid TEXT NOT NULL DEFAULT '',
            |    msg_type INTEGER NOT NULL DEFAULT 1,
            |    text TEXT NOT NULL DEFAULT '',
            |    content_data BLOB,
            |    sticker_pack_id TEXT,
            |    sticker_id TEXT,
            |    static_url TEXT,
            |    animated_url TEXT,
            |    alt_text TEXT,
            |    at_ms INTEGER NOT NULL DEFAULT 0,
            |    is_mine INTEGER NOT NULL DEFAULT 0,
            |    read_by_peer INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (owner_uid, server_msg_id)
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            "CREATE INDEX IF NOT EXISTS im_message_peer_seq ON im_message(owner_uid, peer_uid, server_msg_seq)",
            0)
        // Lacks local_read_msg_id for the same reason: the version-3 block adds it.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS im_conversation_meta (
            |    owner_uid TEXT NOT NULL,
            |    peer_uid TEXT NOT NULL,
            |    name TEXT NOT NULL DEFAULT '',
            |    username TEXT NOT NULL DEFAULT '',
            |    signature TEXT NOT NULL DEFAULT '',
            |    avatar TEXT NOT NULL DEFAULT '',
            |    conv_id INTEGER,
            |    muted INTEGER NOT NULL DEFAULT 0,
            |    last_brief TEXT NOT NULL DEFAULT '',
            |    last_at_ms INTEGER NOT NULL DEFAULT 0,
            |    unread INTEGER NOT NULL DEFAULT 0,
            |    peer_last_read_msg_id TEXT NOT NULL DEFAULT '',
            |    peer_last_read_server_seq TEXT NOT NULL DEFAULT '',
            |    last_synced_read_msg_id TEXT NOT NULL DEFAULT '',
            |    cleared_before_server_seq INTEGER NOT NULL DEFAULT 0,
            |    is_hidden_from_list INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (owner_uid, peer_uid)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS im_inbox_state (
            |    owner_uid TEXT NOT NULL PRIMARY KEY,
            |    local_max_server_seq INTEGER NOT NULL DEFAULT 0,
            |    last_sync_at_ms INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS im_sticker_catalog_state (
            |    id INTEGER NOT NULL PRIMARY KEY DEFAULT 1,
            |    version INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS im_sticker_pack (
            |    pack_id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL DEFAULT '',
            |    cover_url TEXT,
            |    sort_order INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS im_sticker_item (
            |    pack_id TEXT NOT NULL,
            |    sticker_id TEXT NOT NULL,
            |    static_url TEXT NOT NULL DEFAULT '',
            |    animated_url TEXT,
            |    alt_text TEXT NOT NULL DEFAULT '',
            |    sort_order INTEGER NOT NULL DEFAULT 0,
            |    PRIMARY KEY (pack_id, sticker_id)
            |)
            """.trimMargin(), 0)
      }
      // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, and
      // existing rows read 0 for the new flag.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null,
            "ALTER TABLE im_message ADD COLUMN is_locally_deleted INTEGER NOT NULL DEFAULT 0", 0)
      }
      // Existing conversation rows get the empty string as their local read marker.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null,
            "ALTER TABLE im_conversation_meta ADD COLUMN local_read_msg_id TEXT NOT NULL DEFAULT ''",
            0)
      }
      // SQLite adds one column per ALTER statement, hence six statements; rows already stored get
      // NULL for the text columns and 0 for the numeric ones.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, "ALTER TABLE im_message ADD COLUMN image_url TEXT", 0)
        driver.execute(null, "ALTER TABLE im_message ADD COLUMN image_thumb_url TEXT", 0)
        driver.execute(null, "ALTER TABLE im_message ADD COLUMN image_width INTEGER NOT NULL DEFAULT 0", 0)
        driver.execute(null, "ALTER TABLE im_message ADD COLUMN image_height INTEGER NOT NULL DEFAULT 0", 0)
        driver.execute(null, "ALTER TABLE im_message ADD COLUMN image_mime TEXT", 0)
        driver.execute(null, "ALTER TABLE im_message ADD COLUMN image_size INTEGER NOT NULL DEFAULT 0", 0)
      }
      return QueryResult.Unit
    }

    // For example, oldVersion 2, newVersion 5 and one callback at afterVersion 3 run
    // migrateInternal(2, 4), then the callback on a version-4 schema, then migrateInternal(4, 5)
    // for the image columns.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // The filter below reads lastVersion before any step advances it, so callbacks are picked by
      // afterVersion in oldVersion until newVersion and all others are ignored.
      var lastVersion = oldVersion
      // Migrate step by step, running each callback right after its version is reached
      callbacks.filter { it.afterVersion in lastVersion until newVersion }
          .sortedBy { it.afterVersion }.forEach { callback ->
            migrateInternal(driver, lastVersion, callback.afterVersion + 1)
            // Two callbacks with the same afterVersion both run: for the second one,
            // migrateInternal gets equal versions and runs no block.
            callback.block(driver)
            // Advancing past the callback's version keeps the next call from rerunning blocks that
            // were already applied.
            lastVersion = callback.afterVersion + 1
          }
      // Covers any steps after the last callback, or the whole range when no callback applies;
      // when the versions are equal, the call is skipped.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}
