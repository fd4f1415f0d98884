/*
 * A FlowCollector that passes emitted strings to a callback read from State at emit time.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class AppTextFieldValueCollector<T : String>(
    private val currentValue: State<T>,
    private val currentOnValueChange: State<(T) -> Unit>,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        // Equal values are dropped, so re-emitting the current text never calls the callback.
        if (value != currentValue.value) {
            currentOnValueChange.value(value)
        }
    }
}
