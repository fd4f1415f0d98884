/*
 * Single-bit masks for Header.flag: combine them with or, and test them with Header.has.
 */
package com.evtefen.im.v2

/**
 * Flag 位常量。
 */
object Flag {
    const val NEED_ACK: UByte = 0x01u
    const val IS_ACK: UByte = 0x02u
    const val GZIP: UByte = 0x04u
    const val EXT: UByte = 0x08u
    const val RETRY: UByte = 0x10u
    const val PUSH: UByte = 0x20u
}
