package com.syrolin.lib.api.core

/**
 * The client's own certificate for mutual TLS: a PKCS#12 and its passphrase.
 */
class LeafIdentityPolicy(
    val leafCertificate: ByteArray,
    val passphrase: String,
)
