/*
 * Opens the shared IM database on first access, including the driver's version setup.
 */
package com.syrolin.anymore.service.im.db

object ImDatabaseHolder {
    val database: ImDatabase by lazy {
        ImDatabase(ImDatabaseDriverFactory.createDriver())
    }
}
