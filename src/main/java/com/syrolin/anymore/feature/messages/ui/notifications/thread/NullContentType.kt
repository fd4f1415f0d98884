/*
 * A content-type function that returns null for every item.
 */
package com.syrolin.anymore.feature.messages.ui.notifications.thread

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
