package com.evtefen.im.v2

/**
 * IM v2 protocol definitions
 */
object Protocol {
    const val HEADER_SIZE = 32
    const val PROTOCOL_VER: Byte = 3
    /**
     * This is the signed Int form of 0xCAFEBABE, because the unsigned value exceeds Int.MAX_VALUE.
     */
    const val MAGIC: Int = -889_275_714 // 0xCAFEBABE = 3405691582
    const val VERSION: String = "v0.4.1"
}
