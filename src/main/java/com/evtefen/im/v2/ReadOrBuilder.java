package com.evtefen.im.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view that both Read and Read.Builder implement, so code that only reads fields can
 * accept either. Called on a builder, the getters show its current values, which may still change
 * before build.
 */
public interface ReadOrBuilder extends MessageOrBuilder {

    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @return The enum numeric value on the wire for convType.
     */
    int getConvTypeValue();

    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @return The convType.
     */
    ConvType getConvType();

    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string conv_id = 2;</code>
     * @return The convId.
     */
    String getConvId();

    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string conv_id = 2;</code>
     * @return The bytes for convId.
     */
    ByteString
    getConvIdBytes();

    /**
     * <pre>
     * 已读到的最大消息ID
     * </pre>
     *
     * <code>fixed64 last_read_msg_id = 3;</code>
     * @return The lastReadMsgId.
     */
    long getLastReadMsgId();

    /**
     * <pre>
     * 已读到的服务端序列号
     * </pre>
     *
     * <code>uint64 last_read_server_seq = 4;</code>
     * @return The lastReadServerSeq.
     */
    long getLastReadServerSeq();

    /**
     * <pre>
     * 上报时间
     * </pre>
     *
     * <code>uint64 timestamp = 5;</code>
     * @return The timestamp.
     */
    long getTimestamp();
}
