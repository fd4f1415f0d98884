/*
 * Declares the suspending pay operations: payment methods, order preview and membership-order
 * creation, status lookup and cancellation, one call per payment channel, and order listings.
 * Every call returns an AppResult whose second type argument is String, and the status, cancel and
 * pay calls all take an order number string.
 */
package com.syrolin.anymore.service.pay.domain

import com.syrolin.lib.foundation.AppResult

/** Pay-domain contract. */
interface PayRepository {

    suspend fun getPaymentMethods(): AppResult<List<PaymentMethod>, String>

    /**
     * Every argument except orderType defaults to null, so callers pass only what applies.
     */
    suspend fun previewOrder(
        orderType: String,
        productId: Int? = null,
        periodType: String? = null,
        couponId: Int? = null,
        walletAmount: Double? = null,
    ): AppResult<OrderPreview, String>

    suspend fun createMembershipOrder(
        planId: Int,
        periodType: String,
        couponId: Int? = null,
        walletAmount: Double? = null,
    ): AppResult<MembershipOrder, String>

    /**
     * Callers can check isPaid and isDelivered on the returned snapshot separately.
     */
    suspend fun getOrderStatus(orderNo: String): AppResult<OrderStatus, String>
    suspend fun cancelOrder(orderNo: String): AppResult<Unit, String>

    suspend fun payAlipayPage(orderNo: String): AppResult<AlipayPageResult, String>
    suspend fun payAlipayWap(orderNo: String): AppResult<AlipayPageResult, String>
    suspend fun payAlipayQr(orderNo: String): AppResult<AlipayQrResult, String>
    suspend fun payWechatNative(orderNo: String): AppResult<WechatNativeResult, String>
    suspend fun payWechatH5(orderNo: String): AppResult<WechatH5Result, String>

    suspend fun payAlipayApp(orderNo: String): AppResult<AlipayAppResult, String>
    suspend fun payWechatApp(orderNo: String): AppResult<WechatAppResult, String>

    suspend fun payOfflineTransfer(orderNo: String): AppResult<OfflineTransferResult, String>

    /**
     * page defaults to 1 and pageSize to 20, while both filters default to null.
     */
    suspend fun getOrderList(
        page: Int = 1,
        type: String? = null,
        status: String? = null,
        pageSize: Int = 20,
    ): AppResult<List<PaymentOrderItem>, String>

    suspend fun getPendingOrders(): AppResult<List<PendingOrder>, String>
}
