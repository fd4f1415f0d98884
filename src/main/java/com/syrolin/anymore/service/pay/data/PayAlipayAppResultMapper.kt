package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.AlipayAppResult

/**
 * Being a function type, it can be passed directly as a mapping lambda.
 */
internal object PayAlipayAppResultMapper : (PayAlipayAppApi.Response) -> AlipayAppResult {
    override fun invoke(response: PayAlipayAppApi.Response): AlipayAppResult = response.toDomain()
}
