/*
 * Lazily builds one repository over the business API client and exposes use cases for fetching ads
 * and reporting impressions, clicks and closes, all sharing that repository. resolveAdLinkUid is a
 * replaceable hook that yields an empty string until set.
 */
package com.syrolin.anymore.service.ad

import com.syrolin.anymore.service.ad.data.RepositoryImpl
import com.syrolin.anymore.service.ad.domain.FetchAdsUseCase
import com.syrolin.anymore.service.ad.domain.ReportAdClickUseCase
import com.syrolin.anymore.service.ad.domain.ReportAdCloseUseCase
import com.syrolin.anymore.service.ad.domain.ReportAdImpressionUseCase
import com.syrolin.anymore.service.api.provider.BusinessApiProvider

/**
 * Wires Ad SDK UseCases with repository implementation.
 */
object AdWiring {

    /**
     * Resolves the ad link UID; returns an empty string until replaced.
     */
    var resolveAdLinkUid: suspend () -> String = { "" }

    /**
     * Created on first access of any use case below, so BusinessApiProvider.apiClient must be
     * usable by then.
     */
    private val repository: RepositoryImpl by lazy {
        RepositoryImpl(BusinessApiProvider.apiClient)
    }

    val fetchUseCase: FetchAdsUseCase by lazy {
        FetchAdsUseCase(repository)
    }

    val reportImpressionUseCase: ReportAdImpressionUseCase by lazy {
        ReportAdImpressionUseCase(repository)
    }

    val reportClickUseCase: ReportAdClickUseCase by lazy {
        ReportAdClickUseCase(repository)
    }

    val reportCloseUseCase: ReportAdCloseUseCase by lazy {
        ReportAdCloseUseCase(repository)
    }
}
