/*
 * Holds an immutable acknowledgement message with one string field and four 64-bit integer fields,
 * together with the mutable Builder that assembles it and the Parser that decodes it. Decoding
 * goes through PARSER, which fills a fresh Builder with the stream mergeFrom loop and then calls
 * buildPartial. Code that creates a message goes through newBuilder, the setters and build
 * instead. Encoding runs writeTo and getSerializedSize, and both skip any field still holding its
 * zero or empty default. The Builder keeps a bit mask of the fields it has set, so buildPartial
 * copies only those, and the finished message caches its size, hash code and string conversions
 * once they are first computed.
 */
package com.evtefen.im.v2;

import com.google.protobuf.AbstractMessage;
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

/**
 * Protobuf type {@code com.evtefen.im.v2.MsgSendAck}
 */
public final class MsgSendAck extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.MsgSendAck)
    MsgSendAckOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs when the class loads and checks that the protobuf runtime on the classpath is
    // compatible with the one this class expects. A mismatch fails class initialization at once,
    // rather than letting encoding or decoding misbehave later; the last argument names this class
    // in the error.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "MsgSendAck");
  }
  // Use MsgSendAck.newBuilder() to construct.
  private MsgSendAck(GeneratedMessage.Builder<?> builder) {
    // The superclass constructor keeps the builder's unknown fields, and Builder.buildPartial0
    // copies the known field values in afterwards.
    super(builder);
  }
  private MsgSendAck() {
    // Called only to create DEFAULT_INSTANCE. The string starts empty, so getters never return
    // null.
    clientMsgId_ = "";
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return Chat.internal_static_im_v2_MsgSendAck_descriptor;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return Chat.internal_static_im_v2_MsgSendAck_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The reflection accessor table is bound on first use. Both classes are passed so that
    // accessors can reach the message getters and the builder setters.
    return Chat.internal_static_im_v2_MsgSendAck_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MsgSendAck.class, Builder.class);
  }

  public static final int CLIENT_MSG_ID_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile Object clientMsgId_ = "";
  /**
   * <code>string client_msg_id = 1;</code>
   * @return The clientMsgId.
   */
  @Override
  public String getClientMsgId() {
    Object ref = clientMsgId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Decoding happens once: for example, the bytes 0x61 0x62 become "ab", which then replaces
      // the ByteString.
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      clientMsgId_ = s;
      return s;
    }
  }
  /**
   * <code>string client_msg_id = 1;</code>
   * @return The bytes for clientMsgId.
   */
  @Override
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

  public static final int SERVER_MSG_ID_FIELD_NUMBER = 2;
  /**
   * fixed64 always takes 8 bytes on the wire, whatever its value.
   */
  private long serverMsgId_ = 0L;
  /**
   * <code>fixed64 server_msg_id = 2;</code>
   * @return The serverMsgId.
   */
  @Override
  public long getServerMsgId() {
    return serverMsgId_;
  }

  public static final int SERVER_MSG_SEQ_FIELD_NUMBER = 3;
  /**
   * uint64 is held in a signed long, so values above Long.MAX_VALUE read as negative numbers in
   * Java.
   */
  private long serverMsgSeq_ = 0L;
  /**
   * <code>uint64 server_msg_seq = 3;</code>
   * @return The serverMsgSeq.
   */
  @Override
  public long getServerMsgSeq() {
    return serverMsgSeq_;
  }

  public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 4;
  private long serverTimestamp_ = 0L;
  /**
   * <code>uint64 server_timestamp = 4;</code>
   * @return The serverTimestamp.
   */
  @Override
  public long getServerTimestamp() {
    return serverTimestamp_;
  }

  public static final int ACKED_FRAME_SEQ_FIELD_NUMBER = 5;
  private long ackedFrameSeq_ = 0L;
  /**
   * <code>uint64 acked_frame_seq = 5;</code>
   * @return The ackedFrameSeq.
   */
  @Override
  public long getAckedFrameSeq() {
    return ackedFrameSeq_;
  }

  /**
   * -1 means not yet computed, 1 means true and 0 means false. Only 1 is ever stored here, because
   * the check has nothing to fail.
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
    // Under implicit presence an empty string is not written at all, and a reader that finds it
    // missing gets the same empty default back.
    if (!GeneratedMessage.isStringEmpty(clientMsgId_)) {
      GeneratedMessage.writeString(output, 1, clientMsgId_);
    }
    // A value of 0 writes nothing. Any other value writes the tag byte 17 plus 8 data bytes, 9
    // bytes in all.
    if (serverMsgId_ != 0L) {
      output.writeFixed64(2, serverMsgId_);
    }
    if (serverMsgSeq_ != 0L) {
      // uint64 is written as a varint: 300 becomes the tag 24 followed by 0xAC 0x02, 3 bytes in
      // all. A negative long takes 10 varint bytes.
      output.writeUInt64(3, serverMsgSeq_);
    }
    if (serverTimestamp_ != 0L) {
      output.writeUInt64(4, serverTimestamp_);
    }
    if (ackedFrameSeq_ != 0L) {
      output.writeUInt64(5, ackedFrameSeq_);
    }
    // Unknown fields kept from parsing are written after the known ones, so data this type does
    // not recognise survives a decode and re-encode.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The cached value stays valid because the message's fields
    // never change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(clientMsgId_)) {
      size += GeneratedMessage.computeStringSize(1, clientMsgId_);
    }
    if (serverMsgId_ != 0L) {
      size += CodedOutputStream
        .computeFixed64Size(2, serverMsgId_);
    }
    if (serverMsgSeq_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(3, serverMsgSeq_);
    }
    if (serverTimestamp_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(4, serverTimestamp_);
    }
    if (ackedFrameSeq_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(5, ackedFrameSeq_);
    }
    // Unknown fields are counted so that the size matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof MsgSendAck)) {
      // Objects that are not a MsgSendAck fall back to the superclass comparison.
      return super.equals(obj);
    }
    MsgSendAck other = (MsgSendAck) obj;

    // Compares the decoded strings, so a value held as a String and one held as a ByteString with
    // the same text count as equal.
    if (!getClientMsgId()
        .equals(other.getClientMsgId())) return false;
    if (getServerMsgId()
        != other.getServerMsgId()) return false;
    if (getServerMsgSeq()
        != other.getServerMsgSeq()) return false;
    if (getServerTimestamp()
        != other.getServerTimestamp()) return false;
    if (getAckedFrameSeq()
        != other.getAckedFrameSeq()) return false;
    // Unknown fields take part in the comparison, so two messages with equal known fields but
    // different unparsed data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed. A hash that truly comes out as 0 is recomputed on every
    // call, but it always yields the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor makes messages of different types with equal field values tend to
    // hash apart. Each field then adds its field number followed by its value.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CLIENT_MSG_ID_FIELD_NUMBER;
    hash = (53 * hash) + getClientMsgId().hashCode();
    hash = (37 * hash) + SERVER_MSG_ID_FIELD_NUMBER;
    // Internal.hashLong folds the high and low 32 bits of the long into one int.
    hash = (53 * hash) + Internal.hashLong(
        getServerMsgId());
    hash = (37 * hash) + SERVER_MSG_SEQ_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getServerMsgSeq());
    hash = (37 * hash) + SERVER_TIMESTAMP_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getServerTimestamp());
    hash = (37 * hash) + ACKED_FRAME_SEQ_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getAckedFrameSeq());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload decodes one whole message through PARSER. The in-memory forms throw
   * InvalidProtocolBufferException on malformed data.
   */
  public static MsgSendAck parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MsgSendAck parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MsgSendAck parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MsgSendAck parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MsgSendAck parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MsgSendAck parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MsgSendAck parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms go through parseWithIOException so that read failures surface as plain
    // IOException rather than wrapped.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static MsgSendAck parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static MsgSendAck parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // share one stream. It returns null if the stream is already at its end.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static MsgSendAck parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static MsgSendAck parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static MsgSendAck parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MsgSendAck prototype) {
    // Only the non-default fields of prototype are copied, following the merge rules in
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // The parent builder is told of changes, which lets this builder sit inside an enclosing
    // message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evtefen.im.v2.MsgSendAck}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.MsgSendAck)
      MsgSendAckOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Chat.internal_static_im_v2_MsgSendAck_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Chat.internal_static_im_v2_MsgSendAck_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MsgSendAck.class, Builder.class);
    }

    // Construct using com.evtefen.im.v2.MsgSendAck.newBuilder()
    private Builder() {

    }

    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Clearing the mask makes a later buildPartial copy nothing. The fields are also reset so
      // that the builder's own getters return defaults.
      bitField0_ = 0;
      clientMsgId_ = "";
      serverMsgId_ = 0L;
      serverMsgSeq_ = 0L;
      serverTimestamp_ = 0L;
      ackedFrameSeq_ = 0L;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Chat.internal_static_im_v2_MsgSendAck_descriptor;
    }

    @Override
    public MsgSendAck getDefaultInstanceForType() {
      return MsgSendAck.getDefaultInstance();
    }

    @Override
    public MsgSendAck build() {
      // The check always passes because isInitialized returns true for this type, so build behaves
      // like buildPartial.
      MsgSendAck result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public MsgSendAck buildPartial() {
      MsgSendAck result = new MsgSendAck(this);
      // With a zero mask nothing was set, and the new message keeps its field-initializer
      // defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(MsgSendAck result) {
      // Each bit stands for one field: 0x1 client_msg_id, 0x2 server_msg_id, 0x4 server_msg_seq,
      // 0x8 server_timestamp and 0x10 acked_frame_seq. For example, a mask of 0x5 copies only
      // client_msg_id and server_msg_seq.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The reference is copied as it stands, whether it is a String or a ByteString.
        result.clientMsgId_ = clientMsgId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.serverMsgId_ = serverMsgId_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.serverMsgSeq_ = serverMsgSeq_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.serverTimestamp_ = serverTimestamp_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.ackedFrameSeq_ = ackedFrameSeq_;
      }
    }

    @Override
    public Builder mergeFrom(
        Message other) {
      // Another MsgSendAck takes the typed path. Any other Message goes to the superclass, which
      // merges field by field through descriptors.
      if (other instanceof MsgSendAck) {
        return mergeFrom((MsgSendAck)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(MsgSendAck other) {
      // Merging the default instance would change nothing, so it returns early without calling
      // onChanged.
      if (other == MsgSendAck.getDefaultInstance()) return this;
      if (!other.getClientMsgId().isEmpty()) {
        // Assigns the field directly rather than through the setter. The value is already known to
        // be non-empty, so the null check is not needed.
        clientMsgId_ = other.clientMsgId_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      // Only non-zero values overwrite. If this builder holds 7 and other holds 0, it keeps 7; if
      // other holds 9, it becomes 9.
      if (other.getServerMsgId() != 0L) {
        setServerMsgId(other.getServerMsgId());
      }
      if (other.getServerMsgSeq() != 0L) {
        setServerMsgSeq(other.getServerMsgSeq());
      }
      if (other.getServerTimestamp() != 0L) {
        setServerTimestamp(other.getServerTimestamp());
      }
      if (other.getAckedFrameSeq() != 0L) {
        setAckedFrameSeq(other.getAckedFrameSeq());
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
        throws java.io.IOException {
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number shifted left by 3 together with a 3-bit wire type.
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input has ended.
            case 0:
              done = true;
              break;
            // 10 = (1 << 3) | 2, field 1 as length-delimited data. readStringRequireUtf8 throws on
            // invalid UTF-8. If the field repeats, the last value wins, because each read
            // overwrites the field.
            case 10: {
              clientMsgId_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // 17 = (2 << 3) | 1, field 2 as a fixed 64-bit value.
            case 17: {
              serverMsgId_ = input.readFixed64();
              bitField0_ |= 0x00000002;
              break;
            } // case 17
            // 24 = (3 << 3) | 0, field 3 as a varint.
            case 24: {
              serverMsgSeq_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            // 32 = (4 << 3) | 0, field 4 as a varint.
            case 32: {
              serverTimestamp_ = input.readUInt64();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            // 40 = (5 << 3) | 0, field 5 as a varint.
            case 40: {
              ackedFrameSeq_ = input.readUInt64();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            // This branch also catches a known field number sent with another wire type. For
            // example, field 3 as fixed64 has tag 25 and is kept as an unknown field.
            default: {
              // parseUnknownField stores the field and returns false only on an end-group tag,
              // which ends this message's loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException turns a wrapped read failure back into the underlying IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, because some fields may already have been assigned.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Records which fields were set, using the bit layout read by buildPartial0.
     */
    private int bitField0_;

    private Object clientMsgId_ = "";
    /**
     * <code>string client_msg_id = 1;</code>
     * @return The clientMsgId.
     */
    @Override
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
     * <code>string client_msg_id = 1;</code>
     * @return The bytes for clientMsgId.
     */
    @Override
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
     * <code>string client_msg_id = 1;</code>
     * @param value The clientMsgId to set.
     * @return This builder for chaining.
     */
    public Builder setClientMsgId(
        String value) {
      // null is rejected. An empty string is accepted and equals the default, so it will not be
      // written.
      if (value == null) { throw new NullPointerException(); }
      clientMsgId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string client_msg_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearClientMsgId() {
      // Takes the empty default from the default instance and clears the field's bit.
      clientMsgId_ = getDefaultInstance().getClientMsgId();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string client_msg_id = 1;</code>
     * @param value The bytes for clientMsgId to set.
     * @return This builder for chaining.
     */
    public Builder setClientMsgIdBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected with an exception before they are stored.
      MsgSendAck.checkByteStringIsUtf8(value);
      clientMsgId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private long serverMsgId_ ;
    /**
     * <code>fixed64 server_msg_id = 2;</code>
     * @return The serverMsgId.
     */
    @Override
    public long getServerMsgId() {
      return serverMsgId_;
    }
    /**
     * <code>fixed64 server_msg_id = 2;</code>
     * @param value The serverMsgId to set.
     * @return This builder for chaining.
     */
    public Builder setServerMsgId(long value) {

      // Any long is accepted. Setting 0 still sets the bit, so buildPartial copies it, but writeTo
      // omits it.
      serverMsgId_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>fixed64 server_msg_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerMsgId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      serverMsgId_ = 0L;
      onChanged();
      return this;
    }

    private long serverMsgSeq_ ;
    /**
     * <code>uint64 server_msg_seq = 3;</code>
     * @return The serverMsgSeq.
     */
    @Override
    public long getServerMsgSeq() {
      return serverMsgSeq_;
    }
    /**
     * <code>uint64 server_msg_seq = 3;</code>
     * @param value The serverMsgSeq to set.
     * @return This builder for chaining.
     */
    public Builder setServerMsgSeq(long value) {

      // A negative long stands for a uint64 value above Long.MAX_VALUE.
      serverMsgSeq_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 server_msg_seq = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerMsgSeq() {
      bitField0_ = (bitField0_ & ~0x00000004);
      serverMsgSeq_ = 0L;
      onChanged();
      return this;
    }

    private long serverTimestamp_ ;
    /**
     * <code>uint64 server_timestamp = 4;</code>
     * @return The serverTimestamp.
     */
    @Override
    public long getServerTimestamp() {
      return serverTimestamp_;
    }
    /**
     * <code>uint64 server_timestamp = 4;</code>
     * @param value The serverTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setServerTimestamp(long value) {

      serverTimestamp_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 server_timestamp = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000008);
      serverTimestamp_ = 0L;
      onChanged();
      return this;
    }

    private long ackedFrameSeq_ ;
    /**
     * <code>uint64 acked_frame_seq = 5;</code>
     * @return The ackedFrameSeq.
     */
    @Override
    public long getAckedFrameSeq() {
      return ackedFrameSeq_;
    }
    /**
     * <code>uint64 acked_frame_seq = 5;</code>
     * @param value The ackedFrameSeq to set.
     * @return This builder for chaining.
     */
    public Builder setAckedFrameSeq(long value) {

      ackedFrameSeq_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 acked_frame_seq = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearAckedFrameSeq() {
      bitField0_ = (bitField0_ & ~0x00000010);
      ackedFrameSeq_ = 0L;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.MsgSendAck)
  }

  // @@protoc_insertion_point(class_scope:com.evtefen.im.v2.MsgSendAck)
  private static final MsgSendAck DEFAULT_INSTANCE;
  static {
    // One shared empty message that serves as the starting point for newBuilder and the target of
    // the early return in mergeFrom.
    DEFAULT_INSTANCE = new MsgSendAck();
  }

  public static MsgSendAck getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<MsgSendAck>
      PARSER = new AbstractParser<MsgSendAck>() {
    @Override
    public MsgSendAck parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Partial parsing returns the builder's content without the initialization check that build
      // applies.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The message decoded so far is attached, so callers can inspect what was read before the
        // failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // An initialization failure is reported as an InvalidProtocolBufferException, so every
        // failure from this method shares one exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other read failure is wrapped, again with the partial message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the same single PARSER instance that getParserForType returns.
   */
  public static Parser<MsgSendAck> parser() {
    return PARSER;
  }

  @Override
  public Parser<MsgSendAck> getParserForType() {
    return PARSER;
  }

  @Override
  public MsgSendAck getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
