package com.syrolin.anymore.feature.launcher.ui

object Contract {

    /**
     * Launcher 页面 UI 状态。
     */
    data class State(
        val isLoading: Boolean = true,
        val errorMessage: String? = null
    )

    /**
     * 用户意图（由 UI 触发）。
     */
    sealed interface Event {
        /** 首次进入时触发证书准备与注册 */
        data object Check : Event

        /** 用户点击重试按钮 */
        data object RetryClick : Event
    }

    /**
     * 一次性副作用（导航指令）。
     */
    sealed interface Effect {
        /** 导航到首页（主应用） */
        data object NavigateToMain : Effect

        /** 导航到认证页（登录/注册） */
        data object NavigateToAuth : Effect
    }
}
