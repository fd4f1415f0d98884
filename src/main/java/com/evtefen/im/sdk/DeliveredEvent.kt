package com.evtefen.im.sdk

/**
 * 消息送达事件。
 */
data class DeliveredEvent(
    val serverMsgId: ULong,
    val toUid: String,
    /** 毫秒时间戳 */
    val timestamp: ULong,
)
