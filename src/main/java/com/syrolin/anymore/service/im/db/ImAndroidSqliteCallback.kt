/*
 * Hooks the SQLite open helper so that a version-0 file that already holds im_message is patched
 * by ImDatabaseDriverHelper instead of being built from the schema, and so that upgrades go
 * through the helper's migration, which tolerates duplicate columns, instead of the plain schema
 * migrate.
 */
package com.syrolin.anymore.service.im.db

import androidx.sqlite.db.SupportSQLiteDatabase
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

internal class ImAndroidSqliteCallback : AndroidSqliteDriver.Callback(ImDatabase.Schema) {

    override fun onCreate(db: SupportSQLiteDatabase) {
        // A version-0 file that already has im_message is a legacy file, patched in place.
        if (ImDatabaseDriverHelper.upgradeLegacyIfNeeded(AndroidSqliteDriver(db, cacheSize = 1))) {
            return
        }
        super.onCreate(db)
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val driver = AndroidSqliteDriver(db, cacheSize = 1)
        if (oldVersion == 0 && ImDatabaseDriverHelper.upgradeLegacyIfNeeded(driver)) {
            return
        }
        ImDatabaseDriverHelper.migrateSafely(
            driver = driver,
            oldVersion = oldVersion.toLong(),
            newVersion = newVersion.toLong(),
        )
    }
}
