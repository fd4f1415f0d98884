package com.evtefen.im.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by Typing and Typing.Builder, so code that only reads fields can take
 * either a built message or a builder in progress.
 */
public interface TypingOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evtefen.im.v2.Typing)
    MessageOrBuilder {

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
   * <code>string conv_id = 2;</code>
   * @return The convId.
   */
  String getConvId();
  /**
   * <code>string conv_id = 2;</code>
   * @return The bytes for convId.
   */
  ByteString
      getConvIdBytes();

  /**
   * <code>string from_uid = 3;</code>
   * @return The fromUid.
   */
  String getFromUid();
  /**
   * <code>string from_uid = 3;</code>
   * @return The bytes for fromUid.
   */
  ByteString
      getFromUidBytes();

  /**
   * <code>bool is_typing = 4;</code>
   * @return The isTyping.
   */
  boolean getIsTyping();
}
