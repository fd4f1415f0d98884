/*
 * Suspends until the pending entry's deferred completes, then returns the reply frame.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.Frame

private suspend fun awaitPendingReply(pending: PlainInflight): Frame { return pending.deferred.await() }
