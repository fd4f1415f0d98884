package com.evtefen.im.v2;

/**
 * Protobuf enum {@code com.evtefen.im.v2.MsgType}
 */
public enum MsgType
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <pre>
   ============ Message Type ============
   </pre>
   *
   * <code>MSG_TYPE_UNSPECIFIED = 0;</code>
   */
  MSG_TYPE_UNSPECIFIED(0),
  /**
   * <code>MSG_TYPE_TEXT = 1;</code>
   */
  MSG_TYPE_TEXT(1),
  /**
   * <code>MSG_TYPE_IMAGE = 2;</code>
   */
  MSG_TYPE_IMAGE(2),
  /**
   * <code>MSG_TYPE_VIDEO = 3;</code>
   */
  MSG_TYPE_VIDEO(3),
  /**
   * <code>MSG_TYPE_AUDIO = 4;</code>
   */
  MSG_TYPE_AUDIO(4),
  /**
   * <code>MSG_TYPE_FILE = 5;</code>
   */
  MSG_TYPE_FILE(5),
  /**
   * <code>MSG_TYPE_CARD = 6;</code>
   */
  MSG_TYPE_CARD(6),
  /**
   * <code>MSG_TYPE_STICKER = 7;</code>
   */
  MSG_TYPE_STICKER(7),
  /**
   * <code>MSG_TYPE_LINK = 10;</code>
   */
  MSG_TYPE_LINK(10),
  /**
   * <pre>
   system message
   </pre>
   *
   * <code>MSG_TYPE_SYSTEM = 100;</code>
   */
  MSG_TYPE_SYSTEM(100),
  /**
   * Stands for any wire number not listed here. It has no number or descriptor, so getNumber and
   * getValueDescriptor throw for it. It must stay last so the real constants' ordinals match
   * descriptor indices.
   */
  UNRECOGNIZED(-1),
  ;

  static {
    // Runs once when the class loads. An incompatible protobuf runtime fails this class's
    // initialization instead of failing later during use.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "MsgType");
  }
  /**
   * <pre>
   ============ Message Type ============
   </pre>
   *
   * <code>MSG_TYPE_UNSPECIFIED = 0;</code>
   */
  public static final int MSG_TYPE_UNSPECIFIED_VALUE = 0;
  /**
   * <code>MSG_TYPE_TEXT = 1;</code>
   */
  public static final int MSG_TYPE_TEXT_VALUE = 1;
  /**
   * <code>MSG_TYPE_IMAGE = 2;</code>
   */
  public static final int MSG_TYPE_IMAGE_VALUE = 2;
  /**
   * <code>MSG_TYPE_VIDEO = 3;</code>
   */
  public static final int MSG_TYPE_VIDEO_VALUE = 3;
  /**
   * <code>MSG_TYPE_AUDIO = 4;</code>
   */
  public static final int MSG_TYPE_AUDIO_VALUE = 4;
  /**
   * <code>MSG_TYPE_FILE = 5;</code>
   */
  public static final int MSG_TYPE_FILE_VALUE = 5;
  /**
   * <code>MSG_TYPE_CARD = 6;</code>
   */
  public static final int MSG_TYPE_CARD_VALUE = 6;
  /**
   * <code>MSG_TYPE_STICKER = 7;</code>
   */
  public static final int MSG_TYPE_STICKER_VALUE = 7;
  /**
   * <code>MSG_TYPE_LINK = 10;</code>
   */
  public static final int MSG_TYPE_LINK_VALUE = 10;
  /**
   * <pre>
   system message
   </pre>
   *
   * <code>MSG_TYPE_SYSTEM = 100;</code>
   */
  public static final int MSG_TYPE_SYSTEM_VALUE = 100;


  public final int getNumber() {
    // Only UNRECOGNIZED is refused; every other constant returns its declared wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static MsgType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static MsgType forNumber(int value) {
    // Wire numbers are sparse. For example 8, 9 and 11 through 99 fall to default and give null,
    // as does any negative number, so callers must handle null rather than expect UNRECOGNIZED.
    switch (value) {
      case 0: return MSG_TYPE_UNSPECIFIED;
      case 1: return MSG_TYPE_TEXT;
      case 2: return MSG_TYPE_IMAGE;
      case 3: return MSG_TYPE_VIDEO;
      case 4: return MSG_TYPE_AUDIO;
      case 5: return MSG_TYPE_FILE;
      case 6: return MSG_TYPE_CARD;
      case 7: return MSG_TYPE_STICKER;
      case 10: return MSG_TYPE_LINK;
      case 100: return MSG_TYPE_SYSTEM;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<MsgType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup used when reading raw wire numbers. Unknown numbers come back as null from
   * forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      MsgType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<MsgType>() {
          public MsgType findValueByNumber(int number) {
            return MsgType.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Uses ordinal as the descriptor index, so constants must stay in the descriptor's value
    // order.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 1 is this enum's position among Common's enum types. Reordering enums there would
    // return the wrong descriptor.
    return com.evtefen.im.v2.Common.getDescriptor().getEnumTypes().get(1);
  }

  /**
   * Cached once because values() returns a fresh copy on every call.
   */
  private static final MsgType[] VALUES = values();

  public static MsgType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 marks a value whose number is not in this enum.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private MsgType(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:com.evtefen.im.v2.MsgType)
}
