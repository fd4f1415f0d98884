/*
 * Identifies one transfer task by its direction plus id; data-class equality compares both fields.
 */
package com.syrolin.anymore.feature.transfer

internal data class PendingCancelTask(
    val direction: TransferDirection,
    val id: String,
)
