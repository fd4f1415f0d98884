/*
 * Waits a bounded time for a heartbeat reply and clears its in-flight entry on success or failure.
 * It resets the failure count on success and adopts a server-suggested interval only when no
 * interval was configured.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.HeartbeatAck

import kotlinx.coroutines.withTimeout

private suspend fun IMClient.awaitHeartbeatReply(timeoutMs: Long, seq: ULong, pending: PlainInflight) {
    try {
        val ack = withTimeout(timeoutMs) { pending.deferred.await() }
        deregisterPlainInflight(seq)
        heartbeatFails = 0
        if (ack.body.isNotEmpty() && opts.heartbeatMs == null) {
            // runCatching ignores a body that fails to parse; the heartbeat restarts only when the
            // interval is positive and different.
            runCatching { val hbAck = HeartbeatAck.parseFrom(ack.body); if (hbAck.nextIntervalMs > 0 && hbAck.nextIntervalMs.toLong() != heartbeatMs) { heartbeatMs = hbAck.nextIntervalMs.toLong(); startHeartbeat(heartbeatMs) } }
        }
    } catch (e: Throwable) { deregisterPlainInflight(seq); onHeartbeatFail() }
}
