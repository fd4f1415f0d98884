/*
 * Fetches profile settings with one prepared request and sorts the outcome the same way on every
 * call: a 2xx status decodes a ResponseDto, any other status keeps only status and headers, and a
 * thrown Exception is logged and returned.
 */
package com.syrolin.anymore.service.user.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the prepared request once and maps the outcome to Success, Failure or Exception, so no
 * Exception but a cancellation escapes to the caller.
 */
class ProfileSettingsGet(
    private val client: ApiClient,
    private val apiRequest: ApiRequest,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ): AppResult<ApiResponse<BusinessSession.ResponseDto<ProfileSettingsApi.Response>>, ApiResponse<Unit>> {
        return try {
            val call = client.executeRequest(apiRequest)
            // Each header name maps to its values joined by commas, for example Accept values x
            // and y become "x,y".
            val headers = call.headers.entries().associate { it.key to it.value.joinToString(",") }
            if (call.status.isSuccess()) {
                // bodyNullable can return null, and the cast to the non-null DTO type then throws,
                // which the catch below turns into AppResult.Exception.
                AppResult.Success(
                    ApiResponse(
                        call.status.value,
                        headers,
                        call.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<ProfileSettingsApi.Response>>())
                            as BusinessSession.ResponseDto<ProfileSettingsApi.Response>
                    )
                )
            } else {
                // The error body type is Unit, so no body is read
                AppResult.Failure(
                    ApiResponse(
                        call.status.value,
                        headers,
                        null
                    )
                )
            }
        } catch (e: CancellationException) {
            // This catch sits before the Exception catch because CancellationException is itself
            // an Exception; in the other order, cancellation would be logged and returned as a
            // value.
            throw e
        } catch (e: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(
                apiRequest.method.name,
                apiRequest.path,
                e,
                Clock.System.now().toEpochMilliseconds(),
            )
            // The caller receives the original exception only after both loggers have recorded it.
            AppResult.Exception(e)
        }
    }
}
