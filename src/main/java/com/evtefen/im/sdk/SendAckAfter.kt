/*
 * Waits the given delay before calling sendAckSync.
 */
package com.evtefen.im.sdk

import kotlinx.coroutines.delay

private suspend fun IMClient.sendAckAfter(delayMs: Long) { delay(delayMs); sendAckSync() }
