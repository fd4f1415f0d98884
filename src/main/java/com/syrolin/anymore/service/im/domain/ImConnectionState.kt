/*
 * Four link-level states, fewer than the six in the display enum.
 */
package com.syrolin.anymore.service.im.domain

/**
 * 链路状态。
 */
enum class ImConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Failed,
}
