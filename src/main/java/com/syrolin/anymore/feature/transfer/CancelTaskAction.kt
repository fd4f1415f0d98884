/*
 * Wraps a row's id into a no-argument callback that requests cancellation.
 */
package com.syrolin.anymore.feature.transfer

internal class CancelTaskAction(
    private val onCancelTask: (String) -> Unit,
    private val row: TransferRow,
) : () -> Unit {
    override fun invoke(): Unit = onCancelTask(row.id)
}
