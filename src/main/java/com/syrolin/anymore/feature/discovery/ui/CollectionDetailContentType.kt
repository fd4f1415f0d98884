/*
 * Turns a per-item content-type function into an index-based one by reading the file item at that
 * index.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Stable

@Stable
internal class CollectionDetailContentType(
    private val contentType: (Contract.FileItemUi) -> Any?,
    private val items: List<Contract.FileItemUi>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this.contentType(this.items[index])
}
