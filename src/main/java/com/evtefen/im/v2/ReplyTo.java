/*
 * Holds an immutable protocol buffer record describing the message being replied to: a server-side
 * id, a client-side id, the sender's uid, a message type enum, preview text and a timestamp.
 * Instances come either from the nested Builder or from PARSER. The Builder collects values and
 * marks each set field in a bitmask, and buildPartial then copies only the marked fields. PARSER
 * feeds a fresh Builder through its stream mergeFrom. Serialization writes only fields that differ
 * from their defaults, followed by any unknown fields kept from parsing. String fields are stored
 * as either String or UTF-8 ByteString and converted lazily, caching the last form requested.
 */
package com.evtefen.im.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * A snapshot of the message a Message is replying to
 *
 * Protobuf type {@code com.evtefen.im.v2.ReplyTo}
 */
public final class ReplyTo extends
    GeneratedMessage implements
    ReplyToOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load, before DEFAULT_INSTANCE is created further down. It checks that the
    // protobuf runtime on the classpath is compatible with the version stated here. An
    // incompatible runtime makes class initialization fail.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ReplyTo");
  }
  /**
   * Used by Builder.buildPartial. The field initializers give every field its default, and
   * buildPartial0 then overwrites only the fields the builder marked as set. The base constructor
   * picks up the builder's unknown fields.
   */
  private ReplyTo(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used only to build the shared default instance. It restates the field-initializer defaults.
   */
  private ReplyTo() {
    clientMsgId_ = "";
    fromUid_ = "";
    msgType_ = 0;
    previewText_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return com.evtefen.im.v2.Chat.internal_static_im_v2_ReplyTo_descriptor;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return com.evtefen.im.v2.Chat.internal_static_im_v2_ReplyTo_descriptor;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized wires the reflective accessors for this class and its
    // Builder on first use; later calls return the same table.
    return com.evtefen.im.v2.Chat.internal_static_im_v2_ReplyTo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evtefen.im.v2.ReplyTo.class, com.evtefen.im.v2.ReplyTo.Builder.class);
  }

  /**
   * Each field-number constant is used in writeTo, in getSerializedSize and, mixed with the
   * field's value, in hashCode.
   */
  public static final int SERVER_MSG_ID_FIELD_NUMBER = 1;
  /**
   * Zero is both the default and the value writeTo omits, so after a round trip a zero id cannot
   * be told apart from an absent one.
   */
  private long serverMsgId_ = 0L;
  /**
   * <code>fixed64 server_msg_id = 1;</code>
   * @return The serverMsgId.
   */
  @Override
  public long getServerMsgId() {
    return serverMsgId_;
  }

  public static final int CLIENT_MSG_ID_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString. It is volatile so that the converted form cached by one
   * getter is seen by other threads. Both forms are immutable, so swapping one for the other never
   * changes the logical value.
   */
  @SuppressWarnings("serial")
  private volatile Object clientMsgId_ = "";
  /**
   * <code>string client_msg_id = 2;</code>
   * @return The clientMsgId.
   */
  @Override
  public String getClientMsgId() {
    // Decodes a parsed ByteString once and stores the String back, so later calls take the
    // instanceof fast path. Every ByteString stored here has already passed a UTF-8 check in
    // parsing or in setClientMsgIdBytes, so decoding loses nothing.
    Object ref = clientMsgId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      clientMsgId_ = s;
      return s;
    }
  }
  /**
   * <code>string client_msg_id = 2;</code>
   * @return The bytes for clientMsgId.
   */
  @Override
  public ByteString
      getClientMsgIdBytes() {
    // Mirror of the String getter: it encodes once and caches the ByteString, which serialization
    // can then reuse without encoding again.
    Object ref = clientMsgId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      clientMsgId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int FROM_UID_FIELD_NUMBER = 3;
  /**
   * Same dual String/ByteString storage and lazy caching as clientMsgId_.
   */
  @SuppressWarnings("serial")
  private volatile Object fromUid_ = "";
  /**
   * <code>string from_uid = 3;</code>
   * @return The fromUid.
   */
  @Override
  public String getFromUid() {
    Object ref = fromUid_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      fromUid_ = s;
      return s;
    }
  }
  /**
   * <code>string from_uid = 3;</code>
   * @return The bytes for fromUid.
   */
  @Override
  public ByteString
      getFromUidBytes() {
    Object ref = fromUid_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      fromUid_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MSG_TYPE_FIELD_NUMBER = 4;
  /**
   * Stored as the raw wire number rather than the enum. Numbers unknown to MsgType therefore
   * survive parsing and reserialization unchanged.
   */
  private int msgType_ = 0;
  /**
   * <code>.im.v2.MsgType msg_type = 4;</code>
   * @return The enum numeric value on the wire for msgType.
   */
  @Override public int getMsgTypeValue() {
    return msgType_;
  }
  /**
   * <code>.im.v2.MsgType msg_type = 4;</code>
   * @return The msgType.
   */
  @Override public com.evtefen.im.v2.MsgType getMsgType() {
    // forNumber yields null for a number MsgType does not define, and that case is reported as
    // UNRECOGNIZED. getMsgTypeValue still returns the raw number.
    com.evtefen.im.v2.MsgType result = com.evtefen.im.v2.MsgType.forNumber(msgType_);
    return result == null ? com.evtefen.im.v2.MsgType.UNRECOGNIZED : result;
  }

  public static final int PREVIEW_TEXT_FIELD_NUMBER = 5;
  /**
   * Same dual String/ByteString storage and lazy caching as clientMsgId_.
   */
  @SuppressWarnings("serial")
  private volatile Object previewText_ = "";
  /**
   * <code>string preview_text = 5;</code>
   * @return The previewText.
   */
  @Override
  public String getPreviewText() {
    Object ref = previewText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      previewText_ = s;
      return s;
    }
  }
  /**
   * <code>string preview_text = 5;</code>
   * @return The bytes for previewText.
   */
  @Override
  public ByteString
      getPreviewTextBytes() {
    Object ref = previewText_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      previewText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 6;
  /**
   * The field is uint64 on the wire but held in a signed long. Values above Long.MAX_VALUE read
   * back as negative numbers. writeTo still encodes them, since the only test is against zero.
   */
  private long timestamp_ = 0L;
  /**
   * <code>uint64 timestamp = 6;</code>
   * @return The timestamp.
   */
  @Override
  public long getTimestamp() {
    return timestamp_;
  }

  /**
   * Cache for isInitialized: -1 means not computed yet, 0 means false, 1 means true. ReplyTo has
   * no required fields, so the check always ends at true.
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
                      throws IOException {
    // Fields are written in ascending field-number order, each only when it differs from its
    // default: zero, an empty string, or the unspecified enum number.
    if (serverMsgId_ != 0L) {
      output.writeFixed64(1, serverMsgId_);
    }
    if (!GeneratedMessage.isStringEmpty(clientMsgId_)) {
      GeneratedMessage.writeString(output, 2, clientMsgId_);
    }
    if (!GeneratedMessage.isStringEmpty(fromUid_)) {
      GeneratedMessage.writeString(output, 3, fromUid_);
    }
    if (msgType_ != com.evtefen.im.v2.MsgType.MSG_TYPE_UNSPECIFIED.getNumber()) {
      output.writeEnum(4, msgType_);
    }
    if (!GeneratedMessage.isStringEmpty(previewText_)) {
      GeneratedMessage.writeString(output, 5, previewText_);
    }
    if (timestamp_ != 0L) {
      output.writeUInt64(6, timestamp_);
    }
    // Unknown fields kept from parsing are appended last, so fields this class does not define are
    // passed through.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 and is filled on the first call. The cache stays valid because no
    // field of a built message changes its logical value.
    int size = memoizedSize;
    if (size != -1) return size;

    // Example: serverMsgId 5, clientMsgId "abc", timestamp 300, everything else default. The
    // fixed64 costs 1 tag byte plus 8 = 9. The string costs 1 tag + 1 length + 3 = 5. The uint64
    // costs 1 tag + 2 varint bytes = 3. The total is 17.
    size = 0;
    if (serverMsgId_ != 0L) {
      size += CodedOutputStream
        .computeFixed64Size(1, serverMsgId_);
    }
    if (!GeneratedMessage.isStringEmpty(clientMsgId_)) {
      size += GeneratedMessage.computeStringSize(2, clientMsgId_);
    }
    if (!GeneratedMessage.isStringEmpty(fromUid_)) {
      size += GeneratedMessage.computeStringSize(3, fromUid_);
    }
    if (msgType_ != com.evtefen.im.v2.MsgType.MSG_TYPE_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, msgType_);
    }
    if (!GeneratedMessage.isStringEmpty(previewText_)) {
      size += GeneratedMessage.computeStringSize(5, previewText_);
    }
    if (timestamp_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(6, timestamp_);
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
    // Objects that are not a ReplyTo are left to the base class's equals.
    if (!(obj instanceof com.evtefen.im.v2.ReplyTo)) {
      return super.equals(obj);
    }
    com.evtefen.im.v2.ReplyTo other = (com.evtefen.im.v2.ReplyTo) obj;

    // Strings are compared through their getters, so a String in one message and an equal
    // ByteString in the other still compare equal.
    if (getServerMsgId()
        != other.getServerMsgId()) return false;
    if (!getClientMsgId()
        .equals(other.getClientMsgId())) return false;
    if (!getFromUid()
        .equals(other.getFromUid())) return false;
    // Compared as raw numbers, so two different unrecognized numbers are unequal even though both
    // report UNRECOGNIZED.
    if (msgType_ != other.msgType_) return false;
    if (!getPreviewText()
        .equals(other.getPreviewText())) return false;
    if (getTimestamp()
        != other.getTimestamp()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not computed yet. A hash that happens to come out as 0 is recomputed on every
    // call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field adds its field number and then its value, mixed with distinct primes. Strings are
    // hashed through their String form, so the result agrees with equals whichever form is stored.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SERVER_MSG_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getServerMsgId());
    hash = (37 * hash) + CLIENT_MSG_ID_FIELD_NUMBER;
    hash = (53 * hash) + getClientMsgId().hashCode();
    hash = (37 * hash) + FROM_UID_FIELD_NUMBER;
    hash = (53 * hash) + getFromUid().hashCode();
    hash = (37 * hash) + MSG_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + msgType_;
    hash = (37 * hash) + PREVIEW_TEXT_FIELD_NUMBER;
    hash = (53 * hash) + getPreviewText().hashCode();
    hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getTimestamp());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER. The stream variants go through
   * parseWithIOException, so an IOException from the stream is rethrown as itself rather than
   * wrapped.
   */
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * back to back from one stream. It returns null if the stream is already at its end.
   */
  public static com.evtefen.im.v2.ReplyTo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.evtefen.im.v2.ReplyTo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evtefen.im.v2.ReplyTo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance takes the toBuilder shortcut, so every new builder starts empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evtefen.im.v2.ReplyTo prototype) {
    // Copies the prototype's non-default fields and its unknown fields into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped. Any other instance is
    // merged, which copies only non-default values, the same values serialization would carry.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The builder is tied to a parent, so its onChanged calls notify that parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A snapshot of the message a Message is replying to
   * </pre>
   *
   * Protobuf type {@code com.evtefen.im.v2.ReplyTo}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      com.evtefen.im.v2.ReplyToOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.evtefen.im.v2.Chat.internal_static_im_v2_ReplyTo_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evtefen.im.v2.Chat.internal_static_im_v2_ReplyTo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evtefen.im.v2.ReplyTo.class, com.evtefen.im.v2.ReplyTo.Builder.class);
    }

    // Construct using com.evtefen.im.v2.ReplyTo.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets every field and the presence bitmask. After clear, buildPartial skips buildPartial0
      // entirely because bitField0_ is 0.
      super.clear();
      bitField0_ = 0;
      serverMsgId_ = 0L;
      clientMsgId_ = "";
      fromUid_ = "";
      msgType_ = 0;
      previewText_ = "";
      timestamp_ = 0L;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return com.evtefen.im.v2.Chat.internal_static_im_v2_ReplyTo_descriptor;
    }

    @Override
    public com.evtefen.im.v2.ReplyTo getDefaultInstanceForType() {
      return com.evtefen.im.v2.ReplyTo.getDefaultInstance();
    }

    @Override
    public com.evtefen.im.v2.ReplyTo build() {
      // ReplyTo.isInitialized always returns true, so this branch never throws and build behaves
      // like buildPartial.
      com.evtefen.im.v2.ReplyTo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.evtefen.im.v2.ReplyTo buildPartial() {
      // The new message starts with defaults, and only fields whose bit is set are copied. The
      // copied values are primitives or immutable strings, so later setter calls on this builder
      // do not reach the built message.
      com.evtefen.im.v2.ReplyTo result = new com.evtefen.im.v2.ReplyTo(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evtefen.im.v2.ReplyTo result) {
      // Bit layout: 0x01 serverMsgId, 0x02 clientMsgId, 0x04 fromUid, 0x08 msgType, 0x10
      // previewText, 0x20 timestamp. A set bit means a setter, merge or parse wrote the field,
      // even when the value written was the default.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.serverMsgId_ = serverMsgId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.clientMsgId_ = clientMsgId_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.fromUid_ = fromUid_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.msgType_ = msgType_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.previewText_ = previewText_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.timestamp_ = timestamp_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Another ReplyTo takes the typed path below. Any other Message is merged by the base class
      // through descriptors.
      if (other instanceof com.evtefen.im.v2.ReplyTo) {
        return mergeFrom((com.evtefen.im.v2.ReplyTo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evtefen.im.v2.ReplyTo other) {
      // A field in other overwrites this builder's value only when it is non-default, so merging
      // can never reset a field to zero or empty. Example: the builder has fromUid "u1", and other
      // has an empty fromUid and timestamp 7. fromUid stays "u1" and timestamp becomes 7.
      if (other == com.evtefen.im.v2.ReplyTo.getDefaultInstance()) return this;
      if (other.getServerMsgId() != 0L) {
        setServerMsgId(other.getServerMsgId());
      }
      if (!other.getClientMsgId().isEmpty()) {
        // Takes other's stored object as it is, String or ByteString, without converting. Both
        // forms are immutable, so sharing the reference does not link the two.
        clientMsgId_ = other.clientMsgId_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getFromUid().isEmpty()) {
        fromUid_ = other.fromUid_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      // Tested on the raw number, so a non-zero number that MsgType does not define is copied as
      // well.
      if (other.msgType_ != 0) {
        setMsgTypeValue(other.getMsgTypeValue());
      }
      if (!other.getPreviewText().isEmpty()) {
        previewText_ = other.previewText_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      if (other.getTimestamp() != 0L) {
        setTimestamp(other.getTimestamp());
      }
      // Unknown fields are merged into the existing set rather than replacing it, and onChanged
      // runs even if nothing was copied.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // ReplyTo has no required fields, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. Each tag is the field
          // number shifted left by 3, OR'd with the wire type. 9 is field 1 as fixed64 (1<<3|1).
          // 18, 26 and 42 are fields 2, 3 and 5, length-delimited. 32 and 48 are fields 4 and 6 as
          // varints.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 9: {
              // A repeated occurrence of a field overwrites the earlier value, so the last one on
              // the wire wins.
              serverMsgId_ = input.readFixed64();
              bitField0_ |= 0x00000001;
              break;
            } // case 9
            case 18: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8.
              // That is why the String getters can decode without checking.
              clientMsgId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              fromUid_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 32: {
              // readEnum returns the raw number without checking it against MsgType, so unknown
              // values are kept.
              msgType_ = input.readEnum();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 42: {
              previewText_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 48: {
              timestamp_ = input.readUInt64();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            default: {
              // Any other tag is kept in the unknown field set, whether its field is not defined
              // here or its wire type does not match. parseUnknownField returns false only for an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the protobuf exception only wraps one;
        // otherwise it rethrows the exception itself.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder learns about the fields read before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bitmask read by buildPartial0, one bit per field. The layout is listed there.
     */
    private int bitField0_;

    private long serverMsgId_ ;
    /**
     * <code>fixed64 server_msg_id = 1;</code>
     * @return The serverMsgId.
     */
    @Override
    public long getServerMsgId() {
      return serverMsgId_;
    }
    /**
     * <code>fixed64 server_msg_id = 1;</code>
     * @param value The serverMsgId to set.
     * @return This builder for chaining.
     */
    public Builder setServerMsgId(long value) {

      // No range check: any long, including 0, is accepted and marks the field as set.
      serverMsgId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>fixed64 server_msg_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerMsgId() {
      // Clears both the bit and the value, so buildPartial leaves the message's own default in
      // place.
      bitField0_ = (bitField0_ & ~0x00000001);
      serverMsgId_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, depending on whether a setter or parse supplied it. The
     * getters convert and cache lazily, as in the message.
     */
    private Object clientMsgId_ = "";
    /**
     * <code>string client_msg_id = 2;</code>
     * @return The clientMsgId.
     */
    public String getClientMsgId() {
      Object ref = clientMsgId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        clientMsgId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string client_msg_id = 2;</code>
     * @return The bytes for clientMsgId.
     */
    public ByteString
        getClientMsgIdBytes() {
      Object ref = clientMsgId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        clientMsgId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string client_msg_id = 2;</code>
     * @param value The clientMsgId to set.
     * @return This builder for chaining.
     */
    public Builder setClientMsgId(
        String value) {
      // Null is rejected. An empty string is accepted and marks the field set, though writeTo will
      // still omit it.
      if (value == null) { throw new NullPointerException(); }
      clientMsgId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string client_msg_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearClientMsgId() {
      // Restores the default instance's value and drops the presence bit.
      clientMsgId_ = getDefaultInstance().getClientMsgId();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string client_msg_id = 2;</code>
     * @param value The bytes for clientMsgId to set.
     * @return This builder for chaining.
     */
    public Builder setClientMsgIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // checkByteStringIsUtf8 throws IllegalArgumentException on malformed UTF-8. This gives the
      // same guarantee that parsing gives.
      checkByteStringIsUtf8(value);
      clientMsgId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private Object fromUid_ = "";
    /**
     * <code>string from_uid = 3;</code>
     * @return The fromUid.
     */
    public String getFromUid() {
      Object ref = fromUid_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        fromUid_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string from_uid = 3;</code>
     * @return The bytes for fromUid.
     */
    public ByteString
        getFromUidBytes() {
      Object ref = fromUid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fromUid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string from_uid = 3;</code>
     * @param value The fromUid to set.
     * @return This builder for chaining.
     */
    public Builder setFromUid(
        String value) {
      // Null is rejected. An empty string is accepted and marks the field set, though writeTo will
      // still omit it.
      if (value == null) { throw new NullPointerException(); }
      fromUid_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>string from_uid = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearFromUid() {
      fromUid_ = getDefaultInstance().getFromUid();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>string from_uid = 3;</code>
     * @param value The bytes for fromUid to set.
     * @return This builder for chaining.
     */
    public Builder setFromUidBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects malformed UTF-8 with IllegalArgumentException, as setClientMsgIdBytes does.
      checkByteStringIsUtf8(value);
      fromUid_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private int msgType_ = 0;
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     * @return The enum numeric value on the wire for msgType.
     */
    @Override public int getMsgTypeValue() {
      return msgType_;
    }
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     * @param value The enum numeric value on the wire for msgType to set.
     * @return This builder for chaining.
     */
    public Builder setMsgTypeValue(int value) {
      // Accepts any int, including numbers MsgType does not define. For such numbers getMsgType
      // reports UNRECOGNIZED, while the number itself is kept for serialization.
      msgType_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     * @return The msgType.
     */
    @Override
    public com.evtefen.im.v2.MsgType getMsgType() {
      com.evtefen.im.v2.MsgType result = com.evtefen.im.v2.MsgType.forNumber(msgType_);
      return result == null ? com.evtefen.im.v2.MsgType.UNRECOGNIZED : result;
    }
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     * @param value The msgType to set.
     * @return This builder for chaining.
     */
    public Builder setMsgType(com.evtefen.im.v2.MsgType value) {
      // UNRECOGNIZED has no wire number, and its getNumber throws IllegalArgumentException. Use
      // setMsgTypeValue to store an unknown number instead.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      msgType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.im.v2.MsgType msg_type = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearMsgType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // 0 is the number that mergeFrom(ReplyTo) treats as unset.
      msgType_ = 0;
      onChanged();
      return this;
    }

    private Object previewText_ = "";
    /**
     * <code>string preview_text = 5;</code>
     * @return The previewText.
     */
    public String getPreviewText() {
      Object ref = previewText_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        previewText_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string preview_text = 5;</code>
     * @return The bytes for previewText.
     */
    public ByteString
        getPreviewTextBytes() {
      Object ref = previewText_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        previewText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string preview_text = 5;</code>
     * @param value The previewText to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewText(
        String value) {
      // Null is rejected. An empty string is accepted and marks the field set, though writeTo will
      // still omit it.
      if (value == null) { throw new NullPointerException(); }
      previewText_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>string preview_text = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviewText() {
      previewText_ = getDefaultInstance().getPreviewText();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>string preview_text = 5;</code>
     * @param value The bytes for previewText to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewTextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Rejects malformed UTF-8 with IllegalArgumentException, as the other bytes setters do.
      checkByteStringIsUtf8(value);
      previewText_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    private long timestamp_ ;
    /**
     * <code>uint64 timestamp = 6;</code>
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>uint64 timestamp = 6;</code>
     * @param value The timestamp to set.
     * @return This builder for chaining.
     */
    public Builder setTimestamp(long value) {

      // Any long is stored. Negative values stand for uint64 values above Long.MAX_VALUE and are
      // written as 10-byte varints.
      timestamp_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 timestamp = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000020);
      timestamp_ = 0L;
      onChanged();
      return this;
    }

  }

  /**
   * Created in a static block that runs after the version check. It is returned by
   * getDefaultInstance and getDefaultInstanceForType, starts every newBuilder, and supplies the
   * values the string clear methods restore.
   */
  private static final com.evtefen.im.v2.ReplyTo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.evtefen.im.v2.ReplyTo();
  }

  public static com.evtefen.im.v2.ReplyTo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ReplyTo>
      PARSER = new AbstractParser<ReplyTo>() {
    @Override
    public ReplyTo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A fresh builder reads the whole input and buildPartial turns it into the message. On every
      // failure path, whatever was read so far is attached as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted into InvalidProtocolBufferException so callers see only the parser's declared
        // exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other IOException from the input is wrapped for the same reason and still carries
        // the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * The one shared parser instance, also used by every parseFrom and parseDelimitedFrom overload.
   */
  public static Parser<ReplyTo> parser() {
    return PARSER;
  }

  @Override
  public Parser<ReplyTo> getParserForType() {
    return PARSER;
  }

  @Override
  public com.evtefen.im.v2.ReplyTo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
