package com.syrolin.lib.utils

import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

actual fun imageAesSha256(data: ByteArray): ByteArray {
    return MessageDigest.getInstance("SHA-256").digest(data)
}

actual fun imageAesAesCbcDecrypt(encrypted: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
    return try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        cipher.doFinal(encrypted)
    } catch (_: Exception) {
        null
    }
}
