package com.evtefen.im.sdk

import kotlin.random.Random

/**
 * Exponential backoff with ± percent jitter.
 */
class ReconnectPlanner(private val opts: ReconnectOptions = ReconnectOptions()) {
    private var attempt = 0
    private val lock = Any() // guard concurrent nextDelay/reset

    /** Returns a jittered delay in ms, escalating base = initialMs*2^attempt capped at maxMs. */
    fun nextDelayMs(): Long = synchronized(lock) {
        // Shift is bounded so the base cannot overflow into a negative value after many attempts.
        val base = (opts.initialMs shl attempt.coerceAtMost(30)).coerceAtMost(opts.maxMs).coerceAtLeast(0)
        // The increment follows the base computation, so the first delay is initialMs. With
        // defaults, bases run 1000, 2000, 4000, 8000, 16000, then stay at 30000.
        attempt++
        val pct = (opts.jitterPct.coerceAtLeast(0)) / 100.0
        // Factor lies in [1-pct, 1+pct), so a 4000 ms base with 20% jitter gives 3200 to just
        // under 4800.
        val jitter = 1 + ((Random.nextDouble() * 2) - 1) * pct
        maxOf(0L, (base * jitter).toLong())
    }

    fun reset() = synchronized(lock) { attempt = 0 }
    val attempts: Int get() = synchronized(lock) { attempt }
}
