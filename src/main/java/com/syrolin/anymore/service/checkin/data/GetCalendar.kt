/*
 * Fetches the check-in calendar with one request and wraps the outcome: a status from 200 to 299
 * yields a Success with the decoded calendar response, any other status yields a Failure whose
 * body is null, and an exception yields an Exception result after logging.
 */
package com.syrolin.anymore.service.checkin.data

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

suspend fun ApiClient.getCalendar(
	apiRequest: ApiRequest,
): AppResult<ApiResponse<BusinessSession.ResponseDto<CheckinCalendarApi.Response>>, ApiResponse<Unit>> {
	return try {
		val response = executeRequest(apiRequest = apiRequest)
		val headers: Map<String, String> = response.headers.entries()
			.associate { (key, values) -> key to values.joinToString(",") }
		val statusCode: Int = response.status.value
		// isSuccess is true only for status codes 200 through 299, so a 304 or a 404 goes to the
		// Failure branch.
		if (response.status.isSuccess()) {
			AppResult.Success(
				data = ApiResponse(
					status = statusCode,
					headers = headers,
					body = response.call.bodyNullable(
						TypeInfo(
							BusinessSession.ResponseDto::class,
							runCatching { typeOf<BusinessSession.ResponseDto<CheckinCalendarApi.Response>>() }.getOrNull(),
						)
					) as BusinessSession.ResponseDto<CheckinCalendarApi.Response>,
				)
			)
		} else {
			// A Unit error body is not read from the response.
			AppResult.Failure(
				error = ApiResponse(
					status = statusCode,
					headers = headers,
					body = null,
				)
			)
		}
	} catch (e: Exception) {
		AppLog.e(tag = "lib-api-core/ApiClient", message = apiRequest.path, throwable = e)
		// Besides the app log entry, the exception is recorded with the HTTP method name, the path
		// and the current time in epoch milliseconds.
		ConfigScopeLogger.logApiException(
			method = apiRequest.method.name,
			path = apiRequest.path,
			throwable = e,
			timestampMillis = Clock.System.now().toEpochMilliseconds(),
		)
		AppResult.Exception(throwable = e)
	}
}
