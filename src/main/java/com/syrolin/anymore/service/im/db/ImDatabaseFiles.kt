/*
 * Gives the absolute path of im.db inside the app's DATA storage scope.
 */
package com.syrolin.anymore.service.im.db

import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve

object ImDatabaseFiles {
    const val FILE_NAME = "im.db"

    fun absolutePath(): String = resolve(StorageScope.DATA, FILE_NAME).toString()
}
