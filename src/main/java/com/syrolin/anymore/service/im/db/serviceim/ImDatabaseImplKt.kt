/*
 * Extension entry points on ImDatabase's class object: schema returns the shared Schema for
 * creating or migrating, and newInstance wraps a driver in the implementation.
 */
@file:JvmName("ImDatabaseImplKt")

package com.syrolin.anymore.service.im.db.serviceim

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.syrolin.anymore.service.im.db.ImDatabase
import kotlin.reflect.KClass

public val KClass<ImDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = ImDatabaseImpl.Schema

public fun KClass<ImDatabase>.newInstance(driver: SqlDriver): ImDatabase = ImDatabaseImpl(driver)
