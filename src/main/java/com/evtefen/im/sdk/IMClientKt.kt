/*
 * Shared client helpers: one marks which commands wait for a business-level acknowledgement, and
 * one cancels a scope through its job.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.Cmd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private const val TOKEN_REFRESH_RETRY_DELAY_MS = 60_000L

internal fun cmdExpectsBusinessAck(cmd: Cmd): Boolean = when (cmd) {
    Cmd.MSG_SEND, Cmd.PULL_OFFLINE, Cmd.TOKEN_REFRESH -> true
    else -> false
}

/** Cancels the scope's job, if it has one. */
internal fun CoroutineScope.cancel() {
    coroutineContext[Job]?.cancel()
}
