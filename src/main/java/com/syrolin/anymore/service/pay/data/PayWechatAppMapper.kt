package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.WechatAppResult

internal object PayWechatAppMapper : (PayWechatAppApi.Response) -> WechatAppResult {
    override fun invoke(input: PayWechatAppApi.Response): WechatAppResult = input.toDomain()
}
