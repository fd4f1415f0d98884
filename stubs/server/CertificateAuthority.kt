// Stand-in certificate authority of the replacement servers: its key and certificate are kept in
// stubs/server/ca.p12 (made once with keytool; the certificate is also the app's
// root_certificate.crt). It signs the server's certificate for 127.0.0.1 and the leaf client
// certificates that /certificate/issue/request hands out.
package com.syrolin.stubs.server

import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.ExtendedKeyUsage
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.KeyPurposeId
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

class CertificateAuthority(private val key: PrivateKey, val certificate: X509Certificate) {

    /** TLS context of the server: a fresh key with a certificate for 127.0.0.1; client certificates are checked against this CA. */
    fun serverContext(): SSLContext {
        val pair = newKeyPair()
        val cert = sign("CN=127.0.0.1", pair, days = 365, KeyPurposeId.id_kp_serverAuth, GeneralName(GeneralName.iPAddress, "127.0.0.1"))
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("server", pair.private, PASSWORD.toCharArray(), arrayOf(cert, certificate))
        }
        val trust = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("ca", certificate)
        }
        return SSLContext.getInstance("TLS").apply {
            init(
                KeyManagerFactory.getInstance("SunX509").apply { init(keys, PASSWORD.toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance("PKIX").apply { init(trust) }.trustManagers,
                SecureRandom(),
            )
        }
    }

    /** A PKCS#12 holding a new client key and its certificate for [uid], protected with [password]. */
    fun issueClientPkcs12(uid: String, password: String, days: Int = 365): ByteArray {
        val pair = newKeyPair()
        val cert = sign("CN=$uid", pair, days, KeyPurposeId.id_kp_clientAuth)
        val store = KeyStore.getInstance("PKCS12", bouncyCastle).apply {
            load(null, null)
            setKeyEntry("leaf", pair.private, password.toCharArray(), arrayOf(cert, certificate))
        }
        return ByteArrayOutputStream().also { store.store(it, password.toCharArray()) }.toByteArray()
    }

    private fun newKeyPair(): KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

    private fun sign(subject: String, pair: KeyPair, days: Int, purpose: KeyPurposeId, vararg names: GeneralName): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            certificate,
            BigInteger(64, SecureRandom()),
            Date(now - 60_000),
            Date(now + days * 86_400_000L),
            X500Name(subject),
            pair.public,
        )
            .addExtension(Extension.basicConstraints, true, BasicConstraints(false))
            .addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature))
            .addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(purpose))
        if (names.isNotEmpty()) builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(names))
        val holder = builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(key))
        return JcaX509CertificateConverter().getCertificate(holder)
    }

    companion object {
        private const val PASSWORD = "stub-ca"
        private val bouncyCastle by lazy { BouncyCastleProvider() }

        /** stubs/server/ca.p12 under the working directory, or under the folder -Dstubs.dir names. */
        fun load(file: File = File(System.getProperty("stubs.dir") ?: "stubs", "server/ca.p12")): CertificateAuthority {
            val store = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            return CertificateAuthority(
                store.getKey("ca", PASSWORD.toCharArray()) as PrivateKey,
                store.getCertificate("ca") as X509Certificate,
            )
        }
    }
}
