package com.syrolin.anymore.testing

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.risk.RequestRisk
import com.syrolin.stubs.server.StubServer
import com.syrolin.stubs.server.User

/**
 * Test fixture: one replacement server per test JVM on 127.0.0.1, with both base URL settings
 * pointed at it before the app's providers read them.
 */
object StubServers {
    val server: StubServer by lazy {
        StubServer.start().also {
            System.setProperty("anymore.api.baseUrl", it.baseUrl)
            System.setProperty("anymore.certApi.baseUrl", it.baseUrl)
        }
    }

    /** Registers BusinessApiProvider with a leaf certificate from the stub CA (once per JVM). */
    fun businessApi() {
        server
        if (!BusinessApiProvider.isRegistered()) {
            BusinessApiProvider.register(server.ca.issueClientPkcs12("test-device", RequestRisk.leafCertificateKey), RequestRisk.leafCertificateKey)
        }
    }

    /** A new user on the server, logged in: BusinessSession carries its Bearer token. */
    fun loginAs(username: String, password: String = "secret-1"): User {
        businessApi()
        val user = server.accounts.register(username, password) ?: error("user $username exists")
        BusinessSession.sessionToken = server.accounts.login(user, "test").token
        return user
    }
}
