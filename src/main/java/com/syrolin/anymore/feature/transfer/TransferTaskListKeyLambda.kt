/*
 * Maps a lazy-list index to an item key using the caller's key function.
 */
package com.syrolin.anymore.feature.transfer

internal class TransferTaskListKeyLambda(
    private val key: (Int, TransferRow) -> Any,
    private val items: List<TransferRow>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
