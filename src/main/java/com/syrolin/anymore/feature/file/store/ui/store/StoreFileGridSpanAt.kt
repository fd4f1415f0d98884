/*
 * Adapts a span function that takes LazyGridItemSpanScope as its receiver into a two-argument
 * index lambda for the grid.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class StoreFileGridSpanAt(
    private val span: LazyGridItemSpanScope.(StoreContract.FileCardState) -> GridItemSpan,
    private val items: List<StoreContract.FileCardState>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope becomes the receiver, and items[index] supplies the file.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
