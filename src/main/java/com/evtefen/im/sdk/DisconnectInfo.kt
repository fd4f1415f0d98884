package com.evtefen.im.sdk

/** 断开连接信息：原因码、原因描述与 endpoint 提示。 */
data class DisconnectInfo(
    val reasonCode: UInt,
    val reasonMsg: String,
    val endpointHint: String,
)
