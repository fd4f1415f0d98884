package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.WechatH5Result

internal object PayWechatH5ToDomain : (PayWechatH5Api.Response) -> WechatH5Result {
    override operator fun invoke(response: PayWechatH5Api.Response): WechatH5Result = response.toDomain()
}
