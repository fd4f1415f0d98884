/*
 * Builds the IM database driver at the path from ImDatabaseFiles and wires in the open callback.
 * It then runs the helper's version check before returning the driver.
 */
package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.syrolin.platform.android.ContextProvider

object ImDatabaseDriverFactory {
    fun createDriver(): SqlDriver {
        val driver = AndroidSqliteDriver(
            schema = ImDatabase.Schema,
            context = ContextProvider.context,
            name = ImDatabaseFiles.absolutePath(),
            callback = ImAndroidSqliteCallback(),
        )
        ImDatabaseDriverHelper.initialize(driver)
        return driver
    }
}
