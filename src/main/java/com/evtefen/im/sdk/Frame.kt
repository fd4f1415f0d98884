/*
 * Builds v2 protocol frames by packing boolean options into a header flag byte, and makes empty
 * ack frames that echo the command and sequence of the frame they answer.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.Frame
import com.evtefen.im.v2.Header
import com.google.protobuf.MessageLite

/**
 * 构造 v=2 帧。flags 位：NEED_ACK=0x01、ACK=0x02、GZIPPED=0x04、RETRY=0x10、PUSH=0x20。
 *
 * gzip=true 翻 FLAG_GZIPPED 位。**本函数不压缩 body**。
 */
internal fun buildFrame(o: BuildOpts): Frame {
    // Each option sets its own bit, e.g. needAck plus retry gives 0x01 or 0x10 = 0x11. All five
    // bits together give 0x37, which fits in a byte, so toUByte loses nothing.
    var flags = 0
    if (o.needAck) flags = flags or 0x01
    if (o.isAck) flags = flags or 0x02
    if (o.retry) flags = flags or 0x10
    if (o.push) flags = flags or 0x20
    if (o.gzip) flags = flags or 0x04
    return Frame(
        header = Header(
            flag = flags.toUByte(),
            cmd = o.cmd,
            frameSeq = o.frameSeq,
            connId = o.connId,
        ),
        ext = o.ext,
        body = o.body,
    )
}

/**
 * 构造一个空 ack 帧：设置了 ACK 位且无 body，cmd/frame_seq 来自原帧，conn_id 由调用方给出。
 */
internal fun buildEmptyAck(original: Header, connId: ULong): Frame =
    buildFrame(BuildOpts(
        cmd = original.cmd,
        frameSeq = original.frameSeq,
        connId = connId,
        isAck = true,
    ))

/**
 * protobuf 序列化便利封装。
 */
internal fun marshalBody(message: MessageLite): ByteArray = message.toByteArray()
