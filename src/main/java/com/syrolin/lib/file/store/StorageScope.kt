package com.syrolin.lib.file.store

import com.syrolin.platform.android.ContextProvider
import okio.Path
import okio.Path.Companion.toPath

/**
 * The app's storage areas, each a folder of its own under the app's private storage; TEMP lies in
 * the cache, which the system may clear.
 */
enum class StorageScope { CONFIG, DATA, SECURITY, TEMP }

/** The absolute path of [relativePath] inside [scope]. */
@JvmName("resolveIn") fun resolve(scope: StorageScope, relativePath: String): Path = scope.resolve(relativePath)

fun StorageScope.resolve(relativePath: String): Path {
    val context = ContextProvider.context
    val root = if (this == StorageScope.TEMP) context.cacheDir else context.filesDir
    return root.absolutePath.toPath() / FileStoreConfig.appDirName / name.lowercase() / relativePath
}
