/*
 * Caches one IWXAPI, tied to the last app id requested, and routes WeChat callback intents to
 * WechatPayHandler.
 */
package com.syrolin.lib.pay

import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syrolin.platform.android.ContextProvider

object WechatPayBridge {
    private var registeredAppId: String? = null
    private var wxApi: IWXAPI? = null

    fun apiFor(appId: String): IWXAPI {
        // A different app id replaces the cached API with a newly created and registered one,
        // while repeating the same id reuses it.
        if (registeredAppId != appId || wxApi == null) {
            registeredAppId = appId
            wxApi = WXAPIFactory.createWXAPI(ContextProvider.context, appId, true).apply {
                registerApp(appId)
            }
        }
        return wxApi!!
    }

    fun handleIntent(intent: Intent): Boolean {
        // Before apiFor has been called there is no API, so the intent is reported as not handled.
        val api = wxApi ?: return false
        return api.handleIntent(intent, WechatPayHandler)
    }
}
