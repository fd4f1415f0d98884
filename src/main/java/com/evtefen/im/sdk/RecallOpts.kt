/*
 * Identifies a message to recall by server id and conversation, with an optional operator uid.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType

data class RecallOpts(
    val serverMsgId: ULong,
    val convType: ConvType,
    val convId: String,
    val operatorUid: String = "",
)
