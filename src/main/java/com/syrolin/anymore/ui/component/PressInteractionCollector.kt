/*
 * Records which item is pressed in one shared int state, with -1 meaning none. Every item's
 * collector writes to that same state.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.flow.FlowCollector

internal class PressInteractionCollector(
    private val index: Int,
    private val pressedIndex: MutableIntState,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> pressedIndex.intValue = index
            is PressInteraction.Release,
            is PressInteraction.Cancel,
            -> if (pressedIndex.intValue == index) {
                pressedIndex.intValue = -1
            }
        }
    }
}
