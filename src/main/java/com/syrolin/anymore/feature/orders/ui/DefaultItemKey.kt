/*
 * Function object that ignores its argument and always returns null.
 */
package com.syrolin.anymore.feature.orders.ui

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(items: Any?): Any? = null
}
