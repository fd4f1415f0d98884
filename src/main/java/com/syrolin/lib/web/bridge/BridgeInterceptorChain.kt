package com.syrolin.lib.web.bridge

/**
 * A chain of bridge interceptors. Calling [proceed] moves to the next interceptor
 * (or the terminal handler if no more interceptors remain).
 */
interface BridgeInterceptorChain {
    /**
     * Proceeds to the next interceptor or terminal handler.
     *
     * @param call The (possibly modified) bridge call.
     * @return The result of the rest of the chain.
     */
    suspend fun proceed(call: BridgeCall): BridgeResult
}
