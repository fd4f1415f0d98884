package com.syrolin.anymore.feature.file.store.ui.store

// Default per-item lambda for the grid: every item maps to null.
internal object StoreFileGridDefaultKey : (Any) -> Any? {
    /**
     * Keeps no state, so this one instance can be shared by every grid.
     */
    override fun invoke(item: Any): Any? = null
}
