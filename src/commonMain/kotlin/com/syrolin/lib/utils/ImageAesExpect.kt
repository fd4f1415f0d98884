package com.syrolin.lib.utils



expect fun imageAesSha256(data: ByteArray): ByteArray

expect fun imageAesAesCbcDecrypt(encrypted: ByteArray, key: ByteArray, iv: ByteArray): ByteArray?
