/*
 * Starts a third-party payment for an order and, once that start succeeds, polls the order's
 * status. initiatePayment maps the method key to one of four channels. Each channel first asks the
 * repository for server-side payment data. It then passes that data to the launcher, either as an
 * app launch for Alipay or WeChat, or as a QR code shown through presentQr. Every step returns
 * AppResult, and a Failure or Exception from the repository is passed straight back, so the caller
 * sees the first error.
 */
package com.syrolin.anymore.service.pay

import com.syrolin.anymore.service.pay.domain.OrderPollOutcome
import com.syrolin.anymore.service.pay.domain.OrderStatus
import com.syrolin.anymore.service.pay.domain.PayInitiateChannel
import com.syrolin.anymore.service.pay.domain.PayRepository
import com.syrolin.anymore.service.pay.domain.PaymentMethod
import com.syrolin.anymore.service.pay.domain.PollOrderStatusUseCase
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.pay.PayLaunchResult
import com.syrolin.lib.pay.QrPaymentRequest
import com.syrolin.lib.pay.ThirdPartyPaymentLauncher
import com.syrolin.lib.pay.WechatAppPayParams

class ThirdPartyPaymentOrchestrator(
    private val repository: PayRepository,
    private val pollOrderStatusUseCase: PollOrderStatusUseCase,
    private val launcher: ThirdPartyPaymentLauncher,
) {

    /**
     * Forwards to the launcher only; it neither creates an order nor calls the repository.
     */
    fun prepareAlipayApp() {
        launcher.prepareAlipayApp()
    }

    /**
     * Runs initiatePayment and then polling, in that order. If initiation returns Failure or
     * Exception, pollOrderStatusUseCase is never invoked and onStatusUpdate, a no-op by default,
     * is never called.
     */
    suspend fun initiateAndPoll(
        orderNo: String,
        method: PaymentMethod,
        amount: Double,
        onStatusUpdate: suspend (OrderStatus) -> Unit = {},
    ): AppResult<OrderPollOutcome, String> {
        return when (val initiated = initiatePayment(orderNo, method, amount)) {
            is AppResult.Failure -> AppResult.Failure(initiated.error)
            is AppResult.Exception -> initiated
            is AppResult.Success -> pollOrderStatusUseCase(orderNo, onStatusUpdate = onStatusUpdate)
        }
    }

    suspend fun initiatePayment(
        orderNo: String,
        method: PaymentMethod,
        amount: Double,
    ): AppResult<Unit, String> {
        // A null from resolveDirectPayChannel returns a failure naming method.name straight out of
        // the function, so no channel is tried. The when is exhaustive over the four channels, so
        // adding a channel needs a new branch here.
        return when (resolveDirectPayChannel(method.key)
            ?: return AppResult.Failure("不支持的支付方式：${method.name}")) {
            PayInitiateChannel.AlipayApp -> launchAlipayApp(orderNo)
            PayInitiateChannel.AlipayQr -> launchAlipayQr(orderNo, method.name, amount)
            PayInitiateChannel.WechatApp -> launchWechatApp(orderNo)
            PayInitiateChannel.WechatNative -> launchWechatNative(orderNo, method.name, amount)
        }
    }

    private suspend fun launchAlipayApp(orderNo: String): AppResult<Unit, String> {
        return when (val prepared = repository.payAlipayApp(orderNo)) {
            is AppResult.Failure -> prepared
            is AppResult.Exception -> prepared
            is AppResult.Success -> {
                // A null data or a null orderString returns a failure before the launcher is
                // called.
                val result = launcher.launchAlipayApp(
                    prepared.data?.orderString
                        ?: return AppResult.Failure("支付宝调起参数为空"),
                )
                // Only Cancelled becomes a failure; every other launch result is treated as
                // success and lets polling begin.
                when (result) {
                    PayLaunchResult.Cancelled -> AppResult.Failure("已取消支付")
                    PayLaunchResult.Failed,
                    PayLaunchResult.Launched,
                    PayLaunchResult.QrPresented,
                        -> AppResult.Success(Unit)
                }
            }
        }
    }

    private suspend fun launchAlipayQr(
        orderNo: String,
        methodName: String,
        amount: Double,
    ): AppResult<Unit, String> {
        // The QR string from the repository must be non-null; otherwise a failure is returned and
        // nothing is shown.
        return when (val qrPayment = repository.payAlipayQr(orderNo)) {
            is AppResult.Failure -> qrPayment
            is AppResult.Exception -> qrPayment
            is AppResult.Success -> presentQr(
                content = qrPayment.data?.qrCode ?: return AppResult.Failure("支付宝二维码为空"),
                methodName = methodName,
                amount = amount,
            )
        }
    }

    private suspend fun launchWechatApp(orderNo: String): AppResult<Unit, String> {
        return when (val result = repository.payWechatApp(orderNo)) {
            is AppResult.Failure -> result
            is AppResult.Exception -> result
            is AppResult.Success -> {
                // A null payload aborts before any launch. The seven fields are passed by
                // position, so their order must match the WechatAppPayParams constructor.
                val data = result.data ?: return AppResult.Failure("微信调起参数为空")
                val wechatResult = launcher.launchWechatApp(
                    WechatAppPayParams(
                        data.appId,
                        data.partnerId,
                        data.prepayId,
                        data.packageValue,
                        data.nonceStr,
                        data.timeStamp,
                        data.sign,
                    ),
                )
                // Here both Cancelled and Failed become failure messages; Launched and QrPresented
                // count as success.
                when (wechatResult) {
                    PayLaunchResult.Cancelled -> AppResult.Failure("已取消支付")
                    PayLaunchResult.Failed -> AppResult.Failure("调起微信支付失败")
                    PayLaunchResult.Launched,
                    PayLaunchResult.QrPresented,
                        -> AppResult.Success(Unit)
                }
            }
        }
    }

    private suspend fun launchWechatNative(
        orderNo: String,
        methodName: String,
        amount: Double,
    ): AppResult<Unit, String> {
        // The codeUrl from the native-pay response becomes the QR content, and a null codeUrl
        // returns a failure.
        return when (val result = repository.payWechatNative(orderNo)) {
            is AppResult.Failure -> result
            is AppResult.Exception -> result
            is AppResult.Success -> presentQr(
                content = result.data?.codeUrl ?: return AppResult.Failure("微信二维码为空"),
                methodName = methodName,
                amount = amount,
            )
        }
    }

    /**
     * Shared by both QR channels. methodName and amount are not checked; they only go into
     * QrPaymentRequest and the debug log.
     */
    private suspend fun presentQr(
        content: String,
        methodName: String,
        amount: Double,
    ): AppResult<Unit, String> {
        AppLog.d(
            LOG_TAG,
            "presentQr method=$methodName amount=$amount",
        )
        // Cancelled and Failed each map to their own failure message, while Launched and
        // QrPresented both count as success, so polling follows once the code is shown.
        return when (launcher.showQrPayment(
            QrPaymentRequest(
                content,
                methodName,
                amount,
            ),
        )) {
            PayLaunchResult.Cancelled -> AppResult.Failure("已取消支付")
            PayLaunchResult.Failed -> AppResult.Failure("展示二维码失败")
            PayLaunchResult.Launched,
            PayLaunchResult.QrPresented,
                -> AppResult.Success(Unit)
        }
    }

    /**
     * LOG_TAG is private and is used only by the debug log in presentQr.
     */
    private companion object {
        const val LOG_TAG = "service-pay/ThirdPartyPaymentOrchestrator"
    }
}
