/*
 * Implements the membership repository on top of ApiClient. Each of the four methods builds an
 * ApiRequest and runs it on Dispatchers.IO, then folds the raw response into an AppResult: Success
 * for a 2xx reply with a decoded envelope, Failure for a non-2xx reply whose body is never read,
 * or Exception for a thrown error, which is first logged to AppLog and ConfigScopeLogger. That
 * AppResult then goes through BusinessSession.toStandardUnwrapResult and is mapped to domain
 * types. The injected client is the only state shared between calls, and a successful
 * toggleAutoRenew issues a second request through getCurrentMembership.
 */
package com.syrolin.anymore.service.membership.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.membership.domain.CurrentMembership
import com.syrolin.anymore.service.membership.domain.MembershipPlan
import com.syrolin.anymore.service.membership.domain.MembershipPlanDetail
import com.syrolin.anymore.service.membership.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.api.core.ApiResponse
import com.syrolin.lib.file.store.ConfigScopeLogger
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * 会员域的仓储实现。
 *
 * 四个端点（[listPlans]/[getPlanDetail]/[getCurrentMembership]/[toggleAutoRenew]）各自构造
 * [ApiRequest]，用 `executeRequest` 拿原始 [HttpResponse]，按状态手动分流，再经
 * `BusinessSession.toStandardUnwrapResult` 把信封展开为业务载荷。
 */
