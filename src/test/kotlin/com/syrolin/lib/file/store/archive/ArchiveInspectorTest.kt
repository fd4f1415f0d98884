package com.syrolin.lib.file.store.archive

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.tukaani.xz.LZMA2Options
import org.tukaani.xz.XZOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArchiveInspectorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** A one-entry stored zip, byte by byte; with a password, traditional PKWARE encryption. */
    private fun zip(name: String, password: String?): File {
        val text = "meeting at noon".encodeToByteArray()
        val crc = CRC32().apply { update(text) }.value
        val data = if (password == null) text else encrypt(password, ByteArray(11) + (crc ushr 24).toByte() + text)
        val entryName = "notes.txt".encodeToByteArray()
        fun header(signature: Int, central: Boolean) =
            ByteBuffer.allocate(if (central) 46 else 30).order(ByteOrder.LITTLE_ENDIAN).apply {
                putInt(signature)
                if (central) putShort(20)
                putShort(20).putShort(if (password == null) 0 else 1).putShort(0).putInt(0)
                putInt(crc.toInt()).putInt(data.size).putInt(text.size).putShort(entryName.size.toShort()).putShort(0)
                if (central) putShort(0).putShort(0).putShort(0).putInt(0).putInt(0)
            }.array() + entryName
        val local = header(0x04034B50, central = false)
        val central = header(0x02014B50, central = true)
        val end = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN).putInt(0x06054B50).putInt(0)
            .putShort(1).putShort(1).putInt(central.size).putInt(local.size + data.size).putShort(0).array()
        return tmp.newFile(name).apply { writeBytes(local + data + central + end) }
    }

    /** Three keys set from the password and updated with every plain byte give the key stream. */
    private fun encrypt(password: String, plain: ByteArray): ByteArray {
        val keys = intArrayOf(0x12345678, 0x23456789, 0x34567890)
        fun crc(value: Int, b: Int): Int {
            var c = (value xor b) and 0xFF
            repeat(8) { c = if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1 }
            return (value ushr 8) xor c
        }
        fun update(b: Int) {
            keys[0] = crc(keys[0], b)
            keys[1] = (keys[1] + (keys[0] and 0xFF)) * 134775813 + 1
            keys[2] = crc(keys[2], keys[1] ushr 24)
        }
        password.encodeToByteArray().forEach { update(it.toInt() and 0xFF) }
        return ByteArray(plain.size) { i ->
            val t = (keys[2] or 2) and 0xFFFF
            val p = plain[i].toInt() and 0xFF
            update(p)
            (p xor (t * (t xor 1) ushr 8)).toByte()
        }
    }

    /** A RAR 4 archive with one stored entry; [passwordFlag] marks the entry as encrypted. */
    private fun rar4(name: String, passwordFlag: Boolean): File {
        val text = "meeting at noon".encodeToByteArray()
        val entryName = "notes.txt".encodeToByteArray()
        // each block: the low 16 bits of the CRC32 of the rest of the block, then the rest
        fun block(body: ByteArray): ByteArray {
            val crc = CRC32().apply { update(body) }.value.toInt()
            return byteArrayOf(crc.toByte(), (crc shr 8).toByte()) + body
        }
        fun body(size: Int, fill: ByteBuffer.() -> Unit) =
            ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).apply(fill).array()
        val main = block(body(11) { put(0x73).putShort(0).putShort(13) })
        val file = block(body(30) {
            put(0x74).putShort((0x8000 or if (passwordFlag) 0x04 else 0).toShort()).putShort((32 + entryName.size).toShort())
            putInt(text.size).putInt(text.size).put(0).putInt(CRC32().apply { update(text) }.value.toInt()).putInt(0)
            put(29).put(0x30).putShort(entryName.size.toShort()).putInt(0x20)
        } + entryName)
        val end = block(body(5) { put(0x7B).putShort(0x4000).putShort(7) })
        return tmp.newFile(name).apply { writeBytes("Rar!".encodeToByteArray() + byteArrayOf(0x1A, 0x07, 0x00) + main + file + text + end) }
    }

    /** A RAR 5 archive with one stored entry. */
    private fun rar5(name: String): File {
        val text = "meeting at noon".encodeToByteArray()
        val entryName = "notes.txt".encodeToByteArray()
        fun vint(value: Int): ByteArray =
            if (value < 0x80) byteArrayOf(value.toByte()) else byteArrayOf((value and 0x7F or 0x80).toByte()) + vint(value ushr 7)
        fun crc32(bytes: ByteArray) =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(CRC32().apply { update(bytes) }.value.toInt()).array()
        // each header: the CRC32 of the rest, its size, then type, flags and the fields of its type
        fun header(vararg fields: ByteArray): ByteArray {
            val body = fields.reduce(ByteArray::plus)
            val sized = vint(body.size) + body
            return crc32(sized) + sized
        }
        val main = header(vint(1), vint(0), vint(0))
        val file = header(
            vint(2), vint(0x02), vint(text.size), vint(0x04), vint(text.size), vint(0x20), crc32(text),
            vint(0), vint(0), vint(entryName.size), entryName,
        )
        val end = header(vint(5), vint(0), vint(0))
        return tmp.newFile(name).apply { writeBytes("Rar!".encodeToByteArray() + byteArrayOf(0x1A, 0x07, 0x01, 0x00) + main + file + text + end) }
    }

    private fun tarXz(name: String, inner: File): File {
        val file = tmp.newFile(name)
        TarArchiveOutputStream(XZOutputStream(FileOutputStream(file), LZMA2Options())).use { tar ->
            val data = inner.readBytes()
            tar.putArchiveEntry(TarArchiveEntry("docs/${inner.name}").apply { size = data.size.toLong() })
            tar.write(data)
            tar.closeArchiveEntry()
        }
        return file
    }

    @Test
    fun tellsAnEncryptedZipFromAPlainOne() = runBlocking {
        assertEquals(
            ArchiveInspectResult.Clean(ArchiveFormat.ZIP),
            ArchiveInspector.inspect(zip("plain.zip", null).path),
        )
        assertEquals(
            ArchiveInspectResult.Encrypted(ArchiveFormat.ZIP),
            ArchiveInspector.inspect(zip("secret.zip", "s3cret").path),
        )
    }

    @Test
    fun looksIntoATarXzForAnEncryptedZip() = runBlocking {
        assertEquals(
            ArchiveInspectResult.Clean(ArchiveFormat.XZ),
            ArchiveInspector.inspect(tarXz("plain.tar.xz", zip("plain.zip", null)).path),
        )
        assertEquals(
            ArchiveInspectResult.Encrypted(ArchiveFormat.XZ),
            ArchiveInspector.inspect(tarXz("secret.tar.xz", zip("secret.zip", "s3cret")).path),
        )
    }

    @Test
    fun expandsPlainRar4AndRar5AndBlocksAnEncryptedRar() = runBlocking {
        assertEquals(
            ArchiveInspectResult.Clean(ArchiveFormat.RAR),
            ArchiveInspector.inspect(rar4("plain.rar", passwordFlag = false).path),
        )
        assertEquals(
            ArchiveInspectResult.Clean(ArchiveFormat.RAR),
            ArchiveInspector.inspect(rar5("plain5.rar").path),
        )
        assertEquals(
            ArchiveInspectResult.Encrypted(ArchiveFormat.RAR),
            ArchiveInspector.inspect(rar4("secret.rar", passwordFlag = true).path),
        )
    }
}
