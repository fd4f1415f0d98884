package com.evtefen.im.v2;

/**
 * Protobuf interface {@code im.v2.CardMsg}
 */
public interface CardMsgOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * @return The schemaVer.
   */
  int getSchemaVer();

  /**
   * <pre>
   * 卡片类型
   * </pre>
   *
   * @return The cardKind.
   */
  java.lang.String getCardKind();
  /**
   * <pre>
   * 卡片类型
   * </pre>
   *
   * @return The bytes for cardKind.
   */
  com.google.protobuf.ByteString
      getCardKindBytes();

  /**
   * <pre>
   * 业务载荷
   * </pre>
   *
   * @return The payload.
   */
  com.google.protobuf.ByteString getPayload();

  /**
   * <pre>
   * 降级文本
   * </pre>
   *
   * @return The description.
   */
  java.lang.String getDescription();
  /**
   * <pre>
   * 降级文本
   * </pre>
   *
   * @return The bytes for description.
   */
  com.google.protobuf.ByteString
      getDescriptionBytes();

  /**
   * <pre>
   * 卡片图标
   * </pre>
   *
   * @return The thumbUrl.
   */
  java.lang.String getThumbUrl();
  /**
   * <pre>
   * 卡片图标
   * </pre>
   *
   * @return The bytes for thumbUrl.
   */
  com.google.protobuf.ByteString
      getThumbUrlBytes();

  /**
   * <pre>
   * 主标题
   * </pre>
   *
   * @return The title.
   */
  java.lang.String getTitle();
  /**
   * <pre>
   * 主标题
   * </pre>
   *
   * @return The bytes for title.
   */
  com.google.protobuf.ByteString
      getTitleBytes();

  /**
   * <pre>
   * 辅助行
   * </pre>
   *
   * @return The subtitle.
   */
  java.lang.String getSubtitle();
  /**
   * <pre>
   * 辅助行
   * </pre>
   *
   * @return The bytes for subtitle.
   */
  com.google.protobuf.ByteString
      getSubtitleBytes();

  /**
   * <pre>
   * 主操作按钮
   * </pre>
   *
   * @return Whether the primary field is set.
   */
  boolean hasPrimary();
  /**
   * <pre>
   * 主操作按钮
   * </pre>
   *
   * @return The primary.
   */
  CardAction getPrimary();
  /**
   * <pre>
   * 主操作按钮
   * </pre>
   */
  CardActionOrBuilder getPrimaryOrBuilder();

  /**
   * <pre>
   * 按钮列表
   * </pre>
   */
  java.util.List<CardAction> 
      getButtonsList();
  /**
   * <pre>
   * 按钮列表
   * </pre>
   */
  CardAction getButtons(int index);
  /**
   * <pre>
   * 按钮列表
   * </pre>
   */
  int getButtonsCount();
  /**
   * <pre>
   * 按钮列表
   * </pre>
   */
  java.util.List<? extends CardActionOrBuilder> 
      getButtonsOrBuilderList();
  /**
   * <pre>
   * 按钮列表
   * </pre>
   */
  CardActionOrBuilder getButtonsOrBuilder(
      int index);
}
