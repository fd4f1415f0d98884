package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Stable

/**
 * Maps a list index to the key of the item at that position.
 */
@Stable
internal class CollectionDetailKey(
    private val key: (Contract.FileItemUi) -> Any,
    private val items: List<Contract.FileItemUi>,
) : (Int) -> Any {
    /**
     * Index must lie within items, and key must give a non-null value for each item.
     */
    override fun invoke(index: Int): Any = key(this.items[index])
}
