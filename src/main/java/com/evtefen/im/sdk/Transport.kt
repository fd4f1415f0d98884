/*
 * Byte transport contract: open first, send and recv bytes, watch closeNotify, then close.
 */
package com.evtefen.im.sdk

import kotlinx.coroutines.channels.Channel

interface Transport {
    suspend fun open()
    suspend fun send(data: ByteArray)
    suspend fun recv(): ByteArray
    fun closeNotify(): Channel<ClosedInfo>
    suspend fun close(code: Int = 0, reason: String = "")
}
