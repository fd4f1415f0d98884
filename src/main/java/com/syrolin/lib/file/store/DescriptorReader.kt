/*
 * Adapts a ParcelFileDescriptor to RandomAccessReader, reading through its FileChannel at explicit
 * positions; the size is read once from statSize at construction.
 */
package com.syrolin.lib.file.store

import android.os.ParcelFileDescriptor
import com.syrolin.lib.file.store.archive.RandomAccessReader
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

internal class DescriptorReader(
    private val descriptor: ParcelFileDescriptor
) : RandomAccessReader {
    private val stream = FileInputStream(descriptor.fileDescriptor)
    private val channel: FileChannel = stream.channel
    override val size: Long = descriptor.statSize

    override fun read(position: Long, buffer: ByteArray, offset: Int, byteCount: Int): Int {
        val byteBuffer = ByteBuffer.wrap(buffer, offset, byteCount)
        // A positional read does not move the channel position; it returns -1 at end of file.
        return channel.read(byteBuffer, position)
    }

    override fun close() {
        stream.close()
        descriptor.close()
    }
}
