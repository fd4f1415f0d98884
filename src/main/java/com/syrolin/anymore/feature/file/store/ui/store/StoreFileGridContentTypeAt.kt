/*
 * Turns a per-item content-type lambda into an index lambda by reading items[index], so the index
 * must be in range.
 */
package com.syrolin.anymore.feature.file.store.ui.store

internal class StoreFileGridContentTypeAt(
    private val contentType: (StoreContract.FileCardState) -> Any?,
    private val items: List<StoreContract.FileCardState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
