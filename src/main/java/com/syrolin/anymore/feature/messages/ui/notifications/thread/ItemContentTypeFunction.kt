/*
 * Turns a per-item content-type lambda into a lookup by list index.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
