/*
 * Turns a per-collection content-type function into an index-based one by reading the collection
 * at that index.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Stable

@Stable
internal class CollectionGridContentType(
    private val contentType: (Contract.CollectionUi) -> Any?,
    private val items: List<Contract.CollectionUi>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this.contentType(this.items[index])
}
