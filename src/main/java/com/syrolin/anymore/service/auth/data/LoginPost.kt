/*
 * Runs the login call the same way: the request is executed once and the status decides between
 * Failure and Success. On success the body is decoded as a login response envelope. Exceptions
 * from sending, decoding or casting go to the app log and the config-scope logger, stamped with
 * the current epoch-millisecond time, then come back as AppResult.Exception.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlin.time.Clock

private suspend fun loginPost(
    client: ApiClient,
    apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<LoginApi.Response>>, ApiResponse<Unit>> {
    return try {
        val response = client.executeRequest(apiRequest)
        val headers = buildMap { response.headers.entries().forEach { (key, values) -> put(key, values.joinToString(",")) } }
        val code = response.status.value
        // Returning here skips body decoding, so a failure carries only the status code and
        // headers.
        if (!response.status.isSuccess()) return AppResult.Failure(ApiResponse(code, headers, null))
        val typeInfo = TypeInfo(BusinessSession.ResponseDto::class, kotlin.runCatching { typeOf<BusinessSession.ResponseDto<LoginApi.Response>>() }.getOrNull())
        // A null body fails this non-null cast, and the catch below returns that as Exception.
        val body = response.call.bodyNullable(typeInfo) as BusinessSession.ResponseDto<LoginApi.Response>
        AppResult.Success(ApiResponse(code, headers, body))
    } catch (e: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
        ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
        AppResult.Exception(e)
    }
}
