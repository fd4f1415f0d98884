/*
 * Holds an immutable protocol buffers message with five UTF-8 string fields, one unsigned 32-bit
 * number, an optional nested CardAction, a repeated list of CardAction and a bytes field, together
 * with the mutable Builder that creates it. A Builder records values and presence bits in its own
 * bitField0_, and buildPartial copies only the flagged fields into a new message whose other
 * fields keep their initializer defaults. writeTo and getSerializedSize skip fields that hold
 * default values, and they must agree field by field because the memoized size describes exactly
 * the bytes writeTo emits. Every parseFrom and parseDelimitedFrom overload hands its input to
 * PARSER, which feeds a fresh Builder through mergeFrom(CodedInputStream) and returns
 * buildPartial's result.
 */
package com.evtefen.im.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Field values do not change after construction. The only later writes are the cached String or
 * ByteString form of each string field and the memoized size and hash, and none of these change
 * what equals sees.
 */
public final class CardMsg extends
    GeneratedMessage implements
    CardMsgOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Static initializers run in source order, so this check runs before DEFAULT_INSTANCE is
    // created further down. If the protobuf runtime on the classpath is incompatible with the
    // version declared here, it throws, and the class then fails to initialize.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        34,
        1,
        "",
        "CardMsg");
  }
  /**
   * Called only from Builder.buildPartial. Field initializers run first and give every scalar its
   * default, then buildPartial overwrites the fields the builder flagged and sets buttons_.
   */
  private CardMsg(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE. buttons_ has no field initializer, so it must be set here,
   * because the loops in writeTo, getSerializedSize and getButtonsCount call buttons_.size().
   */
  private CardMsg() {
    cardKind_ = "";
    title_ = "";
    subtitle_ = "";
    description_ = "";
    thumbUrl_ = "";
    buttons_ = java.util.Collections.emptyList();
    payload_ = com.google.protobuf.ByteString.EMPTY;
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Returns the descriptor held in a static field of Media. The same object is mixed into
    // hashCode and is returned by the Builder's getDescriptorForType.
    return Media.internal_static_im_v2_CardMsg_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflective field get and set to this class and its Builder.
    // ensureFieldAccessorsInitialized does the binding on first use and returns the same table on
    // later calls.
    return Media.internal_static_im_v2_CardMsg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evtefen.im.v2.CardMsg.class, com.evtefen.im.v2.CardMsg.Builder.class);
  }

  /**
   * Presence bits for the built message. Only bit 0x01 is used: buildPartial0 sets it when the
   * builder had a primary action, and hasPrimary, writeTo and getSerializedSize read it.
   */
  private int bitField0_;
  public static final int CARD_KIND_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile Object cardKind_ = "";
  @Override
  public String getCardKind() {
    Object ref = cardKind_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // A ByteString can land here from setCardKindBytes or from a merge that copied one. Storing
      // the decoded String means equals and hashCode decode only on the first call.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      cardKind_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getCardKindBytes() {
    Object ref = cardKind_;
    if (ref instanceof String) {
      // Caches the encoded bytes in place of the String, so writeTo and getSerializedSize, which
      // accept either form, reuse them. A later getCardKind decodes again.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      cardKind_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SCHEMA_VER_FIELD_NUMBER = 2;
  /**
   * Stored as a Java int but written and read as uint32, so a wire value above 2147483647 comes
   * back negative here. A value of 0 means unset and is never written.
   */
  private int schemaVer_ = 0;
  @Override
  public int getSchemaVer() {
    return schemaVer_;
  }

  public static final int TITLE_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private volatile Object title_ = "";
  @Override
  public String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      title_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      title_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SUBTITLE_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private volatile Object subtitle_ = "";
  @Override
  public String getSubtitle() {
    Object ref = subtitle_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      subtitle_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getSubtitleBytes() {
    Object ref = subtitle_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      subtitle_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private volatile Object description_ = "";
  @Override
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      description_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int THUMB_URL_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private volatile Object thumbUrl_ = "";
  @Override
  public String getThumbUrl() {
    Object ref = thumbUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      thumbUrl_ = s;
      return s;
    }
  }
  @Override
  public ByteString
      getThumbUrlBytes() {
    Object ref = thumbUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      thumbUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PRIMARY_FIELD_NUMBER = 7;
  /**
   * Null means no primary action. The getters return CardAction's default instance instead of
   * null, so only hasPrimary tells an unset value from an empty one.
   */
  private CardAction primary_;
  @Override
  public boolean hasPrimary() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public CardAction getPrimary() {
    return primary_ == null ? CardAction.getDefaultInstance() : primary_;
  }
  @Override
  public CardActionOrBuilder getPrimaryOrBuilder() {
    return primary_ == null ? CardAction.getDefaultInstance() : primary_;
  }

  public static final int BUTTONS_FIELD_NUMBER = 8;
  @SuppressWarnings("serial")
  private java.util.List<CardAction> buttons_;
  @Override
  public java.util.List<CardAction> getButtonsList() {
    return buttons_;
  }
  @Override
  public java.util.List<? extends CardActionOrBuilder>
      getButtonsOrBuilderList() {
    return buttons_;
  }
  @Override
  public int getButtonsCount() {
    return buttons_.size();
  }
  @Override
  public CardAction getButtons(int index) {
    return buttons_.get(index);
  }
  @Override
  public CardActionOrBuilder getButtonsOrBuilder(
      int index) {
    return buttons_.get(index);
  }

  public static final int PAYLOAD_FIELD_NUMBER = 9;
  private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
  @Override
  public com.google.protobuf.ByteString getPayload() {
    return payload_;
  }

  /**
   * Caches the isInitialized result: -1 means not yet computed, 1 means true and 0 means false.
   * The method below only ever stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field number. Strings, the number and the payload are
    // skipped when they hold default values, so a message with only defaults writes nothing except
    // its unknown fields.
    if (!GeneratedMessage.isStringEmpty(cardKind_)) {
      GeneratedMessage.writeString(output, 1, cardKind_);
    }
    if (schemaVer_ != 0) {
      output.writeUInt32(2, schemaVer_);
    }
    if (!GeneratedMessage.isStringEmpty(title_)) {
      GeneratedMessage.writeString(output, 3, title_);
    }
    if (!GeneratedMessage.isStringEmpty(subtitle_)) {
      GeneratedMessage.writeString(output, 4, subtitle_);
    }
    if (!GeneratedMessage.isStringEmpty(description_)) {
      GeneratedMessage.writeString(output, 5, description_);
    }
    if (!GeneratedMessage.isStringEmpty(thumbUrl_)) {
      GeneratedMessage.writeString(output, 6, thumbUrl_);
    }
    // Presence decides here, not content. A primary set to an empty CardAction is still written as
    // field 7 with length 0.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(7, getPrimary());
    }
    // Each button is written as its own field 8 entry, with its own tag and length, in list order.
    // An empty list writes nothing.
    for (int i = 0; i < buttons_.size(); i++) {
      output.writeMessage(8, buttons_.get(i));
    }
    if (!payload_.isEmpty()) {
      output.writeBytes(9, payload_);
    }
    // Fields read earlier whose numbers this class does not define are kept and written last, so a
    // parse-then-write round trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the base class. The first call sums each field's tag, length
    // prefix and data and stores the total. Example: a title of "Hi" alone gives 1 tag byte + 1
    // length byte + 2 data bytes = 4. Every condition here must match writeTo.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(cardKind_)) {
      size += GeneratedMessage.computeStringSize(1, cardKind_);
    }
    if (schemaVer_ != 0) {
      size += CodedOutputStream.computeUInt32Size(2, schemaVer_);
    }
    if (!GeneratedMessage.isStringEmpty(title_)) {
      size += GeneratedMessage.computeStringSize(3, title_);
    }
    if (!GeneratedMessage.isStringEmpty(subtitle_)) {
      size += GeneratedMessage.computeStringSize(4, subtitle_);
    }
    if (!GeneratedMessage.isStringEmpty(description_)) {
      size += GeneratedMessage.computeStringSize(5, description_);
    }
    if (!GeneratedMessage.isStringEmpty(thumbUrl_)) {
      size += GeneratedMessage.computeStringSize(6, thumbUrl_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(7, getPrimary());
    }
    for (int i = 0; i < buttons_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(8, buttons_.get(i));
    }
    if (!payload_.isEmpty()) {
      size += CodedOutputStream.computeBytesSize(9, payload_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type is passed to the base-class comparison instead of returning false
    // at once.
    if (!(obj instanceof com.evtefen.im.v2.CardMsg)) {
      return super.equals(obj);
    }
    com.evtefen.im.v2.CardMsg other = (com.evtefen.im.v2.CardMsg) obj;

    // Strings are compared after decoding, so one side holding a String and the other a ByteString
    // of the same text still count as equal.
    if (!getCardKind()
        .equals(other.getCardKind())) return false;
    if (getSchemaVer()
        != other.getSchemaVer()) return false;
    if (!getTitle()
        .equals(other.getTitle())) return false;
    if (!getSubtitle()
        .equals(other.getSubtitle())) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getThumbUrl()
        .equals(other.getThumbUrl())) return false;
    // Presence is compared first. An unset primary and a primary set to an empty CardAction are
    // therefore unequal, even though getPrimary returns equal values for both.
    if (hasPrimary() != other.hasPrimary()) return false;
    if (hasPrimary()) {
      if (!getPrimary()
          .equals(other.getPrimary())) return false;
    }
    // Lists are compared element by element, in order, so the same buttons in a different order
    // count as unequal.
    if (!getButtonsList()
        .equals(other.getButtonsList())) return false;
    if (!getPayload()
        .equals(other.getPayload())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means "not computed". A hash that happens to equal 0 is recomputed on every call, but it
    // always gives the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes in the descriptor, then each field number followed by its value. Primary and buttons
    // are mixed in only when present or non-empty, matching what equals compares, so messages that
    // are equal always get equal hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CARD_KIND_FIELD_NUMBER;
    hash = (53 * hash) + getCardKind().hashCode();
    hash = (37 * hash) + SCHEMA_VER_FIELD_NUMBER;
    hash = (53 * hash) + getSchemaVer();
    hash = (37 * hash) + TITLE_FIELD_NUMBER;
    hash = (53 * hash) + getTitle().hashCode();
    hash = (37 * hash) + SUBTITLE_FIELD_NUMBER;
    hash = (53 * hash) + getSubtitle().hashCode();
    hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
    hash = (53 * hash) + getDescription().hashCode();
    hash = (37 * hash) + THUMB_URL_FIELD_NUMBER;
    hash = (53 * hash) + getThumbUrl().hashCode();
    if (hasPrimary()) {
      hash = (37 * hash) + PRIMARY_FIELD_NUMBER;
      hash = (53 * hash) + getPrimary().hashCode();
    }
    if (getButtonsCount() > 0) {
      hash = (37 * hash) + BUTTONS_FIELD_NUMBER;
      hash = (53 * hash) + getButtonsList().hashCode();
    }
    hash = (37 * hash) + PAYLOAD_FIELD_NUMBER;
    hash = (53 * hash) + getPayload().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.evtefen.im.v2.CardMsg parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every overload without a registry leaves the registry choice to PARSER. The overloads that
    // take an ExtensionRegistryLite pass it through to Builder.mergeFrom, which throws
    // NullPointerException if it is null.
    return PARSER.parseFrom(data);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream inputs go through parseWithIOException, which rethrows an IOException wrapped in a
    // parse error as the plain IOException.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static com.evtefen.im.v2.CardMsg parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and parses only that many bytes, so several messages can
    // follow one another on one stream.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.evtefen.im.v2.CardMsg parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evtefen.im.v2.CardMsg parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every new builder starts from DEFAULT_INSTANCE.toBuilder(), which returns an empty Builder
    // without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evtefen.im.v2.CardMsg prototype) {
    // Copies the prototype's non-default fields, and any primary it has, into a fresh builder
    // through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it gets a plain new Builder and skips
    // the walk over its fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is edited as a nested field of another builder. The parent is passed
    // on so that changes made here reach it through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Builders can be reused after build. buildPartial hands out state without resetting it, and
   * later edits copy or replace values rather than changing what was handed out.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      com.evtefen.im.v2.CardMsgOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Media.internal_static_im_v2_CardMsg_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Media.internal_static_im_v2_CardMsg_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evtefen.im.v2.CardMsg.class, com.evtefen.im.v2.CardMsg.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag alwaysUseFieldBuilders is set, nested-field builders are created at
      // once. Otherwise plain messages and lists are kept until a nested builder is asked for.
      if (com.evtefen.im.v2.CardMsg.alwaysUseFieldBuilders) {
        internalGetPrimaryFieldBuilder();
        internalGetButtonsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every value and presence bit. An existing primaryBuilder_ is disposed and dropped,
      // while an existing buttonsBuilder_ is kept but emptied, so buttons stay in whichever mode
      // they were in.
      super.clear();
      bitField0_ = 0;
      cardKind_ = "";
      schemaVer_ = 0;
      title_ = "";
      subtitle_ = "";
      description_ = "";
      thumbUrl_ = "";
      primary_ = null;
      if (primaryBuilder_ != null) {
        primaryBuilder_.dispose();
        primaryBuilder_ = null;
      }
      if (buttonsBuilder_ == null) {
        buttons_ = java.util.Collections.emptyList();
      } else {
        // buttons_ stays null while buttonsBuilder_ holds the elements.
        buttons_ = null;
        buttonsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000080);
      payload_ = com.google.protobuf.ByteString.EMPTY;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Media.internal_static_im_v2_CardMsg_descriptor;
    }

    @Override
    public com.evtefen.im.v2.CardMsg getDefaultInstanceForType() {
      return com.evtefen.im.v2.CardMsg.getDefaultInstance();
    }

    @Override
    public com.evtefen.im.v2.CardMsg build() {
      com.evtefen.im.v2.CardMsg result = buildPartial();
      // isInitialized always returns true for this class, so this check never throws, and build
      // returns the same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.evtefen.im.v2.CardMsg buildPartial() {
      com.evtefen.im.v2.CardMsg result = new com.evtefen.im.v2.CardMsg(this);
      // Order matters. Repeated fields are handed over first, which may clear bit 0x80, and
      // buildPartial0 then runs only if some bit is still set. buttons_ has no initializer in the
      // message, so the repeated step must run on every path.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(com.evtefen.im.v2.CardMsg result) {
      if (buttonsBuilder_ == null) {
        if (((bitField0_ & 0x00000080) != 0)) {
          // Wrapping the owned ArrayList and clearing bit 0x80 lets the message and the builder
          // share one list without a copy. The builder's next edit goes through
          // ensureButtonsIsMutable, which copies first, so the built message's list never changes.
          buttons_ = java.util.Collections.unmodifiableList(buttons_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.buttons_ = buttons_;
      } else {
        // In builder mode the nested RepeatedFieldBuilder produces the list from its current
        // elements and element builders.
        result.buttons_ = buttonsBuilder_.build();
      }
    }

    private void buildPartial0(com.evtefen.im.v2.CardMsg result) {
      // Copies only the flagged fields. Example: after setTitle and setPrimary, bitField0_ is 0x04
      // | 0x40 = 0x44, so title_ and primary_ are copied, every other field keeps its default, and
      // the result's bitField0_ becomes 0x01.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.cardKind_ = cardKind_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.schemaVer_ = schemaVer_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.title_ = title_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.subtitle_ = subtitle_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.description_ = description_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.thumbUrl_ = thumbUrl_;
      }
      // The message has its own bit layout: builder bit 0x40 for primary becomes message bit 0x01,
      // the only presence bit the message keeps.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000040) != 0)) {
        // Once a nested builder has taken over primary, primary_ is null, so the value must come
        // from primaryBuilder_.build().
        result.primary_ = primaryBuilder_ == null
            ? primary_
            : primaryBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.payload_ = payload_;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.evtefen.im.v2.CardMsg) {
        // Another CardMsg takes the field-by-field path below. Any other message type goes to the
        // base-class merge, which matches fields through their descriptors.
        return mergeFrom((com.evtefen.im.v2.CardMsg)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evtefen.im.v2.CardMsg other) {
      // Merging the default instance adds nothing, so the method returns at once.
      if (other == com.evtefen.im.v2.CardMsg.getDefaultInstance()) return this;
      // Only non-empty strings, a non-zero number and a non-empty payload overwrite existing
      // values, so a merge can set a field but can never reset it to its default.
      if (!other.getCardKind().isEmpty()) {
        cardKind_ = other.cardKind_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (other.getSchemaVer() != 0) {
        setSchemaVer(other.getSchemaVer());
      }
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      if (!other.getSubtitle().isEmpty()) {
        subtitle_ = other.subtitle_;
        bitField0_ |= 0x00000008;
        onChanged();
      }
      if (!other.getDescription().isEmpty()) {
        description_ = other.description_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      if (!other.getThumbUrl().isEmpty()) {
        thumbUrl_ = other.thumbUrl_;
        bitField0_ |= 0x00000020;
        onChanged();
      }
      // An existing non-default primary is merged field by field; in the other cases mergePrimary
      // replaces it.
      if (other.hasPrimary()) {
        mergePrimary(other.getPrimary());
      }
      if (buttonsBuilder_ == null) {
        // Without a nested builder, an empty local list simply adopts the other message's list and
        // clears bit 0x80 to mark it shared. A non-empty local list is made private first, then
        // the other elements are appended.
        if (!other.buttons_.isEmpty()) {
          if (buttons_.isEmpty()) {
            buttons_ = other.buttons_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureButtonsIsMutable();
            buttons_.addAll(other.buttons_);
          }
          onChanged();
        }
      } else {
        if (!other.buttons_.isEmpty()) {
          // If the nested builder holds nothing, it is disposed and the other message's list is
          // adopted directly, as in the plain path. A new nested builder is created only when the
          // library flag forces one.
          if (buttonsBuilder_.isEmpty()) {
            buttonsBuilder_.dispose();
            buttonsBuilder_ = null;
            buttons_ = other.buttons_;
            bitField0_ = (bitField0_ & ~0x00000080);
            buttonsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 internalGetButtonsFieldBuilder() : null;
          } else {
            buttonsBuilder_.addAllMessages(other.buttons_);
          }
        }
      }
      if (!other.getPayload().isEmpty()) {
        setPayload(other.getPayload());
      }
      // Unknown fields of the other message are merged in too, so they survive into the built
      // result.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so any builder state can be built.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry fails here, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type. For example 26 = 3 << 3 | 2 is field 3,
          // length-delimited, and 16 = 2 << 3 | 0 is field 2, varint. Tag 0 means the input has
          // ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws on invalid UTF-8. When a field occurs more than once,
              // each occurrence overwrites the last, so the last value wins.
              cardKind_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              schemaVer_ = input.readUInt32();
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              title_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              subtitle_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              description_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            }
            case 50: {
              thumbUrl_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000020;
              break;
            }
            case 58: {
              // Field 7 is read into the nested builder, so repeated occurrences are merged rather
              // than replaced. This also puts primary into builder mode until clearPrimary or
              // clear.
              input.readMessage(
                  internalGetPrimaryFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000040;
              break;
            }
            case 66: {
              // Each field 8 occurrence becomes one new element, appended in wire order.
              CardAction m =
                  input.readMessage(
                      CardAction.parser(),
                      extensionRegistry);
              if (buttonsBuilder_ == null) {
                ensureButtonsIsMutable();
                buttons_.add(m);
              } else {
                buttonsBuilder_.addMessage(m);
              }
              break;
            }
            case 74: {
              payload_ = input.readBytes();
              bitField0_ |= 0x00000100;
              break;
            }
            default: {
              // Unknown field numbers are stored so that writeTo can write them back. A false
              // return means an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse error only wraps an IOException, that IOException is rethrown, so stream
        // failures keep their original type.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so listeners learn of the fields already read.
        onChanged();
      }
      return this;
    }
    /**
     * Builder presence bits: 0x01 to 0x20 for fields 1 to 6, 0x40 for primary and 0x100 for
     * payload. Bit 0x80 instead means buttons_ is a private ArrayList this builder may change in
     * place.
     */
    private int bitField0_;

    /**
     * Same String-or-ByteString holder as the message field, without volatile.
     */
    private Object cardKind_ = "";
    public String getCardKind() {
      Object ref = cardKind_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        cardKind_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getCardKindBytes() {
      Object ref = cardKind_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        cardKind_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setCardKind(
        String value) {
      // Null is rejected. An empty value still sets presence bit 0x01 and is copied by
      // buildPartial, but writeTo skips it.
      if (value == null) { throw new NullPointerException(); }
      cardKind_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    public Builder clearCardKind() {
      // Restores the default instance's value and drops the presence bit, so buildPartial leaves
      // the message field at its initializer value.
      cardKind_ = getDefaultInstance().getCardKind();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    public Builder setCardKindBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes must be valid UTF-8, or checkByteStringIsUtf8 throws IllegalArgumentException.
      // The ByteString is stored unchanged until a String getter decodes it.
      checkByteStringIsUtf8(value);
      cardKind_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private int schemaVer_ ;
    @Override
    public int getSchemaVer() {
      return schemaVer_;
    }
    /**
     * Any int is accepted. Negative values are written as their unsigned 32-bit value, which takes
     * 5 varint bytes, and read back as the same int.
     */
    public Builder setSchemaVer(int value) {

      schemaVer_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    public Builder clearSchemaVer() {
      bitField0_ = (bitField0_ & ~0x00000002);
      schemaVer_ = 0;
      onChanged();
      return this;
    }

    private Object title_ = "";
    public String getTitle() {
      Object ref = title_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        title_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setTitle(
        String value) {
      // Same null check and presence handling as setCardKind, using bit 0x04.
      if (value == null) { throw new NullPointerException(); }
      title_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    public Builder clearTitle() {
      title_ = getDefaultInstance().getTitle();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    public Builder setTitleBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Same UTF-8 check as setCardKindBytes, using bit 0x04.
      checkByteStringIsUtf8(value);
      title_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private Object subtitle_ = "";
    public String getSubtitle() {
      Object ref = subtitle_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        subtitle_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getSubtitleBytes() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        subtitle_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setSubtitle(
        String value) {
      // Same null check and presence handling as setCardKind, using bit 0x08.
      if (value == null) { throw new NullPointerException(); }
      subtitle_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    public Builder clearSubtitle() {
      subtitle_ = getDefaultInstance().getSubtitle();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    public Builder setSubtitleBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      subtitle_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    private Object description_ = "";
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setDescription(
        String value) {
      // Same null check and presence handling as setCardKind, using bit 0x10.
      if (value == null) { throw new NullPointerException(); }
      description_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    public Builder clearDescription() {
      description_ = getDefaultInstance().getDescription();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      description_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    private Object thumbUrl_ = "";
    public String getThumbUrl() {
      Object ref = thumbUrl_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        thumbUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getThumbUrlBytes() {
      Object ref = thumbUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        thumbUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setThumbUrl(
        String value) {
      // Same null check and presence handling as setCardKind, using bit 0x20.
      if (value == null) { throw new NullPointerException(); }
      thumbUrl_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    public Builder clearThumbUrl() {
      thumbUrl_ = getDefaultInstance().getThumbUrl();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    public Builder setThumbUrlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      thumbUrl_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    /**
     * Used while primaryBuilder_ is null. Once the nested builder exists, primary_ is set to null
     * and every access goes through primaryBuilder_.
     */
    private CardAction primary_;
    private com.google.protobuf.SingleFieldBuilder<
        CardAction, CardAction.Builder, CardActionOrBuilder> primaryBuilder_;
    public boolean hasPrimary() {
      // Bit 0x40 alone decides presence. getPrimaryBuilder sets it even if nothing is changed
      // through the returned builder afterwards.
      return ((bitField0_ & 0x00000040) != 0);
    }
    public CardAction getPrimary() {
      if (primaryBuilder_ == null) {
        return primary_ == null ? CardAction.getDefaultInstance() : primary_;
      } else {
        return primaryBuilder_.getMessage();
      }
    }
    public Builder setPrimary(CardAction value) {
      if (primaryBuilder_ == null) {
        if (value == null) { throw new NullPointerException(); }
        primary_ = value;
      } else {
        primaryBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    public Builder setPrimary(
        CardAction.Builder builderForValue) {
      if (primaryBuilder_ == null) {
        // builderForValue is built at once, so later changes to it do not reach this field.
        primary_ = builderForValue.build();
      } else {
        primaryBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    public Builder mergePrimary(CardAction value) {
      if (primaryBuilder_ == null) {
        // Merges field by field only when a real, non-default primary is already present. In the
        // other cases the value replaces it outright, which also avoids creating a nested builder.
        if (((bitField0_ & 0x00000040) != 0) &&
          primary_ != null &&
          primary_ != CardAction.getDefaultInstance()) {
          getPrimaryBuilder().mergeFrom(value);
        } else {
          primary_ = value;
        }
      } else {
        primaryBuilder_.mergeFrom(value);
      }
      if (primary_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    public Builder clearPrimary() {
      // Drops both the plain value and any nested builder, so primary returns to plain mode.
      bitField0_ = (bitField0_ & ~0x00000040);
      primary_ = null;
      if (primaryBuilder_ != null) {
        primaryBuilder_.dispose();
        primaryBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public CardAction.Builder getPrimaryBuilder() {
      // Marks primary as present and switches to builder mode. Edits made through the returned
      // builder show up in later builds.
      bitField0_ |= 0x00000040;
      onChanged();
      return internalGetPrimaryFieldBuilder().getBuilder();
    }
    public CardActionOrBuilder getPrimaryOrBuilder() {
      if (primaryBuilder_ != null) {
        return primaryBuilder_.getMessageOrBuilder();
      } else {
        return primary_ == null ?
            CardAction.getDefaultInstance() : primary_;
      }
    }
    private com.google.protobuf.SingleFieldBuilder<
        CardAction, CardAction.Builder, CardActionOrBuilder>
        internalGetPrimaryFieldBuilder() {
      if (primaryBuilder_ == null) {
        // Seeds the nested builder with the current value, or with the default instance when there
        // is none, and passes isClean() so change notices start in the right state. Nulling
        // primary_ then leaves the nested builder as the only holder of the value.
        primaryBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            CardAction, CardAction.Builder, CardActionOrBuilder>(
                getPrimary(),
                getParentForChildren(),
                isClean());
        primary_ = null;
      }
      return primaryBuilder_;
    }

    /**
     * Starts as the shared immutable empty list with bit 0x80 clear. It may also hold a list
     * borrowed from a built message, again with the bit clear.
     */
    private java.util.List<CardAction> buttons_ =
      java.util.Collections.emptyList();
    private void ensureButtonsIsMutable() {
      // Copy-on-write. The first edit after sharing copies the elements into a new ArrayList and
      // sets bit 0x80, so a borrowed list is never changed. Later edits reuse that copy.
      if (!((bitField0_ & 0x00000080) != 0)) {
        buttons_ = new java.util.ArrayList<CardAction>(buttons_);
        bitField0_ |= 0x00000080;
       }
    }

    /**
     * Once created, buttonsBuilder_ holds the elements and buttons_ is null, so every buttons
     * method checks which mode is active.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CardAction, CardAction.Builder, CardActionOrBuilder> buttonsBuilder_;

    public java.util.List<CardAction> getButtonsList() {
      if (buttonsBuilder_ == null) {
        // Returns a read-only view. If bit 0x80 was clear when the view was taken, the next edit
        // copies the list, and the view keeps showing the old contents.
        return java.util.Collections.unmodifiableList(buttons_);
      } else {
        return buttonsBuilder_.getMessageList();
      }
    }
    public int getButtonsCount() {
      if (buttonsBuilder_ == null) {
        return buttons_.size();
      } else {
        return buttonsBuilder_.getCount();
      }
    }
    public CardAction getButtons(int index) {
      if (buttonsBuilder_ == null) {
        return buttons_.get(index);
      } else {
        return buttonsBuilder_.getMessage(index);
      }
    }
    public Builder setButtons(
        int index, CardAction value) {
      if (buttonsBuilder_ == null) {
        // An index outside 0 to count-1 makes the list throw IndexOutOfBoundsException.
        if (value == null) { throw new NullPointerException(); }
        ensureButtonsIsMutable();
        buttons_.set(index, value);
        onChanged();
      } else {
        buttonsBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setButtons(
        int index, CardAction.Builder builderForValue) {
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        // builderForValue is built at once, so later changes to it do not reach this list.
        buttons_.set(index, builderForValue.build());
        onChanged();
      } else {
        buttonsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addButtons(CardAction value) {
      if (buttonsBuilder_ == null) {
        if (value == null) { throw new NullPointerException(); }
        ensureButtonsIsMutable();
        buttons_.add(value);
        onChanged();
      } else {
        buttonsBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addButtons(
        int index, CardAction value) {
      if (buttonsBuilder_ == null) {
        if (value == null) { throw new NullPointerException(); }
        ensureButtonsIsMutable();
        buttons_.add(index, value);
        onChanged();
      } else {
        buttonsBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addButtons(
        CardAction.Builder builderForValue) {
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.add(builderForValue.build());
        onChanged();
      } else {
        buttonsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addButtons(
        int index, CardAction.Builder builderForValue) {
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.add(index, builderForValue.build());
        onChanged();
      } else {
        buttonsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllButtons(
        Iterable<? extends CardAction> values) {
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        // Adds the elements after making the list private. A null element is rejected with
        // NullPointerException.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, buttons_);
        onChanged();
      } else {
        buttonsBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearButtons() {
      if (buttonsBuilder_ == null) {
        // Plain mode swaps in the shared empty list and clears bit 0x80. Builder mode empties the
        // nested builder but keeps it.
        buttons_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
      } else {
        buttonsBuilder_.clear();
      }
      return this;
    }
    public Builder removeButtons(int index) {
      if (buttonsBuilder_ == null) {
        ensureButtonsIsMutable();
        buttons_.remove(index);
        onChanged();
      } else {
        buttonsBuilder_.remove(index);
      }
      return this;
    }
    public CardAction.Builder getButtonsBuilder(
        int index) {
      // Asking for an element builder switches buttons to builder mode until clear, and edits
      // through it show up in later builds.
      return internalGetButtonsFieldBuilder().getBuilder(index);
    }
    public CardActionOrBuilder getButtonsOrBuilder(
        int index) {
      if (buttonsBuilder_ == null) {
        return buttons_.get(index);
      } else {
        return buttonsBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends CardActionOrBuilder>
         getButtonsOrBuilderList() {
      if (buttonsBuilder_ != null) {
        return buttonsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(buttons_);
      }
    }
    public CardAction.Builder addButtonsBuilder() {
      // Appends a default CardAction element and returns its builder, so the list grows by one
      // before any field is set.
      return internalGetButtonsFieldBuilder().addBuilder(
          CardAction.getDefaultInstance());
    }
    public CardAction.Builder addButtonsBuilder(
        int index) {
      return internalGetButtonsFieldBuilder().addBuilder(
          index, CardAction.getDefaultInstance());
    }
    public java.util.List<CardAction.Builder>
         getButtonsBuilderList() {
      return internalGetButtonsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CardAction, CardAction.Builder, CardActionOrBuilder>
        internalGetButtonsFieldBuilder() {
      if (buttonsBuilder_ == null) {
        // Hands over buttons_ together with whether it is privately owned (bit 0x80), so the
        // nested builder knows whether it must copy a shared list before changing it. buttons_ is
        // then nulled.
        buttonsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CardAction, CardAction.Builder, CardActionOrBuilder>(
                buttons_,
                ((bitField0_ & 0x00000080) != 0),
                getParentForChildren(),
                isClean());
        buttons_ = null;
      }
      return buttonsBuilder_;
    }

    private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
    @Override
    public com.google.protobuf.ByteString getPayload() {
      return payload_;
    }
    public Builder setPayload(com.google.protobuf.ByteString value) {
      // Any non-null bytes are accepted. An empty payload is copied by buildPartial because bit
      // 0x100 is set, but writeTo skips it.
      if (value == null) { throw new NullPointerException(); }
      payload_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    public Builder clearPayload() {
      bitField0_ = (bitField0_ & ~0x00000100);
      payload_ = getDefaultInstance().getPayload();
      onChanged();
      return this;
    }

  }

  /**
   * The shared message with every field at its default. newBuilder, mergeFrom and toBuilder
   * compare against it by identity.
   */
  private static final com.evtefen.im.v2.CardMsg DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.evtefen.im.v2.CardMsg();
  }

  public static com.evtefen.im.v2.CardMsg getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CardMsg>
      PARSER = new com.google.protobuf.AbstractParser<CardMsg>() {
    @Override
    public CardMsg parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On any failure, the fields read so far are built and attached to the exception with
        // setUnfinishedMessage.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other IOExceptions are wrapped, so this method only ever throws
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // No initialization check is made here; the library's parseFrom methods run that check on
      // the returned message.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<CardMsg> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<CardMsg> getParserForType() {
    return PARSER;
  }

  @Override
  public com.evtefen.im.v2.CardMsg getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
