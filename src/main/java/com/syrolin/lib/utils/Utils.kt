/*
 * Single access point for platform services; each one is built by its get function on first access
 * and then reused.
 */
package com.syrolin.lib.utils

object Utils {
    val time: TimeProtocol by lazy { getTime() }
    val uuid: UuidProtocol by lazy { getUuid() }
    val resource: ResourceProtocol by lazy { getResource() }
    val crypto: CryptoProtocol by lazy { getCrypto() }
    val compress: CompressProtocol by lazy { getCompress() }
}
