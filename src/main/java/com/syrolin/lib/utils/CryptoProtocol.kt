package com.syrolin.lib.utils

interface CryptoProtocol {
    fun hmacSha256(data: String, key: String): String
    fun decryptAesGcm(base64Data: String, key: String, ivSize: Int, tagSize: Int): String?
}
