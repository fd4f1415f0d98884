/*
 * Options for writing a business result back, with optional detail text and payload that default
 * to empty. Equality and hashing are overridden so the payload byte array is compared by content.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.BizResult

/** 業務端結果写回選項。 */
data class BizResultOpts(
    val bizRequestId: String,
    val kind: String,
    val originMsgId: ULong,
    val outcome: BizResult.Outcome,
    val detail: String = "",
    val resultPayload: ByteArray = ByteArray(0),
) {
    // resultPayload は内容で比較する
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BizResultOpts) return false
        // All six properties must match; contentEquals makes two distinct payload arrays with the
        // same bytes count as equal.
        return bizRequestId == other.bizRequestId && kind == other.kind &&
            originMsgId == other.originMsgId && outcome == other.outcome &&
            detail == other.detail && resultPayload.contentEquals(other.resultPayload)
    }

    /**
     * Folds the same six properties as equals with a 31 multiplier, using contentHashCode for the
     * payload so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = bizRequestId.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + originMsgId.hashCode()
        result = 31 * result + outcome.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + resultPayload.contentHashCode()
        return result
    }
}
