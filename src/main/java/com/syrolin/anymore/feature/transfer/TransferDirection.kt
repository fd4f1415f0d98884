/*
 * Names the two transfer directions; PendingCancelTask uses one, and preferredTransferDirection
 * returns one.
 */
package com.syrolin.anymore.feature.transfer

internal enum class TransferDirection {
    Download,
    Upload,
}
