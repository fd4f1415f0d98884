package com.evtefen.im.v2

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FrameCodecTest {
    private val frame = Frame(
        Header(flag = Flag.NEED_ACK, cmd = Cmd.MSG_SEND, frameSeq = 7u, connId = 3u),
        listOf(TLV(TLVType.TRACE_ID.code, "t-1".encodeToByteArray())),
        "hello".encodeToByteArray(),
    )

    @Test
    fun truncatedFrameWaitsForTheRestThenParses() {
        val bytes = encodeFrame(frame)
        for (cut in listOf(10, Protocol.HEADER_SIZE + 1, bytes.size - 1)) {
            assertTrue(runCatching { parseFrame(bytes.copyOf(cut)) }.exceptionOrNull() is CodecException.ShortFrame)
        }
        // A second frame behind the first is left for the next call.
        val parsed = parseFrame(bytes + bytes.copyOf(5))
        assertEquals(bytes.size, parsed.bytesConsumed)
        assertEquals(Cmd.MSG_SEND, parsed.frame.header.cmd)
        assertEquals(7uL, parsed.frame.header.frameSeq)
        assertEquals(frame.ext, parsed.frame.ext)
        assertArrayEquals(frame.body, parsed.frame.body)
    }

    @Test
    fun corruptedFrameIsRejected() {
        val bytes = encodeFrame(frame)
        bytes[bytes.size - 1] = (bytes[bytes.size - 1] + 1).toByte()
        val error = runCatching { parseFrame(bytes) }.exceptionOrNull()
        assertTrue(error is CodecException)
        assertFalse(error is CodecException.ShortFrame)
    }
}
