/*
 * Holds one page of pulled offline messages plus paging state.
 */
package com.syrolin.anymore.service.im.sdk

internal data class ImPullOfflineBatch(
    val messages: List<ImSdkIncomingRaw>,
    val maxServerSeq: ULong,
    val hasMore: Boolean,
    val nextCursor: ByteArray,
)
