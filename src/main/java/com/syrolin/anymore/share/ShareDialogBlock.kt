/*
 * Reasons, visible only inside this module, that a share dialog is blocked: over a maximum count,
 * or unreadable.
 */
package com.syrolin.anymore.share

internal sealed interface ShareDialogBlock {
    data class OverLimit(val max: Int) : ShareDialogBlock
    data object Unreadable : ShareDialogBlock
}
