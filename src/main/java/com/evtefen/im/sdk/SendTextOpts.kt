/*
 * Options for sending text to one conversation; clientMsgId defaults to null.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType

data class SendTextOpts(
    val convType: ConvType,
    val convId: String,
    val text: String,
    val clientMsgId: String? = null
)
