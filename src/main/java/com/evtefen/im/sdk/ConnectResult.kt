package com.evtefen.im.sdk

import com.evtefen.im.v2.GapStatus

/** 接続結果。 */
data class ConnectResult(
    val connId: ULong,
    val serverTime: ULong,
    val heartbeatIntervalMs: Long,
    val nearestEndpoint: String,
    val endpointAdviceTtlS: Int,
    val gapStatus: GapStatus,
    val finalServerSeq: ULong,
)
