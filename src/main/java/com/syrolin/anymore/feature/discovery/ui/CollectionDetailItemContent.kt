/*
 * Draws the file item at a given list index as a card, and a click on that card sends an OpenFile
 * event carrying the item.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Stable
internal class CollectionDetailItemContent(
    private val items: List<Contract.FileItemUi>,
    private val onEvent: (Contract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = this.items[index]
        val onEvent = this.onEvent
        // The click lambda is remembered with the handler and item as keys, so the card gets the
        // same instance across recompositions until either one changes.
        DiscoveryFileItemCard(
            item = item,
            onClick = remember(onEvent, item) { { onEvent(Contract.Event.OpenFile(item)) } },
        )
    }
}
