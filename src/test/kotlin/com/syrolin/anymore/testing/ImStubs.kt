package com.syrolin.anymore.testing

import com.evtefen.im.sdk.IMClient
import com.evtefen.im.sdk.Options
import com.evtefen.im.sdk.TlsTransport
import com.syrolin.stubs.server.ImArea
import com.syrolin.stubs.server.User
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Test fixture: the IM stand-in of [StubServers.server]. The JVM's default TLS context trusts the
 * stub CA, as the IM transport and the image upload use it; a peer is a second user on the SDK.
 */
object ImStubs {
    val area: ImArea get() = StubServers.server.area()

    private val trust: SSLContext by lazy {
        SSLContext.getInstance("TLS").apply {
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("ca", StubServers.server.ca.certificate) }
            init(null, TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers, null)
        }
    }

    fun trustStubCa() {
        SSLContext.setDefault(trust)
        HttpsURLConnection.setDefaultSSLSocketFactory(trust.socketFactory)
    }

    /** A new user, logged in to the IM stand-in through the SDK. */
    suspend fun peer(name: String): Pair<User, IMClient> {
        val user = StubServers.server.accounts.register(name, "secret-1")!!
        val client = IMClient(Options(
            transportFactory = { TlsTransport("127.0.0.1", area.im.port, sslContext = trust) },
            token = StubServers.server.accounts.login(user).token,
            deviceId = "peer-$name",
        ))
        client.connect()
        return user to client
    }
}
