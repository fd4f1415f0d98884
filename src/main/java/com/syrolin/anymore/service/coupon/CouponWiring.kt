/*
 * Builds one coupon repository over BusinessApiProvider.apiClient and hands it to nine coupon use
 * cases, each created once and kept for the life of the process. Callers reach them only through
 * the getters, so every caller and every use case works against the same repository instance.
 */
package com.syrolin.anymore.service.coupon

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.coupon.data.RepositoryImpl
import com.syrolin.anymore.service.coupon.domain.BatchReceiveCouponsUseCase
import com.syrolin.anymore.service.coupon.domain.CheckExchangeCodeUseCase
import com.syrolin.anymore.service.coupon.domain.ExchangeCouponUseCase
import com.syrolin.anymore.service.coupon.domain.GetAvailableCouponsUseCase
import com.syrolin.anymore.service.coupon.domain.GetCouponCenterUseCase
import com.syrolin.anymore.service.coupon.domain.GetCouponCountUseCase
import com.syrolin.anymore.service.coupon.domain.GetCouponDetailUseCase
import com.syrolin.anymore.service.coupon.domain.GetMyCouponsUseCase
import com.syrolin.anymore.service.coupon.domain.ReceiveCouponUseCase

object CouponWiring {
    /**
     * Although lazy, this is read by the use-case initializers below when the object is first
     * touched, so BusinessApiProvider.apiClient is fetched then and must be usable before any
     * getter is called.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    /**
     * These run in declaration order during object initialization, each receiving the same
     * repository.
     */
    private val getMyCouponsUseCase = GetMyCouponsUseCase(repository)
    private val getAvailableCouponsUseCase = GetAvailableCouponsUseCase(repository)
    private val getCouponCountUseCase = GetCouponCountUseCase(repository)
    private val getCouponDetailUseCase = GetCouponDetailUseCase(repository)
    private val exchangeCouponUseCase = ExchangeCouponUseCase(repository)
    private val checkExchangeCodeUseCase = CheckExchangeCodeUseCase(repository)
    private val getCouponCenterUseCase = GetCouponCenterUseCase(repository)
    private val receiveCouponUseCase = ReceiveCouponUseCase(repository)
    private val batchReceiveCouponsUseCase = BatchReceiveCouponsUseCase(repository)

    /**
     * Each getter returns the prebuilt instance instead of creating a new one, so any state a use
     * case holds is shared by all callers.
     */
    fun getGetMyCouponsUseCase(): GetMyCouponsUseCase = getMyCouponsUseCase

    fun getGetAvailableCouponsUseCase(): GetAvailableCouponsUseCase = getAvailableCouponsUseCase

    fun getGetCouponCountUseCase(): GetCouponCountUseCase = getCouponCountUseCase

    fun getGetCouponDetailUseCase(): GetCouponDetailUseCase = getCouponDetailUseCase

    fun getExchangeCouponUseCase(): ExchangeCouponUseCase = exchangeCouponUseCase

    fun getCheckExchangeCodeUseCase(): CheckExchangeCodeUseCase = checkExchangeCodeUseCase

    fun getGetCouponCenterUseCase(): GetCouponCenterUseCase = getCouponCenterUseCase

    fun getReceiveCouponUseCase(): ReceiveCouponUseCase = receiveCouponUseCase

    fun getBatchReceiveCouponsUseCase(): BatchReceiveCouponsUseCase = batchReceiveCouponsUseCase
}
