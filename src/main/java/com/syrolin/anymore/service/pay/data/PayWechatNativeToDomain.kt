package com.syrolin.anymore.service.pay.data

import com.syrolin.anymore.service.pay.domain.WechatNativeResult

internal object PayWechatNativeToDomain : (PayWechatNativeApi.Response) -> WechatNativeResult {
    override operator fun invoke(response: PayWechatNativeApi.Response): WechatNativeResult = response.toDomain()
}
