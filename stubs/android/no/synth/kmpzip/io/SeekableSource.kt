// Stand-in for the members of no.synth:kmp-zip beyond the served 0.11.3 jar: random-access byte
// sources over a local file. Own code, written from the app's callers.
package no.synth.kmpzip.io

import java.io.Closeable
import java.io.RandomAccessFile

/** Bytes that can be read at any position. */
interface SeekableSource : Closeable {
    val size: Long

    /** Reads up to [length] bytes at [position] into [into]; -1 at the end of the source. */
    fun read(position: Long, into: ByteArray, offset: Int, length: Int): Int

    override fun close()
}

/** A [SeekableSource] over the file at [path]. */
fun fileSeekableSource(path: String): SeekableSource = object : SeekableSource {
    private val file = RandomAccessFile(path, "r")

    override val size: Long = file.length()

    override fun read(position: Long, into: ByteArray, offset: Int, length: Int): Int = synchronized(file) {
        file.seek(position)
        file.read(into, offset, length)
    }

    override fun close() = file.close()
}
