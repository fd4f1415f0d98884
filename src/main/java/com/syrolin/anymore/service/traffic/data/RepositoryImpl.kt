package com.syrolin.anymore.service.traffic.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.traffic.domain.Repository
import com.syrolin.anymore.service.traffic.domain.TrafficBalance
import com.syrolin.anymore.service.traffic.domain.TrafficLogPage
import com.syrolin.anymore.service.traffic.domain.TrafficPrices
import com.syrolin.anymore.service.traffic.domain.TrafficPurchaseOrder
import com.syrolin.anymore.service.traffic.domain.TrafficPurchasePreview
import com.syrolin.anymore.service.traffic.domain.TrafficStats
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherCodeCheck
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherCount
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherPage
import com.syrolin.anymore.service.traffic.domain.TrafficVoucherRedeemResult
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each request here passes empty headers, so any header or session details beyond method, path,
 * params and body come only from this client.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    override suspend fun getBalance(): AppResult<TrafficBalance, String> {
        // The request runs inside withContext(Dispatchers.IO), so callers may invoke these suspend
        // functions from any dispatcher; only the raw result comes back, and unwrapping and
        // mapping happen afterwards in the caller's context.
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficBalanceApi.Response>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_balance/info",
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        return BusinessSession.toStandardUnwrapResult(result).map {
            it.toDomain()
                ?: TrafficBalance(
                    monthlyQuota = 0L,
                    monthlyUsed = 0L,
                    monthlyRemaining = 0L,
                    extraBalance = 0L,
                    voucherAvailable = 0L,
                    totalAvailable = 0L,
                    quotaResetAt = 0L,
                    voucherExpiresAt = 0L,
                    monthlyQuotaDisplay = "",
                    voucherAvailableDisplay = "",
                    totalAvailableDisplay = "",
                )
        }
    }

    override suspend fun getPrices(): AppResult<TrafficPrices, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficPurchaseApi.PricesResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_purchase/prices",
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        // A null mapping becomes a unit price of 0.0 with an empty label and no options, so
        // callers always get a list to iterate, possibly empty.
        return BusinessSession.toStandardUnwrapResult(result).map {
            it.toDomain()
                ?: TrafficPrices(
                    unitPrice = 0.0,
                    unitPriceLabel = "",
                    options = emptyList(),
                )
        }
    }

    /**
     * Preview and create take the same three arguments and send them under the same body fields
     * (traffic, coupon_id, wallet_amount). A preview and its matching order can therefore be built
     * from identical values; nullable coupon and wallet values go into the body as they are.
     */
    override suspend fun createPurchaseOrder(trafficBytes: Long, couponId: Int?, walletAmount: Double?): AppResult<TrafficPurchaseOrder, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficPurchaseApi.CreateResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = "/api/traffic_purchase/create",
                    body = TrafficPurchaseApi.CreateRequest(
                        traffic = trafficBytes,
                        coupon_id = couponId,
                        wallet_amount = walletAmount,
                    ),
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        return BusinessSession.toStandardUnwrapResult(result).map { it.toDomain() }
    }

    /**
     * This call sends the same body shape as createPurchaseOrder, but to the preview path and as a
     * PreviewRequest.
     */
    override suspend fun previewPurchaseOrder(trafficBytes: Long, couponId: Int?, walletAmount: Double?): AppResult<TrafficPurchasePreview, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficPurchaseApi.PreviewResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = "/api/traffic_purchase/preview",
                    body = TrafficPurchaseApi.PreviewRequest(
                        traffic = trafficBytes,
                        coupon_id = couponId,
                        wallet_amount = walletAmount,
                    ),
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        // As in createPurchaseOrder, no fallback is needed because the declared result type is
        // non-null.
        return BusinessSession.toStandardUnwrapResult(result).map { it.toDomain() }
    }

    /**
     * The code travels in the POST body here, while checkTrafficVoucherCode sends it as a query
     * parameter.
     */
    override suspend fun redeemTrafficVoucher(code: String): AppResult<TrafficVoucherRedeemResult, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficVoucherApi.RedeemResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = "/api/traffic_voucher/redeem",
                    body = TrafficVoucherApi.RedeemRequest(code = code),
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        // The mapping is used without a fallback, since TrafficVoucherRedeemResult in the return
        // type is non-null.
        return BusinessSession.toStandardUnwrapResult(result).map { it.toDomain() }
    }

    override suspend fun checkTrafficVoucherCode(code: String): AppResult<TrafficVoucherCodeCheck, String> {
        val result = withContext(Dispatchers.IO) {
            // The code goes out as the single query parameter "code" on a GET request, exactly as
            // given with no trimming.
            apiClient.request<BusinessSession.ResponseDto<TrafficVoucherApi.CheckResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_voucher/check",
                    params = mapOf("code" to code),
                    headers = emptyMap(),
                ),
            )
        }
        // A null mapping is reported as Invalid with an empty reason, so callers treat it as a
        // rejected code rather than as a failed request.
        return BusinessSession.toStandardUnwrapResult(result).map {
            it.toDomain()
                ?: TrafficVoucherCodeCheck.Invalid(
                    reason = "",
                )
        }
    }

    override suspend fun getTrafficVoucherCount(): AppResult<TrafficVoucherCount, String> {
        val result = withContext(Dispatchers.IO) {
            // This is a GET request with no parameters; the counts cover whatever the server
            // attributes to the current client.
            apiClient.request<BusinessSession.ResponseDto<TrafficVoucherApi.CountResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_voucher/count",
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        return BusinessSession.toStandardUnwrapResult(result).map {
            // A null mapping becomes zero available, used and expired vouchers.
            it.toDomain()
                ?: TrafficVoucherCount(
                    available = 0,
                    used = 0,
                    expired = 0,
                )
        }
    }

    override suspend fun listTrafficVouchers(page: Int, pageSize: Int, status: String?): AppResult<TrafficVoucherPage, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficVoucherApi.ListResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_voucher/list",
                    params = buildMap {
                        put("page", page)
                        put("page_size", pageSize)
                        // The status parameter is added only when it is non-null and not blank.
                        // For example, null or "  " sends just page and page_size, while any other
                        // text is sent unchanged as status.
                        status?.takeIf { it.isNotBlank() }?.let { put("status", it) }
                    },
                    headers = emptyMap(),
                ),
            )
        }
        // The empty fallback echoes the requested page and pageSize. For example, page = 3 and
        // pageSize = 20 give an empty page 3 of size 20 with total 0, so pagination state stays
        // consistent with the request.
        return BusinessSession.toStandardUnwrapResult(result).map { response ->
            response.toDomain()
                ?: TrafficVoucherPage(
                    vouchers = emptyList(),
                    page = page,
                    pageSize = pageSize,
                    total = 0,
                )
        }
    }

    override suspend fun getTrafficStats(): AppResult<TrafficStats, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficBalanceStatsApi.StatsResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_balance/stats",
                    params = emptyMap(),
                    headers = emptyMap(),
                ),
            )
        }
        // A null mapping yields stats with all five categories null, the same shape a response
        // with no categories would map to.
        return BusinessSession.toStandardUnwrapResult(result).map {
            it.toDomain()
                ?: TrafficStats(
                    download = null,
                    preview = null,
                    checkin = null,
                    purchase = null,
                    reward = null,
                )
        }
    }

    override suspend fun getTrafficLogs(page: Int, pageSize: Int, type: String?): AppResult<TrafficLogPage, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<TrafficBalanceStatsApi.LogsResponse>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/traffic_balance/logs",
                    params = buildMap {
                        put("page", page)
                        put("page_size", pageSize)
                        // Same rule as the voucher list: type is added only when it is non-null
                        // and not blank, otherwise the server gets just page and page_size.
                        type?.takeIf { it.isNotBlank() }?.let { put("type", it) }
                    },
                    headers = emptyMap(),
                ),
            )
        }
        // As with the voucher list, the fallback keeps the caller's page and pageSize and reports
        // total 0 with no logs.
        return BusinessSession.toStandardUnwrapResult(result).map {
            it.toDomain()
                ?: TrafficLogPage(
                    logs = emptyList(),
                    page = page,
                    pageSize = pageSize,
                    total = 0,
                )
        }
    }
}
