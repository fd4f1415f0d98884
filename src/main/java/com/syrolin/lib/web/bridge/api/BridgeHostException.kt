package com.syrolin.lib.web.bridge.api

/**
 * [BridgeHost] 实现可抛出的异常，携带错误码 [code] 与错误信息。
 */
class BridgeHostException(
    val code: Int,
    override val message: String,
) : Exception(message)
