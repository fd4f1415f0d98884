/*
 * Pairs a peer uid with the text to send to it.
 */
package com.syrolin.anymore.service.im.domain

data class ImSendTextRequest(
    val peerUid: String,
    val text: String,
)
