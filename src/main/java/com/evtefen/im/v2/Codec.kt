package com.evtefen.im.v2

import java.nio.ByteBuffer
import java.util.zip.CRC32

/**
 * Wire form of a [Frame], all numbers big-endian:
 * magic(4) ver(1) flag(1) cmd(2) frame_seq(8) conn_id(8) body_len(4) crc32(4) = [Protocol.HEADER_SIZE];
 * then, when flag EXT is set, ext_len(2) and TLVs of type(1) len(2) value; then the body.
 * crc32 is taken over the whole frame with the crc field set to zero.
 */
open class CodecException(message: String) : Exception(message) {
    /** Fewer bytes than one whole frame: wait for more input. */
    class ShortFrame : CodecException("imv2: short frame")
}

fun encodeFrame(frame: Frame): ByteArray {
    val ext = ByteBuffer.allocate(frame.ext.sumOf { 3 + it.value.size })
    for (tlv in frame.ext) {
        if (tlv.value.size > Limits.TLV_VALUE_MAX_BYTES) throw CodecException("imv2: tlv 0x${tlv.type.toString(16)} too large")
        ext.put(tlv.type.toByte()).putShort(tlv.value.size.toShort()).put(tlv.value)
    }
    if (ext.capacity() > Limits.EXT_MAX_BYTES) throw CodecException("imv2: ext too large")
    if (frame.body.size > Limits.BODY_MAX_BYTES) throw CodecException("imv2: body too large")
    val extLen = if (frame.ext.isEmpty()) 0 else 2 + ext.capacity()
    val flag = if (frame.ext.isEmpty()) frame.header.flag and Flag.EXT.inv() else frame.header.flag or Flag.EXT
    val out = ByteBuffer.allocate(Protocol.HEADER_SIZE + extLen + frame.body.size)
    out.putInt(Protocol.MAGIC).put(frame.header.ver.toByte()).put(flag.toByte())
        .putShort(frame.header.cmd.code.toShort()).putLong(frame.header.frameSeq.toLong())
        .putLong(frame.header.connId.toLong()).putInt(frame.body.size).putInt(0)
    if (extLen > 0) out.putShort(ext.capacity().toShort()).put(ext.array())
    out.put(frame.body)
    val bytes = out.array()
    ByteBuffer.wrap(bytes).putInt(Protocol.HEADER_SIZE - 4, crcOf(bytes))
    return bytes
}

/** Parses one frame at [offset]; throws [CodecException.ShortFrame] while the frame is incomplete. */
fun parseFrame(buf: ByteArray, offset: Int = 0): ParseResult {
    if (buf.size - offset < Protocol.HEADER_SIZE) throw CodecException.ShortFrame()
    val b = ByteBuffer.wrap(buf, offset, buf.size - offset)
    if (b.getInt() != Protocol.MAGIC) throw CodecException("imv2: bad magic")
    val ver = b.get().toUByte()
    val flag = b.get().toUByte()
    val code = b.getShort().toUShort()
    val cmd = Cmd.of(code) ?: throw CodecException("imv2: unknown cmd 0x${code.toString(16)}")
    val frameSeq = b.getLong().toULong()
    val connId = b.getLong().toULong()
    val bodyLen = b.getInt().toUInt()
    val crc = b.getInt().toUInt()
    if (bodyLen > Limits.BODY_MAX_BYTES.toUInt()) throw CodecException("imv2: body_len $bodyLen too large")
    val ext = mutableListOf<TLV>()
    if ((flag and Flag.EXT) != 0u.toUByte()) {
        if (b.remaining() < 2) throw CodecException.ShortFrame()
        val extLen = b.getShort().toUShort().toInt()
        if (extLen > Limits.EXT_MAX_BYTES) throw CodecException("imv2: ext_len $extLen too large")
        if (b.remaining() < extLen) throw CodecException.ShortFrame()
        val end = b.position() + extLen
        while (b.position() < end) {
            if (end - b.position() < 3) throw CodecException("imv2: bad tlv")
            val type = b.get().toUByte()
            val len = b.getShort().toUShort().toInt()
            if (len > end - b.position()) throw CodecException("imv2: bad tlv")
            ext.add(TLV(type, ByteArray(len).also { b.get(it) }))
        }
    }
    if (b.remaining() < bodyLen.toInt()) throw CodecException.ShortFrame()
    val body = ByteArray(bodyLen.toInt()).also { b.get(it) }
    val size = b.position() - offset
    val check = buf.copyOfRange(offset, offset + size)
    ByteBuffer.wrap(check).putInt(Protocol.HEADER_SIZE - 4, 0)
    if (crcOf(check).toUInt() != crc) throw CodecException("imv2: crc mismatch")
    val header = Header(ver, flag, cmd, frameSeq, connId, bodyLen, crc)
    return ParseResult(Frame(header, ext, body), size)
}

private fun crcOf(bytes: ByteArray): Int = CRC32().apply { update(bytes) }.value.toInt()
