/*
 * Sends a file-search request through ApiClient and maps the HTTP outcome onto a three-way
 * AppResult. A success status decodes the body as a non-null response envelope, while any other
 * status decodes the same envelope as nullable and returns it as Failure; both carry the status
 * code and the flattened headers. An exception from sending or decoding is logged to AppLog and
 * ConfigScopeLogger and returned as AppResult.Exception rather than thrown.
 */
package com.syrolin.anymore.service.file.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult

import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo

import kotlin.time.Clock

internal suspend fun searchFilesPost(
    client: ApiClient,
    apiRequest: ApiRequest
): AppResult<ApiResponse<BusinessSession.ResponseDto<FileListApi.ResponseData>>, ApiResponse<BusinessSession.ResponseDto<FileListApi.ResponseData>>> {
    return try {
        val response = client.executeRequest(apiRequest)
        // Multiple values under one header name are joined with commas, so values a and b become
        // "a,b".
        val headers = response.headers.entries().associate { (key, values) ->
            key to values.joinToString(",")
        }

        if (response.status.isSuccess()) {
            val body = response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<FileListApi.ResponseData>>())
                as BusinessSession.ResponseDto<FileListApi.ResponseData>
            AppResult.Success(ApiResponse(response.status.value, headers, body))
        } else {
            // The error body is the same envelope; an empty one decodes to null.
            val errorBody = response.call.bodyNullable(typeInfo<BusinessSession.ResponseDto<FileListApi.ResponseData>?>())
                as BusinessSession.ResponseDto<FileListApi.ResponseData>?
            AppResult.Failure(ApiResponse(response.status.value, headers, errorBody))
        }
    } catch (ex: Exception) {
        AppLog.e("lib-api-core/ApiClient", apiRequest.path, ex)
        ConfigScopeLogger.logApiException(
            apiRequest.method.name,
            apiRequest.path,
            ex,
            Clock.System.now().toEpochMilliseconds()
        )
        AppResult.Exception(ex)
    }
}
