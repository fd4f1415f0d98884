package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.AlipayPageResult

/**
 * Being a function type, it can be passed directly as a mapping lambda.
 */
internal object PayAlipayPageResultMapper : (PayAlipayPageApi.Response) -> AlipayPageResult {
    override fun invoke(response: PayAlipayPageApi.Response): AlipayPageResult = response.toDomain()
}
