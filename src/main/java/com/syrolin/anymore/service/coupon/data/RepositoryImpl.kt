package com.syrolin.anymore.service.coupon.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.coupon.domain.AvailableCoupons
import com.syrolin.anymore.service.coupon.domain.BatchReceiveSummary
import com.syrolin.anymore.service.coupon.domain.Coupon
import com.syrolin.anymore.service.coupon.domain.CouponCenter
import com.syrolin.anymore.service.coupon.domain.CouponCount
import com.syrolin.anymore.service.coupon.domain.CouponExchangeResult
import com.syrolin.anymore.service.coupon.domain.CouponPage
import com.syrolin.anymore.service.coupon.domain.CouponReceiveResult
import com.syrolin.anymore.service.coupon.domain.ExchangeCodeCheck
import com.syrolin.anymore.service.coupon.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * The client is the only dependency, and all requests go through it.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    override suspend fun listCoupons(status: String?, page: Int, pageSize: Int): AppResult<CouponPage, String> {
        // The status entry is added conditionally, so a null status also leaves only page and
        // page_size.
        val query = buildMap<String, Any> {
            put("page", page)
            put("page_size", pageSize)
            // A blank status is left out so the server returns every status
            status?.takeIf { it.isNotBlank() }?.let { put("status", it) }
        }
        // with(BusinessSession) brings toStandardUnwrapResult and the ResponseDto type into scope;
        // each method below repeats this pattern.
        return with(BusinessSession) {
            apiClient.get<BusinessSession.ResponseDto<CouponUserApi.ListResponse>, Unit>("/api/coupon_user/list", params = query)
                .let { toStandardUnwrapResult(it) }
                .map { response ->
                    response.toDomain() ?: CouponPage(emptyList(), page, pageSize, 0)
                }
        }
    }

    /**
     * Both filters go as query parameters, with amount sent as a Double as given. A null mapping
     * falls back to AvailableCoupons with no coupons and 0.
     */
    override suspend fun getAvailableCoupons(orderType: String, amount: Double): AppResult<AvailableCoupons, String> {
        return with(BusinessSession) {
            apiClient.get<BusinessSession.ResponseDto<CouponUserApi.AvailableResponse>, Unit>(
                "/api/coupon_user/available",
                params = mapOf("order_type" to orderType, "amount" to amount),
            )
                .let { toStandardUnwrapResult(it) }
                .map { response ->
                    response.toDomain() ?: AvailableCoupons(emptyList(), 0)
                }
        }
    }

    /**
     * A null mapping becomes CouponCount(0, 0, 0), so callers cannot tell it apart from a real
     * all-zero count.
     */
    override suspend fun getCouponCount(): AppResult<CouponCount, String> {
        return with(BusinessSession) {
            apiClient.get<BusinessSession.ResponseDto<CouponUserApi.CountResponse>, Unit>("/api/coupon_user/count")
                .let { toStandardUnwrapResult(it) }
                .map { response ->
                    response.toDomain() ?: CouponCount(0, 0, 0)
                }
        }
    }

    override suspend fun getCouponDetail(id: Int): AppResult<Coupon, String> {
        return with(BusinessSession) {
            apiClient.get<BusinessSession.ResponseDto<CouponItemDto>, Unit>("/api/coupon_user/detail", params = mapOf("id" to id))
                .let { toStandardUnwrapResult(it) }
                .map { it.toDomain() }
        }
    }

    /**
     * The code goes in a POST body rather than the query, and the mapping has no fallback.
     */
    override suspend fun exchangeCoupon(code: String): AppResult<CouponExchangeResult, String> {
        return with(BusinessSession) {
            apiClient.post<BusinessSession.ResponseDto<CouponExchangeApi.ExchangeResponse>, Unit>(
                "/api/coupon_exchange/exchange",
                body = CouponExchangeApi.ExchangeRequest(code),
            )
                .let { toStandardUnwrapResult(it) }
                .map { it.toDomain() }
        }
    }

    /**
     * Uses a GET that only checks the code. A null mapping is returned as a successful
     * ExchangeCodeCheck.Invalid, not as an error.
     */
    override suspend fun checkExchangeCode(code: String): AppResult<ExchangeCodeCheck, String> {
        return with(BusinessSession) {
            apiClient.get<BusinessSession.ResponseDto<CouponExchangeApi.CheckResponse>, Unit>("/api/coupon_exchange/check", params = mapOf("code" to code))
                .let { toStandardUnwrapResult(it) }
                .map { response ->
                    response.toDomain() ?: ExchangeCodeCheck.Invalid("")
                }
        }
    }

    /**
     * A null mapping yields a CouponCenter with an empty list and 0.
     */
    override suspend fun getCouponCenter(): AppResult<CouponCenter, String> {
        return with(BusinessSession) {
            apiClient.get<BusinessSession.ResponseDto<CouponCenterApi.ListResponse>, Unit>("/api/coupon_center/list")
                .let { toStandardUnwrapResult(it) }
                .map { response ->
                    response.toDomain() ?: CouponCenter(emptyList(), 0)
                }
        }
    }

    /**
     * Claims one template per POST; batchReceiveCoupons sends several in a single request.
     */
    override suspend fun receiveCoupon(templateId: Int): AppResult<CouponReceiveResult, String> {
        return with(BusinessSession) {
            apiClient.post<BusinessSession.ResponseDto<CouponCenterApi.ReceiveResponse>, Unit>(
                "/api/coupon_center/receive",
                body = CouponCenterApi.ReceiveRequest(templateId),
            )
                .let { toStandardUnwrapResult(it) }
                .map { it.toDomain() }
        }
    }

    /**
     * The whole list goes in one body with no check here, so an empty list or duplicate ids are
     * sent as given.
     */
    override suspend fun batchReceiveCoupons(templateIds: List<Int>): AppResult<BatchReceiveSummary, String> {
        return with(BusinessSession) {
            apiClient.post<BusinessSession.ResponseDto<CouponCenterApi.BatchReceiveResponse>, Unit>(
                "/api/coupon_center/batchReceive",
                body = CouponCenterApi.BatchReceiveRequest(templateIds),
            )
                .let { toStandardUnwrapResult(it) }
                .map { it.toDomain() }
        }
    }
}
