/*
 * Provides the Android JCA primitives the segment decoder relies on: a SHA-256 digest and
 * AES/CBC/PKCS5Padding decryption.
 */
package com.syrolin.anymore.capacity.videosprite.preview

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal fun spriteImageAesSha256(data: ByteArray): ByteArray =
    MessageDigest.getInstance("SHA-256").digest(data)

/**
 * Any exception from getInstance, init or doFinal becomes null, for example a wrong key length or
 * bad padding after a wrong key.
 */
internal fun spriteImageAesAesCbcDecrypt(encrypted: ByteArray, key: ByteArray, iv: ByteArray): ByteArray? {
    return try {
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        }.doFinal(encrypted)
    } catch (e: Exception) {
        null
    }
}
