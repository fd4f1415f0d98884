package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.pay.domain.AlipayAppResult
import com.syrolin.anymore.service.pay.domain.AlipayPageResult
import com.syrolin.anymore.service.pay.domain.AlipayQrResult
import com.syrolin.anymore.service.pay.domain.MembershipOrder
import com.syrolin.anymore.service.pay.domain.OfflineTransferResult
import com.syrolin.anymore.service.pay.domain.OrderPreview
import com.syrolin.anymore.service.pay.domain.OrderStatus
import com.syrolin.anymore.service.pay.domain.PayRepository
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.service.pay.domain.PaymentOrderItem
import com.syrolin.anymore.service.pay.domain.PendingOrder
import com.syrolin.anymore.service.pay.domain.WechatAppResult
import com.syrolin.anymore.service.pay.domain.WechatH5Result
import com.syrolin.anymore.service.pay.domain.WechatNativeResult
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RepositoryImpl(
    private val apiClient: ApiClient,
) : PayRepository {

    /**
     * Sends the app's channel from Environment as the only query parameter. The unwrap call here
     * wraps the withContext block directly, which is the same flow the other methods write in two
     * steps. A null methods list becomes an empty list rather than a failure.
     */
    override suspend fun getPaymentMethods(): AppResult<List<PaymentMethod>, String> {
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) {
                apiClient.request<BusinessSession.ResponseDto<PaymentMethodsApi.Response>, Unit>(
                    ApiRequest(
                        method = ApiRequest.Method.GET,
                        path = "/api/payment_order/methods",
                        params = mapOf("channel" to Environment.app.channel),
                    ),
                )
            },
        ).map { items -> items.methods.orEmpty().map { it.toDomain() } }
    }

    /**
     * The four arguments go into the request body in this order, with couponId and walletAmount
     * passed through as nullable values. Nothing is checked locally, so an unknown planId or
     * periodType is left to the server to reject.
     */
    override suspend fun createMembershipOrder(
        planId: Int,
        periodType: String,
        couponId: Int?,
        walletAmount: Double?,
    ): AppResult<MembershipOrder, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<CreateMembershipApi.Response>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = "/api/payment_order/createMembership",
                    body = CreateMembershipApi.Request(planId, periodType, couponId, walletAmount),
                ),
            )
        }
        return BusinessSession.toStandardUnwrapResult(result).map { it.toDomain() }
    }

    /**
     * Takes the same pricing inputs as createMembershipOrder plus orderType and an optional
     * productId. The named arguments map each camelCase parameter onto the snake_case request
     * field.
     */
    override suspend fun previewOrder(
        orderType: String,
        productId: Int?,
        periodType: String?,
        couponId: Int?,
        walletAmount: Double?,
    ): AppResult<OrderPreview, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<PreviewOrderApi.Response>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = "/api/payment_order/preview",
                    body = PreviewOrderApi.Request(
                        order_type = orderType,
                        product_id = productId,
                        period_type = periodType,
                        coupon_id = couponId,
                        wallet_amount = walletAmount,
                    ),
                ),
            )
        }
        return BusinessSession.toStandardUnwrapResult(result).map { it.toDomain() }
    }

    /**
     * The order number travels as the order_no query parameter, not in a body. Callers can call
     * this again for the same order number, since it only reads status.
     */
    override suspend fun getOrderStatus(orderNo: String): AppResult<OrderStatus, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<OrderStatusApi.Response>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/payment_order/status",
                    params = mapOf("order_no" to orderNo),
                ),
            )
        }
        return BusinessSession.toStandardUnwrapResult(result).map { it.toDomain() }
    }

    override suspend fun cancelOrder(orderNo: String): AppResult<Unit, String> {
        val result = withContext(Dispatchers.IO) {
            // The cancel response body is read as a list of strings and then discarded. Only success
            // or failure matters to callers.
            apiClient.cancelOrderPost(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = "/api/payment_order/cancel",
                    body = CancelOrderApi.Request(order_no = orderNo),
                ),
            )
        }
        // The empty lambda turns whatever success payload came back into Unit, so a successful
        // cancel carries no data.
        return BusinessSession.toStandardUnwrapResult(result).map {}
    }

    /**
     * page and pageSize are always sent, while type and status are sent only when non-null.
     */
    override suspend fun getOrderList(
        page: Int,
        type: String?,
        status: String?,
        pageSize: Int,
    ): AppResult<List<PaymentOrderItem>, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<OrderListApi.Response>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = "/api/payment_order/list",
                    params = buildMap<String, Any> {
                        // Neither value is range-checked here. A zero or negative page is sent to
                        // the server unchanged.
                        put("page", page)
                        put("page_size", pageSize)
                        // A null filter leaves its key out of the query entirely instead of
                        // sending an empty value. For example, page 1, page size 20, type null and
                        // status "paid" produce page=1, page_size=20 and status=paid.
                        type?.let { put("type", it) }
                        status?.let { put("status", it) }
                    },
                ),
            )
        }
        // A missing data field yields an empty list, so an empty page and an absent page both look
        // the same to callers.
        return BusinessSession.toStandardUnwrapResult(result)
            .map { response -> response.data.orEmpty().map { it.toDomain() } }
    }

    override suspend fun getPendingOrders(): AppResult<List<PendingOrder>, String> {
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<PendingOrdersApi.Response>, Unit>(
                ApiRequest(method = ApiRequest.Method.GET, path = "/api/payment_order/pending"),
            )
        }
        // The pending response keeps its items under a field named list, unlike the data field of
        // the order list. A null list maps to an empty list.
        return BusinessSession.toStandardUnwrapResult(result).map { response ->
            response.list.orEmpty().map { it.toDomain() }
        }
    }

    /**
     * Each pay result is mapped by its DTO's toDomain; a response missing a required field fails to
     * decode. The same rule applies to the other pay results below.
     */
    override suspend fun payAlipayQr(orderNo: String): AppResult<AlipayQrResult, String> =
        postPayOrder("/api/payment_order/payAlipayQr", orderNo) { it: PayAlipayQrApi.Response ->
            it.toDomain()
        }

    /**
     * Shares its response DTO and its AlipayPageResult with payAlipayWap below. The two differ
     * only in the endpoint path.
     */
    override suspend fun payAlipayPage(orderNo: String): AppResult<AlipayPageResult, String> =
        postPayOrder("/api/payment_order/payAlipayPage", orderNo) { it: PayAlipayPageApi.Response ->
            it.toDomain()
        }

    override suspend fun payAlipayWap(orderNo: String): AppResult<AlipayPageResult, String> =
        postPayOrder("/api/payment_order/payAlipayWap", orderNo) { it: PayAlipayPageApi.Response ->
            it.toDomain()
        }

    override suspend fun payAlipayApp(orderNo: String): AppResult<AlipayAppResult, String> =
        postPayOrder("/api/payment_order/payAlipayApp", orderNo) { it: PayAlipayAppApi.Response ->
            it.toDomain()
        }

    /**
     * The explicit lambda parameter type fixes postPayOrder's reified T. That type is what the
     * response body is decoded as.
     */
    override suspend fun payWechatNative(orderNo: String): AppResult<WechatNativeResult, String> =
        postPayOrder("/api/payment_order/payWechatNative", orderNo) { it: PayWechatNativeApi.Response ->
            it.toDomain()
        }

    override suspend fun payWechatH5(orderNo: String): AppResult<WechatH5Result, String> =
        postPayOrder("/api/payment_order/payWechatH5", orderNo) { it: PayWechatH5Api.Response ->
            it.toDomain()
        }

    override suspend fun payWechatApp(orderNo: String): AppResult<WechatAppResult, String> =
        postPayOrder("/api/payment_order/payWechatApp", orderNo) { it: PayWechatAppApi.Response ->
            it.toDomain()
        }

    /**
     * Every field here is passed through as it is, nullable included. No defaults are applied.
     */
    override suspend fun payOfflineTransfer(orderNo: String): AppResult<OfflineTransferResult, String> =
        postPayOrder("/api/payment_order/payOfflineTransfer", orderNo) { response: PayOfflineTransferApi.Response ->
            response.toDomain()
        }

    /**
     * 统一的支付动作 POST 调用模板：每个 method 只需给出路径与响应→域模型映射。
     */
    private suspend inline fun <reified T, R> postPayOrder(
        path: String,
        orderNo: String,
        noinline mapper: (T) -> R,
    ): AppResult<R, String> {
        // T must be reified so that each inlined call site passes a concrete ResponseDto type
        // argument to request for decoding. The mapper is noinline because it is handed to map as
        // a value instead of being called inline.
        val result = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<T>, Unit>(
                ApiRequest(
                    method = ApiRequest.Method.POST,
                    path = path,
                    body = OrderNoApi.Request(order_no = orderNo),
                ),
            )
        }
        // A failure from the unwrap step is returned as is. The mapper runs only on an unwrapped
        // payload.
        return BusinessSession.toStandardUnwrapResult(result).map(mapper)
    }
}
