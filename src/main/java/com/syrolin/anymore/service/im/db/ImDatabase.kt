/*
 * Declares the database entry point: a Transacter that exposes four query groups, with the schema
 * and the constructor both delegated to extension functions from the serviceim package.
 */
package com.syrolin.anymore.service.im.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.syrolin.anymore.service.im.db.serviceim.newInstance
import com.syrolin.anymore.service.im.db.serviceim.schema

interface ImDatabase : Transacter {
    val imConversationMetaQueries: ImConversationMetaQueries
    val imInboxStateQueries: ImInboxStateQueries
    val imMessageQueries: ImMessageQueries
    val imStickerCatalogQueries: ImStickerCatalogQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = ImDatabase::class.schema

        /**
         * Only wraps a driver that is already set up; creating or migrating tables is left to
         * ImDatabaseDriverHelper and the open callback.
         */
        operator fun invoke(driver: SqlDriver): ImDatabase =
            ImDatabase::class.newInstance(driver)
    }
}
