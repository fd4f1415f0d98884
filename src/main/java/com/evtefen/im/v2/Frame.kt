package com.evtefen.im.v2

/**
 * 整帧 = Header + Ext* + Body
 */
data class Frame(
    val header: Header,
    val ext: List<TLV> = emptyList(),
    val body: ByteArray = ByteArray(0),
)
