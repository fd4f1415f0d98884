/*
 * Registers the app id with the Alipay SDK at most once per process, using a volatile flag checked
 * before and inside a lock.
 */
package com.syrolin.lib.pay

import com.alipay.sdk.app.AlipayApi
import com.syrolin.lib.foundation.AppLog
import com.syrolin.platform.android.ContextProvider

/**
 * 向支付宝登记 appId。全局只需执行一次，内部缓存是否已登记。
 */
object AlipaySdk {

    private const val LOG_TAG = "lib-pay/AlipaySdk"

    const val APP_ID = "YOUR_ALIPAY_APP_ID"

    @Volatile
    private var registered = false

    /** 向支付宝注册 appId（幂等）。 */
    fun registerAppIfNeeded() {
        if (registered) return
        synchronized(this) {
            // The second check stops a thread that waited on the lock from registering again.
            if (registered) return
            runCatching {
                AlipayApi.registerApp(ContextProvider.context, APP_ID)
                // The flag is set only after registerApp returns, so a failure leaves it false and
                // a later call retries.
                registered = true
                AppLog.d(LOG_TAG, "registerApp ok appId=$APP_ID")
            }.onFailure { AppLog.e(LOG_TAG, "registerApp failed", it) }
        }
    }
}
