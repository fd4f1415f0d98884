/*
 * Turns a per-item key function into an index lambda that returns key(items[index]).
 */
package com.syrolin.anymore.feature.file.store.ui.store

internal class StoreFileGridKeyAt(
    private val key: (Any) -> Any,
    private val items: List<StoreContract.FileCardState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
