/*
 * Mutable frame header. has(bit) is true when flag shares any set bit, e.g. flag 0x05 has GZIP.
 */
package com.evtefen.im.v2

/**
 * 帧头。
 */
data class Header(
    var ver: UByte = 0x03u,
    var flag: UByte = 0u,
    var cmd: Cmd,
    var frameSeq: ULong = 0u,
    var connId: ULong = 0u,
    var bodyLen: UInt = 0u,
    var crc32Field: UInt = 0u,
) {
    fun has(bit: UByte): Boolean = (flag and bit) != 0u.toUByte()
}
