package com.syrolin.lib.api.core

import io.ktor.client.engine.HttpClientEngine

internal expect fun createHttpClientEngine(
    tlsAuthentication: TLSAuthentication?,
    dohConfig: DohConfig?
): HttpClientEngine
