package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType

/** Message recall notification. */
public data class RecallEvent(
    val serverMsgId: ULong,
    val convType: ConvType,
    val convId: String,
    val operatorUid: String,
    val timestamp: ULong,
)
