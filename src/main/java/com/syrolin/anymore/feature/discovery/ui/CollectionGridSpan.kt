/*
 * Adapts a per-collection span function to the grid's index-based span callback by running it in
 * the given span scope on the collection at that index.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Stable

@Stable
internal class CollectionGridSpan(
    private val span: LazyGridItemSpanScope.(Contract.CollectionUi) -> GridItemSpan,
    private val items: List<Contract.CollectionUi>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = this.span(scope, this.items[index])
}
