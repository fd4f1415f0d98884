package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType

/** Parameters for syncing the read position. */
public data class ReadSyncOpts(
    val convType: ConvType,
    val convId: String,
    val lastReadMsgId: ULong,
    val lastReadServerSeq: ULong = 0uL,
)
