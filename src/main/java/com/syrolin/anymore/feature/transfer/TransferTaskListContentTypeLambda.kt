package com.syrolin.anymore.feature.transfer

internal class TransferTaskListContentTypeLambda(
    private val items: List<TransferRow>,
) : (Int) -> Any? {
    // All rows share the default (null) content type.
    override fun invoke(index: Int): Any? {
        // The read still throws for an out-of-range index, matching the key lambda.
        items[index]
        return null
    }
}
