/*
 * Recovers a WebP image from downloaded bytes that may carry hidden encrypted segments, each made
 * of an 8-byte marker, a length field and ciphertext. decryptDisguisedWebp first rejects a blank
 * secret and bodies that look like HTML error pages. It then scans for segments; if there are
 * none, the raw bytes are returned only when they are already WebP. Otherwise each candidate is
 * decrypted with AES-CBC, and the first plaintext with a RIFF/WEBP header wins.
 */
package com.syrolin.anymore.capacity.videosprite.preview

/**
 * 伪装图字节中隐藏的加密段 [magic + 4-byte LE 长度 + AES-CBC 密文]。
 */
object SpriteImageAes {

    private val hideMagic = byteArrayOf(
        0xAE.toByte(), 0x51, 0xC0.toByte(), 0xDE.toByte(),
        0xAE.toByte(), 0x51, 0xC0.toByte(), 0xDE.toByte(),
    )

    /**
     * Returns null for a blank secret, an error page, or when no candidate segment decrypts to a
     * valid WebP payload.
     */
    fun decryptDisguisedWebp(fileData: ByteArray, decryptSecret: String): ByteArray? {
        if (decryptSecret.isBlank()) return null
        if (isLikelyHtmlErrorBody(fileData)) return null

        val segments = hiddenSegmentsForDecrypt(fileData)
        if (segments.isEmpty()) {
            return if (isValidWebpPayload(fileData)) fileData else null
        }

        // 密钥与 IV 均取自密钥串的 SHA-256 摘要
        val fullKey = spriteImageAesSha256(decryptSecret.encodeToByteArray())
        // SHA-256 yields 32 bytes, so the whole digest is the AES-256 key and its first 16 bytes
        // double as the IV.
        val aesKey = fullKey.copyOfRange(0, 32)
        val aesIv = fullKey.copyOfRange(0, 16)

        for (seg in segments) {
            // A segment that fails to decrypt, for example through bad padding, comes back as null
            // and is skipped.
            val plain = spriteImageAesAesCbcDecrypt(seg.ciphertext, aesKey, aesIv) ?: continue
            if (isValidWebpPayload(plain)) return plain
        }

        return null
    }

    private fun listHiddenDataSegmentMeta(fileData: ByteArray): List<HiddenSegment> {
        val magicLen = hideMagic.size
        if (fileData.size < magicLen + 4) return emptyList()
        val out = ArrayList<HiddenSegment>()
        // The last start index still leaves magicLen + 4 bytes, so reading the length field never
        // runs past the array.
        for (i in 0..(fileData.size - magicLen - 4)) {
            var match = true
            for (j in hideMagic.indices) {
                if (fileData[i + j] != hideMagic[j]) {
                    match = false
                    break
                }
            }
            if (match) {
                var offset = i + magicLen
                // Little-endian order, so bytes 10 00 00 00 give 16. A top byte of 0x80 or more
                // makes the value negative, and the dataLen > 0 check rejects it.
                val dataLen = (fileData[offset].toInt() and 0xFF) or
                    ((fileData[offset + 1].toInt() and 0xFF) shl 8) or
                    ((fileData[offset + 2].toInt() and 0xFF) shl 16) or
                    ((fileData[offset + 3].toInt() and 0xFF) shl 24)
                offset += 4
                // The length must be positive, a multiple of the 16-byte AES block, and inside the
                // buffer. For example, length 32 at offset 100 needs a size of at least 132.
                if (dataLen > 0 && dataLen % 16 == 0 && offset + dataLen <= fileData.size) {
                    out.add(HiddenSegment(i, offset + dataLen, fileData.copyOfRange(offset, offset + dataLen)))
                }
            }
        }
        return out
    }

    private fun hiddenSegmentsForDecrypt(fileData: ByteArray): List<HiddenSegment> {
        val all = listHiddenDataSegmentMeta(fileData)
        if (all.isEmpty()) return emptyList()
        // Segments ending exactly at end of file are preferred when any exist. The surviving
        // candidates are tried from the last marker backwards.
        val atEof = all.filter { it.encEnd == fileData.size }
        val picked = if (atEof.isNotEmpty()) atEof else all
        return picked.sortedByDescending { it.magicOffset }
    }

    private fun isLikelyHtmlErrorBody(data: ByteArray): Boolean {
        if (data.size < 4) return false
        // Only up to the first 64 bytes are decoded, with leading whitespace trimmed before the
        // "<" test.
        val head = data.copyOfRange(0, minOf(64, data.size)).decodeToString().trimStart()
        if (!head.startsWith("<")) return false
        val lower = head.lowercase()
        return lower.contains("html") || lower.contains("forbidden") || lower.contains("error")
    }

    private fun isValidWebpPayload(buffer: ByteArray): Boolean {
        // Checks "RIFF" at bytes 0–3 and "WEBP" at bytes 8–11; the size field between them is not
        // checked.
        if (buffer.size < 12) return false
        val riff = buffer.copyOfRange(0, 4).decodeToString()
        val webp = buffer.copyOfRange(8, 12).decodeToString()
        return riff == "RIFF" && webp == "WEBP"
    }

    /**
     * magicOffset is where the marker starts, and encEnd is the exclusive end of the ciphertext.
     */
    private data class HiddenSegment(val magicOffset: Int, val encEnd: Int, val ciphertext: ByteArray)
}
