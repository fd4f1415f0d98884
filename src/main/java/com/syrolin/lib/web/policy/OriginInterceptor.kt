/*
 * Bridge interceptor that rejects calls whose origin is blank or matches none of the allowed
 * patterns, and otherwise passes the call on down the chain.
 */
package com.syrolin.lib.web.policy

import com.syrolin.lib.web.bridge.BridgeCall
import com.syrolin.lib.web.bridge.BridgeError
import com.syrolin.lib.web.bridge.BridgeInterceptor
import com.syrolin.lib.web.bridge.BridgeInterceptorChain
import com.syrolin.lib.web.bridge.BridgeResult

public class OriginInterceptor(
    private val allowedOriginPatterns: Set<String>,
) : BridgeInterceptor {
    override suspend fun intercept(
        call: BridgeCall,
        chain: BridgeInterceptorChain,
    ): BridgeResult {
        if (call.origin.isBlank()) {
            return BridgeResult.Failure(BridgeError.ORIGIN_DENIED, "Missing origin")
        }
        // An empty pattern set makes matches return false, so every call is denied.
        if (!OriginPatterns.matches(call.origin, allowedOriginPatterns)) {
            return BridgeResult.Failure(BridgeError.ORIGIN_DENIED, "Origin not allowed")
        }
        return chain.proceed(call)
    }
}
