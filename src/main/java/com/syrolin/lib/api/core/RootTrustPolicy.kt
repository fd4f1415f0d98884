/*
 * Selects where TLS root trust comes from: the system store, supplied root certificate bytes
 * (Hybrid or Custom), or Insecure. Hybrid and Custom compare their certificate bytes by content.
 */
package com.syrolin.lib.api.core

sealed class RootTrustPolicy {
    data object System : RootTrustPolicy()
    data class Hybrid(val rootCertificate: ByteArray) : RootTrustPolicy() {
        /**
         * Data class equality would compare the array by reference; this makes equal bytes equal
         * and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Hybrid
            return rootCertificate.contentEquals(other.rootCertificate)
        }

        override fun hashCode(): Int = rootCertificate.contentHashCode()
    }
    data class Custom(val rootCertificate: ByteArray) : RootTrustPolicy() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Custom
            return rootCertificate.contentEquals(other.rootCertificate)
        }

        override fun hashCode(): Int = rootCertificate.contentHashCode()
    }
    data object Insecure : RootTrustPolicy()

    companion object {
        const val INSTANCE_TYPE = "X.509"
    }
}
