/*
 * Maps a grid index to the key that the given function computes for the collection there.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Stable

@Stable
internal class CollectionGridKey(
    private val key: (Contract.CollectionUi) -> Any,
    private val items: List<Contract.CollectionUi>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(this.items[index])
}
