/*
 * Turns a key function taking index and item into a key lambda that takes only the index.
 */
package com.syrolin.anymore.feature.main.search

class FileSearchResultsItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
