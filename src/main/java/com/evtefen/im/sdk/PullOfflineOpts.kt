package com.evtefen.im.sdk

/**
 * Parameters for pulling offline records.
 */
public data class PullOfflineOpts(
    val fromServerSeq: ULong,
    val limit: Int? = null,
    val cursor: ByteArray = ByteArray(0),
) {
    // The cursor is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullOfflineOpts) return false
        return fromServerSeq == other.fromServerSeq && limit == other.limit && cursor.contentEquals(other.cursor)
    }

    override fun hashCode(): Int {
        var result = fromServerSeq.hashCode()
        result = 31 * result + (limit ?: 0)
        result = 31 * result + cursor.contentHashCode()
        return result
    }
}
