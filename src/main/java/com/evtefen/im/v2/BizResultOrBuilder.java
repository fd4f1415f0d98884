package com.evtefen.im.v2;

/**
 * <pre>
 * 业务回执
 * </pre>
 *
 * Protobuf interface {@code im.v2.BizResult}
 */
public interface BizResultOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * 回指原 BizMsg.biz_request_id
   * </pre>
   *
   * <code>string biz_request_id = 1 [json_name = "bizRequestId"];</code>
   * @return The bizRequestId.
   */
  java.lang.String getBizRequestId();
  /**
   * <pre>
   * 回指原 BizMsg.biz_request_id
   * </pre>
   *
   * <code>string biz_request_id = 1 [json_name = "bizRequestId"];</code>
   * @return The bytes for bizRequestId.
   */
  com.google.protobuf.ByteString
      getBizRequestIdBytes();

  /**
   * <pre>
   * 回执种类
   * </pre>
   *
   * <code>string kind = 2 [json_name = "kind"];</code>
   * @return The kind.
   */
  java.lang.String getKind();
  /**
   * <pre>
   * 回执种类
   * </pre>
   *
   * <code>string kind = 2 [json_name = "kind"];</code>
   * @return The bytes for kind.
   */
  com.google.protobuf.ByteString
      getKindBytes();

  /**
   * <pre>
   * 被执行的原消息 ID
   * </pre>
   *
   * <code>fixed64 origin_msg_id = 3 [json_name = "originMsgId"];</code>
   * @return The originMsgId.
   */
  long getOriginMsgId();

  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>.im.v2.BizResult.Outcome outcome = 4 [json_name = "outcome"];</code>
   * @return The enum numeric value on the wire for outcome.
   */
  int getOutcomeValue();
  /**
   * <pre>
   * 结果
   * </pre>
   *
   * <code>.im.v2.BizResult.Outcome outcome = 4 [json_name = "outcome"];</code>
   * @return The outcome.
   */
  BizResult.Outcome getOutcome();

  /**
   * <pre>
   * outcome 的可选细节
   * </pre>
   *
   * <code>string detail = 5 [json_name = "detail"];</code>
   * @return The detail.
   */
  java.lang.String getDetail();
  /**
   * <pre>
   * outcome 的可选细节
   * </pre>
   *
   * <code>string detail = 5 [json_name = "detail"];</code>
   * @return The bytes for detail.
   */
  com.google.protobuf.ByteString
      getDetailBytes();

  /**
   * <pre>
   * 不透明结果载荷
   * </pre>
   *
   * <code>bytes result_payload = 6 [json_name = "resultPayload"];</code>
   * @return The resultPayload.
   */
  com.google.protobuf.ByteString getResultPayload();
}
