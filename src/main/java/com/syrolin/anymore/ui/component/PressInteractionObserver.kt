/*
 * Suspends for as long as the caller's coroutine runs, sending each press, release or cancel from
 * this item's source into the shared pressed index.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableIntState

internal suspend fun observePressInteractions(
    interactionSource: MutableInteractionSource,
    index: Int,
    pressedIndex: MutableIntState,
) {
    interactionSource.interactions.collect(
        PressInteractionCollector(
            index = index,
            pressedIndex = pressedIndex,
        ),
    )
}
