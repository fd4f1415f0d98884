package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.syrolin.lib.foundation.AppLog

object ImDatabaseDriverHelper {
    private const val TAG = "ImDatabaseDriverHelper"

    /**
     * A user_version of 0 covers both a new file and a legacy one. For example, 0 with im_message
     * present is patched and returns, 0 without it creates the schema, and a value at or above
     * Schema.version matches no branch and does nothing.
     */
    fun initialize(driver: SqlDriver) {
        val currentVersion = driver.readLongScalar("PRAGMA user_version")
        if (currentVersion == 0L && upgradeLegacyIfNeeded(driver)) {
            return
        }

        when {
            currentVersion == 0L -> {
                ImDatabase.Schema.create(driver)
                driver.setSchemaVersion()
            }
            currentVersion < ImDatabase.Schema.version -> {
                migrateSafely(driver, currentVersion, ImDatabase.Schema.version)
            }
        }
    }

    /**
     * Returns true only when im_message exists, which tells the caller to skip schema creation.
     * The version is stamped after the patches, so if a patch throws, user_version stays 0 and the
     * check repeats on the next open.
     */
    fun upgradeLegacyIfNeeded(driver: SqlDriver): Boolean {
        val hasLegacyTables = driver.tableExists("im_message")
        if (!hasLegacyTables) return false

        driver.ensureLocallyDeletedColumn()
        driver.ensureLocalReadMsgIdColumn()
        driver.ensureImImageColumns()
        driver.setSchemaVersion()
        return true
    }

    fun migrateSafely(driver: SqlDriver, oldVersion: Long, newVersion: Long) {
        // Equal or lower targets, such as 5 to 5 or 6 to 5, leave the file and its user_version
        // untouched.
        if (oldVersion >= newVersion) return

        // An error other than a duplicate column is rethrown unchanged. A duplicate column is only
        // logged, and the steps below still run.
        runCatching {
            ImDatabase.Schema.migrate(driver, oldVersion, newVersion)
        }.onFailure { error ->
            if (!error.isDuplicateColumnError()) {
                throw error
            }
            AppLog.e(
                TAG,
                "migrate($oldVersion->$newVersion) hit duplicate column; ensuring columns and bumping version",
                error,
            )
        }

        // These run after every migration, so a migrate that stopped partway still ends with these
        // columns present, and the version is written last.
        driver.ensureLocallyDeletedColumn()
        driver.ensureLocalReadMsgIdColumn()
        driver.ensureImImageColumns()
        driver.setSchemaVersion()
    }

    private fun SqlDriver.ensureLocallyDeletedColumn() {
        if (columnExists("im_message", "is_locally_deleted")) return
        execute(
            identifier = null,
            sql = "ALTER TABLE im_message ADD COLUMN is_locally_deleted INTEGER NOT NULL DEFAULT 0",
            parameters = 0,
        )
    }

    /**
     * Each image column is added on its own, so a file missing only some of them gets just those.
     * For existing rows, the integer columns read 0.
     */
    private fun SqlDriver.ensureImImageColumns() {
        ensureColumn(
            table = "im_message",
            column = "image_url",
            ddl = "ALTER TABLE im_message ADD COLUMN image_url TEXT",
        )
        ensureColumn(
            table = "im_message",
            column = "image_thumb_url",
            ddl = "ALTER TABLE im_message ADD COLUMN image_thumb_url TEXT",
        )
        ensureColumn(
            table = "im_message",
            column = "image_width",
            ddl = "ALTER TABLE im_message ADD COLUMN image_width INTEGER NOT NULL DEFAULT 0",
        )
        ensureColumn(
            table = "im_message",
            column = "image_height",
            ddl = "ALTER TABLE im_message ADD COLUMN image_height INTEGER NOT NULL DEFAULT 0",
        )
        ensureColumn(
            table = "im_message",
            column = "image_mime",
            ddl = "ALTER TABLE im_message ADD COLUMN image_mime TEXT",
        )
        ensureColumn(
            table = "im_message",
            column = "image_size",
            ddl = "ALTER TABLE im_message ADD COLUMN image_size INTEGER NOT NULL DEFAULT 0",
        )
    }

    private fun SqlDriver.ensureColumn(table: String, column: String, ddl: String) {
        if (columnExists(table, column)) return
        execute(identifier = null, sql = ddl, parameters = 0)
    }

    /**
     * SQLite rejects ADD COLUMN for a NOT NULL column without a non-null default, which is why an
     * empty-string default is given. Existing rows then read local_read_msg_id as ''.
     */
    private fun SqlDriver.ensureLocalReadMsgIdColumn() {
        if (columnExists("im_conversation_meta", "local_read_msg_id")) return
        execute(
            identifier = null,
            sql = "ALTER TABLE im_conversation_meta ADD COLUMN local_read_msg_id TEXT NOT NULL DEFAULT ''",
            parameters = 0,
        )
    }

    /**
     * Walks the cause chain because the SQLite error may be wrapped. For example, a wrapper with a
     * null message whose cause says "duplicate column name: image_url" yields true.
     */
    private fun Throwable.isDuplicateColumnError(): Boolean {
        var current: Throwable? = this
        while (current != null) {
            val message = current.message.orEmpty()
            if (message.contains("duplicate column", ignoreCase = true)) return true
            current = current.cause
        }
        return false
    }

    private fun SqlDriver.setSchemaVersion() {
        execute(
            identifier = null,
            sql = "PRAGMA user_version = ${ImDatabase.Schema.version}",
            parameters = 0,
        )
    }

    /**
     * Returns the first column of the first row, or 0 when there is no row or the value is null.
     */
    private fun SqlDriver.readLongScalar(sql: String): Long {
        var value = 0L
        executeQuery(
            identifier = null,
            sql = sql,
            mapper = { cursor ->
                if (cursor.nextValue()) {
                    value = cursor.getLong(0) ?: 0L
                }
                QueryResult.Unit
            },
            parameters = 0,
        )
        return value
    }

    private fun SqlDriver.tableExists(tableName: String): Boolean {
        var exists = false
        executeQuery(
            identifier = null,
            sql = "SELECT name FROM sqlite_master WHERE type='table' AND name=? LIMIT 1",
            mapper = { cursor ->
                exists = cursor.nextValue()
                QueryResult.Unit
            },
            parameters = 1,
        ) { bindString(0, tableName) }
        return exists
    }

    private fun SqlDriver.columnExists(table: String, column: String): Boolean {
        var found = false
        executeQuery(
            identifier = null,
            sql = "PRAGMA table_info($table)",
            mapper = { cursor ->
                while (cursor.nextValue()) {
                    if (cursor.getString(1) == column) {
                        found = true
                        break
                    }
                }
                QueryResult.Unit
            },
            parameters = 0,
        )
        return found
    }

    /**
     * A result that is not a synchronous QueryResult.Value counts as having no further row.
     */
    private fun app.cash.sqldelight.db.SqlCursor.nextValue(): Boolean =
        (next() as? QueryResult.Value<Boolean>)?.value ?: false
}
