/*
 * Turns a list index into a content type by applying contentType to items[index].
 */
package com.syrolin.anymore.feature.share.ui.myshares

internal class MySharesItemContentType(
    private val contentType: (Contract.ShareItemUi) -> Any?,
    private val items: List<Contract.ShareItemUi>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
