/*
 * Draws the collection at a given grid index as a list card, and a click on that card sends an
 * OpenCollection event with the collection's id.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Stable
internal class CollectionGridItemContent(
    private val items: List<Contract.CollectionUi>,
    private val onEvent: (Contract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val collection = this.items[index]
        val onEvent = this.onEvent
        // The click lambda is remembered with the handler and collection as keys, so recomposition
        // reuses it until either one changes.
        CollectionListCard(
            ui = collection,
            onClick = remember(onEvent, collection) { { onEvent(Contract.Event.OpenCollection(collection.id)) } },
        )
    }
}
