/*
 * Reassembles frames from WebSocket binary messages whose boundaries need not match frame
 * boundaries, keeping a leftover partial frame between feed calls.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.CodecException
import com.evtefen.im.v2.Frame
import com.evtefen.im.v2.parseFrame

/**
 * WS 二进制消息累积。每个 WS message 进来后 append 进内部 buffer，反复 parseFrame
 * 取出所有完整帧，未消费的尾部留到下次 feed。
 *
 * [feed] non-thread-safe（caller 负责串行化调用）。
 */
internal class FrameStreamParser {
    private var buf = ByteArray(0)

    /**
     * 喂入一段输入字节，返回新解析出的所有完整帧。未消费的尾部（剩下不够一帧）
     * 留到下次 feed。单帧解析错会清空 buffer 并 throw。
     */
    fun feed(chunk: ByteArray): List<Frame> {
        // An empty chunk skips the copy but still re-parses any leftover bytes.
        if (chunk.isNotEmpty()) {
            val combined = ByteArray(buf.size + chunk.size)
            System.arraycopy(buf, 0, combined, 0, buf.size)
            System.arraycopy(chunk, 0, combined, buf.size, chunk.size)
            buf = combined
        }
        val out = mutableListOf<Frame>()
        var offset = 0
        while (offset < buf.size) {
            try {
                val r = parseFrame(buf, offset)
                out.add(r.frame)
                offset += r.bytesConsumed
            } catch (_: CodecException.ShortFrame) {
                // 不够一帧，留尾部到下次 feed
                buf = buf.copyOfRange(offset, buf.size)
                // Only the unparsed tail from offset onward is kept, e.g. 10 leftover bytes of a
                // 30-byte buffer after one 20-byte frame.
                return out
            } catch (e: CodecException) {
                // Any other codec error discards everything buffered, so the next feed starts from
                // fresh bytes.
                buf = ByteArray(0)
                throw e
            }
        }
        buf = ByteArray(0)
        return out
    }

    fun reset() { buf = ByteArray(0) }
}
