package com.syrolin.lib.web.bridge.api

/**
 * 平台侧事件名。**事件名为常量，不可改/不可动态**。
 */
object BridgeEvent {
    /** 桥接通道建立。 */
    const val NATIVE_BRIDGE_READY: String = "NativeBridgeReady"

    /** 主题变化。 */
    const val ENV_THEME_CHANGED: String = "env.themeChanged"

    /** App 内语言变化。 */
    const val ENV_LANGUAGE_CHANGED: String = "env.languageChanged"

    /** 登录态变化。 */
    const val AUTH_LOGIN_CHANGED: String = "auth.loginChanged"

    /** 页面前后台可见性变化。 */
    const val PAGE_VISIBILITY: String = "page.visibility"

    /** 播放状态变化。 */
    const val MEDIA_STATE_CHANGED: String = "media.stateChanged"

    /** 关注/收藏关系变化。 */
    const val RELATION_CHANGED: String = "relation.changed"

    /** 全部事件名（便于建表/校验）。 */
    val ALL: List<String> = listOf(
        NATIVE_BRIDGE_READY,
        ENV_THEME_CHANGED,
        ENV_LANGUAGE_CHANGED,
        AUTH_LOGIN_CHANGED,
        PAGE_VISIBILITY,
        RELATION_CHANGED,
        MEDIA_STATE_CHANGED,
    )
}
