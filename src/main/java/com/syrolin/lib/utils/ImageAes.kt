package com.syrolin.lib.utils

object ImageAes {
    private val hideMagic = byteArrayOf(
        0xAE.toByte(),
        0x51.toByte(),
        0xC0.toByte(),
        0xDE.toByte(),
        0xAE.toByte(),
        0x51.toByte(),
        0xC0.toByte(),
        0xDE.toByte()
    )

    fun extractHiddenData(fileData: ByteArray): ByteArray? {
        val markerLength = hideMagic.size
        if (fileData.size < markerLength + 4) return null

        for (i in 0..(fileData.size - markerLength - 4)) {
            var match = true
            for (j in hideMagic.indices) {
                if (fileData[i + j] != hideMagic[j]) match = false
                if (!match) break
            }

            if (match) {
                // Payload length follows the marker as a little-endian 32-bit integer
                val length =
                    (fileData[i + markerLength].toInt() and 0xFF) or
                            ((fileData[i + markerLength + 1].toInt() and 0xFF) shl 8) or
                            ((fileData[i + markerLength + 2].toInt() and 0xFF) shl 16) or
                            ((fileData[i + markerLength + 3].toInt() and 0xFF) shl 24)

                val start = i + markerLength + 4
                if (start + length <= fileData.size) {
                    return fileData.copyOfRange(start, start + length)
                }
            }
        }
        return null
    }

    fun decryptDisguisedWebp(fileData: ByteArray, decryptSecret: String): ByteArray? {
        val encryptedPayload = extractHiddenData(fileData) ?: return null
        val secretBytes = decryptSecret.encodeToByteArray()
        val hash = imageAesSha256(secretBytes)
        val key = hash.copyOfRange(0, 32)
        val iv = hash.copyOfRange(0, 16)

        return imageAesAesCbcDecrypt(encryptedPayload, key, iv)
    }
}
