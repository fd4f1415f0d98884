/*
 * Runs one Alipay payment per launch. It reads the action and order string from the intent, calls
 * PayTask.payV2 off the main thread, maps its resultStatus to a PayLaunchResult, reports that to
 * PaymentCoordinator and finishes. Every path, including onDestroy, reports through
 * deliverAlipayResultOnce, so each activity instance sends exactly one result. The payment
 * coroutine lives in a scope owned by the activity and cancelled in onDestroy.
 */
package com.syrolin.lib.pay

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.alipay.sdk.app.PayTask
import com.syrolin.lib.foundation.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 接收 Intent extras 后转发给支付 SDK。
 * 任何欲支付的页面只需：
 *
 *   val intent = Intent(context, PaymentActivity::class.java).apply {
 *       putExtra(PaymentActivity.EXTRA_ACTION, PaymentActivity.ACTION_ALIPAY)
 *       putExtra(PaymentActivity.EXTRA_ORDER_STRING, orderInfo)
 *   }
 *   startActivity(intent)
 *
 * 支付宝由本 Activity 直接调用 [PayTask]。
 */
class PaymentActivity : ComponentActivity() {

    companion object {
        private const val LOG_TAG = "lib-pay/PaymentActivity"

        const val EXTRA_ACTION = "action"
        const val EXTRA_ORDER_STRING = "order_string"

        const val ACTION_ALIPAY = "alipay"
    }

    /**
     * Main.immediate makes the code after withContext resume on the main thread, so the flag, the
     * report and finish() are all handled there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Only touched on the main thread, so it needs no locking.
     */
    private var alipayResultDelivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (intent.getStringExtra(EXTRA_ACTION)) {
            ACTION_ALIPAY -> {
                // A missing extra becomes blank and takes the Failed path below.
                val orderString = intent.getStringExtra(EXTRA_ORDER_STRING).orEmpty()
                if (orderString.isBlank()) {
                    deliverAlipayResultOnce(PayLaunchResult.Failed)
                    finish()
                    return
                }
                scope.launch {
                    val outcome = runCatching {
                        withContext(Dispatchers.IO) {
                            // payV2 blocks until the user leaves the payment flow, so it runs on
                            // IO.
                            PayTask(this@PaymentActivity).payV2(orderString, true)
                        }
                    }
                    // Example: "9000" gives Launched, "6001" gives Cancelled, and "4000" or a
                    // missing key gives Failed.
                    val launch = outcome.fold(
                        onSuccess = { map ->
                            val rs = map["resultStatus"]
                            AppLog.d(LOG_TAG, "Alipay resultStatus=$rs")
                            when (rs) {
                                "9000" -> PayLaunchResult.Launched
                                "6001" -> PayLaunchResult.Cancelled
                                else -> PayLaunchResult.Failed
                            }
                        },
                        onFailure = { t ->
                            AppLog.e(LOG_TAG, "Alipay payV2 failed", t)
                            PayLaunchResult.Failed
                        },
                    )
                    // Reporting before finish() means the Cancelled fallback in onDestroy is
                    // ignored.
                    deliverAlipayResultOnce(launch)
                    finish()
                }
            }
            else -> {
                // An unknown or missing action fails at once.
                deliverAlipayResultOnce(PayLaunchResult.Failed)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // 尚未上报结果时按取消处理
        deliverAlipayResultOnce(PayLaunchResult.Cancelled)
        // If payV2 is still running at this point, Cancelled has already been reported, so its
        // later outcome is dropped by the flag.
        scope.cancel()
        super.onDestroy()
    }

    private fun deliverAlipayResultOnce(result: PayLaunchResult) {
        if (alipayResultDelivered) return
        // The flag is set before the coordinator call, so a report made during that call cannot
        // deliver a second result.
        alipayResultDelivered = true
        PaymentCoordinator.deliverAlipayResult(result)
    }
}
