package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType

/** Other-device read high-water sync. */
public data class ReadEvent(
    val convType: ConvType,
    val convId: String,
    val lastReadMsgId: ULong,
    val lastReadServerSeq: ULong,
    val timestamp: ULong,
    val fromDeviceId: String,
)
