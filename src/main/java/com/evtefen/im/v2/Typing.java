/*
 * Holds one typing-indicator message with four fields: a conversation type enum, a conversation
 * id, a sender uid and a typing flag, in the protocol buffers wire format. Instances are built by
 * the nested Builder or decoded by PARSER, which fills a fresh Builder through its stream-reading
 * mergeFrom and then calls buildPartial. The Builder records each assigned field in bitField0_,
 * and buildPartial0 copies only those fields onto the new message. Serialization writes only
 * fields that differ from their defaults, and the serialized size and hash are cached after the
 * first computation. Each string field holds either a String or a UTF-8 ByteString and switches
 * form when the other form is requested.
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
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * Typing 指示
 * </pre>
 *
 * Protobuf type {@code com.evtefen.im.v2.Typing}
 */
public final class Typing extends GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.Typing)
    TypingOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Runs when the class is first loaded and throws if the protobuf runtime on the classpath is
    // not compatible with the gencode version declared here, so mismatches fail early rather than
    // during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 1,
        /* suffix= */ "",
        "Typing");
  }
  // Use Typing.newBuilder() to construct.
  private Typing(GeneratedMessage.Builder<?> builder) {
    // The superclass takes its unknown fields from the builder; the four field values are assigned
    // afterwards by Builder.buildPartial0.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE, so every field starts at its proto3 default: enum number
   * 0, empty strings and false.
   */
  private Typing() {
    convType_ = 0;
    convId_ = "";
    fromUid_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return State.internal_static_im_v2_Typing_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors for Typing and its Builder on first use; later calls return
    // the already initialized table.
    return State.internal_static_im_v2_Typing_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Typing.class, Typing.Builder.class);
  }

  public static final int CONV_TYPE_FIELD_NUMBER = 1;
  /**
   * Keeps the raw enum number rather than a ConvType, so a value this ConvType has no constant for
   * survives a parse and re-serialize unchanged.
   */
  private int convType_ = 0;
  /**
   * <code>.im.v2.ConvType conv_type = 1;</code>
   * @return The enum numeric value on the wire for convType.
   */
  @Override public int getConvTypeValue() {
    return convType_;
  }
  /**
   * <code>.im.v2.ConvType conv_type = 1;</code>
   * @return The convType.
   */
  @Override public ConvType getConvType() {
    // forNumber returns null for a number with no ConvType constant; that case maps to
    // UNRECOGNIZED, while getConvTypeValue still returns the raw number.
    ConvType result = ConvType.forNumber(convType_);
    return result == null ? ConvType.UNRECOGNIZED : result;
  }

  public static final int CONV_ID_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; volatile so that the form cached by one getter is
   * visible to other threads, and a race only repeats the same conversion.
   */
  @SuppressWarnings("serial")
  private volatile Object convId_ = "";
  /**
   * <code>string conv_id = 2;</code>
   * @return The convId.
   */
  @Override
  public String getConvId() {
    Object ref = convId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Decodes the bytes once and stores the String back into the field, so later calls take the
      // fast String branch.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      convId_ = s;
      return s;
    }
  }
  /**
   * <code>string conv_id = 2;</code>
   * @return The bytes for convId.
   */
  @Override
  public ByteString getConvIdBytes() {
    Object ref = convId_;
    if (ref instanceof String) {
      // Encodes once and caches the ByteString; the field keeps that form until getConvId converts
      // it back.
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      convId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int FROM_UID_FIELD_NUMBER = 3;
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
      // Same lazy decode-and-cache as getConvId, applied to the sender uid.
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
  public ByteString getFromUidBytes() {
    Object ref = fromUid_;
    if (ref instanceof String) {
      // Same encode-and-cache as getConvIdBytes, applied to the sender uid.
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      fromUid_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IS_TYPING_FIELD_NUMBER = 4;
  private boolean isTyping_ = false;
  /**
   * <code>bool is_typing = 4;</code>
   * @return The isTyping.
   */
  @Override
  public boolean getIsTyping() {
    return isTyping_;
  }

  /**
   * Cached answer for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first call always records and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Default values are omitted from the output, so a message whose fields are all defaults and
    // which has no unknown fields serializes to zero bytes. Fields are written in field-number
    // order.
    if (convType_
        != ConvType.CONV_TYPE_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, convType_);
    }
    if (!GeneratedMessage.isStringEmpty(convId_)) {
      GeneratedMessage.writeString(output, 2, convId_);
    }
    if (!GeneratedMessage.isStringEmpty(fromUid_)) {
      GeneratedMessage.writeString(output, 3, fromUid_);
    }
    if (isTyping_ != false) {
      output.writeBool(4, isTyping_);
    }
    // Unknown fields kept from an earlier parse are written after the known ones, so data from
    // newer senders is passed through.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; after the first computation the stored total is returned without
    // walking the fields again.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (convType_
        != ConvType.CONV_TYPE_UNSPECIFIED.getNumber()) {
      // Example: a conv_type of 2 costs one tag byte plus one varint byte, so 2 bytes; a conv_id
      // of "abc" costs tag, length and three bytes, so 5; is_typing true costs 2.
      size += CodedOutputStream.computeEnumSize(1, convType_);
    }
    if (!GeneratedMessage.isStringEmpty(convId_)) {
      size += GeneratedMessage.computeStringSize(2, convId_);
    }
    if (!GeneratedMessage.isStringEmpty(fromUid_)) {
      size += GeneratedMessage.computeStringSize(3, fromUid_);
    }
    if (isTyping_ != false) {
      size += CodedOutputStream.computeBoolSize(4, isTyping_);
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
    // Objects that are not Typing are handed to the superclass comparison instead of returning
    // false here.
    if (!(obj instanceof Typing)) {
      return super.equals(obj);
    }
    Typing other = (Typing) obj;

    // Compares raw enum numbers, so two unrecognized values are equal only when their numbers
    // match.
    if (convType_ != other.convType_) return false;
    if (!getConvId()
        .equals(other.getConvId())) return false;
    if (!getFromUid()
        .equals(other.getFromUid())) return false;
    if (getIsTyping()
        != other.getIsTyping()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks an uncomputed hash, so a hash that happens to come out as 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, then each field number followed by its value, then the unknown fields,
    // using the same data equals compares, so equal messages get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CONV_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + convType_;
    hash = (37 * hash) + CONV_ID_FIELD_NUMBER;
    hash = (53 * hash) + getConvId().hashCode();
    hash = (37 * hash) + FROM_UID_FIELD_NUMBER;
    hash = (53 * hash) + getFromUid().hashCode();
    hash = (37 * hash) + IS_TYPING_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsTyping());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER; the in-memory forms report malformed data as
   * InvalidProtocolBufferException.
   */
  public static Typing parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Typing parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Typing parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Typing parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Typing parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Typing parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms go through parseWithIOException so that an I/O failure of the stream itself
   * surfaces as an IOException, not as a parse error.
   */
  public static Typing parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Typing parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from a single stream; returns null if the stream is already at its end.
   */
  public static Typing parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static Typing parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Typing parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static Typing parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Calling toBuilder on the default instance yields an empty Builder with no field bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Typing prototype) {
    // Copies only the prototype's non-default fields and unknown fields into the fresh Builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Starting from the default instance there is nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports changes to it through onChanged, which is how nested
    // message builders stay in sync.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Typing 指示
   * </pre>
   *
   * Protobuf type {@code com.evtefen.im.v2.Typing}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.Typing)
      TypingOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return State.internal_static_im_v2_Typing_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return State.internal_static_im_v2_Typing_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Typing.class, Typing.Builder.class);
    }

    // Construct using com.evtefen.im.v2.Typing.Builder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the presence bits means a buildPartial right after clear copies nothing and
      // yields a message equal to the default.
      bitField0_ = 0;
      convType_ = 0;
      convId_ = "";
      fromUid_ = "";
      isTyping_ = false;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return State.internal_static_im_v2_Typing_descriptor;
    }

    @Override
    public Typing getDefaultInstanceForType() {
      return Typing.getDefaultInstance();
    }

    @Override
    public Typing build() {
      // isInitialized always returns true for this type, so build never throws here and gives the
      // same result as buildPartial.
      Typing result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Typing buildPartial() {
      Typing result = new Typing(this);
      // When no field was set, the copy is skipped and the result keeps the defaults from the
      // constructor.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(Typing result) {
      // Bit masks: 0x1 conv_type, 0x2 conv_id, 0x4 from_uid, 0x8 is_typing. For example, after
      // setConvId and setIsTyping, bitField0_ is 0x0A, so only convId_ and isTyping_ are copied.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.convType_ = convType_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.convId_ = convId_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.fromUid_ = fromUid_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.isTyping_ = isTyping_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of another Java type are merged field by field through the superclass's
      // descriptor-based merge.
      if (other instanceof Typing) {
        return mergeFrom((Typing)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Typing other) {
      // Comparing by reference against the default instance avoids walking fields that are all
      // defaults.
      if (other == Typing.getDefaultInstance()) return this;
      // Only non-default values overwrite the builder, so merging a message whose is_typing is
      // false never clears a true already set here.
      if (other.convType_ != 0) {
        setConvTypeValue(other.getConvTypeValue());
      }
      if (!other.getConvId().isEmpty()) {
        // The stored object is copied as is, so a ByteString stays undecoded until a getter needs
        // the String.
        convId_ = other.convId_;
        bitField0_ |= 0x00000002;
        onChanged();
      }
      if (!other.getFromUid().isEmpty()) {
        fromUid_ = other.fromUid_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      if (other.getIsTyping() != false) {
        setIsTyping(other.getIsTyping());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three OR the wire type: 8 is field 1 varint,
          // 18 field 2 length-delimited, 26 field 3 length-delimited, 32 field 4 varint, and 0
          // marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // readEnum accepts any number, including ones with no ConvType constant; they are
              // kept as raw numbers.
              convType_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException instead of
              // being stored.
              convId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              fromUid_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 32: {
              isTyping_ = input.readBool();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            // Unrecognized tags, including a known field number sent with an unexpected wire type,
            // are kept as unknown fields; a false return means an end-group tag, which stops the
            // loop.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // When the parse error wraps an underlying IOException, that IOException is rethrown in
        // its place.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder is told about the fields already merged before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bits for fields assigned on this builder; buildPartial0 reads them to decide which
     * values to copy.
     */
    private int bitField0_;

    private int convType_ = 0;
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @return The enum numeric value on the wire for convType.
     */
    @Override public int getConvTypeValue() {
      return convType_;
    }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @param value The enum numeric value on the wire for convType to set.
     * @return This builder for chaining.
     */
    public Builder setConvTypeValue(int value) {
      // Accepts any int without validation, so numbers with no ConvType constant are stored
      // unchanged.
      convType_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @return The convType.
     */
    @Override
    public ConvType getConvType() {
      ConvType result = ConvType.forNumber(convType_);
      return result == null ? ConvType.UNRECOGNIZED : result;
    }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @param value The convType to set.
     * @return This builder for chaining.
     */
    public Builder setConvType(ConvType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      convType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.im.v2.ConvType conv_type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearConvType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Clearing restores enum number 0 and drops the presence bit, so buildPartial0 will not copy
      // this field.
      convType_ = 0;
      onChanged();
      return this;
    }

    private Object convId_ = "";
    /**
     * <code>string conv_id = 2;</code>
     * @return The convId.
     */
    public String getConvId() {
      Object ref = convId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        convId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string conv_id = 2;</code>
     * @return The bytes for convId.
     */
    public ByteString getConvIdBytes() {
      Object ref = convId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        convId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string conv_id = 2;</code>
     * @param value The convId to set.
     * @return This builder for chaining.
     */
    public Builder setConvId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      convId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>string conv_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearConvId() {
      // Resets to the default instance's value, the empty string, and removes the presence bit.
      convId_ = getDefaultInstance().getConvId();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>string conv_id = 2;</code>
     * @param value The bytes for convId to set.
     * @return This builder for chaining.
     */
    public Builder setConvIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws if the bytes are not valid UTF-8, so getConvId can always decode what is stored.
      checkByteStringIsUtf8(value);
      convId_ = value;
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
    public ByteString getFromUidBytes() {
      Object ref = fromUid_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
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
      if (value == null) { throw new NullPointerException(); }
      // Setting an empty string still sets the presence bit, though writeTo omits the empty value.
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
      // Same UTF-8 check as setConvIdBytes, so getFromUid can always decode the stored bytes.
      checkByteStringIsUtf8(value);
      fromUid_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private boolean isTyping_ ;
    /**
     * <code>bool is_typing = 4;</code>
     * @return The isTyping.
     */
    @Override
    public boolean getIsTyping() {
      return isTyping_;
    }
    /**
     * <code>bool is_typing = 4;</code>
     * @param value The isTyping to set.
     * @return This builder for chaining.
     */
    public Builder setIsTyping(boolean value) {

      // A false value is stored and marked present, yet writeTo still leaves it off the wire
      // because it equals the default.
      isTyping_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>bool is_typing = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsTyping() {
      // Drops the presence bit first and then restores false, the default.
      bitField0_ = (bitField0_ & ~0x00000008);
      isTyping_ = false;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.Typing)
  }

  // @@protoc_insertion_point(class_scope:com.evtefen.im.v2.Typing)
  private static final Typing DEFAULT_INSTANCE;
  static {
    // Built once when the class loads; newBuilder, toBuilder and mergeFrom all compare against or
    // start from this shared instance.
    DEFAULT_INSTANCE = new Typing();
  }

  public static Typing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<Typing>
      PARSER = new AbstractParser<Typing>() {
    @Override
    public Typing parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses its own new Builder, so concurrent parses share no mutable state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Each failure path attaches whatever was read before the error as the unfinished message,
        // so callers can inspect the partial data.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted into an InvalidProtocolBufferException so the method reports failures through
        // one exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped in an InvalidProtocolBufferException carrying the
        // partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial, so no initialization check runs after parsing.
      return builder.buildPartial();
    }
  };

  /**
   * Returns the same shared parser that the static parseFrom methods use.
   */
  public static Parser<Typing> parser() {
    return PARSER;
  }

  @Override
  public Parser<Typing> getParserForType() {
    return PARSER;
  }

  @Override
  public Typing getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
