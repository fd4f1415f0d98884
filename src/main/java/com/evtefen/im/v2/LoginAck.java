/*
 * Holds the server's reply to a login as an immutable protobuf message with ten single-valued
 * fields: a connection id, the server time, the protocol version in use and the supported version
 * range, a gap-status enum, a final server sequence, a heartbeat interval, a suggested endpoint
 * string and how long that suggestion lasts. Instances come from the nested Builder, which marks
 * each touched field in a bit mask so buildPartial copies only those onto a fresh message, or from
 * PARSER, which runs Builder.mergeFrom over wire bytes. Serialization writes a field only when it
 * differs from zero or the empty string, then appends unknown fields kept from parsing.
 * getSerializedSize and hashCode cache their results in inherited memo fields. The endpoint field
 * holds either a String or a UTF-8 ByteString and converts lazily between the two.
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
 * Protobuf type {@code com.evtefen.im.v2.LoginAck}
 */
public final class LoginAck extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.LoginAck)
    LoginAckOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class initialization and checks that the protobuf runtime on the classpath
    // accepts code built for the stated gencode version; if the check throws, initializing this
    // class fails and no LoginAck can be used.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "LoginAck");
  }
  // Use LoginAck.newBuilder() to construct.
  private LoginAck(GeneratedMessage.Builder<?> builder) {
    // Only Builder.buildPartial calls this; the superclass constructor takes the builder's unknown
    // fields, and the field values are copied afterwards by buildPartial0, so until then every
    // field keeps its zero default.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE, so every field of the default instance stays at zero or
   * the empty string.
   */
  private LoginAck() {
    gapStatus_ = 0;
    nearestEndpoint_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in the Login class and drives reflection-based access such as text
    // formatting and field lookup by name.
    return Login.internal_static_im_v2_LoginAck_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection accessors to this class and its Builder
    // on first use; later calls return the table already bound.
    return Login.internal_static_im_v2_LoginAck_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            LoginAck.class, LoginAck.Builder.class);
  }

  /**
   * The field-number constants are also mixed into hashCode, so they must match the numbers used
   * in writeTo and mergeFrom.
   */
  public static final int CONN_ID_FIELD_NUMBER = 1;
  private long connId_ = 0L;
  /**
   * 连接唯一标识。
   *
   * @return The connId.
   */
  @Override
  public long getConnId() {
    return connId_;
  }

  public static final int SERVER_TIME_FIELD_NUMBER = 2;
  private long serverTime_ = 0L;
  /**
   * 服务器当前时间。
   *
   * @return The serverTime.
   */
  @Override
  public long getServerTime() {
    return serverTime_;
  }

  public static final int PROTOCOL_VER_FIELD_NUMBER = 3;
  private int protocolVer_ = 0;
  /**
   * 实际使用的协议版本。
   *
   * @return The protocolVer.
   */
  @Override
  public int getProtocolVer() {
    return protocolVer_;
  }

  public static final int MIN_SUPPORTED_VER_FIELD_NUMBER = 4;
  private int minSupportedVer_ = 0;
  /**
   * 服务器支持的最低版本。
   *
   * @return The minSupportedVer.
   */
  @Override
  public int getMinSupportedVer() {
    return minSupportedVer_;
  }

  public static final int MAX_SUPPORTED_VER_FIELD_NUMBER = 5;
  private int maxSupportedVer_ = 0;
  /**
   * 服务器支持的最高版本。
   *
   * @return The maxSupportedVer.
   */
  @Override
  public int getMaxSupportedVer() {
    return maxSupportedVer_;
  }

  public static final int GAP_STATUS_FIELD_NUMBER = 6;
  private int gapStatus_ = 0;
  /**
   * 对游标的校验结果。
   *
   * @return The enum numeric value on the wire for gapStatus.
   */
  @Override
  public int getGapStatusValue() {
    // Returns the raw number as read from the wire, which may be a value that GapStatus has no
    // constant for.
    return gapStatus_;
  }
  /**
   * 对游标的校验结果。
   *
   * @return The gapStatus.
   */
  @Override
  public GapStatus getGapStatus() {
    // forNumber returns null for a number without a constant; mapping that to UNRECOGNIZED means
    // callers never receive null, while the raw number stays readable through getGapStatusValue
    // and is written back out unchanged.
    GapStatus result = GapStatus.forNumber(gapStatus_);
    return result == null ? GapStatus.UNRECOGNIZED : result;
  }

  public static final int FINAL_SERVER_SEQ_FIELD_NUMBER = 7;
  private long finalServerSeq_ = 0L;
  /**
   * 服务端最终序号。
   *
   * @return The finalServerSeq.
   */
  @Override
  public long getFinalServerSeq() {
    return finalServerSeq_;
  }

  public static final int HEARTBEAT_INTERVAL_MS_FIELD_NUMBER = 8;
  private int heartbeatIntervalMs_ = 0;
  /**
   * 心跳间隔（毫秒）。
   *
   * @return The heartbeatIntervalMs.
   */
  @Override
  public int getHeartbeatIntervalMs() {
    return heartbeatIntervalMs_;
  }

  public static final int NEAREST_ENDPOINT_FIELD_NUMBER = 9;
  /**
   * Holds either a String or a ByteString with the same UTF-8 content; it is volatile so that a
   * conversion cached by one thread is seen by others, and two threads converting at once only
   * store equal content twice.
   */
  @SuppressWarnings("serial")
  private volatile Object nearestEndpoint_ = "";
  /**
   * 推荐接入点。
   *
   * @return The nearestEndpoint.
   */
  @Override
  public String getNearestEndpoint() {
    // After parsing the field holds the ByteString read from the wire; the first call decodes it
    // as UTF-8 and caches the String, so later calls take the first branch without decoding again.
    Object ref = nearestEndpoint_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      nearestEndpoint_ = s;
      return s;
    }
  }
  /**
   * 推荐接入点。
   *
   * @return The bytes for nearestEndpoint.
   */
  @Override
  public ByteString
      getNearestEndpointBytes() {
    // Converts in the opposite direction and caches the bytes, so a message that alternates
    // between getNearestEndpoint and this method converts again on each switch.
    Object ref = nearestEndpoint_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      nearestEndpoint_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ENDPOINT_ADVICE_TTL_S_FIELD_NUMBER = 10;
  private int endpointAdviceTtlS_ = 0;
  /**
   * nearest_endpoint 的建议有效期（秒）。
   *
   * @return The endpointAdviceTtlS.
   */
  @Override
  public int getEndpointAdviceTtlS() {
    return endpointAdviceTtlS_;
  }

  /**
   * -1 means not yet computed, 0 false, 1 true; the message has no required fields, so the check
   * always settles on true.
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
    // Zero values are skipped, so a field explicitly set to zero and a field never set produce the
    // same bytes and read back the same; fields go out in field-number order.
    if (connId_ != 0L) {
      output.writeUInt64(1, connId_);
    }
    if (serverTime_ != 0L) {
      output.writeUInt64(2, serverTime_);
    }
    if (protocolVer_ != 0) {
      output.writeUInt32(3, protocolVer_);
    }
    if (minSupportedVer_ != 0) {
      output.writeUInt32(4, minSupportedVer_);
    }
    if (maxSupportedVer_ != 0) {
      output.writeUInt32(5, maxSupportedVer_);
    }
    // Compares against the number of the unspecified constant, so any other raw value, including
    // one GapStatus does not recognize, is written.
    if (gapStatus_ != GapStatus.GAP_STATUS_UNSPECIFIED.getNumber()) {
      output.writeEnum(6, gapStatus_);
    }
    if (finalServerSeq_ != 0L) {
      output.writeUInt64(7, finalServerSeq_);
    }
    if (heartbeatIntervalMs_ != 0) {
      output.writeUInt32(8, heartbeatIntervalMs_);
    }
    // isStringEmpty checks either representation without converting it, so writing does not force
    // the ByteString-to-String decode.
    if (!GeneratedMessage.isStringEmpty(nearestEndpoint_)) {
      GeneratedMessage.writeString(output, 9, nearestEndpoint_);
    }
    if (endpointAdviceTtlS_ != 0) {
      output.writeUInt32(10, endpointAdviceTtlS_);
    }
    // Unknown fields read during parsing are written last, so a message from a newer peer passes
    // its extra fields through a parse and reserialize unchanged.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 in the inherited memoizedSize means not yet computed; the message cannot change after
    // building, so the cached size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must match the one in writeTo; if one side writes a field the other does
    // not count, callers that allocate from this size get a buffer of the wrong length.
    if (connId_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(1, connId_);
    }
    if (serverTime_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(2, serverTime_);
    }
    if (protocolVer_ != 0) {
      size += CodedOutputStream.computeUInt32Size(3, protocolVer_);
    }
    if (minSupportedVer_ != 0) {
      size += CodedOutputStream.computeUInt32Size(4, minSupportedVer_);
    }
    if (maxSupportedVer_ != 0) {
      size += CodedOutputStream.computeUInt32Size(5, maxSupportedVer_);
    }
    if (gapStatus_ != GapStatus.GAP_STATUS_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream.computeEnumSize(6, gapStatus_);
    }
    if (finalServerSeq_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(7, finalServerSeq_);
    }
    if (heartbeatIntervalMs_ != 0) {
      size += CodedOutputStream.computeUInt32Size(8, heartbeatIntervalMs_);
    }
    if (!GeneratedMessage.isStringEmpty(nearestEndpoint_)) {
      size += GeneratedMessage.computeStringSize(9, nearestEndpoint_);
    }
    if (endpointAdviceTtlS_ != 0) {
      size += CodedOutputStream.computeUInt32Size(10, endpointAdviceTtlS_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity shortcut; a non-LoginAck argument is handed to the superclass comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof LoginAck)) {
      return super.equals(obj);
    }
    LoginAck other = (LoginAck) obj;

    if (getConnId()
        != other.getConnId()) return false;
    if (getServerTime()
        != other.getServerTime()) return false;
    if (getProtocolVer()
        != other.getProtocolVer()) return false;
    if (getMinSupportedVer()
        != other.getMinSupportedVer()) return false;
    if (getMaxSupportedVer()
        != other.getMaxSupportedVer()) return false;
    // Compares raw numbers, so two messages holding different unrecognized gap values are unequal
    // even though getGapStatus returns UNRECOGNIZED for both.
    if (gapStatus_ != other.gapStatus_) return false;
    if (getFinalServerSeq()
        != other.getFinalServerSeq()) return false;
    if (getHeartbeatIntervalMs()
        != other.getHeartbeatIntervalMs()) return false;
    // Compares decoded strings, so one message holding a ByteString and another holding a String
    // with the same text are equal.
    if (!getNearestEndpoint()
        .equals(other.getNearestEndpoint())) return false;
    if (getEndpointAdviceTtlS()
        != other.getEndpointAdviceTtlS()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 in memoizedHashCode means not yet computed, so a message whose real hash is 0 recomputes
    // it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its field number and then its value with fixed multipliers; the fields
    // used here must stay the same set that equals compares, or equal messages could hash
    // differently.
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with identical field values from
    // hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CONN_ID_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int, since the long cannot be added directly.
    hash = (53 * hash) + Internal.hashLong(
        getConnId());
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getServerTime());
    hash = (37 * hash) + PROTOCOL_VER_FIELD_NUMBER;
    hash = (53 * hash) + getProtocolVer();
    hash = (37 * hash) + MIN_SUPPORTED_VER_FIELD_NUMBER;
    hash = (53 * hash) + getMinSupportedVer();
    hash = (37 * hash) + MAX_SUPPORTED_VER_FIELD_NUMBER;
    hash = (53 * hash) + getMaxSupportedVer();
    hash = (37 * hash) + GAP_STATUS_FIELD_NUMBER;
    // Uses the raw enum number, matching equals, which compares gapStatus_ rather than the mapped
    // constant.
    hash = (53 * hash) + gapStatus_;
    hash = (37 * hash) + FINAL_SERVER_SEQ_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getFinalServerSeq());
    hash = (37 * hash) + HEARTBEAT_INTERVAL_MS_FIELD_NUMBER;
    hash = (53 * hash) + getHeartbeatIntervalMs();
    hash = (37 * hash) + NEAREST_ENDPOINT_FIELD_NUMBER;
    // Hashes the decoded String, so the hash does not depend on which representation the field
    // currently holds.
    hash = (53 * hash) + getNearestEndpoint().hashCode();
    hash = (37 * hash) + ENDPOINT_ADVICE_TTL_S_FIELD_NUMBER;
    hash = (53 * hash) + getEndpointAdviceTtlS();
    // Unknown fields take part, matching equals, which also compares them.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static LoginAck parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The byte-source overloads all delegate to PARSER; malformed input raises
    // InvalidProtocolBufferException carrying whatever part of the message was read.
    return PARSER.parseFrom(data);
  }
  public static LoginAck parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LoginAck parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LoginAck parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LoginAck parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LoginAck parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException lets a failure of the stream itself surface as a plain IOException rather
   * than as a protobuf parse error.
   */
  public static LoginAck parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static LoginAck parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from one stream.
   */
  public static LoginAck parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static LoginAck parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from a stream the caller already wraps, which lets one CodedInputStream be shared across
   * several reads.
   */
  public static LoginAck parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static LoginAck parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns an empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LoginAck prototype) {
    // Merges the prototype into an empty builder, so only the prototype's non-default fields are
    // set, and their bits marked.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so a fresh Builder is returned directly; any
    // other instance is copied through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged, for use when
    // this message is nested inside another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evtefen.im.v2.LoginAck}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.LoginAck)
      LoginAckOrBuilder {
    /**
     * The Builder repeats each message field plus the bit mask bitField0_, which records which
     * fields were touched since creation or the last clear.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Login.internal_static_im_v2_LoginAck_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Login.internal_static_im_v2_LoginAck_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LoginAck.class, LoginAck.Builder.class);
    }

    // Construct using com.evtefen.im.v2.LoginAck.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets the mask together with the values so a following buildPartial copies nothing and
      // yields a message equal to the default.
      super.clear();
      bitField0_ = 0;
      connId_ = 0L;
      serverTime_ = 0L;
      protocolVer_ = 0;
      minSupportedVer_ = 0;
      maxSupportedVer_ = 0;
      gapStatus_ = 0;
      finalServerSeq_ = 0L;
      heartbeatIntervalMs_ = 0;
      nearestEndpoint_ = "";
      endpointAdviceTtlS_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Login.internal_static_im_v2_LoginAck_descriptor;
    }

    @Override
    public LoginAck getDefaultInstanceForType() {
      return LoginAck.getDefaultInstance();
    }

    @Override
    public LoginAck build() {
      // isInitialized always returns true for this type, so build never throws and gives the same
      // result as buildPartial.
      LoginAck result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LoginAck buildPartial() {
      // The new message starts with all defaults; buildPartial0 runs only when some bit is set, so
      // a builder touched nowhere skips the copy entirely.
      LoginAck result = new LoginAck(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt tells the superclass the message has been handed out.
      onBuilt();
      return result;
    }

    private void buildPartial0(LoginAck result) {
      // Bits 0 through 9 stand for fields 1 through 10 in order; for example a mask of 0x104 has
      // bits 2 and 8 set, so only protocolVer_ and nearestEndpoint_ are copied.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.connId_ = connId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.serverTime_ = serverTime_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.protocolVer_ = protocolVer_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.minSupportedVer_ = minSupportedVer_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.maxSupportedVer_ = maxSupportedVer_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.gapStatus_ = gapStatus_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.finalServerSeq_ = finalServerSeq_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.heartbeatIntervalMs_ = heartbeatIntervalMs_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        // The reference is shared rather than copied; String and ByteString are both immutable, so
        // the message and the builder cannot affect each other through it.
        result.nearestEndpoint_ = nearestEndpoint_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.endpointAdviceTtlS_ = endpointAdviceTtlS_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A LoginAck goes to the typed merge below; any other message is merged field by field
      // through reflection in the superclass.
      if (other instanceof LoginAck) {
        return mergeFrom((LoginAck)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LoginAck other) {
      // Merging the default instance changes nothing, so it returns early and skips even the
      // change notification.
      if (other == LoginAck.getDefaultInstance()) return this;
      // Only non-zero values in the other message overwrite this builder; for example with connId
      // 5 here and 0 in other, connId stays 5, so a field cannot be cleared by merging.
      if (other.getConnId() != 0L) {
        setConnId(other.getConnId());
      }
      if (other.getServerTime() != 0L) {
        setServerTime(other.getServerTime());
      }
      if (other.getProtocolVer() != 0) {
        setProtocolVer(other.getProtocolVer());
      }
      if (other.getMinSupportedVer() != 0) {
        setMinSupportedVer(other.getMinSupportedVer());
      }
      if (other.getMaxSupportedVer() != 0) {
        setMaxSupportedVer(other.getMaxSupportedVer());
      }
      // Reads the raw field so an unrecognized number is copied as is instead of being turned into
      // UNRECOGNIZED.
      if (other.gapStatus_ != 0) {
        setGapStatusValue(other.getGapStatusValue());
      }
      if (other.getFinalServerSeq() != 0L) {
        setFinalServerSeq(other.getFinalServerSeq());
      }
      if (other.getHeartbeatIntervalMs() != 0) {
        setHeartbeatIntervalMs(other.getHeartbeatIntervalMs());
      }
      if (!other.getNearestEndpoint().isEmpty()) {
        // Copies whichever representation the other message holds, without decoding, and sets bit
        // 8 directly since setNearestEndpoint takes only a String.
        nearestEndpoint_ = other.nearestEndpoint_;
        bitField0_ |= 0x00000100;
        onChanged();
      }
      if (other.getEndpointAdviceTtlS() != 0) {
        setEndpointAdviceTtlS(other.getEndpointAdviceTtlS());
      }
      // Unknown fields of the other message are added to those already in this builder rather than
      // replacing them.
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
      // A null registry is rejected up front, even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input; each tag is the field number shifted left by
          // three bits plus the wire type, so field 1 as a varint (type 0) is 8 and field 9 as a
          // length-delimited string (type 2) is 9 × 8 + 2 = 74.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // A field that appears more than once on the wire is overwritten each time, so its
              // last occurrence wins.
              connId_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              serverTime_ = input.readUInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              protocolVer_ = input.readUInt32();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              minSupportedVer_ = input.readUInt32();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 40: {
              maxSupportedVer_ = input.readUInt32();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            case 48: {
              // readEnum accepts any number, so a value without a GapStatus constant is kept and
              // can be written back out.
              gapStatus_ = input.readEnum();
              bitField0_ |= 0x00000020;
              break;
            } // case 48
            case 56: {
              finalServerSeq_ = input.readUInt64();
              bitField0_ |= 0x00000040;
              break;
            } // case 56
            case 64: {
              heartbeatIntervalMs_ = input.readUInt32();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            case 74: {
              // Input that is not valid UTF-8 makes this read throw InvalidProtocolBufferException
              // instead of storing a damaged string.
              nearestEndpoint_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000100;
              break;
            } // case 74
            case 80: {
              endpointAdviceTtlS_ = input.readUInt32();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            default: {
              // Tags with no matching case, including a known field number arriving with an
              // unexpected wire type, are stored as unknown fields; a false result means an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException gives back the underlying stream exception when the parse error only
        // wraps one, so callers see real I/O failures as such.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields read before the error still notify any parent
        // builder.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit i set means field i + 1 was set or parsed and will be copied by buildPartial0.
     */
    private int bitField0_;

    private long connId_ ;
    /**
     * 连接唯一标识。
     *
     * @return The connId.
     */
    @Override
    public long getConnId() {
      return connId_;
    }
    /**
     * 连接唯一标识。
     *
     * @param value The connId to set.
     * @return This builder for chaining.
     */
    public Builder setConnId(long value) {

      connId_ = value;
      // The bit is set even for zero; copying that zero onto the new message gives the same result
      // as leaving the default.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * 连接唯一标识。
     *
     * @return This builder for chaining.
     */
    public Builder clearConnId() {
      // Clearing the bit and resetting the value both matter: the bit stops the copy, and the
      // value is what getConnId reports in the meantime.
      bitField0_ = (bitField0_ & ~0x00000001);
      connId_ = 0L;
      onChanged();
      return this;
    }

    private long serverTime_ ;
    /**
     * 服务器当前时间。
     *
     * @return The serverTime.
     */
    @Override
    public long getServerTime() {
      return serverTime_;
    }
    /**
     * 服务器当前时间。
     *
     * @param value The serverTime to set.
     * @return This builder for chaining.
     */
    public Builder setServerTime(long value) {

      serverTime_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * 服务器当前时间。
     *
     * @return This builder for chaining.
     */
    public Builder clearServerTime() {
      bitField0_ = (bitField0_ & ~0x00000002);
      serverTime_ = 0L;
      onChanged();
      return this;
    }

    private int protocolVer_ ;
    /**
     * 实际使用的协议版本。
     *
     * @return The protocolVer.
     */
    @Override
    public int getProtocolVer() {
      return protocolVer_;
    }
    /**
     * 实际使用的协议版本。
     *
     * @param value The protocolVer to set.
     * @return This builder for chaining.
     */
    public Builder setProtocolVer(int value) {

      protocolVer_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * 实际使用的协议版本。
     *
     * @return This builder for chaining.
     */
    public Builder clearProtocolVer() {
      bitField0_ = (bitField0_ & ~0x00000004);
      protocolVer_ = 0;
      onChanged();
      return this;
    }

    private int minSupportedVer_ ;
    /**
     * 服务器支持的最低版本。
     *
     * @return The minSupportedVer.
     */
    @Override
    public int getMinSupportedVer() {
      return minSupportedVer_;
    }
    /**
     * 服务器支持的最低版本。
     *
     * @param value The minSupportedVer to set.
     * @return This builder for chaining.
     */
    public Builder setMinSupportedVer(int value) {

      minSupportedVer_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * 服务器支持的最低版本。
     *
     * @return This builder for chaining.
     */
    public Builder clearMinSupportedVer() {
      bitField0_ = (bitField0_ & ~0x00000008);
      minSupportedVer_ = 0;
      onChanged();
      return this;
    }

    private int maxSupportedVer_ ;
    /**
     * 服务器支持的最高版本。
     *
     * @return The maxSupportedVer.
     */
    @Override
    public int getMaxSupportedVer() {
      return maxSupportedVer_;
    }
    /**
     * 服务器支持的最高版本。
     *
     * @param value The maxSupportedVer to set.
     * @return This builder for chaining.
     */
    public Builder setMaxSupportedVer(int value) {

      maxSupportedVer_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * 服务器支持的最高版本。
     *
     * @return This builder for chaining.
     */
    public Builder clearMaxSupportedVer() {
      bitField0_ = (bitField0_ & ~0x00000010);
      maxSupportedVer_ = 0;
      onChanged();
      return this;
    }

    private int gapStatus_ = 0;
    /**
     * 对游标的校验结果。
     *
     * @return The enum numeric value on the wire for gapStatus.
     */
    @Override public int getGapStatusValue() {
      return gapStatus_;
    }
    /**
     * 对游标的校验结果。
     *
     * @param value The enum numeric value on the wire for gapStatus to set.
     * @return This builder for chaining.
     */
    public Builder setGapStatusValue(int value) {
      // Any int is accepted without checking it against GapStatus; an unknown number later reads
      // back as UNRECOGNIZED through getGapStatus.
      gapStatus_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * 对游标的校验结果。
     *
     * @return The gapStatus.
     */
    @Override
    public GapStatus getGapStatus() {
      GapStatus result = GapStatus.forNumber(gapStatus_);
      return result == null ? GapStatus.UNRECOGNIZED : result;
    }
    /**
     * 对游标的校验结果。
     *
     * @param value The gapStatus to set.
     * @return This builder for chaining.
     */
    public Builder setGapStatus(GapStatus value) {
      // Null is rejected before the mask changes, so a failed call leaves the builder as it was.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000020;
      gapStatus_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * 对游标的校验结果。
     *
     * @return This builder for chaining.
     */
    public Builder clearGapStatus() {
      bitField0_ = (bitField0_ & ~0x00000020);
      gapStatus_ = 0;
      onChanged();
      return this;
    }

    private long finalServerSeq_ ;
    /**
     * 服务端最终序号。
     *
     * @return The finalServerSeq.
     */
    @Override
    public long getFinalServerSeq() {
      return finalServerSeq_;
    }
    /**
     * 服务端最终序号。
     *
     * @param value The finalServerSeq to set.
     * @return This builder for chaining.
     */
    public Builder setFinalServerSeq(long value) {

      finalServerSeq_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * 服务端最终序号。
     *
     * @return This builder for chaining.
     */
    public Builder clearFinalServerSeq() {
      bitField0_ = (bitField0_ & ~0x00000040);
      finalServerSeq_ = 0L;
      onChanged();
      return this;
    }

    private int heartbeatIntervalMs_ ;
    /**
     * 心跳间隔（毫秒）。
     *
     * @return The heartbeatIntervalMs.
     */
    @Override
    public int getHeartbeatIntervalMs() {
      return heartbeatIntervalMs_;
    }
    /**
     * 心跳间隔（毫秒）。
     *
     * @param value The heartbeatIntervalMs to set.
     * @return This builder for chaining.
     */
    public Builder setHeartbeatIntervalMs(int value) {

      heartbeatIntervalMs_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * 心跳间隔（毫秒）。
     *
     * @return This builder for chaining.
     */
    public Builder clearHeartbeatIntervalMs() {
      bitField0_ = (bitField0_ & ~0x00000080);
      heartbeatIntervalMs_ = 0;
      onChanged();
      return this;
    }

    private Object nearestEndpoint_ = "";
    /**
     * 推荐接入点。
     *
     * @return The nearestEndpoint.
     */
    @Override
    public String getNearestEndpoint() {
      Object ref = nearestEndpoint_;
      // Same lazy conversion as in the message: a ByteString, such as one copied in by mergeFrom,
      // is decoded once and replaced by the String.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        nearestEndpoint_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * 推荐接入点。
     *
     * @return The bytes for nearestEndpoint.
     */
    @Override
    public ByteString
        getNearestEndpointBytes() {
      Object ref = nearestEndpoint_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        nearestEndpoint_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 推荐接入点。
     *
     * @param value The nearestEndpoint to set.
     * @return This builder for chaining.
     */
    public Builder setNearestEndpoint(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      nearestEndpoint_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * 推荐接入点。
     *
     * @return This builder for chaining.
     */
    public Builder clearNearestEndpoint() {
      // Takes the default instance's value, which is the empty string, so the cleared field is
      // left out when serialized.
      nearestEndpoint_ = getDefaultInstance().getNearestEndpoint();
      bitField0_ = (bitField0_ & ~0x00000100);
      onChanged();
      return this;
    }
    /**
     * 推荐接入点。
     *
     * @param value The bytes for nearestEndpoint to set.
     * @return This builder for chaining.
     */
    public Builder setNearestEndpointBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected by a throw here, keeping the field decodable
      // by getNearestEndpoint.
      checkByteStringIsUtf8(value);
      nearestEndpoint_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    private int endpointAdviceTtlS_ ;
    /**
     * nearest_endpoint 的建议有效期（秒）。
     *
     * @return The endpointAdviceTtlS.
     */
    @Override
    public int getEndpointAdviceTtlS() {
      return endpointAdviceTtlS_;
    }
    /**
     * nearest_endpoint 的建议有效期（秒）。
     *
     * @param value The endpointAdviceTtlS to set.
     * @return This builder for chaining.
     */
    public Builder setEndpointAdviceTtlS(int value) {

      endpointAdviceTtlS_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * nearest_endpoint 的建议有效期（秒）。
     *
     * @return This builder for chaining.
     */
    public Builder clearEndpointAdviceTtlS() {
      bitField0_ = (bitField0_ & ~0x00000200);
      endpointAdviceTtlS_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.LoginAck)
  }

  // @@protoc_insertion_point(class_scope:com.evtefen.im.v2.LoginAck)
  private static final LoginAck DEFAULT_INSTANCE;
  static {
    // Created once when the class initializes and shared by every caller; newBuilder and toBuilder
    // treat this instance specially.
    DEFAULT_INSTANCE = new LoginAck();
  }

  public static LoginAck getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<LoginAck>
      PARSER = new AbstractParser<LoginAck>() {
    @Override
    public LoginAck parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse uses a fresh builder, so nothing is carried over between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the error are attached to the exception, so the caller can
        // inspect them through getUnfinishedMessage.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
            builder.buildPartial());
      } catch (IOException e) {
        // Other stream failures are wrapped in a protobuf exception that carries the partial
        // message as well.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the public parseFrom methods of
      // AbstractParser run that check on the result afterwards.
      return builder.buildPartial();
    }
  };

  public static Parser<LoginAck> parser() {
    // Exposes the single shared parser, which every static parseFrom method here uses.
    return PARSER;
  }

  @Override
  public Parser<LoginAck> getParserForType() {
    return PARSER;
  }

  @Override
  public LoginAck getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
