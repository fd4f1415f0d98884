/*
 * Binds a row to the delete callback, producing a no-argument click handler.
 */
package com.syrolin.anymore.feature.transfer

internal class DeleteTaskAction(
    private val onDeleteTask: (TransferRow) -> Unit,
    private val row: TransferRow,
) : () -> Unit {
    override fun invoke(): Unit = onDeleteTask(row)
}
