/*
 * Holds one read receipt as a protobuf message with five fields: conversation type, conversation
 * id, last read message id, last read server sequence and a timestamp. Decoding runs PARSER, which
 * feeds a fresh Builder through mergeFrom(CodedInputStream) and then freezes it with buildPartial;
 * encoding runs writeTo and getSerializedSize, which both skip fields holding their default value.
 * The Builder records each field it sets as a bit in bitField0_, and buildPartial0 copies only the
 * flagged fields into the new message. In both classes conv_id is held as either a String or a
 * ByteString and converted on demand, caching the converted form. Descriptors and accessor tables
 * come from State.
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
 * 已读回执
 *
 * Protobuf type {@code com.evtefen.im.v2.Read}
 */
public final class Read extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.Read)
        ReadOrBuilder {
private static final long serialVersionUID = 0L;
    static {
      // Runs at class load and checks that the protobuf runtime accepts the version numbers
      // declared here; on a mismatch it throws during static initialization, so the class fails to
      // load.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 34, 1,
        "",
        "Read");
    }
    // Use Read.newBuilder() to construct.
    private Read(GeneratedMessage.Builder<?> builder) {
        // Field values are not copied here; buildPartial0 copies the builder's flagged fields
        // afterwards, so unflagged fields keep the initializer defaults.
        super(builder);
    }
    /**
     * Used to create DEFAULT_INSTANCE, in which every field holds its default.
     */
    private Read() {
        convType_ = 0;
        convId_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return State.internal_static_im_v2_Read_descriptor;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return State.internal_static_im_v2_Read_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return State.internal_static_im_v2_Read_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
                    Read.class, Builder.class);
    }

    public static final int CONV_TYPE_FIELD_NUMBER = 1;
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
        // forNumber returns null for a number with no matching constant, such as 99 sent by a
        // newer peer; mapping that to UNRECOGNIZED keeps the result non-null, while
        // getConvTypeValue still returns the raw 99.
        ConvType result = ConvType.forNumber(convType_);
        return result == null ? ConvType.UNRECOGNIZED : result;
    }

    public static final int CONV_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters swap it between forms, and volatile
     * makes a swap written by one thread visible to readers in other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object convId_ = "";
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string conv_id = 2;</code>
     * @return The convId.
     */
    @Override
    public String getConvId() {
        // Reading the field once into a local keeps the type check and the cast on the same
        // object, even if another thread swaps the form in between.
        Object ref = convId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded text, so later calls return it without decoding again.
            convId_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 会话ID
     * </pre>
     *
     * <code>string conv_id = 2;</code>
     * @return The bytes for convId.
     */
    @Override
    public ByteString
    getConvIdBytes() {
        Object ref = convId_;
        if (ref instanceof String) {
            // Encodes the text and caches the bytes; the field may switch between forms, but both
            // forms hold the same text.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            convId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LAST_READ_MSG_ID_FIELD_NUMBER = 3;
    private long lastReadMsgId_ = 0L;
    /**
     * <pre>
     * 已读到的最大消息ID
     * </pre>
     *
     * <code>fixed64 last_read_msg_id = 3;</code>
     * @return The lastReadMsgId.
     */
    @Override
    public long getLastReadMsgId() {
        return lastReadMsgId_;
    }

    public static final int LAST_READ_SERVER_SEQ_FIELD_NUMBER = 4;
    private long lastReadServerSeq_ = 0L;
    /**
     * <pre>
     * 已读到的服务端序列号
     * </pre>
     *
     * <code>uint64 last_read_server_seq = 4;</code>
     * @return The lastReadServerSeq.
     */
    @Override
    public long getLastReadServerSeq() {
        return lastReadServerSeq_;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    private long timestamp_ = 0L;
    /**
     * <pre>
     * 上报时间
     * </pre>
     *
     * <code>uint64 timestamp = 5;</code>
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * Three states: -1 not yet checked, 0 false, 1 true; this message has no required fields, so
     * the check always settles on true.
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
        // Zero or empty values are not written, so a reader cannot tell an unset field from one
        // set to zero; fields go out in ascending field-number order.
        if (convType_
                != ConvType.CONV_TYPE_UNSPECIFIED.getNumber()) {
            // Tag byte is (1 << 3) | 0 = 8, which mergeFrom reads in its case 8.
            output.writeEnum(1, convType_);
        }
        if (!GeneratedMessage.isStringEmpty(convId_)) {
            GeneratedMessage.writeString(output, 2, convId_);
        }
        if (lastReadMsgId_ != 0L) {
            // fixed64 always takes 8 bytes after tag 25, which is (3 << 3) | 1.
            output.writeFixed64(3, lastReadMsgId_);
        }
        if (lastReadServerSeq_ != 0L) {
            // Written as a varint after tag 32; a negative long counts as a huge unsigned value
            // and takes 10 bytes.
            output.writeUInt64(4, lastReadServerSeq_);
        }
        if (timestamp_ != 0L) {
            output.writeUInt64(5, timestamp_);
        }
        // Fields kept as unknown during parsing are written back after the known ones, so they
        // survive a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; caching is sound because the fields never change after the
        // message is built.
        int size = memoizedSize;
        if (size != -1) return size;

        // Uses the same conditions as writeTo, and must keep doing so, or length prefixes written
        // from this size go wrong; e.g. conv_id "abc" with last_read_msg_id set gives (1 + 1 + 3)
        // + (1 + 8) = 14 bytes.
        size = 0;
        if (convType_
                != ConvType.CONV_TYPE_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream
            .computeEnumSize(1, convType_);
        }
        if (!GeneratedMessage.isStringEmpty(convId_)) {
            size += GeneratedMessage.computeStringSize(2, convId_);
        }
        if (lastReadMsgId_ != 0L) {
            size += CodedOutputStream
            .computeFixed64Size(3, lastReadMsgId_);
        }
        if (lastReadServerSeq_ != 0L) {
            size += CodedOutputStream
            .computeUInt64Size(4, lastReadServerSeq_);
        }
        if (timestamp_ != 0L) {
            size += CodedOutputStream
            .computeUInt64Size(5, timestamp_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) { return true; }
        // Objects of any other type are left to the superclass comparison.
        if (!(obj instanceof Read)) {
            return super.equals(obj);
        }
        Read other = (Read) obj;

        // Compares raw enum numbers, so two unrecognized values are equal only when their numbers
        // match.
        if (convType_ != other.convType_) return false;
        // Both sides are decoded to String, so ids held as String and as ByteString with the same
        // text compare equal.
        if (!getConvId()
            .equals(other.getConvId())) return false;
        if (getLastReadMsgId()
            != other.getLastReadMsgId()) return false;
        if (getLastReadServerSeq()
            != other.getLastReadServerSeq()) return false;
        if (getTimestamp()
            != other.getTimestamp()) return false;
        // Unknown fields take part too, so two messages with equal known fields but different
        // unknown fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that really is 0 is recomputed on every call but stays
        // correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, each field number and each value with different multipliers; it
        // covers the same fields as equals, which keeps the two consistent.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CONV_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + convType_;
        hash = (37 * hash) + CONV_ID_FIELD_NUMBER;
        hash = (53 * hash) + getConvId().hashCode();
        hash = (37 * hash) + LAST_READ_MSG_ID_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int.
        hash = (53 * hash) + Internal.hashLong(
                getLastReadMsgId());
        hash = (37 * hash) + LAST_READ_SERVER_SEQ_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getLastReadServerSeq());
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTimestamp());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Read parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-based overload goes through the shared PARSER; malformed input throws
        // InvalidProtocolBufferException carrying whatever was decoded before the failure.
        return PARSER.parseFrom(data);
    }
    public static Read parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Read parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Read parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Read parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Read parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Read parseFrom(InputStream input)
            throws IOException {
        // Stream-based overloads go through parseWithIOException, so a read failure on the stream
        // surfaces as a plain IOException.
        return GeneratedMessage
        .parseWithIOException(PARSER, input);
    }
    public static Read parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read in turn from one stream; at end of stream it returns null.
     */
    public static Read parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
    }

    public static Read parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
        .parseDelimitedWithIOException(
                PARSER, input, extensionRegistry);
    }
    public static Read parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
        .parseWithIOException(PARSER, input);
    }
    public static Read parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    public static Builder newBuilder() {
        // Returns a builder with every field at its default and no bits set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            Read prototype) {
        // Starts from defaults and merges in the prototype's non-default fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Returns an empty builder for the default instance, because merging it would change
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() :
                new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Attaches a parent so this builder's changes reach the parent through onChanged when the
        // builder is nested.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 已读回执
     * </pre>
     *
     * Protobuf type {@code com.evtefen.im.v2.Read}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
    // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.Read)
    ReadOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return State.internal_static_im_v2_Read_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return State.internal_static_im_v2_Read_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
                Read.class, Builder.class);
        }

        // Construct using com.evtefen.im.v2.Read.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // super.clear drops the unknown fields; zeroing bitField0_ means a later buildPartial
            // copies nothing and leaves every field at its default.
            super.clear();
            bitField0_ = 0;
            convType_ = 0;
            convId_ = "";
            lastReadMsgId_ = 0L;
            lastReadServerSeq_ = 0L;
            timestamp_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return State.internal_static_im_v2_Read_descriptor;
        }

        @Override
        public Read getDefaultInstanceForType() {
            return Read.getDefaultInstance();
        }

        @Override
        public Read build() {
            Read result = buildPartial();
            // Read.isInitialized always returns true, so this check never throws here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Read buildPartial() {
            // Example: after only setTimestamp(5), bitField0_ is 0x10, so buildPartial0 copies
            // timestamp_ alone and the other four fields keep their defaults.
            Read result = new Read(this);
            // Skips the copying step when no field has been set.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(
                Read result) {
            int from_bitField0_ = bitField0_;
            // Bit map: 0x1 conv_type, 0x2 conv_id, 0x4 last_read_msg_id, 0x8 last_read_server_seq,
            // 0x10 timestamp.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.convType_ = convType_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Passes the reference in whatever form it is held, String or ByteString, without
                // converting it.
                result.convId_ = convId_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.lastReadMsgId_ = lastReadMsgId_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.lastReadServerSeq_ = lastReadServerSeq_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.timestamp_ = timestamp_;
            }
        }

        /**
         * One bit per field, set by setters and parsing and cleared by clear methods;
         * buildPartial0 copies only the fields whose bit is set.
         */
        private int bitField0_;

        @Override
        public Builder mergeFrom(Message other) {
            // A Read takes the typed merge below; any other message goes through the base class's
            // descriptor-driven merge.
            if (other instanceof Read) {
                return mergeFrom((Read)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Read other) {
            // Nothing in the default instance differs from the defaults, so the merge is skipped.
            if (other == Read.getDefaultInstance()) return this;
            // Only non-default values overwrite, so merging a message whose timestamp is 0 leaves
            // this builder's timestamp as it was.
            if (other.convType_ != 0) {
                setConvTypeValue(other.getConvTypeValue());
            }
            if (!other.getConvId().isEmpty()) {
                // Copies the raw reference, keeping the other message's form and marking the field
                // as set.
                convId_ = other.convId_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getLastReadMsgId()
                    != 0L) {
                setLastReadMsgId(other.getLastReadMsgId());
            }
            if (other.getLastReadServerSeq()
                    != 0L) {
                setLastReadServerSeq(other.getLastReadServerSeq());
            }
            if (other.getTimestamp()
                    != 0L) {
                setTimestamp(other.getTimestamp());
            }
            // Adds the other message's unknown fields to this builder's own.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                            throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type; readTag returns 0 at end of
                    // input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: done = true;
                    break;
                        // 8 is field 1 with varint wire type 0.
                        case 8: {
                            // Keeps any number, even one ConvType does not know, so it survives a
                            // round trip.
                            convType_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                    break;
                }
                        // 18 is field 2, length-delimited; readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on invalid UTF-8.
                        case 18: {
                            convId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                    break;
                }
                        // 25 is field 3 with wire type 1, eight fixed bytes.
                        case 25: {
                            lastReadMsgId_ = input.readFixed64();
                            bitField0_ |= 0x00000004;
                    break;
                }
                        // 32 is field 4 as a varint; case 40 below is field 5 the same way.
                        case 32: {
                            lastReadServerSeq_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                    break;
                }
                        case 40: {
                            timestamp_ = input.readUInt64();
                            bitField0_ |= 0x00000010;
                    break;
                }
                        // Any other tag, including a known field number arriving with an
                        // unexpected wire type, is stored as an unknown field; parseUnknownField
                        // returns false on an end-group tag, which stops the loop.
                        default: {
                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the parse exception wraps an underlying IOException, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so the change notice also covers values merged
                // before the failure.
                onChanged();
            }
            return this;
        }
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
            // Accepts any int without checking it against ConvType; the bit is set even for 0, but
            // writeTo still omits a zero value.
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
            // Null is rejected before any state changes.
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
            // Clears the bit and resets the value, so buildPartial leaves the message default.
            bitField0_ = (bitField0_ & ~0x00000001);
            convType_ = 0;
            onChanged();
            return this;
        }

        private Object convId_ = "";
        /**
         * <pre>
         * 会话ID
         * </pre>
         *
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
         * <pre>
         * 会话ID
         * </pre>
         *
         * <code>string conv_id = 2;</code>
         * @return The bytes for convId.
         */
        public ByteString
        getConvIdBytes() {
            Object ref = convId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                convId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 会话ID
         * </pre>
         *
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
         * <pre>
         * 会话ID
         * </pre>
         *
         * <code>string conv_id = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearConvId() {
            // Resets the text to the default instance's value and clears the set bit.
            convId_ = getDefaultInstance().getConvId();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 会话ID
         * </pre>
         *
         * <code>string conv_id = 2;</code>
         * @param value The bytes for convId to set.
         * @return This builder for chaining.
         */
        public Builder setConvIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 is rejected before storing, so this builder never holds bytes that
            // cannot be read back as text.
            checkByteStringIsUtf8(value);
            convId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private long lastReadMsgId_;
        /**
         * <pre>
         * 已读到的最大消息ID
         * </pre>
         *
         * <code>fixed64 last_read_msg_id = 3;</code>
         * @return The lastReadMsgId.
         */
        @Override
        public long getLastReadMsgId() {
            return lastReadMsgId_;
        }
        /**
         * <pre>
         * 已读到的最大消息ID
         * </pre>
         *
         * <code>fixed64 last_read_msg_id = 3;</code>
         * @param value The lastReadMsgId to set.
         * @return This builder for chaining.
         */
        public Builder setLastReadMsgId(long value) {

            // Accepts any long, including negatives; fixed64 writes the raw 64-bit pattern.
            lastReadMsgId_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 已读到的最大消息ID
         * </pre>
         *
         * <code>fixed64 last_read_msg_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastReadMsgId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            lastReadMsgId_ = 0L;
            onChanged();
            return this;
        }

        private long lastReadServerSeq_;
        /**
         * <pre>
         * 已读到的服务端序列号
         * </pre>
         *
         * <code>uint64 last_read_server_seq = 4;</code>
         * @return The lastReadServerSeq.
         */
        @Override
        public long getLastReadServerSeq() {
            return lastReadServerSeq_;
        }
        /**
         * <pre>
         * 已读到的服务端序列号
         * </pre>
         *
         * <code>uint64 last_read_server_seq = 4;</code>
         * @param value The lastReadServerSeq to set.
         * @return This builder for chaining.
         */
        public Builder setLastReadServerSeq(long value) {

            // The field is unsigned on the wire but stored in a signed long; values above
            // Long.MAX_VALUE read back as negative, and Long.toUnsignedString shows them
            // correctly.
            lastReadServerSeq_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 已读到的服务端序列号
         * </pre>
         *
         * <code>uint64 last_read_server_seq = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastReadServerSeq() {
            bitField0_ = (bitField0_ & ~0x00000008);
            lastReadServerSeq_ = 0L;
            onChanged();
            return this;
        }

        private long timestamp_;
        /**
         * <pre>
         * 上报时间
         * </pre>
         *
         * <code>uint64 timestamp = 5;</code>
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <pre>
         * 上报时间
         * </pre>
         *
         * <code>uint64 timestamp = 5;</code>
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {

            // Any long is accepted; 0 counts as unset when the message is written.
            timestamp_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 上报时间
         * </pre>
         *
         * <code>uint64 timestamp = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000010);
            timestamp_ = 0L;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.Read)
    }

    // @@protoc_insertion_point(class_scope:com.evtefen.im.v2.Read)
    private static final Read DEFAULT_INSTANCE;
    static {
        // Shared instance with every field at its default, returned by getDefaultInstance and used
        // in merge and builder checks.
        DEFAULT_INSTANCE = new Read();
    }

    public static Read getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared parser serves every parse entry point of this class.
     */
    private static final Parser<Read>
    PARSER = new AbstractParser<Read>() {
        @Override
        public Read parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh builder per call means concurrent parses share no state.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was decoded before the failure, so callers can inspect the
                // partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turns a missing-field error into the same parse exception type, carrying the
                // partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O failures are wrapped into the parse exception type, also carrying the
                // partial message.
                throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which always passes for this message
            // anyway.
            return builder.buildPartial();
        }
    };

    /**
     * Gives callers the same shared parser the static parse methods use.
     */
    public static Parser<Read> parser() {
        return PARSER;
    }

    @Override
    public Parser<Read> getParserForType() {
        return PARSER;
    }

    @Override
    public Read getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
