/*
 * Builds one shared ApiClient that authenticates with a client certificate, resolves hosts over
 * DNS-over-HTTPS, stamps every request with identity, timestamp, session and mode headers, and
 * rewrites JSON responses before they are deserialized. register must run before apiClient is
 * read, and later register calls change nothing. Responses typed as encrypted or plain JSON are
 * read in full, decrypted when encrypted, and have an empty root "data" array turned into null
 * before the text goes on down the pipeline.
 */
package com.syrolin.anymore.service.api.provider

import com.syrolin.anymore.service.risk.RequestRisk
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.DohConfig
import com.syrolin.lib.api.core.HttpClientOptions
import com.syrolin.lib.api.core.LeafIdentityPolicy
import com.syrolin.lib.api.core.RootTrustPolicy
import com.syrolin.lib.api.core.TLSAuthentication
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.utils.Utils

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.readText

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

/**
 * Tag used for the debug logs of decrypted and normalized bodies.
 */
const val LOG_TAG: String = "service-api-provider/BusinessApiProvider"

object BusinessApiProvider {
    /**
     * Registered as an extra JSON type so the client deserializes these bodies, and matched again
     * to decide whether to decrypt.
     */
    private const val ENCRYPTED_CONTENT_TYPE = "application/json+encrypted"
    /**
     * Used only by the normalization step; explicitNulls keeps the "data": null entry in the
     * re-encoded text.
     */
    private val responseJson = Json { ignoreUnknownKeys = true; explicitNulls = true }
    /**
     * Stays null until register runs; isRegistered and apiClient both read it.
     */
    private var _apiClient: ApiClient? = null

    fun isRegistered(): Boolean = _apiClient != null

    /**
     * Throws IllegalStateException when read before register.
     */
    val apiClient: ApiClient
        get() = _apiClient ?: error("服务未初始化，先在 App 初始或者启动页调用 BusinessApiProvider.register 方法。")

    /** What an ad link's UID macro stands for: the device identity every request sends as X-User-Uid. */
    class AdClickRedirect(val adLinkUid: String)

    /**
     * Built fresh on each call from the same identity value the request interceptor sends.
     */
    fun getAdClickRedirect(): AdClickRedirect = AdClickRedirect(RequestRisk.soleIdentity)

    /**
     * Returns early once a client exists, so a second call's certificate and passphrase are
     * ignored.
     */
    fun register(leafCertificate: ByteArray, leafPassphrase: String) {
        if (_apiClient != null) {
            return
        }

        val encryptedContentType = ContentType.parse(ENCRYPTED_CONTENT_TYPE)

        // Throws NullPointerException at this point if RequestRisk.rootCertificate is still null.
        val tlsAuthentication = TLSAuthentication(
            rootTrustPolicy = RootTrustPolicy.Hybrid(RequestRisk.rootCertificate!!),
            leafIdentityPolicy = LeafIdentityPolicy(
                leafCertificate = leafCertificate,
                passphrase = leafPassphrase
            )
        )

        val dohConfig = DohConfig(
            url = "https://your-account-id.alidns.com/dns-query",
            bootstrapIps = listOf("223.5.5.5", "223.6.6.6", "2400:3200::1", "2400:3200:baba::1")
        )

        // Runs for each request, so session, captcha and mode values are read when each request is
        // built.
        val requestInterceptors: List<HttpRequestBuilder.() -> Unit> = listOf {
            headers[HttpHeaders.UserAgent] = RequestRisk.userAgent
            headers["X-API-VERSION"] = "1.0.0"
            headers["X-REQUEST-TIMESTAMP-MS"] = RequestRisk.msTimestamp(Utils.time.getCurrentTimestampSeconds())
            headers["X-User-Uid"] = RequestRisk.soleIdentity

            // Each optional header is left out entirely when its value is null.
            BusinessSession.sessionToken?.let { headers[HttpHeaders.Authorization] = "Bearer $it" }
            BusinessSession.captchaToken?.let { headers["X-Captcha-Token"] = it }
            IntranetMode.headerValue()?.let { headers["Intranet-Mode"] = it }
        }

        val responseInterceptors: List<suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit> = listOf { context, container ->
            handleBusinessResponse(context, container)
        }

        _apiClient = ApiClient.create(
            HttpClientOptions(
                // -Danymore.api.baseUrl points runs and tests at the replacement server on this machine.
                baseUrl = System.getProperty("anymore.api.baseUrl") ?: "https://api-gateway.example",
                tlsAuthentication = tlsAuthentication,
                dohConfig = dohConfig,
                extraJsonContentTypes = listOf(encryptedContentType),
                requestInterceptors = requestInterceptors,
                responseInterceptors = responseInterceptors
            )
        )
    }

    // Decrypts encrypted JSON bodies and hands the normalized text on to the pipeline.
    private suspend fun handleBusinessResponse(
        context: PipelineContext<HttpResponseContainer, HttpClientCall>,
        container: HttpResponseContainer
    ) {
        // Containers whose body is not a raw channel are left alone; returning without proceedWith
        // lets the pipeline continue with the original container.
        val body = container.response as? ByteReadChannel ?: return
        val response: HttpResponse = context.context.response
        val contentType = response.contentType()
        val isEncrypted = contentType != null && contentType.match(ContentType.parse(ENCRYPTED_CONTENT_TYPE))
        val isPlainJson = contentType != null && contentType.match(ContentType.Application.Json)

        // Other content types pass through unread.
        if (!isEncrypted && !isPlainJson) return

        // Reading consumes the channel, so a new channel with the text must be handed on below.
        val encryptedBody = body.readRemaining().readText()
        // When decryption yields null, the raw text is used as is.
        val decryptedBody = if (isEncrypted) RequestRisk.decryptResponseData(encryptedBody) ?: encryptedBody else encryptedBody

        AppLog.d(LOG_TAG, "解密 -> $decryptedBody")

        val normalizedBody = normalizeRootEmptyDataArray(decryptedBody)
        if (normalizedBody != decryptedBody) {
            AppLog.d(LOG_TAG, "兼容 -> $normalizedBody")
        }

        val outputContainer = HttpResponseContainer(
            expectedType = container.expectedType,
            response = ByteReadChannel(normalizedBody)
        )

        // Downstream deserializers receive the rewritten text under the original expected type.
        context.proceedWith(outputContainer)
    }

    // Replaces an empty root-level "data" array with null; returns the input unchanged otherwise or on failure.
    private fun normalizeRootEmptyDataArray(jsonText: String): String {
        return runCatching {
            // A body that is not a JSON object, such as a root array, comes back unchanged.
            val root = responseJson.parseToJsonElement(jsonText) as? JsonObject ?: return jsonText
            val data = root["data"]
            // A missing "data" is not a JsonArray, so it also returns unchanged; {"data":[1]} is
            // kept, while {"code":0,"data":[]} goes on.
            if (data !is JsonArray || data.isNotEmpty()) return jsonText
            // Copies entries in their original order, swapping only "data", so
            // {"code":0,"data":[]} becomes {"code":0,"data":null}.
            val normalized = buildJsonObject {
                root.forEach { (key, value) ->
                    if (key == "data") {
                        put(key, JsonNull)
                    } else {
                        put(key, value)
                    }
                }
            }
            // Any parse or encode exception falls back to the original text through getOrDefault.
            responseJson.encodeToString(JsonElement.serializer(), normalized)
        }.getOrDefault(jsonText)
    }

}
