package com.syrolin.lib.web.bridge

/**
 * Chain implementation that invokes each interceptor in order before the terminal handler
 */
internal class RealBridgeInterceptorChain(
    private val index: Int,
    private val interceptors: List<BridgeInterceptor>,
    private val terminal: suspend (BridgeCall) -> BridgeResult,
) : BridgeInterceptorChain {

    override suspend fun proceed(call: BridgeCall): BridgeResult {
        if (index >= interceptors.size) {
            return terminal(call)
        }
        // Each interceptor gets a new chain at index + 1. Not calling proceed skips the terminal
        // handler, and calling it twice reruns the rest.
        return interceptors[index].intercept(call, RealBridgeInterceptorChain(index + 1, interceptors, terminal))
    }
}
