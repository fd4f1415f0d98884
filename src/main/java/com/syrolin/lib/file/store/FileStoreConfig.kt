/*
 * Holds one shared app directory name and okio FileSystem. Both getters throw
 * IllegalStateException until init has run, so init must be called before either is read. Calling
 * init again replaces both values.
 */
package com.syrolin.lib.file.store

import okio.FileSystem

object FileStoreConfig {
    private const val DEFAULT_APP_DIR_NAME: String = "anymore"

    private var _appDirName: String? = null

    private var _fileSystem: FileSystem? = null

    val appDirName: String
        get() = _appDirName ?: error("FileStoreConfig 未初始化，请先调用 FileStoreConfig.init(...)")

    val fileSystem: FileSystem
        get() = _fileSystem ?: error("FileStoreConfig 未初始化，请先调用 FileStoreConfig.init(...)")

    fun init(
        appDirName: String = DEFAULT_APP_DIR_NAME,
        fileSystem: FileSystem = FileSystem.SYSTEM,
    ) {
        require(appDirName.isNotBlank()) { "appDirName 不能为空" }
        _appDirName = appDirName
        _fileSystem = fileSystem
    }
}
