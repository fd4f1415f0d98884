package com.evtefen.im.v2

/**
 * 解析结果：包含解析出的 Frame 和消耗的字节数
 */
data class ParseResult(
    val frame: Frame,
    val bytesConsumed: Int,
)
