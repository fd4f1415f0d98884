/*
 * Creates the Android OkHttp engine, adding a custom socket factory and trust manager when TLS
 * settings exist and a DoH resolver when a DoH config exists; null keeps OkHttp defaults.
 */
package com.syrolin.lib.api.core

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

internal actual fun createHttpClientEngine(
    tlsAuthentication: TLSAuthentication?,
    dohConfig: DohConfig?
): HttpClientEngine {
    return OkHttp.create {
        config {
            tlsAuthentication?.let { tlsAuthentication ->
                val context = tlsAuthentication.createTLSContext()
                sslSocketFactory(context.socketFactory, context.trustManager)
            }
            dohConfig?.let { config ->
                dns(config.toOkHttpDns())
            }
        }
    }
}
