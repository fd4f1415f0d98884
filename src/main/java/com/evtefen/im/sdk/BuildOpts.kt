/*
 * Parameters for building one frame. Only the command and frame sequence are required; connection
 * id, body, extension TLVs and the ack, retry, push and gzip flags default to zero, empty or
 * false. Equality and hashing compare the body by content.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.Cmd
import com.evtefen.im.v2.TLV

/** フレーム構築パラメータ。 */
data class BuildOpts(
    val cmd: Cmd,
    val frameSeq: ULong,
    val connId: ULong = 0UL,
    val body: ByteArray = ByteArray(0),
    val ext: List<TLV> = emptyList(),
    val needAck: Boolean = false,
    val isAck: Boolean = false,
    val retry: Boolean = false,
    val push: Boolean = false,
    val gzip: Boolean = false,
) {
    // body は内容で比較する
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuildOpts) return false
        // Every property must match; body uses contentEquals, while ext relies on list equality of
        // its TLV elements.
        return cmd == other.cmd && frameSeq == other.frameSeq && connId == other.connId &&
            body.contentEquals(other.body) && ext == other.ext && needAck == other.needAck &&
            isAck == other.isAck && retry == other.retry && push == other.push && gzip == other.gzip
    }

    /**
     * Mirrors equals over all ten properties, folding each with a 31 multiplier; body uses
     * contentHashCode so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = cmd.hashCode()
        result = 31 * result + frameSeq.hashCode()
        result = 31 * result + connId.hashCode()
        result = 31 * result + body.contentHashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + needAck.hashCode()
        result = 31 * result + isAck.hashCode()
        result = 31 * result + retry.hashCode()
        result = 31 * result + push.hashCode()
        result = 31 * result + gzip.hashCode()
        return result
    }
}
