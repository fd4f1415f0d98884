/*
 * Passes each WeChat payment callback intent to WechatPayBridge and closes at once, whether the
 * activity is newly created or reused.
 */
package com.syrolin.anymore.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.syrolin.lib.pay.WechatPayBridge

/** 微信支付回调入口。 */
class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatPayBridge.handleIntent(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent)
        WechatPayBridge.handleIntent(intent)
        finish()
    }
}
