/*
 * Holds one process-wide ApiClient for the certificate service, built once by register and read
 * through apiClient, which throws until register has run. The client uses a hybrid root trust
 * policy built from RequestRisk.rootCertificate, resolves hosts over DNS-over-HTTPS with fixed
 * bootstrap addresses, and sets user agent, millisecond timestamp and, once IntranetMode is
 * awakened, its header on outgoing requests.
 */
package com.syrolin.anymore.service.api.provider

import com.syrolin.anymore.service.risk.RequestRisk
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.DohConfig
import com.syrolin.lib.api.core.HttpClientOptions
import com.syrolin.lib.api.core.RootTrustPolicy
import com.syrolin.lib.api.core.TLSAuthentication
import com.syrolin.lib.utils.Utils

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders

object CertificateApiProvider {
    private var _apiClient: ApiClient? = null

    val apiClient: ApiClient
        get() = _apiClient
            ?: error("服务未初始化，先在 App 初始或者启动页调用 CertificateApiProvider.register 方法。")

    fun register() {
        // Repeat calls are no-ops, so the first client and its settings stay in place.
        if (_apiClient != null)
            return
        // RequestRisk.rootCertificate must already be non-null; the !! below throws otherwise and
        // _apiClient stays null.
        _apiClient = ApiClient.create(
            httpClientOptions = HttpClientOptions(
                // -Danymore.certApi.baseUrl points runs and tests at the replacement server on this machine.
                baseUrl = System.getProperty("anymore.certApi.baseUrl") ?: "https://cert-ship-api.example",
                tlsAuthentication = TLSAuthentication(
                    rootTrustPolicy = RootTrustPolicy.Hybrid(RequestRisk.rootCertificate!!),
                    null,
                ),
                dohConfig = DohConfig(
                    url = "https://ACCOUNT_ID.alidns.com/dns-query",
                    bootstrapIps = listOf("223.5.5.5", "223.6.6.6", "2400:3200::1", "2400:3200:baba::1")
                ),
                requestInterceptors = listOf<HttpRequestBuilder.() -> Unit>(
                    {
                        headers.set(HttpHeaders.UserAgent, RequestRisk.userAgent)
                        headers.set("X-REQUEST-TIMESTAMP-MS", RequestRisk.msTimestamp(Utils.time.getCurrentTimestampSeconds()))
                        // Read when the interceptor runs, not at register, so the current
                        // IntranetMode state applies; before awaken the header is omitted.
                        IntranetMode.headerValue()?.let { headers.set("Intranet-Mode", it) }
                    },
                ),
            ),
        )
    }
}
