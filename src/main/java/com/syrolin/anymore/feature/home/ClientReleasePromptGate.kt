/*
 * Keeps one process-wide Boolean flag that starts false, is readable by anyone as a StateFlow, and
 * can only be changed through the module-internal setter.
 */
package com.syrolin.anymore.feature.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ClientReleasePromptGate {
    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    internal fun setVisible(value: Boolean) {
        if (_visible.value != value) {
            _visible.value = value
        }
    }
}
