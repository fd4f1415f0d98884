package com.evtefen.im.sdk

import com.evtefen.im.v2.ErrCode

/**
 * Decide whether a disconnect should trigger an auto-reconnect, based on the
 * [ErrCode] of the server's close reason.
 */
fun classifyDisconnect(reasonCode: UInt): DisconnectClassification {
    // REBALANCE is checked before the lookup, so it always reconnects and is the only code that
    // sets the second flag.
    if (reasonCode == ErrCode.REBALANCE.code) {
        return DisconnectClassification(true, true)
    }
    val e = ErrCode.of(reasonCode)
    // Only known codes of kind "disconnect" use their own retryable flag; unknown codes and other
    // kinds fall through to reconnect.
    if (e != null && e.kind == "disconnect") {
        return DisconnectClassification(e.retryable, false)
    }
    return DisconnectClassification(true, false)
}

/** Classify a transport drop without a typed close reason. */
fun classifyTransportDrop(): DisconnectClassification = DisconnectClassification(true, false)

/** Classify a kickout. Never auto-reconnect. */
fun classifyKickout(): DisconnectClassification = DisconnectClassification(false, false)
