package com.evtefen.im.sdk

import com.evtefen.im.v2.PresenceStatus

/** Presence state change of a user. */
public data class PresenceEvent(
    val uid: String,
    val status: PresenceStatus,
    val timestamp: ULong,
)
