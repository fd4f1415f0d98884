/*
 * Sends one fixed request through the client and sorts the outcome into three results: a 2xx
 * status decodes the body into Success, any other status gives Failure with status and headers
 * only, and a thrown exception is logged and wrapped as Exception.
 */
package com.syrolin.anymore.service.auth.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlin.time.Clock

internal class RepositoryImplLogoutGet(
    private val client: ApiClient,
    private val apiRequest: ApiRequest
){

    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<List<String>>>, ApiResponse<Unit>>{
        return try {
            val response: HttpResponse = client.executeRequest(apiRequest)
            // Repeated header names collapse into one entry with their values joined by commas, so
            // two values a and b become "a,b".
            val header = response.headers.entries().associate { it.key to it.value.joinToString(",") }
            val httpStatusCode = response.status.value
            if(response.status.isSuccess()){
                // Decoding sits inside the try, so a body that fails to parse ends as Exception,
                // not Failure.
                val responseDto = response.body<BusinessSession.ResponseDto<List<String>>>()
                AppResult.Success(ApiResponse(httpStatusCode,header, responseDto))
            }else{
                // A Unit error body is not read from the response
                AppResult.Failure(ApiResponse(httpStatusCode,header, null))
            }
        }catch (it: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, it)
            ConfigScopeLogger.logApiException(apiRequest.method.name,apiRequest.path,it,Clock.System.now().toEpochMilliseconds())
            AppResult.Exception(it)
        }
    }
}
