/*
 * Extracts the one non-directory entry of a ZIP file to a given output path using kmp-zip. A first
 * pass, readZipEntryInfo, opens the archive to get that entry's name and compressed size. The code
 * then checks the local header signature at file offset 0 and reads that header's compressed-size
 * field. If the field is zero but the listed size is positive, reads go through
 * LocalHeaderCompressedSizePatchSource before the archive is opened again and the entry is
 * streamed to disk. Failed prechecks return false, while read or format errors after that are
 * thrown.
 */
package com.syrolin.lib.utils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import no.synth.kmpzip.io.SeekableSource
import no.synth.kmpzip.io.fileSeekableSource
import no.synth.kmpzip.zip.ZipFile

/**
 * Compared with the first four bytes of the file, read as a little-endian unsigned int.
 */
private const val LOCAL_FILE_HEADER_SIGNATURE = 0x04034B50L
/**
 * Offset of the 4-byte compressed-size field inside a local header; the header is assumed to start
 * at file offset 0, so this is also an absolute file offset.
 */
private const val LOCAL_HEADER_COMPRESSED_SIZE_OFFSET = 18L
/**
 * Size of an end-of-central-directory record with no comment; shorter files cannot hold one and
 * are rejected before parsing.
 */
private const val MIN_ZIP_BYTES = 22L

/**
 * Decompress a single-file ZIP archive using kmp-zip.
 *
 * When the local header stores a zero compressed size, this reads the central-directory name
 * and compressed size, patches a read-only view of the local header so kmp-zip can extract the
 * entry, and streams the entry to disk.
 *
 * @param archiveAbsolutePath Absolute path to the ZIP file.
 * @param outputAbsolutePath Absolute path where the decompressed entry should be written.
 * @param password Optional ZIP password; a blank password is treated as none.
 */
fun decompressKmpZipArchive(
    archiveAbsolutePath: String,
    outputAbsolutePath: String,
    password: String?,
): Boolean {
    val archiveFile = File(archiveAbsolutePath)
    if (!archiveFile.isFile || archiveFile.length() < MIN_ZIP_BYTES) return false

    // A blank password becomes null, so openZipFile uses the constructor without a password.
    val effectivePassword = password?.takeIf { it.isNotBlank() }
    // This is null when there are zero or several file entries, or when the entry's size is not
    // positive.
    val entryInfo = readZipEntryInfo(archiveAbsolutePath, effectivePassword) ?: return false
    val entryName = entryInfo.name
    val compressedSize = entryInfo.compressedSize
    // Only offset 0 is checked, because the patch offset assumes that the single entry's local
    // header starts the file.
    if (!hasLocalFileHeader(archiveAbsolutePath, 0)) {
        return false
    }

    val localCompressedSize = readLeUIntAtPath(
        archiveAbsolutePath,
        LOCAL_HEADER_COMPRESSED_SIZE_OFFSET,
    )
    // For example, a local field of 0 with a listed size of 1234 enables the patch. A local field
    // that already holds 1234 reads the file unchanged.
    val patchSize = localCompressedSize == 0L && compressedSize > 0L

    fileSeekableSource(archiveAbsolutePath).use { source ->
        val effectiveSource: SeekableSource = if (patchSize) {
            LocalHeaderCompressedSizePatchSource(
                delegate = source,
                patchOffset = LOCAL_HEADER_COMPRESSED_SIZE_OFFSET,
                patchedCompressedSize = compressedSize,
            )
        } else {
            source
        }

        openZipFile(effectiveSource, effectivePassword).use { zipFile ->
            val outputFile = File(outputAbsolutePath)
            // The result of mkdirs is ignored; a directory that cannot be created makes
            // FileOutputStream throw.
            outputFile.parentFile?.mkdirs()

            zipFile.getInputStream(entryName).use { input ->
                FileOutputStream(outputFile).use { output ->
                    copyKmpZipInputStream(input, output)
                }
            }
        }
    }

    // This is reached only after the copy finishes, because any failure above throws instead.
    return true
}

private fun readZipEntryInfo(
    archiveAbsolutePath: String,
    password: String?,
): ZipEntryInfo? {
    return fileSeekableSource(archiveAbsolutePath).use { source ->
        val zipFile = openZipFile(source, password)
        zipFile.use {
            val entries = it.entries.filterNot { entry -> entry.isDirectory }
            // Directories are filtered out first, so "dir/" plus "dir/a.txt" still counts as a
            // single entry.
            if (entries.size != 1) return@use null
            val entry = entries.single()
            val size = entry.compressedSize
            if (size <= 0L) return@use null
            ZipEntryInfo(
                name = entry.name,
                compressedSize = size,
            )
        }
    }
}

private fun openZipFile(source: SeekableSource, password: String?): ZipFile =
    if (password == null) {
        ZipFile(source)
    } else {
        ZipFile(source, password)
    }

private fun hasLocalFileHeader(archiveAbsolutePath: String, offset: Long): Boolean =
    readLeUIntAtPath(archiveAbsolutePath, offset) == LOCAL_FILE_HEADER_SIGNATURE

private fun readLeUIntAtPath(archiveAbsolutePath: String, offset: Long): Long =
    fileSeekableSource(archiveAbsolutePath).use { source ->
        readLeUIntAt(source, offset)
    }

/**
 * Throws IllegalStateException when fewer than 4 bytes come back, for example near the end of the
 * file.
 */
private fun readLeUIntAt(source: SeekableSource, offset: Long): Long {
    val buffer = ByteArray(4)
    val read = source.read(offset, buffer, 0, buffer.size)
    if (read < buffer.size) {
        error("Unexpected end of source while reading uint at $offset")
    }
    return buffer.readLeUInt(0)
}

/**
 * Each byte is masked with 0xFF so sign extension does not happen. Bytes 00 00 00 80 give
 * 2147483648, not a negative value.
 */
private fun ByteArray.readLeUInt(offset: Int): Long =
    (this[offset].toLong() and 0xFF) or
        ((this[offset + 1].toLong() and 0xFF) shl 8) or
        ((this[offset + 2].toLong() and 0xFF) shl 16) or
        ((this[offset + 3].toLong() and 0xFF) shl 24)

/**
 * Inverse of readLeUInt, keeping only the low 32 bits: 0x12345678 becomes 78 56 34 12.
 */
internal fun leUIntBytes(value: Long): ByteArray = byteArrayOf(
    (value and 0xFF).toByte(),
    ((value shr 8) and 0xFF).toByte(),
    ((value shr 16) and 0xFF).toByte(),
    ((value shr 24) and 0xFF).toByte(),
)

/**
 * Zero-length reads are skipped and the loop ends only on -1. Neither stream is closed here,
 * because the callers' use blocks close them.
 */
private fun copyKmpZipInputStream(input: InputStream, output: OutputStream) {
    val buffer = ByteArray(8192)
    while (true) {
        val read = input.read(buffer, 0, buffer.size)
        if (read == -1) {
            return
        }
        if (read > 0) {
            output.write(buffer, 0, read)
        }
    }
}
