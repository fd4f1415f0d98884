/*
 * Turns a TLSAuthentication into a TLSContext. rootTrustPolicy picks one of four X509TrustManager
 * builders, and an optional leaf identity is loaded from PKCS12 bytes into key managers. Both go
 * into one SSLContext, whose socket factory is returned together with the same trust manager.
 * LeafIdentityPolicy.isValid reopens the same PKCS12 data to check that its first certificate
 * still has more than a week left. The custom root manager walks the chain leaf first, checking
 * dates, CA limits, signatures and usage, and the hybrid manager tries it before the system one.
 */
package com.syrolin.lib.api.core

import com.syrolin.lib.foundation.AppLog
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

private const val LEAF_LOG_TAG = "lib-api-core/LeafIdentityPolicy"

/**
 * Shared by the keystore loads and the certificate parsing below, and built only on first use.
 */
private val bouncyCastleProvider by lazy { BouncyCastleProvider() }

/**
 * 构造 TLS 上下文
 *
 * 根据策略构造对应的 TLS Context。
 *
 * @return 构造的 TLS Context
 */
fun TLSAuthentication.createTLSContext(): TLSContext {
    // Built first so that the same instance goes into the SSLContext and into the returned
    // TLSContext.
    val trustManager = rootTrustPolicy.createTrustManager()
    val sslContext = SSLContext.getInstance("TLS").apply {
        // Stays null when there is no leaf identity policy, so no client key managers are given to
        // init.
        val keyManagers = leafIdentityPolicy?.let {
            val keyStore = KeyStore.getInstance("PKCS12", bouncyCastleProvider).apply {
                // The passphrase opens the PKCS12 store here and also unlocks its private key in
                // the key manager factory below, so the two must match.
                load(it.leafCertificate.inputStream(), it.passphrase.toCharArray())
            }
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply {
                init(keyStore, it.passphrase.toCharArray())
            }.keyManagers
        }
        init(
            keyManagers,
            arrayOf(trustManager),
            null
        )
    }
    return TLSContext(
        socketFactory = sslContext.socketFactory,
        trustManager = trustManager
    )
}

fun LeafIdentityPolicy.isValid(): Boolean {
    return try {
        val keyStore = KeyStore.getInstance("PKCS12", bouncyCastleProvider).apply {
            load(leafCertificate.inputStream(), passphrase.toCharArray())
        }
        // Reads only the first alias; an empty store makes nextElement throw, and the catch then
        // returns false.
        val certificate = keyStore.getCertificate(keyStore.aliases().nextElement()) as X509Certificate
        val remainingTimeMs = certificate.notAfter.time - System.currentTimeMillis()
        // Seven days is 604,800,000 ms. A certificate with 6 days left gives false and logs the
        // remaining time, as does one already expired, whose remainder is negative.
        val result = remainingTimeMs > 7 * 24 * 60 * 60 * 1000L
        if (!result) {
            AppLog.d(LEAF_LOG_TAG, "证书剩余有效期不足，需要续期，剩余毫秒数=$remainingTimeMs")
        }
        result
    } catch (e: Exception) {
        AppLog.e(LEAF_LOG_TAG, "证书有效性校验失败", e)
        false
    }
}

// ==================== 信任策略实现 ====================

fun RootTrustPolicy.createTrustManager(): X509TrustManager {
    return when (this) {
        is RootTrustPolicy.System -> createSystemTrustManager()
        is RootTrustPolicy.Custom -> createCustomTrustManager(rootCertificate)
        is RootTrustPolicy.Hybrid -> createHybridTrustManager(rootCertificate)
        is RootTrustPolicy.Insecure -> createInsecureTrustManager()
    }
}

/**
 * 创建系统默认信任管理器
 */
private fun createSystemTrustManager(): X509TrustManager {
    val trustManagerFactory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    )
    // A null KeyStore makes the factory use the platform's default trust store.
    trustManagerFactory.init(null as KeyStore?)
    // Takes the factory's first manager and assumes it is an X509TrustManager.
    return trustManagerFactory.trustManagers[0] as X509TrustManager
}

/**
 * 创建自定义根证书信任管理器
 */
private fun createCustomTrustManager(
    rootCertificate: ByteArray
): X509TrustManager {
    return BouncyCastleRootTrustManager(parseRootCertificate(rootCertificate))
}

/**
 * 创建混合模式信任管理器
 */
