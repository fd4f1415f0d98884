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
}
