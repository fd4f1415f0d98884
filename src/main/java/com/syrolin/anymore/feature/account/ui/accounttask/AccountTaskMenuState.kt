/*
 * Visibility flags for the account task menu; by default the entry shows and the pending item is
 * hidden.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

data class AccountTaskMenuState(
    val showEntry: Boolean = true,
    val showPending: Boolean = false
)
