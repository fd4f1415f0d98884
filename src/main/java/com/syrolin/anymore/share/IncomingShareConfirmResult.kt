/*
 * Possible outcomes of confirming an incoming share: queued with a count of skipped items, over a
 * maximum, unreadable, or stale.
 */
package com.syrolin.anymore.share

sealed interface IncomingShareConfirmResult {
    data class Enqueued(val skipped: Int) : IncomingShareConfirmResult
    data class OverLimit(val max: Int) : IncomingShareConfirmResult
    data object Unreadable : IncomingShareConfirmResult
    data object Stale : IncomingShareConfirmResult
}
