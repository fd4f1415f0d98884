/*
 * Waits the acknowledgement timeout, then reports that envelope as timed out.
 */
package com.evtefen.im.sdk

import kotlinx.coroutines.delay

private suspend fun IMClient.scheduleBusinessAckTimeout(ackTimeout: Long, env: BusinessEnvelope) { delay(ackTimeout); onBusinessAckTimeout(env) }
