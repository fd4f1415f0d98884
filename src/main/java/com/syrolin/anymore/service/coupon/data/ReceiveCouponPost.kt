/*
 * Sends one prebuilt coupon-receive request through the client and turns the outcome into an
 * AppResult. A 2xx status gives Success, carrying the status, the flattened headers and the body
 * decoded as a coupon-receive response DTO. Any other status gives Failure with the status and
 * headers but no body. A thrown exception is logged and returned as Exception, except for
 * coroutine cancellation.
 */
package com.syrolin.anymore.service.coupon.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

internal class ReceiveCouponPost(
    private val client: ApiClient,
    private val apiRequest: ApiRequest
) {
    suspend operator fun invoke(): AppResult<ApiResponse<BusinessSession.ResponseDto<CouponCenterApi.ReceiveResponse>>, ApiResponse<Unit>> {
        return try {
            val response = client.executeRequest(apiRequest)
            // A header with several values becomes one comma-joined string, so two values "a" and
            // "b" end up as "a,b".
            val responseHeaders = response.headers.entries().associate { (key, values) -> key to values.joinToString(",") }
            val statusCode = response.status.value
            if (response.status.isSuccess()) {
                AppResult.Success(ApiResponse(statusCode, responseHeaders, response.body<BusinessSession.ResponseDto<CouponCenterApi.ReceiveResponse>>()))
            } else {
                // A Unit body is never read from the response
                AppResult.Failure(ApiResponse<Unit>(statusCode, responseHeaders, null))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine can still be cancelled; the general
            // Exception catch below would otherwise turn it into an AppResult.Exception.
            throw e
        } catch (e: Exception) {
            AppLog.e("lib-api-core/ApiClient", apiRequest.path, e)
            ConfigScopeLogger.logApiException(apiRequest.method.name, apiRequest.path, e, Clock.System.now().toEpochMilliseconds())
            AppResult.Exception(e)
        }
    }
}
