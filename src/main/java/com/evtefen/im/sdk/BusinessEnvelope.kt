/*
 * Per-message state for one outgoing business send: a deferred completed with a Frame, plus retry
 * counters and in-flight ack data.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.Cmd
import com.evtefen.im.v2.Frame
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

internal class BusinessEnvelope(
    val id: String,
    val cmd: Cmd,
    val body: ByteArray,
    val expectsBusinessAck: Boolean,
    val deferred: CompletableDeferred<Frame>,
) {
    var transportRetry: Int = 0
    var businessRetry: Int = 0
    /**
     * Volatile, so writes from one thread are seen by others.
     */
    @Volatile var ackTimerJob: Job? = null
    @Volatile var inflightFrameSeq: ULong = 0UL
    var dispatchedOnce: Boolean = false
}
