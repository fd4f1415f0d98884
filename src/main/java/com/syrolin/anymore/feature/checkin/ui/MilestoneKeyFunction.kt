package com.syrolin.anymore.feature.checkin.ui

/**
 * Adapts a key function of index and item into the grid's index-only key lambda.
 */
class MilestoneKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, this.items.get(index))
    }
}
