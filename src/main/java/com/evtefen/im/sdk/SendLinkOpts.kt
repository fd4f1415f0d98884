/*
 * Options for sending a URL to one conversation; clientMsgId defaults to null.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType

data class SendLinkOpts(
    val convType: ConvType,
    val convId: String,
    val url: String,
    val clientMsgId: String? = null
)
