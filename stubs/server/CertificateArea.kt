// Stand-in certificate API: /certificate/issue/request hands out a leaf client certificate signed by
// the stub CA, as a PKCS#12 protected with the p parameter the client sends.
package com.syrolin.stubs.server

import java.util.concurrent.ConcurrentHashMap

class CertificateArea(server: StubServer) : Area(server) {
    private val usedNonces = ConcurrentHashMap.newKeySet<String>()

    init {
        server.route("/certificate/issue/request", "GET", login = false, clientCert = false) { call ->
            val uid = call.param("uid").orEmpty()
            val t = call.param("t")?.toLongOrNull()
            val n = call.param("n").orEmpty()
            // s, the request signature, is not checked: its key is one of the app's hidden keys, left empty.
            when {
                uid.isBlank() || n.isBlank() || t == null -> httpError(400, "uid, t and n are required")
                // The request time must be within five minutes, and a nonce works once.
                Math.abs(System.currentTimeMillis() / 1000 - t) > 300 -> httpError(400, "request time out of range")
                !usedNonces.add(n) -> httpError(400, "nonce already used")
                else -> {
                    server.log("issued a leaf certificate for $uid")
                    Reply(200, "application/x-pkcs12", server.ca.issueClientPkcs12(uid, call.param("p").orEmpty()))
                }
            }
        }
    }
}
