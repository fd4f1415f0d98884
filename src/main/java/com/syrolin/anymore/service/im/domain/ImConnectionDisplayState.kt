package com.syrolin.anymore.service.im.domain

/**
 * 界面层展示用连接状态。
 */
enum class ImConnectionDisplayState {
    /** 初始空闲状态 */
    Idle,
    /** 正在连接 */
    Connecting,
    /** 已连接 */
    Online,
    /** 正在重新连接 */
    Reconnecting,
    /** 已断开 */
    Closed,
    /** 发生异常 */
    Error,
}
