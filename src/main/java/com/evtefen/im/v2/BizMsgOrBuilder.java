package com.evtefen.im.v2;

/**
 * Read-only view shared by a BizMsg and its builder. Unset proto3 fields read as defaults: empty
 * string, 0, false or empty ByteString. An unset field therefore cannot be told from an explicit
 * default.
 */
public interface BizMsgOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * 业务来源标识
   * </pre>
   *
   * <code>string source = 1 [json_name = "source"];</code>
   * @return The source.
   */
  java.lang.String getSource();
  /**
   * <pre>
   * 业务来源标识
   * </pre>
   *
   * <code>string source = 1 [json_name = "source"];</code>
   * @return The bytes for source.
   */
  com.google.protobuf.ByteString
      getSourceBytes();

  /**
   * <pre>
   * 业务消息种类
   * </pre>
   *
   * <code>string kind = 2 [json_name = "kind"];</code>
   * @return The kind.
   */
  java.lang.String getKind();
  /**
   * <pre>
   * 业务消息种类
   * </pre>
   *
   * <code>string kind = 2 [json_name = "kind"];</code>
   * @return The bytes for kind.
   */
  com.google.protobuf.ByteString
      getKindBytes();

  /**
   * <pre>
   * 业务载荷的 schema 版本
   * </pre>
   *
   * <code>uint32 schema_ver = 3 [json_name = "schemaVer"];</code>
   * @return The schemaVer.
   */
  int getSchemaVer();

  /**
   * <pre>
   * 不透明业务载荷
   * </pre>
   *
   * <code>bytes payload = 4 [json_name = "payload"];</code>
   * @return The payload.
   */
  com.google.protobuf.ByteString getPayload();

  /**
   * <pre>
   * 持久化语义
   * </pre>
   *
   * <code>.im.v2.BizMsg.Persistence persistence = 5 [json_name = "persistence"];</code>
   * @return The enum numeric value on the wire for persistence.
   */
  int getPersistenceValue();
  /**
   * <pre>
   * 持久化语义
   * </pre>
   *
   * <code>.im.v2.BizMsg.Persistence persistence = 5 [json_name = "persistence"];</code>
   * @return The persistence.
   */
  BizMsg.Persistence getPersistence();

  /**
   * <pre>
   * 多端送达位掩码
   * </pre>
   *
   * <code>uint32 device_mask = 6 [json_name = "deviceMask"];</code>
   * @return The deviceMask.
   */
  int getDeviceMask();

  /**
   * <pre>
   * 目标端 device_id
   * </pre>
   *
   * <code>string target_device_id = 7 [json_name = "targetDeviceId"];</code>
   * @return The targetDeviceId.
   */
  java.lang.String getTargetDeviceId();
  /**
   * <pre>
   * 目标端 device_id
   * </pre>
   *
   * <code>string target_device_id = 7 [json_name = "targetDeviceId"];</code>
   * @return The bytes for targetDeviceId.
   */
  com.google.protobuf.ByteString
      getTargetDeviceIdBytes();

  /**
   * <pre>
   * 优先级
   * </pre>
   *
   * <code>.im.v2.BizMsg.Priority priority = 8 [json_name = "priority"];</code>
   * @return The enum numeric value on the wire for priority.
   */
  int getPriorityValue();
  /**
   * <pre>
   * 优先级
   * </pre>
   *
   * <code>.im.v2.BizMsg.Priority priority = 8 [json_name = "priority"];</code>
   * @return The priority.
   */
  BizMsg.Priority getPriority();

  /**
   * <pre>
   * 消息存活时长（毫秒）
   * </pre>
   *
   * <code>uint32 ttl_ms = 9 [json_name = "ttlMs"];</code>
   * @return The ttlMs.
   */
  int getTtlMs();

  /**
   * <pre>
   * 是否需要回执
   * </pre>
   *
   * <code>bool need_result = 10 [json_name = "needResult"];</code>
   * @return The needResult.
   */
  boolean getNeedResult();

  /**
   * <pre>
   * 调用方关联号
   * </pre>
   *
   * <code>string biz_request_id = 11 [json_name = "bizRequestId"];</code>
   * @return The bizRequestId.
   */
  java.lang.String getBizRequestId();
  /**
   * <pre>
   * 调用方关联号
   * </pre>
   *
   * <code>string biz_request_id = 11 [json_name = "bizRequestId"];</code>
   * @return The bytes for bizRequestId.
   */
  com.google.protobuf.ByteString
      getBizRequestIdBytes();

  /**
   * <pre>
   * 服务端分配的消息 ID
   * </pre>
   *
   * <code>fixed64 server_msg_id = 20 [json_name = "serverMsgId"];</code>
   * @return The serverMsgId.
   */
  long getServerMsgId();

  /**
   * <pre>
   * 服务端时间戳
   * </pre>
   *
   * <code>uint64 server_ts = 21 [json_name = "serverTs"];</code>
   * @return The serverTs.
   */
  long getServerTs();

  /**
   * <pre>
   * 服务端分配的会话内序号
   * </pre>
   *
   * <code>uint64 server_msg_seq = 22 [json_name = "serverMsgSeq"];</code>
   * @return The serverMsgSeq.
   */
  long getServerMsgSeq();
}
