/*
 * Turns a list index into a row key by applying key to items[index].
 */
package com.syrolin.anymore.feature.share.ui.myshares

internal class MySharesItemKey(
    private val key: (Contract.ShareItemUi) -> Any,
    private val items: List<Contract.ShareItemUi>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
