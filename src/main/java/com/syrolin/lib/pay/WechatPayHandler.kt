/*
 * Converts the WeChat SDK's pay response into a PayLaunchResult and passes it to
 * PaymentCoordinator, which resumes the waiting payWithWechat call.
 */
package com.syrolin.lib.pay

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.syrolin.lib.foundation.AppLog

internal object WechatPayHandler : IWXAPIEventHandler {
    private const val LOG_TAG = "lib-pay/WechatPayHandler"

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    override fun onReq(baseReq: BaseReq?) = Unit

    override fun onResp(baseResp: BaseResp?) {
        // A null response is treated as code -1 and therefore becomes Failed.
        val errCode = baseResp?.errCode ?: -1
        AppLog.d(LOG_TAG, "WeChat pay resp errCode=$errCode")
        val result = when (errCode) {
            // Only 0 maps to Launched and -2 to Cancelled; any other code, such as -1, maps to
            // Failed.
            0 -> PayLaunchResult.Launched
            -2 -> PayLaunchResult.Cancelled
            else -> PayLaunchResult.Failed
        }
        PaymentCoordinator.deliverWechatResult(result)
    }
}