public class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    /**
     * [GET] `/api/membership_plan/list` 取全量计划（返回 List，非分页）。
     */
    override suspend fun listPlans(): AppResult<List<MembershipPlan>, String> {
        // 传输层即 Http，如果请求出错，则不返回响应体（倾向于异常）
        // 应用层才是业务协议层，例如本 app 进行设计的自定义协议
        // 需要区分传输层和应用层问题
        val request = ApiRequest(method = ApiRequest.Method.GET, path = "/api/membership_plan/list")
        // The whole network step, body decoding included, runs inside withContext(Dispatchers.IO),
        // so the caller's dispatcher is not used for it; unwrapping and mapping happen after the
        // block returns, back on the caller's context.
        val response = withContext(Dispatchers.IO) {
            try {
                val httpResponse = apiClient.executeRequest(request)
                // Multi-valued headers are flattened to one comma-joined string per name, e.g. two
                // Set-Cookie values a and b become "a,b".
                val headers = httpResponse.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
                val statusCode = httpResponse.status.value
                // isSuccess is true only for 2xx statuses, so a 304 or 404 takes the Failure
                // branch, keeping its status code and headers with a null body.
                if (httpResponse.status.isSuccess()) {
                    // A decode error thrown here is caught below and becomes Exception, not
                    // Failure, even though the HTTP status was successful.
                    val body = httpResponse.body<BusinessSession.ResponseDto<List<MembershipPlanApi.PlanDto>>>()
                    AppResult.Success(ApiResponse(statusCode, headers, body))
                } else {
                    // 错误体类型为 Unit，不读取响应体
                    AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
                }
            } catch (e: Exception) {
                // Each thrown error is recorded twice: to AppLog under the request path, and to
                // ConfigScopeLogger with the method name, path, exception and the current time in
                // epoch milliseconds.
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

        return BusinessSession.toStandardUnwrapResult(response).map { dto ->
            // 将 DTO 列表映射为领域模型列表
            dto.map { it.toDomain() }
        }
    }


    /**
     * [GET] `/api/membership_plan/detail`
     */
    override suspend fun getPlanDetail(id: Long): AppResult<MembershipPlanDetail, String> {
        // The id is passed through params rather than built into the path, e.g. getPlanDetail(42)
        // sends the fixed detail path with params id = 42.
        val request = ApiRequest(
            method = ApiRequest.Method.GET,
            path = "/api/membership_plan/detail",
            params = mapOf("id" to id),
        )

        val response = withContext(Dispatchers.IO) {
            try {
                val httpResponse = apiClient.executeRequest(request)
                val headers = httpResponse.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
                val statusCode = httpResponse.status.value
                if (httpResponse.status.isSuccess()) {
                    // The envelope here wraps a single DetailDto, which is mapped one-to-one to
                    // MembershipPlanDetail at the end.
                    val body = httpResponse.body<BusinessSession.ResponseDto<MembershipPlanApi.DetailDto>>()
                    AppResult.Success(ApiResponse(statusCode, headers, body))
                } else {
                    // 错误体类型为 Unit，不读取响应体
                    AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
                }
            } catch (e: Exception) {
                AppLog.e("lib-api-core/ApiClient", request.path, e)
                ConfigScopeLogger.logApiException(request.method.name, request.path, e, Clock.System.now().toEpochMilliseconds())
                AppResult.Exception(e)
            }
        }

        return BusinessSession.toStandardUnwrapResult(response).map { it.toDomain() }
    }

    /**
     * [GET] `/api/membership_user/current` 拉取当前登录用户的会员资格。
     */
    override suspend fun getCurrentMembership(): AppResult<CurrentMembership, String> {
        // Method and path are passed positionally, and the request has no params or body.
        val request = ApiRequest(ApiRequest.Method.GET, "/api/membership_user/current")

        val response = withContext(Dispatchers.IO) {
            try {
                val httpResponse = apiClient.executeRequest(request)
                val headers = httpResponse.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
                val statusCode = httpResponse.status.value
                if (httpResponse.status.isSuccess()) {
                    val body = httpResponse.body<BusinessSession.ResponseDto<MembershipUserApi.CurrentResponse>>()
                    AppResult.Success(ApiResponse(statusCode, headers, body))
                } else {
                    // 错误体类型为 Unit，不读取响应体
                    AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
                }
            } catch (e: Exception) {
                AppLog.e("lib-api-core/ApiClient", request.path, e)
                ConfigScopeLogger.logApiException(request.method.name, request.path, e, Clock.System.now().toEpochMilliseconds())
                AppResult.Exception(e)
            }
        }

        // A null data field is read as a free user. The fallback has no plan, no expiry, autoRenew
        // off and empty benefits, so callers cannot tell it apart from a real free account.
        return BusinessSession.toStandardUnwrapResult(response).map { dto ->
            // data = null 表示免费用户（无会员）
            dto.toDomain() ?: CurrentMembership(
                hasMembership = false,
                planCode = "free",
                planName = "",
                expiresAt = null,
                daysRemaining = null,
                autoRenew = false,
                benefits = JsonObject(emptyMap()),
            )
        }
    }

    /**
     * [POST] `/api/membership_user/autoRenew` 开关自动续费。
     *
     * 成功后再调 [getCurrentMembership] 拉一次整体状态来刷新 autoRenew 字段。
     */
    override suspend fun toggleAutoRenew(enable: Boolean): AppResult<CurrentMembership, String> {
        // The enable flag travels only in the POST body; the response payload is decoded but never
        // read afterwards.
        val autoRenew = MembershipUserApi.AutoRenewRequest(enable = enable)
        val request = ApiRequest(
            method = ApiRequest.Method.POST,
            path = "/api/membership_user/autoRenew",
            body = autoRenew,
        )

        val response = withContext(Dispatchers.IO) {
            try {
                val httpResponse = apiClient.executeRequest(request)
                val headers = httpResponse.headers.entries().associate { (k, v) -> k to v.joinToString(",") }
                val statusCode = httpResponse.status.value
                if (httpResponse.status.isSuccess()) {
                    val body = httpResponse.body<BusinessSession.ResponseDto<MembershipUserApi.AutoRenewResponse>>()
                    AppResult.Success(ApiResponse(statusCode, headers, body))
                } else {
                    // 错误体类型为 Unit，不读取响应体
                    AppResult.Failure(ApiResponse<Unit>(statusCode, headers, null))
                }
            } catch (e: Exception) {
                AppLog.e("lib-api-core/ApiClient", request.path, e)
                ConfigScopeLogger.logApiException(request.method.name, request.path, e, Clock.System.now().toEpochMilliseconds())
                AppResult.Exception(e)
            }
        }

        // On Success the AutoRenewResponse is discarded and the result comes from a fresh
        // getCurrentMembership call, so a toggle the server accepted still surfaces as Failure or
        // Exception if that second request fails; Failure and Exception from the toggle itself are
        // returned as they are.
        return when (val mapped = BusinessSession.toStandardUnwrapResult(response)) {
            // 成功后拉取当前会员状态以刷新 autoRenew
            is AppResult.Success -> getCurrentMembership()
            is AppResult.Failure -> mapped
            is AppResult.Exception -> mapped
        }
    }
}
