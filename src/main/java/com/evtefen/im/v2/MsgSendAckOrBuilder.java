package com.evtefen.im.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by MsgSendAck and its Builder. The uint64 getters return the raw 64 bits
 * as a signed long.
 */
public interface MsgSendAckOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evtefen.im.v2.MsgSendAck)
    MessageOrBuilder {

  /**
   * <code>string client_msg_id = 1;</code>
   * @return The clientMsgId.
   */
  String getClientMsgId();
  /**
   * <code>string client_msg_id = 1;</code>
   * @return The bytes for clientMsgId.
   */
  ByteString
      getClientMsgIdBytes();

  /**
   * <code>fixed64 server_msg_id = 2;</code>
   * @return The serverMsgId.
   */
  long getServerMsgId();

  /**
   * <code>uint64 server_msg_seq = 3;</code>
   * @return The serverMsgSeq.
   */
  long getServerMsgSeq();

  /**
   * <code>uint64 server_timestamp = 4;</code>
   * @return The serverTimestamp.
   */
  long getServerTimestamp();

  /**
   * <code>uint64 acked_frame_seq = 5;</code>
   * @return The ackedFrameSeq.
   */
  long getAckedFrameSeq();
}
