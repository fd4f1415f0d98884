/*
 * Turns route names from the flow into root-screen changes. Both launcher and auth map to Auth.
 * Null or unknown names return early, so the callback is never invoked for them.
 */
package com.syrolin.anymore

import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 Flow emit 的 String 值（路由名称）映射为 [AppRootScreen] 并调用回调。
 */
class AppRootScreenCollector(
    private val onRootScreenChange: (AppRootScreen) -> Unit,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val screen = when (value) {
            "launcher" -> AppRootScreen.Auth
            "auth" -> AppRootScreen.Auth
            "main" -> AppRootScreen.Main
            else -> return
        }
        onRootScreenChange(screen)
    }
}
