/*
 * Adapts a span function that also takes the item into the grid's two-argument span lambda by
 * fetching the item for each call.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class MilestoneSpanFunction(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws before span is called.
        return span.invoke(scope, index, items.get(index))
    }
}
