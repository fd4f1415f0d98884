package com.syrolin.anymore.feature.share.ui.myshares

// Default content type for list items: none.
internal object NullItemKey : (Any?) -> Any? {
    /**
     * Every input maps to null, so all items share one type.
     */
    override fun invoke(p1: Any?): Any? = null
}
