package com.evtefen.im.sdk

/** Kickout information delivered by the server. */
public data class KickoutInfo(
    val reasonCode: UInt,
    val reasonMsg: String,
    val reconnectAdvised: Boolean,
)
