// Stand-in for the members of no.synth:kmp-zip beyond the served 0.11.3 jar: a ZIP archive read
// from a SeekableSource, handing on to java.util.zip (the jar's own classes are Java 21 bytecode).
// Own code, written from the app's callers: the central directory gives the entries (ZIP64
// included); an entry's data is read from its local header on, whose compressed size counts,
// stored or deflated, decrypted with the password when it uses traditional PKWARE encryption.
// WinZip AES entries are not supported.
package no.synth.kmpzip.zip

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import java.util.zip.ZipEntry
import no.synth.kmpzip.io.SeekableSource

class ZipFile(
    private val source: SeekableSource,
    private val password: String?,
) : Closeable {
    constructor(source: SeekableSource) : this(source, null)

    /** The entries in central directory order. */
    val entries: List<ZipEntry>

    /** Where each entry's local header starts, by entry name. */
    private val localHeaders = HashMap<String, Long>()

    init {
        val end = findEndOfCentralDirectory()
        var count = le(end, 10, 2)
        var directoryOffset = le(end, 16, 4)
        val locatorAt = source.size - end.size - 20
        if ((count == 0xFFFFL || directoryOffset == 0xFFFFFFFFL) && locatorAt >= 0) {
            val locator = bytes(locatorAt, 20)
            if (le(locator, 0, 4) == 0x07064B50L) {
                val end64 = bytes(le(locator, 8, 8), 56)
                if (le(end64, 0, 4) != 0x06064B50L) throw IOException("Invalid ZIP64 end of central directory")
                count = le(end64, 32, 8)
                directoryOffset = le(end64, 48, 8)
            }
        }
        val list = ArrayList<ZipEntry>()
        var at = directoryOffset
        repeat(count.toInt()) {
            val header = bytes(at, 46)
            if (le(header, 0, 4) != 0x02014B50L) throw IOException("Invalid ZIP central directory at $at")
            val nameLength = le(header, 28, 2).toInt()
            val extraLength = le(header, 30, 2).toInt()
            val commentLength = le(header, 32, 2).toInt()
            val rest = bytes(at + 46, nameLength + extraLength)
            val name = rest.decodeToString(0, nameLength)
            // A value of all ones stands in the ZIP64 extra field (id 1), in this order.
            val fields = longArrayOf(le(header, 24, 4), le(header, 20, 4), le(header, 42, 4))
            var i = nameLength
            while (i + 4 <= rest.size) {
                val length = le(rest, i + 2, 2).toInt()
                var next = i + 4
                if (le(rest, i, 2) == 1L) {
                    for (f in fields.indices) {
                        if (fields[f] == 0xFFFFFFFFL && next + 8 <= minOf(rest.size, i + 4 + length)) {
                            fields[f] = le(rest, next, 8)
                            next += 8
                        }
                    }
                }
                i += 4 + length
            }
            list += ZipEntry(name).apply {
                size = fields[0]
                compressedSize = fields[1]
                crc = le(header, 16, 4)
                method = le(header, 10, 2).toInt()
            }
            localHeaders[name] = fields[2]
            at += 46L + nameLength + extraLength + commentLength
        }
        entries = list
    }

    /** The data of the entry named [name], decrypted and decompressed. */
    fun getInputStream(name: String): InputStream {
        val offset = localHeaders[name] ?: throw IOException("No ZIP entry $name")
        val header = bytes(offset, 30)
        if (le(header, 0, 4) != 0x04034B50L) throw IOException("Invalid ZIP local header of $name")
        val flags = le(header, 6, 2).toInt()
        val method = le(header, 8, 2).toInt()
        // ZIP64 keeps the size in an extra field, as in the central directory
        val size = le(header, 18, 4).takeIf { it != 0xFFFFFFFFL } ?: entries.first { it.name == name }.compressedSize
        var data: InputStream = SourceInputStream(source, offset + 30 + le(header, 26, 2) + le(header, 28, 2), size)
        if (flags and 1 != 0) {
            if (method == 99) throw IOException("WinZip AES encryption of $name is not supported")
            val key = password ?: throw IOException("$name is encrypted: a password is needed")
            data = decrypt(data, key, if (flags and 8 != 0) le(header, 10, 2) shr 8 else le(header, 14, 4) ushr 24)
        }
        return when (method) {
            0 -> data
            8 -> InflaterInputStream(SequenceInputStream(data, ByteArrayInputStream(ByteArray(1))), Inflater(true))
            else -> throw IOException("ZIP compression method $method of $name is not supported")
        }
    }

    override fun close() = source.close()

    /**
     * Traditional PKWARE decryption: three keys, set from the password, are updated with every
     * plain byte; the 12-byte header ends with the check byte ([check]).
     */
    private fun decrypt(input: InputStream, password: String, check: Long): InputStream {
        val keys = intArrayOf(0x12345678, 0x23456789, 0x34567890)
        fun update(b: Int) {
            keys[0] = crc(keys[0], b)
            keys[1] = (keys[1] + (keys[0] and 0xFF)) * 134775813 + 1
            keys[2] = crc(keys[2], keys[1] ushr 24)
        }
        fun plain(c: Int): Int {
            val t = (keys[2] or 2) and 0xFFFF
            return (c xor ((t * (t xor 1)) ushr 8)) and 0xFF
        }
        password.encodeToByteArray().forEach { update(it.toInt() and 0xFF) }
        var last = 0
        repeat(12) {
            val c = input.read()
            if (c < 0) throw IOException("ZIP entry truncated")
            last = plain(c)
            update(last)
        }
        if (last.toLong() != (check and 0xFF)) throw IOException("Wrong ZIP password")
        return object : InputStream() {
            override fun read(): Int = input.read().let { if (it < 0) it else plain(it).also(::update) }

            override fun read(b: ByteArray, off: Int, len: Int): Int {
                val n = input.read(b, off, len)
                for (i in off until off + maxOf(n, 0)) b[i] = plain(b[i].toInt() and 0xFF).also(::update).toByte()
                return n
            }
        }
    }

    private fun crc(value: Int, b: Int): Int {
        var c = (value xor b) and 0xFF
        repeat(8) { c = if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1 }
        return (value ushr 8) xor c
    }

    private fun findEndOfCentralDirectory(): ByteArray {
        val tailSize = minOf(source.size, 22L + 0xFFFF).toInt()
        val tail = bytes(source.size - tailSize, tailSize)
        for (i in tailSize - 22 downTo 0) {
            if (le(tail, i, 4) == 0x06054B50L) return tail.copyOfRange(i, tailSize)
        }
        throw IOException("Not a ZIP archive: no end of central directory")
    }

    private fun bytes(position: Long, count: Int): ByteArray {
        val buffer = ByteArray(count)
        var done = 0
        while (done < count) {
            val read = source.read(position + done, buffer, done, count - done)
            if (read <= 0) throw IOException("ZIP archive truncated at ${position + done}")
            done += read
        }
        return buffer
    }

    private fun le(b: ByteArray, at: Int, count: Int): Long {
        var value = 0L
        for (i in count - 1 downTo 0) value = (value shl 8) or (b[at + i].toLong() and 0xFF)
        return value
    }

    /** Reads [remaining] bytes of [source] from [position] on. */
    private class SourceInputStream(
        private val source: SeekableSource,
        private var position: Long,
        private var remaining: Long,
    ) : InputStream() {
        override fun read(): Int {
            val one = ByteArray(1)
            return if (read(one, 0, 1) <= 0) -1 else one[0].toInt() and 0xFF
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (len == 0) return 0
            if (remaining <= 0) return -1
            val read = source.read(position, b, off, minOf(len.toLong(), remaining).toInt())
            if (read <= 0) return -1
            position += read
            remaining -= read
            return read
        }
    }
}
