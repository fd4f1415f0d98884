/*
 * Declares the data source that every use case in this package calls. Each method suspends and
 * returns an AppResult whose second type is String.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getPrices(): AppResult<TrafficPrices, String>
    suspend fun getBalance(): AppResult<TrafficBalance, String>
    suspend fun checkTrafficVoucherCode(code: String): AppResult<TrafficVoucherCodeCheck, String>
    suspend fun redeemTrafficVoucher(code: String): AppResult<TrafficVoucherRedeemResult, String>
    /**
     * listTrafficVouchers and getTrafficLogs take paging arguments, which the use cases here
     * default to page 1 and 20.
     */
    suspend fun listTrafficVouchers(page: Int, pageSize: Int, status: String?): AppResult<TrafficVoucherPage, String>
    suspend fun getTrafficVoucherCount(): AppResult<TrafficVoucherCount, String>
    suspend fun previewPurchaseOrder(trafficBytes: Long, couponId: Int?, walletAmount: Double?): AppResult<TrafficPurchasePreview, String>
    /**
     * Unlike previewPurchaseOrder, this declares null defaults for couponId and walletAmount, so
     * callers may leave them out.
     */
    suspend fun createPurchaseOrder(trafficBytes: Long, couponId: Int? = null, walletAmount: Double? = null): AppResult<TrafficPurchaseOrder, String>
    suspend fun getTrafficLogs(page: Int, pageSize: Int, type: String?): AppResult<TrafficLogPage, String>
    suspend fun getTrafficStats(): AppResult<TrafficStats, String>
}
