package com.syrolin.anymore.feature.file.store.ui.store

class StoreFileListKeyLambda(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading items[index] throws for an out-of-range index; the result is always null.
        items[index]
        // All rows share the same (null) content type.
        return null
    }
}
