package com.evtefen.im.sdk

/** Reconnect/backoff parameters. */
data class ReconnectOptions(
    val initialMs: Long = 1_000,
    val maxMs: Long = 30_000,
    val jitterPct: Int = 20,
)
