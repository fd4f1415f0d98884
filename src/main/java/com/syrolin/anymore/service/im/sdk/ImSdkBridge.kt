/*
 * Declares the contract for a platform IM client. Callers connect with credentials and a suspend
 * token provider, watch the events flow and displayState, page offline messages, send text or
 * typed content, and report read positions.
 */
package com.syrolin.anymore.service.im.sdk

import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.anymore.service.im.domain.ImSdkSendResult
import kotlinx.coroutines.flow.SharedFlow

internal interface ImSdkBridge {
    val events: SharedFlow<ImSdkEvent>
    val displayState: ImConnectionDisplayState

    fun lastServerSeq(): ULong

    /**
     * The token is passed directly, with tokenProvider as a separate suspend callback;
     * lastServerSeq defaults to 0u.
     */
    suspend fun connect(
        host: String,
        port: Int,
        token: String,
        deviceId: String,
        deviceTypeCode: Int,
        clientVer: String,
        tokenProvider: suspend () -> String,
        lastServerSeq: ULong = 0u,
    ): Boolean

    suspend fun disconnect()
    /**
     * The result is nullable.
     */
    suspend fun pullOfflineBatch(
        fromServerSeq: ULong,
        cursor: ByteArray,
        limit: Int,
    ): ImPullOfflineBatch?

    suspend fun sendText(
        peerUid: String,
        text: String,
    ): ImSdkSendResult

    suspend fun sendChat(
        peerUid: String,
        msgTypeCode: Int,
        content: ByteArray,
    ): ImSdkSendResult

    suspend fun syncRead(
        peerUid: String,
        lastReadMsgId: ULong,
        lastReadServerSeq: ULong,
    ): Boolean
}
