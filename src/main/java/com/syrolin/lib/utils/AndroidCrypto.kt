package com.syrolin.lib.utils

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AndroidCrypto : CryptoProtocol {
    override fun hmacSha256(data: String, key: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
            mac.init(secretKeySpec)
            val bytes = mac.doFinal(data.toByteArray(Charsets.UTF_8))
            // Converts each byte to a two-digit hexadecimal number (ensuring all bytes are two characters)
            bytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun decryptAesGcm(base64Data: String, key: String, ivSize: Int, tagSize: Int): String? {
        return try {
            val decodedBytes = Base64.decode(base64Data, Base64.NO_WRAP)

            val iv = decodedBytes.copyOfRange(0, ivSize)
            val encryptedData = decodedBytes.copyOfRange(ivSize, decodedBytes.size)

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            val secretKeySpec = SecretKeySpec(key.encodeToByteArray(), "AES")

            val gcmParameterSpec = GCMParameterSpec(tagSize, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec)

            val plainBytes = cipher.doFinal(encryptedData)
            String(plainBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