private fun createHybridTrustManager(
    rootCertificate: ByteArray
): X509TrustManager {
    return HybridTrustManager(
        createSystemTrustManager(),
        createCustomTrustManager(rootCertificate)
    )
}

/**
 * 创建跳过验证的信任管理器
 */
private fun createInsecureTrustManager(): X509TrustManager {
    return object : X509TrustManager {

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
}

private fun parseRootCertificate(rootCertificate: ByteArray): X509Certificate {
    // Throws if the bytes are not an X.509 certificate.
    return CertificateFactory.getInstance("X.509", bouncyCastleProvider)
        .generateCertificate(rootCertificate.inputStream()) as X509Certificate
}

private const val SERVER_AUTH_OID = "1.3.6.1.5.5.7.3.1"
private const val CLIENT_AUTH_OID = "1.3.6.1.5.5.7.3.2"
private const val ANY_EXTENDED_KEY_USAGE_OID = "2.5.29.37.0"

/**
 * Guards the index because a key-usage array can be shorter than the bit asked for; for example, a
 * 3-element array gives false for KEY_AGREEMENT at index 4.
 */
internal fun BooleanArray.allows(usage: X509KeyUsage): Boolean {
    return size > usage.index && this[usage.index]
}

/**
 * Trusts a chain that leads to [root]: each certificate is in its validity period and signed by the
 * next one (the last by the root), and the leaf may be used for the TLS side being checked.
 */
private class BouncyCastleRootTrustManager(private val root: X509Certificate) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        checkChain(chain, CLIENT_AUTH_OID)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        checkChain(chain, SERVER_AUTH_OID)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf(root)

    private fun checkChain(chain: Array<out X509Certificate>, purposeOid: String) {
        // Drops the root and anything after it, so [leaf, intermediate, root] becomes [leaf,
        // intermediate]; a chain that starts with the root leaves nothing and is rejected.
        val path = chain.takeWhile { it != root }
        if (path.isEmpty()) throw CertificateException("证书链为空")
        root.checkValidity()
        path.forEachIndexed { index, certificate ->
            certificate.checkValidity()
            if (index > 0) {
                // An issuer at index i needs basicConstraints of at least i - 1. A non-CA returns
                // -1 and fails even at index 1, and an issuer at index 2 needs a path length of at
                // least 1.
                if (certificate.basicConstraints < index - 1) {
                    throw CertificateException("中间证书不是 CA 证书或超出路径长度限制")
                }
                val issuerKeyUsage = certificate.keyUsage
                // Index 5 is the certificate-signing bit; an issuer without a key-usage extension
                // passes.
                if (issuerKeyUsage != null && !(issuerKeyUsage.size > 5 && issuerKeyUsage[5])) {
                    throw CertificateException("中间证书不允许签发证书")
                }
            }
            try {
                // Each certificate is verified with the key of the next one in the path, and the
                // last with the root's key.
                certificate.verify((path.getOrNull(index + 1) ?: root).publicKey)
            } catch (e: GeneralSecurityException) {
                throw CertificateException("证书签名校验失败", e)
            }
        }
        val leaf = path.first()
        val purposes = leaf.extendedKeyUsage
        // A leaf without extended key usage passes; otherwise it must list the purpose of the side
        // being checked or the any-usage OID.
        if (purposes != null && purposeOid !in purposes && ANY_EXTENDED_KEY_USAGE_OID !in purposes) {
            throw CertificateException("证书用途不符: $purposes")
        }
        val keyUsage = leaf.keyUsage
        // Passes when the leaf has no key usage or allows at least one of the X509KeyUsage bits.
        if (keyUsage != null && X509KeyUsage.entries.none { keyUsage.allows(it) }) {
            throw CertificateException("证书密钥用途不符")
        }
    }
}

/**
 * Trusts what the custom root trusts, else what the system trusts.
 */
private class HybridTrustManager(
    private val system: X509TrustManager,
    private val custom: X509TrustManager,
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            // Only a CertificateException from the custom check falls through to the system
            // manager, and a failure there propagates.
            custom.checkClientTrusted(chain, authType)
        } catch (e: CertificateException) {
            system.checkClientTrusted(chain, authType)
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            custom.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            system.checkServerTrusted(chain, authType)
        }
    }

    /**
     * Lists the system issuers first, then the custom root.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers + custom.acceptedIssuers
}
