/*
 * Starts third-party payments. Alipay goes through PaymentCoordinator's activity flow. WeChat
 * builds a PayReq from the given parameters and sends it through the WeChat SDK, suspending until
 * WechatPayHandler delivers a response. QR payments are only published to QrPaymentBridge.
 */
package com.syrolin.lib.pay

import com.tencent.mm.opensdk.modelpay.PayReq
import com.syrolin.lib.foundation.AppLog

class ThirdPartyPaymentLauncher {

    fun prepareAlipayApp() {
        AlipaySdk.registerAppIfNeeded()
    }

    suspend fun launchAlipayApp(orderString: String): PayLaunchResult {
        // Only the length is logged, never the order string itself.
        AppLog.d(LOG_TAG, "launchAlipayApp orderString length=${orderString.length}")
        AlipaySdk.registerAppIfNeeded()
        return PaymentCoordinator.payWithAlipay(orderString)
    }

    suspend fun launchWechatApp(params: WechatAppPayParams): PayLaunchResult {
        AppLog.d(LOG_TAG, "launchWechatApp prepayId=${params.prepayId}")
        val api = WechatPayBridge.apiFor(params.appId)
        // Without the WeChat app nothing can be sent, so the call returns Failed before it
        // suspends.
        if (!api.isWXAppInstalled) {
            AppLog.e(LOG_TAG, "WeChat app not installed")
            return PayLaunchResult.Failed
        }
        // Every field of params is copied one to one into the SDK request.
        val req = PayReq().apply {
            appId = params.appId
            partnerId = params.partnerId
            prepayId = params.prepayId
            packageValue = params.packageValue
            nonceStr = params.nonceStr
            timeStamp = params.timeStamp
            sign = params.sign
        }
        // sendReq runs inside payWithWechat after the continuation is stored, so even a fast
        // response finds a caller waiting; a false return ends the call as Failed.
        return PaymentCoordinator.payWithWechat {
            api.sendReq(req)
        }
    }

    suspend fun showQrPayment(request: QrPaymentRequest): PayLaunchResult {
        AppLog.d(LOG_TAG, "showQrPayment method=${request.methodName} amount=${request.amount}")
        QrPaymentBridge.emit(request)
        // Returns as soon as the request is emitted and does not wait for the QR code to be
        // scanned or paid.
        return PayLaunchResult.QrPresented
    }

    private companion object {
        const val LOG_TAG = "lib-pay/ThirdPartyPaymentLauncher"
    }
}
