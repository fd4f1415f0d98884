package com.syrolin.anymore

/** 根路由：登录 / 主导航。 */
enum class AppRootScreen {
    /**
     * Declared first, so Auth has ordinal 0 and sorts before Main.
     */
    Auth,
    Main,
}
