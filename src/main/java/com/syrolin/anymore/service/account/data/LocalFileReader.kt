package com.syrolin.anymore.service.account.data

import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

/**
 * Reads a file from the local disk by its absolute path and returns its bytes.
 */
object LocalFileReader {

    /**
     * Reads the whole file into memory; `use` closes the source even when opening or reading
     * throws.
     */
    fun readBytes(absolutePath: String): ByteArray =
        FileSystem.SYSTEM.source(absolutePath.toPath()).buffer().use { src ->
            src.readByteArray()
        }

    /** Filename component of a path, accepting both '/' and '\' separators. */
    fun fileName(absolutePath: String): String =
        absolutePath.substringAfterLast('/').substringAfterLast('\\')
}
