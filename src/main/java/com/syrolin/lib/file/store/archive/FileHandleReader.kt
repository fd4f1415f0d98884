/*
 * Adapts an Okio FileHandle to RandomAccessReader, passing reads and close straight through to the
 * handle.
 */
package com.syrolin.lib.file.store.archive

import okio.FileHandle

class FileHandleReader(
    private val handle: FileHandle,
) : RandomAccessReader {
    /**
     * The size is taken once, when the reader is built.
     */
    override val size: Long = handle.size()

    override fun read(position: Long, buffer: ByteArray, offset: Int, byteCount: Int): Int {
        return handle.read(position, buffer, offset, byteCount)
    }

    override fun close() {
        handle.close()
    }
}
