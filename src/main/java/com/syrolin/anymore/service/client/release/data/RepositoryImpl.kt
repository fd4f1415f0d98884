package com.syrolin.anymore.service.client.release.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.client.release.domain.CheckOutcome
import com.syrolin.anymore.service.client.release.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    @OptIn(ExperimentalTime::class)
    override suspend fun check(
        releaseKey: String,
        currentVersion: String,
        buildNumber: Int,
        track: String,
        deviceId: String,
    ): AppResult<CheckOutcome, Unit> {
        // The request carries the release key, version, build number, track and device id.
        val request = ApiRequest(
            ApiRequest.Method.GET,
            "/api/client_update/check",
            emptyMap(),
            mapOf(
                "release_key" to releaseKey,
                "current_version" to currentVersion,
                "build_number" to buildNumber,
                "track" to track,
                "device_id" to deviceId,
            ),
            null,
        )
        val wrappedResult: AppResult<ApiResponse<BusinessSession.ResponseDto<ClientUpdateApi.CheckResponse>>, ApiResponse<Unit>> =
            withContext(Dispatchers.IO) {
                try {
                    val response = apiClient.executeRequest(request)
                    // A header that appears more than once is joined into one comma-separated
                    // string.
                    val headers = response.headers.entries().associate { it.key to it.value.joinToString(",") }
                    val status = response.status.value
                    if (response.status.isSuccess()) {
                        // If the body is null, the cast to a non-null type throws; the catch below
                        // turns that into AppResult.Exception, which ends as NoUpdate.
                        val body = response.call.bodyNullable(
                            typeInfo<BusinessSession.ResponseDto<ClientUpdateApi.CheckResponse>>(),
                        ) as BusinessSession.ResponseDto<ClientUpdateApi.CheckResponse>
                        AppResult.Success(ApiResponse(status, headers, body))
                    } else {
                        AppResult.Failure(ApiResponse<Unit>(status, headers, null))
                    }
                } catch (e: Exception) {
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
        if (wrappedResult is AppResult.Failure || wrappedResult is AppResult.Exception) {
            // 检查更新失败时按"无更新"返回
            return AppResult.Success(CheckOutcome.NoUpdate)
        }
        // Only Success reaches this point. Every branch of the unwrapped result still returns
        // Success, and only a present payload can produce Available.
        return when (val unwrapped = BusinessSession.toStandardUnwrapResult(wrappedResult)) {
            is AppResult.Success -> {
                // The payload is mapped with the same currentVersion that was sent, so the
                // minimum-version check compares against what the server was told.
                val data = unwrapped.data ?: return AppResult.Success(CheckOutcome.NoUpdate)
                AppResult.Success(data.toDomain(currentVersion))
            }
            is AppResult.Failure -> AppResult.Success(CheckOutcome.NoUpdate)
            is AppResult.Exception -> AppResult.Success(CheckOutcome.NoUpdate)
        }
    }
}
