package com.syrolin.lib.web.bridge

/**
 * Bridge call interceptor, analogous to OkHttp's Interceptor.
 *
 * Each interceptor receives the call and a chain to proceed to the next
 * interceptor (or the terminal handler).
 */
interface BridgeInterceptor {
    /**
     * Intercepts a bridge call.
     *
     * @param call The bridge call.
     * @param chain The chain to proceed to the next interceptor or terminal handler.
     * @return The result of the bridge call.
     */
    suspend fun intercept(call: BridgeCall, chain: BridgeInterceptorChain): BridgeResult
}
