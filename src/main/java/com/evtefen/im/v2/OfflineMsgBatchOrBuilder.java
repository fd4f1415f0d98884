package com.evtefen.im.v2;

/**
 * Read-only view shared by OfflineMsgBatch and its builder, so code can read either without
 * building. Unset scalars read as 0 or false and repeated fields as empty lists. getMaxServerSeq
 * holds a uint64 in a signed long: 2^63 reads as Long.MIN_VALUE, so compare with
 * Long.compareUnsigned.
 */
public interface OfflineMsgBatchOrBuilder extends
    // @@protoc_insertion_point(interface_extends:im.v2.OfflineMsgBatch)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>repeated .im.v2.ChatMsg msgs = 1;</code>
   */
  java.util.List<com.evtefen.im.v2.ChatMsg> 
      getMsgsList();
  /**
   * <code>repeated .im.v2.ChatMsg msgs = 1;</code>
   */
  com.evtefen.im.v2.ChatMsg getMsgs(int index);
  /**
   * <code>repeated .im.v2.ChatMsg msgs = 1;</code>
   */
  int getMsgsCount();
  /**
   * <code>repeated .im.v2.ChatMsg msgs = 1;</code>
   */
  java.util.List<? extends com.evtefen.im.v2.ChatMsgOrBuilder> 
      getMsgsOrBuilderList();
  /**
   * <code>repeated .im.v2.ChatMsg msgs = 1;</code>
   */
  com.evtefen.im.v2.ChatMsgOrBuilder getMsgsOrBuilder(
      int index);

  /**
   * <pre>
   下一页游标
   </pre>
   *
   * <code>bytes next_cursor = 2;</code>
   * @return The nextCursor.
   */
  com.google.protobuf.ByteString getNextCursor();

  /**
   * <pre>
   本批最大 server_seq
   </pre>
   *
   * <code>uint64 max_server_seq = 3;</code>
   * @return The maxServerSeq.
   */
  long getMaxServerSeq();

  /**
   * <pre>
   是否还有更多离线数据
   </pre>
   *
   * <code>bool has_more = 4;</code>
   * @return The hasMore.
   */
  boolean getHasMore();

  /**
   * <pre>
   业务通知类离线
   </pre>
   *
   * <code>repeated .im.v2.BizMsg biz_msgs = 5;</code>
   */
  java.util.List<com.evtefen.im.v2.BizMsg> 
      getBizMsgsList();
  /**
   * <pre>
   业务通知类离线
   </pre>
   *
   * <code>repeated .im.v2.BizMsg biz_msgs = 5;</code>
   */
  com.evtefen.im.v2.BizMsg getBizMsgs(int index);
  /**
   * <pre>
   业务通知类离线
   </pre>
   *
   * <code>repeated .im.v2.BizMsg biz_msgs = 5;</code>
   */
  int getBizMsgsCount();
  /**
   * <pre>
   业务通知类离线
   </pre>
   *
   * <code>repeated .im.v2.BizMsg biz_msgs = 5;</code>
   */
  java.util.List<? extends com.evtefen.im.v2.BizMsgOrBuilder> 
      getBizMsgsOrBuilderList();
  /**
   * <pre>
   业务通知类离线
   </pre>
   *
   * <code>repeated .im.v2.BizMsg biz_msgs = 5;</code>
   */
  com.evtefen.im.v2.BizMsgOrBuilder getBizMsgsOrBuilder(
      int index);
}
