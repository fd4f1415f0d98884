package com.syrolin.anymore.feature.main.search

class FileSearchResultsContentType<T>(
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * Returns null for every valid index and throws for an out-of-range one.
     */
    override fun invoke(index: Int): Any? {
        // No content type is used; the lookup still checks the index against the list.
        items[index]
        return null
    }
}
