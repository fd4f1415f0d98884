package com.evtefen.im.sdk

/** Server requests that the device pull offline records. */
public data class PullOfflineRequiredEvent(
    val reasonCode: UInt,
    val reason: String,
)
