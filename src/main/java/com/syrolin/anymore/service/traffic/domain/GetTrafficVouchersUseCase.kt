/*
 * Lists traffic vouchers one page at a time through the repository.
 */
package com.syrolin.anymore.service.traffic.domain

import com.syrolin.lib.foundation.AppResult

class GetTrafficVouchersUseCase(private val repository: Repository) {
    /**
     * By default it asks for page 1 with 20 entries and passes a null status.
     */
    suspend operator fun invoke(
        page: Int = 1,
        pageSize: Int = 20,
        status: String? = null,
    ): AppResult<TrafficVoucherPage, String> =
        repository.listTrafficVouchers(page, pageSize, status)
}
