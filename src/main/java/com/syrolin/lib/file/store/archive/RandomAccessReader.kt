/*
 * A positional reader with a known size that the caller must close.
 */
package com.syrolin.lib.file.store.archive

interface RandomAccessReader {
    val size: Long

    fun read(position: Long, buffer: ByteArray, offset: Int, byteCount: Int): Int

    fun close()
}
