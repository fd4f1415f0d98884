/*
 * Contract for the coupon data operations that the use cases call: listing, detail, count,
 * availability, the coupon center, receiving, exchanging and checking codes. Every method suspends
 * and returns an AppResult whose failure side is typed as a String.
 */
package com.syrolin.anymore.service.coupon.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun listCoupons(status: String?, page: Int, pageSize: Int): AppResult<CouponPage, String>
    suspend fun getCouponDetail(id: Int): AppResult<Coupon, String>
    suspend fun getCouponCount(): AppResult<CouponCount, String>
    suspend fun getAvailableCoupons(orderType: String, amount: Double): AppResult<AvailableCoupons, String>
    suspend fun getCouponCenter(): AppResult<CouponCenter, String>
    suspend fun receiveCoupon(templateId: Int): AppResult<CouponReceiveResult, String>
    suspend fun batchReceiveCoupons(templateIds: List<Int>): AppResult<BatchReceiveSummary, String>
    suspend fun exchangeCoupon(code: String): AppResult<CouponExchangeResult, String>
    suspend fun checkExchangeCode(code: String): AppResult<ExchangeCodeCheck, String>
}
