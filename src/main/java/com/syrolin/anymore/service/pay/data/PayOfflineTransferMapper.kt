package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.OfflineTransferResult

/**
 * Object implementing the function type, so it can be passed wherever a Response-to-result mapper
 * is expected.
 */
internal object PayOfflineTransferMapper : (
    PayOfflineTransferApi.Response
) -> OfflineTransferResult {
    override fun invoke(input: PayOfflineTransferApi.Response): OfflineTransferResult = input.toDomain()
}
