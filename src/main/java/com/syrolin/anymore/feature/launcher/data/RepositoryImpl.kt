/*
 * Fetches a leaf certificate from the certificate service, keeps it in a file, reads it back,
 * checks it and registers it with the business API, and also reports whether a stored login record
 * is usable. A typical flow is that downloadLeafCertificate returns bytes, saveLeafCertificate
 * writes them, and loadLeafCertificate reads them later. The loaded bytes then go to
 * isValidLeafCertificate and registerBusinessApi. Save and load share one path, built from leafDir
 * and leafFileName. RequestRisk.leafCertificateKey is used in three places: the download's "p"
 * parameter, the validation key and the registration passphrase.
 */
package com.syrolin.anymore.feature.launcher.data

import anymore.feature_launcher.generated.resources.Res
import anymore.feature_launcher.generated.resources.cert_service_error
import anymore.feature_launcher.generated.resources.cert_service_http_error
import com.syrolin.anymore.feature.launcher.domain.Repository
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.risk.RequestRisk
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.api.core.LeafIdentityPolicy
import com.syrolin.lib.api.core.isValid
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.file.store.FileStoreProtocol
import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.logThis
import com.syrolin.lib.utils.Utils
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import org.jetbrains.compose.resources.getString

internal class RepositoryImpl(
    private val apiClient: ApiClient,
    private val fileStore: FileStoreProtocol,
) : Repository {

    /**
     * Save and load both resolve their path from these two fields, so changing either one leaves
     * any previously saved certificate unreachable.
     */
    private val leafFileName = "leaf.p12"
    private val leafDir: StorageScope = StorageScope.SECURITY

    override suspend fun downloadLeafCertificate(): AppResult<ByteArray, String> {
        // uid, t and n are each read once, so the same values go into both the query and the
        // signature "s" built from them.
        val uid = RequestRisk.soleIdentity
        val t = Utils.time.getCurrentTimestampSeconds()
        val n = RequestRisk.nonce

        AppLog.d(TAG, "开始下载证书 uid=$uid")

        val request = ApiRequest(
            ApiRequest.Method.GET,
            "/certificate/issue/request",
            emptyMap(),
            mapOf("uid" to uid, "t" to t, "n" to n, "p" to RequestRisk.leafCertificateKey, "s" to RequestRisk.sign(uid, t, n)),
        )

        // The request runs on the IO dispatcher and has three outcomes. A success status gives
        // Success with the body bytes, another status gives Failure with the status and headers
        // but a null body, and a thrown exception gives Exception.
        val response: AppResult<ApiResponse<ByteArray>, ApiResponse<Unit>> = withContext(Dispatchers.IO) {
            try {
                val httpResponse = apiClient.executeRequest(request)
                // Multi-valued headers are flattened into comma-separated values
                val headers = httpResponse.headers.entries().associate { it.key to it.value.joinToString(",") }
                val status = httpResponse.status.value
                if (httpResponse.status.isSuccess()) {
                    // The body is read only for a success status, so an error page is never
                    // returned as certificate bytes.
                    AppResult.Success(ApiResponse<ByteArray>(status, headers, httpResponse.call.body<ByteArray>()))
                } else {
                    AppResult.Failure(ApiResponse<Unit>(status, headers, null))
                }
            } catch (e: Exception) {
                // The error is written to the app log and also reported through ConfigScopeLogger
                // with the request method, path and current epoch milliseconds before it becomes
                // AppResult.Exception.
                AppLog.e("lib-api-core/ApiClient", request.path, e)
                ConfigScopeLogger.logApiException(
                    request.method.name,
                    request.path,
                    e,
                    Clock.System.now().toEpochMilliseconds(),
                )
                AppResult.Exception(e)
            }
        }

        // The transport result becomes the domain result. A 404, for example, becomes Failure
        // holding cert_service_http_error formatted with 404, and a missing status falls back to
        // cert_service_error.
        return when (val result = response) {
            is AppResult.Success -> AppResult.Success(result.data?.body)
            is AppResult.Failure -> {
                val status = result.error?.status
                if (status == null) {
                    AppResult.Failure(getString(Res.string.cert_service_error))
                } else {
                    AppResult.Failure(getString(Res.string.cert_service_http_error, status))
                }
            }
            is AppResult.Exception -> AppResult.Exception(result.throwable)
        }
    }

    override suspend fun saveLeafCertificate(certificate: ByteArray): AppResult<Unit, Nothing> {
        val path = leafDir.resolve(leafFileName).toString()
        val source = Buffer().also { it.write(certificate) }
        // Only Success and Exception are passed through. Any other file store result, a Failure
        // included, becomes an IllegalStateException.
        return when (val result = fileStore.write(path, source)) {
            is AppResult.Success -> AppResult.Success()
            is AppResult.Exception -> AppResult.Exception(result.throwable)
            else -> AppResult.Exception(IllegalStateException("Unexpected file store result"))
        }
    }

    override suspend fun loadLeafCertificate(): AppResult<ByteArray, String> {
        val path = leafDir.resolve(leafFileName).toString()
        // The whole file is read into one byte array, so the certificate is held in memory in
        // full.
        return when (val result = fileStore.read(path) { source -> source.readByteArray() }) {
            is AppResult.Success -> {
                // A null result is logged as 0 bytes.
                logThis { "loadLeafCertificate: ${result.data?.size ?: 0} bytes" }
                // An empty file counts as no certificate.
                if (result.data?.isNotEmpty() == true) AppResult.Success(result.data)
                else AppResult.Failure("no certificate found")
            }
            is AppResult.Exception -> AppResult.Exception(result.throwable)
            else -> AppResult.Exception(IllegalStateException("Unexpected file store result"))
        }
    }

    override fun isValidLeafCertificate(certificate: ByteArray): Boolean {
        // The key used here is the same one sent as "p" when downloading and passed as the
        // passphrase when registering.
        return LeafIdentityPolicy(certificate, RequestRisk.leafCertificateKey).isValid()
    }

    override suspend fun registerBusinessApi(leafCertificate: ByteArray) {
        logThis { "registerBusinessApi" }
        BusinessApiProvider.register(
            leafCertificate = leafCertificate,
            leafPassphrase = RequestRisk.leafCertificateKey,
        )
    }

    /**
     * Reading this has a side effect. A non-empty stored token is copied into BusinessSession even
     * when loginRecordValid is false. For example, a token with loginRecordValid false sets the
     * session token but returns false.
     */
    override fun isEffectiveLoginRecord(): Boolean {
        val sessionToken = LightDatabase.sessionToken
        if (sessionToken.isNotEmpty()) {
            BusinessSession.sessionToken = sessionToken
        }
        return sessionToken.isNotEmpty() && LightDatabase.loginRecordValid
    }

    companion object {
        private const val TAG = "feature-launcher/Repository"
    }
}
