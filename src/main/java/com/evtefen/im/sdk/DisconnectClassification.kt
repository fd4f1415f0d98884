package com.evtefen.im.sdk

/** 断开分类结果：是否重连 + 是否要立刻尝试。 */
data class DisconnectClassification(
    val shouldReconnect: Boolean,
    val immediate: Boolean,
)
