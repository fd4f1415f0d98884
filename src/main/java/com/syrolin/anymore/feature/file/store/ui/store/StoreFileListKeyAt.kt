/*
 * Builds list keys from both the index and the item at that index, whereas the grid key adapter
 * uses the item alone.
 */
package com.syrolin.anymore.feature.file.store.ui.store

internal class StoreFileListKeyAt(
    private val key: (Int, StoreContract.FileCardState) -> Any,
    private val items: List<StoreContract.FileCardState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
