package com.evtefen.im.v2;

/**
 * Read-only view shared by a ChatMsg and its builder. Unset scalars read as empty string, 0 or
 * empty ByteString. An unset replyTo reads as the default ReplyTo, so hasReplyTo is the only way
 * to tell a reply from a plain message.
 */
public interface ChatMsgOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * 客户端消息 ID
   * </pre>
   *
   * <code>string client_msg_id = 1 [json_name = "clientMsgId"];</code>
   * @return The clientMsgId.
   */
  java.lang.String getClientMsgId();
  /**
   * <pre>
   * 客户端消息 ID
   * </pre>
   *
   * <code>string client_msg_id = 1 [json_name = "clientMsgId"];</code>
   * @return The bytes for clientMsgId.
   */
  com.google.protobuf.ByteString
      getClientMsgIdBytes();

  /**
   * <pre>
   * 服务端分配的消息 ID
   * </pre>
   *
   * <code>fixed64 server_msg_id = 2 [json_name = "serverMsgId"];</code>
   * @return The serverMsgId.
   */
  long getServerMsgId();

  /**
   * <pre>
   * 服务端分配的会话内序号
   * </pre>
   *
   * <code>uint64 server_msg_seq = 3 [json_name = "serverMsgSeq"];</code>
   * @return The serverMsgSeq.
   */
  long getServerMsgSeq();

  /**
   * <pre>
   * 会话类型
   * </pre>
   *
   * <code>.im.v2.ConvType conv_type = 4 [json_name = "convType"];</code>
   * @return The enum numeric value on the wire for convType.
   */
  int getConvTypeValue();
  /**
   * <pre>
   * 会话类型
   * </pre>
   *
   * <code>.im.v2.ConvType conv_type = 4 [json_name = "convType"];</code>
   * @return The convType.
   */
  ConvType getConvType();

  /**
   * <pre>
   * 会话 ID
   * </pre>
   *
   * <code>string conv_id = 5 [json_name = "convId"];</code>
   * @return The convId.
   */
  java.lang.String getConvId();
  /**
   * <pre>
   * 会话 ID
   * </pre>
   *
   * <code>string conv_id = 5 [json_name = "convId"];</code>
   * @return The bytes for convId.
   */
  com.google.protobuf.ByteString
      getConvIdBytes();

  /**
   * <pre>
   * 发送者 UID
   * </pre>
   *
   * <code>string from_uid = 6 [json_name = "fromUid"];</code>
   * @return The fromUid.
   */
  java.lang.String getFromUid();
  /**
   * <pre>
   * 发送者 UID
   * </pre>
   *
   * <code>string from_uid = 6 [json_name = "fromUid"];</code>
   * @return The bytes for fromUid.
   */
  com.google.protobuf.ByteString
      getFromUidBytes();

  /**
   * <pre>
   * 消息类型
   * </pre>
   *
   * <code>.im.v2.MsgType msg_type = 7 [json_name = "msgType"];</code>
   * @return The enum numeric value on the wire for msgType.
   */
  int getMsgTypeValue();
  /**
   * <pre>
   * 消息类型
   * </pre>
   *
   * <code>.im.v2.MsgType msg_type = 7 [json_name = "msgType"];</code>
   * @return The msgType.
   */
  MsgType getMsgType();

  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>bytes content = 8 [json_name = "content"];</code>
   * @return The content.
   */
  com.google.protobuf.ByteString getContent();

  /**
   * <pre>
   * 客户端时间戳
   * </pre>
   *
   * <code>uint64 client_timestamp = 9 [json_name = "clientTimestamp"];</code>
   * @return The clientTimestamp.
   */
  long getClientTimestamp();

  /**
   * <pre>
   * 服务端时间戳
   * </pre>
   *
   * <code>uint64 server_timestamp = 12 [json_name = "serverTimestamp"];</code>
   * @return The serverTimestamp.
   */
  long getServerTimestamp();

  /**
   * <pre>
   * 发送方设备 ID
   * </pre>
   *
   * <code>string from_device_id = 10 [json_name = "fromDeviceId"];</code>
   * @return The fromDeviceId.
   */
  java.lang.String getFromDeviceId();
  /**
   * <pre>
   * 发送方设备 ID
   * </pre>
   *
   * <code>string from_device_id = 10 [json_name = "fromDeviceId"];</code>
   * @return The bytes for fromDeviceId.
   */
  com.google.protobuf.ByteString
      getFromDeviceIdBytes();

  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 11 [json_name = "ext"];</code>
   */
  int getExtCount();
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 11 [json_name = "ext"];</code>
   */
  boolean containsExt(
      java.lang.String key);
  /**
   * Use {@link #getExtMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.String>
  getExt();
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 11 [json_name = "ext"];</code>
   */
  java.util.Map<java.lang.String, java.lang.String>
  getExtMap();
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 11 [json_name = "ext"];</code>
   */
  /* nullable */
java.lang.String getExtOrDefault(
      java.lang.String key,
      /* nullable */
java.lang.String defaultValue);
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 11 [json_name = "ext"];</code>
   */
  java.lang.String getExtOrThrow(
      java.lang.String key);

  /**
   * <pre>
   * 引用回复目标
   * </pre>
   *
   * <code>.im.v2.ReplyTo reply_to = 13 [json_name = "replyTo"];</code>
   * @return Whether the replyTo field is set.
   */
  boolean hasReplyTo();
  /**
   * <pre>
   * 引用回复目标
   * </pre>
   *
   * <code>.im.v2.ReplyTo reply_to = 13 [json_name = "replyTo"];</code>
   * @return The replyTo.
   */
  ReplyTo getReplyTo();
  /**
   * <pre>
   * 引用回复目标
   * </pre>
   *
   * <code>.im.v2.ReplyTo reply_to = 13 [json_name = "replyTo"];</code>
   */
  ReplyToOrBuilder getReplyToOrBuilder();
}
