/*
 * Maps a position to the key function's result for that list item.
 */
package com.syrolin.anymore.feature.orders.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(items: Int): Any? = key(this.items[items])
}
