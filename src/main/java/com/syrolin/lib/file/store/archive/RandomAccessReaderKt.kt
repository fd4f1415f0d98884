/*
 * Extension that loops single reads until byteCount bytes arrive or the reader returns no more;
 * the return value is the number actually filled.
 */
@file:JvmName("RandomAccessReaderKt")

package com.syrolin.lib.file.store.archive

fun RandomAccessReader.readFully(
    position: Long,
    buffer: ByteArray,
    offset: Int = 0,
    byteCount: Int = buffer.size,
): Int {
    var totalRead = 0
    while (totalRead < byteCount) {
        val read = read(
            position = position + totalRead,
            buffer = buffer,
            offset = offset + totalRead,
            byteCount = byteCount - totalRead,
        )
        // A zero or negative read ends the loop, so reading 10 bytes at 4 from a 8-byte file
        // returns 4.
        if (read <= 0) break
        totalRead += read
    }
    return totalRead
}
