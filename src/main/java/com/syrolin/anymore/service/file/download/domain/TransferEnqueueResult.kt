/*
 * Tells a caller whether a download could be queued, or why it was refused.
 */
package com.syrolin.anymore.service.file.download.domain

enum class TransferEnqueueResult {
    Enqueued,
    BusinessBlocked,
    Failed,
}
