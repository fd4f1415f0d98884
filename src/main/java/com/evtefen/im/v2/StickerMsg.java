/*
 * Holds one sticker record of eleven fields and converts it to and from the protobuf wire format:
 * pack and sticker ids, a schema version, static and animated URLs, a MIME string, width, height,
 * size, alt text and an opaque payload. Values go in through the nested Builder, either by its
 * setters or by its mergeFrom reading tagged fields off a CodedInputStream, and buildPartial
 * copies every field the builder has flagged into a fresh message whose field values then stay
 * fixed. Every static parseFrom overload goes through the shared PARSER, which drives a Builder
 * obtained from newBuilder. String fields are held as either a String or a UTF-8 ByteString and
 * are converted lazily by their getters, while the serialized size and hash code are computed once
 * and cached on the instance. Zero numbers and empty strings or bytes count as absent, so they are
 * neither written out nor copied by a merge.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.evtefen.im.v2.StickerMsg}
 */
public final class StickerMsg extends GeneratedMessage implements StickerMsgOrBuilder {

    /**
     * Fixed at zero, so Java serialization does not compare a computed class fingerprint.
     */
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load, before DEFAULT_INSTANCE is built further down. It checks that
        // the protobuf runtime on the classpath accepts the version recorded here, 4.34.1, and
        // fails class initialization if it does not.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */
                4, /* minor= */ 34, /* patch= */ 1, /* suffix= */ "",
                "StickerMsg");
    }

    // Use StickerMsg.newBuilder() to construct.
    private StickerMsg(GeneratedMessage.Builder<?> builder) {
        // Sets no fields itself. The field initializers leave every field at its default, and
        // Builder.buildPartial0 then overwrites only the fields the builder flagged.
        super(builder);
    }

    /**
     * Called only from the static block that creates DEFAULT_INSTANCE. The assignments repeat the
     * field initializers, so that instance reads as empty strings, zeros and empty bytes.
     */
    private StickerMsg() {
        packId_ = "";
        stickerId_ = "";
        staticUrl_ = "";
        animatedUrl_ = "";
        mime_ = "";
        altText_ = "";
        payload_ = ByteString.EMPTY;
    }

    /**
     * The same descriptor object is returned by the instance method and by the Builder, so the
     * message and its builder always report one type.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Media.internal_static_im_v2_StickerMsg_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Media.internal_static_im_v2_StickerMsg_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on the first call.
        // Reflective, descriptor-based field access depends on this binding.
        return Media.internal_static_im_v2_StickerMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(StickerMsg.class, StickerMsg.Builder.class);
    }

    /**
     * Field numbers are fed into hashCode as well as naming the wire fields.
     */
    public static final int PACK_ID_FIELD_NUMBER = 1;
    /**
     * Typed Object because it holds either a String or a ByteString. It is volatile so that a
     * representation swapped by one thread's getter is seen whole by the other threads.
     */
    private volatile Object packId_ = "";

    /**
     * <code>string pack_id = 1;</code>
     *
     * @return The packId.
     */
    @Override
    public String getPackId() {
        // Returns the cached String directly. If a ByteString is cached, for example after
        // getPackIdBytes ran, the bytes are decoded once and the String is stored back, so later
        // calls skip decoding. Builder input is checked as UTF-8 before it is stored, so the
        // decode keeps the text intact.
        Object ref = packId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            packId_ = s;
            return s;
        }
    }

    /**
     * <code>string pack_id = 1;</code>
     *
     * @return The bytes for packId.
     */
    @Override
    public ByteString getPackIdBytes() {
        // Mirror of getPackId: encodes a cached String to UTF-8 once and stores the ByteString.
        // Calls that alternate between the two getters convert again on each switch.
        Object ref = packId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            packId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STICKER_ID_FIELD_NUMBER = 2;
    /**
     * Uses the same String or ByteString caching as packId_.
     */
    private volatile Object stickerId_ = "";

    /**
     * <code>string sticker_id = 2;</code>
     *
     * @return The stickerId.
     */
    @Override
    public String getStickerId() {
        // Decodes and caches as in getPackId.
        Object ref = stickerId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            stickerId_ = s;
            return s;
        }
    }

    /**
     * <code>string sticker_id = 2;</code>
     *
     * @return The bytes for stickerId.
     */
    @Override
    public ByteString getStickerIdBytes() {
        // Encodes and caches as in getPackIdBytes.
        Object ref = stickerId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stickerId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SCHEMA_VER_FIELD_NUMBER = 3;
    /**
     * The wire type is uint32 but the value lives in a Java int. A wire value above 2147483647
     * reads back negative; for example, 4294967295 appears as -1.
     */
    private int schemaVer_ = 0;

    /**
     * <code>uint32 schema_ver = 3;</code>
     *
     * @return The schemaVer.
     */
    @Override
    public int getSchemaVer() {
        return schemaVer_;
    }

    public static final int STATIC_URL_FIELD_NUMBER = 4;
    /**
     * Uses the same String or ByteString caching as packId_.
     */
    private volatile Object staticUrl_ = "";

    /**
     * <code>string static_url = 4;</code>
     *
     * @return The staticUrl.
     */
    @Override
    public String getStaticUrl() {
        // Decodes and caches as in getPackId.
        Object ref = staticUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            staticUrl_ = s;
            return s;
        }
    }

    /**
     * <code>string static_url = 4;</code>
     *
     * @return The bytes for staticUrl.
     */
    @Override
    public ByteString getStaticUrlBytes() {
        // Encodes and caches as in getPackIdBytes.
        Object ref = staticUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            staticUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ANIMATED_URL_FIELD_NUMBER = 5;
    /**
     * Uses the same String or ByteString caching as packId_.
     */
    private volatile Object animatedUrl_ = "";

    /**
     * <code>string animated_url = 5;</code>
     *
     * @return The animatedUrl.
     */
    @Override
    public String getAnimatedUrl() {
        // Decodes and caches as in getPackId.
        Object ref = animatedUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            animatedUrl_ = s;
            return s;
        }
    }

    /**
     * <code>string animated_url = 5;</code>
     *
     * @return The bytes for animatedUrl.
     */
    @Override
    public ByteString getAnimatedUrlBytes() {
        // Encodes and caches as in getPackIdBytes.
        Object ref = animatedUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            animatedUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MIME_FIELD_NUMBER = 6;
    /**
     * Uses the same String or ByteString caching as packId_.
     */
    private volatile Object mime_ = "";

    /**
     * <code>string mime = 6;</code>
     *
     * @return The mime.
     */
    @Override
    public String getMime() {
        // Decodes and caches as in getPackId.
        Object ref = mime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            mime_ = s;
            return s;
        }
    }

    /**
     * <code>string mime = 6;</code>
     *
     * @return The bytes for mime.
     */
    @Override
    public ByteString getMimeBytes() {
        // Encodes and caches as in getPackIdBytes.
        Object ref = mime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            mime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int WIDTH_FIELD_NUMBER = 7;
    /**
     * uint32 held in an int, with the same sign wrap above 2147483647 as schemaVer_.
     */
    private int width_ = 0;

    /**
     * <code>uint32 width = 7;</code>
     *
     * @return The width.
     */
    @Override
    public int getWidth() {
        return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 8;
    /**
     * uint32 held in an int, with the same sign wrap above 2147483647 as schemaVer_.
     */
    private int height_ = 0;

    /**
     * <code>uint32 height = 8;</code>
     *
     * @return The height.
     */
    @Override
    public int getHeight() {
        return height_;
    }

    public static final int SIZE_FIELD_NUMBER = 9;
    /**
     * uint64 held in a long, so a wire value above Long.MAX_VALUE reads back negative.
     */
    private long size_ = 0L;

    /**
     * <code>uint64 size = 9;</code>
     *
     * @return The size.
     */
    @Override
    public long getSize() {
        return size_;
    }

    public static final int ALT_TEXT_FIELD_NUMBER = 10;
    /**
     * Uses the same String or ByteString caching as packId_.
     */
    private volatile Object altText_ = "";

    /**
     * <code>string alt_text = 10;</code>
     *
     * @return The altText.
     */
    @Override
    public String getAltText() {
        // Decodes and caches as in getPackId.
        Object ref = altText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            altText_ = s;
            return s;
        }
    }

    /**
     * <code>string alt_text = 10;</code>
     *
     * @return The bytes for altText.
     */
    @Override
    public ByteString getAltTextBytes() {
        // Encodes and caches as in getPackIdBytes.
        Object ref = altText_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            altText_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PAYLOAD_FIELD_NUMBER = 11;
    /**
     * Raw bytes with no text form, so it is never converted. It defaults to the shared empty
     * ByteString.
     */
    private ByteString payload_ = ByteString.EMPTY;

    /**
     * <code>bytes payload = 11;</code>
     *
     * @return The payload.
     */
    @Override
    public ByteString getPayload() {
        return payload_;
    }

    /**
     * -1 means not yet checked, 0 means false and 1 means true. Only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // The type has no required fields, so the first check always stores and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending field-number order and skips each one still at its default.
        // isStringEmpty accepts either representation, so a cached ByteString is written without
        // first being decoded.
        if (!isStringEmpty(packId_)) {
            GeneratedMessage.writeString(output, 1, packId_);
        }
        if (!isStringEmpty(stickerId_)) {
            GeneratedMessage.writeString(output, 2, stickerId_);
        }
        if (schemaVer_ != 0) {
            // writeUInt32 treats the int as unsigned, so a negative value such as -1 goes out as
            // the five-byte varint of 4294967295.
            output.writeUInt32(3, schemaVer_);
        }
        if (!isStringEmpty(staticUrl_)) {
            GeneratedMessage.writeString(output, 4, staticUrl_);
        }
        if (!isStringEmpty(animatedUrl_)) {
            GeneratedMessage.writeString(output, 5, animatedUrl_);
        }
        if (!isStringEmpty(mime_)) {
            GeneratedMessage.writeString(output, 6, mime_);
        }
        if (width_ != 0) {
            output.writeUInt32(7, width_);
        }
        if (height_ != 0) {
            output.writeUInt32(8, height_);
        }
        if (size_ != 0L) {
            // Written as an unsigned 64-bit varint. A negative long therefore takes the full ten
            // bytes.
            output.writeUInt64(9, size_);
        }
        if (!isStringEmpty(altText_)) {
            GeneratedMessage.writeString(output, 10, altText_);
        }
        if (!payload_.isEmpty()) {
            // Bytes are written with a length prefix, exactly as held.
            output.writeBytes(11, payload_);
        }
        // Unknown fields saved during parsing are written last. Fields this class does not know
        // therefore survive a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. Because field values do not change after
        // building, the cached value stays correct.
        int size = memoizedSize;
        if (size != -1)
            return size;

        // Each term is tag size plus value size. For example, packId "ab" adds 1 tag byte, 1
        // length byte and 2 bytes of text, for 4 in all. The conditions here must match writeTo
        // exactly, or the size reserved for the output will not match the bytes written.
        size = 0;
        if (!isStringEmpty(packId_)) {
            size += GeneratedMessage.computeStringSize(1, packId_);
        }
        if (!isStringEmpty(stickerId_)) {
            size += GeneratedMessage.computeStringSize(2, stickerId_);
        }
        if (schemaVer_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, schemaVer_);
        }
        if (!isStringEmpty(staticUrl_)) {
            size += GeneratedMessage.computeStringSize(4, staticUrl_);
        }
        if (!isStringEmpty(animatedUrl_)) {
            size += GeneratedMessage.computeStringSize(5, animatedUrl_);
        }
        if (!isStringEmpty(mime_)) {
            size += GeneratedMessage.computeStringSize(6, mime_);
        }
        if (width_ != 0) {
            // For example, width 300 needs two varint bytes because 300 does not fit in 7 bits;
            // with the one tag byte it adds 3.
            size += CodedOutputStream.computeUInt32Size(7, width_);
        }
        if (height_ != 0) {
            size += CodedOutputStream.computeUInt32Size(8, height_);
        }
        if (size_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(9, size_);
        }
        if (!isStringEmpty(altText_)) {
            size += GeneratedMessage.computeStringSize(10, altText_);
        }
        if (!payload_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(11, payload_);
        }
        // Adds the unknown fields that writeTo appends, keeping the two methods in step.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-cut before any field is compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerMsg)) {
            // Any other Message type goes to the superclass's generic comparison instead of a
            // field-by-field check.
            return super.equals(obj);
        }
        StickerMsg other = (StickerMsg) obj;

        // Compares through the getters, so one side holding a ByteString and the other a String
        // still compare by text content.
        if (!getPackId().equals(other.getPackId()))
            return false;
        if (!getStickerId().equals(other.getStickerId()))
            return false;
        if (getSchemaVer() != other.getSchemaVer())
            return false;
        if (!getStaticUrl().equals(other.getStaticUrl()))
            return false;
        if (!getAnimatedUrl().equals(other.getAnimatedUrl()))
            return false;
        if (!getMime().equals(other.getMime()))
            return false;
        if (getWidth() != other.getWidth())
            return false;
        if (getHeight() != other.getHeight())
            return false;
        if (getSize() != other.getSize())
            return false;
        if (!getAltText().equals(other.getAltText()))
            return false;
        if (!getPayload().equals(other.getPayload()))
            return false;
        // Two messages with equal known fields but different preserved unknown fields are not
        // equal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed, so a hash that works out to 0 is recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor's hash separates messages of different types that hold the same
        // values.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field number is mixed in before its value, so the same value in two different
        // fields contributes differently.
        hash = (37 * hash) + PACK_ID_FIELD_NUMBER;
        hash = (53 * hash) + getPackId().hashCode();
        hash = (37 * hash) + STICKER_ID_FIELD_NUMBER;
        hash = (53 * hash) + getStickerId().hashCode();
        hash = (37 * hash) + SCHEMA_VER_FIELD_NUMBER;
        hash = (53 * hash) + getSchemaVer();
        hash = (37 * hash) + STATIC_URL_FIELD_NUMBER;
        hash = (53 * hash) + getStaticUrl().hashCode();
        hash = (37 * hash) + ANIMATED_URL_FIELD_NUMBER;
        hash = (53 * hash) + getAnimatedUrl().hashCode();
        hash = (37 * hash) + MIME_FIELD_NUMBER;
        hash = (53 * hash) + getMime().hashCode();
        hash = (37 * hash) + WIDTH_FIELD_NUMBER;
        hash = (53 * hash) + getWidth();
        hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getHeight();
        hash = (37 * hash) + SIZE_FIELD_NUMBER;
        // Folds the 64-bit size into an int hash.
        hash = (53 * hash) + Internal.hashLong(getSize());
        hash = (37 * hash) + ALT_TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getAltText().hashCode();
        hash = (37 * hash) + PAYLOAD_FIELD_NUMBER;
        hash = (53 * hash) + getPayload().hashCode();
        // Unknown fields take part in the hash just as they do in equals, keeping the two
        // consistent.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads expect exactly one whole message and throw
     * InvalidProtocolBufferException on malformed input. The registry variants pass the registry
     * down to unknown-field handling.
     */
    public static StickerMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message, and I/O failures surface as IOException.
     */
    public static StickerMsg parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static StickerMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * sit back to back on one stream.
     */
    public static StickerMsg parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static StickerMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a CodedInputStream the caller is already positioned in.
     */
    public static StickerMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static StickerMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Used by reflective code that holds only a message instance. It gives the same empty
        // builder as newBuilder.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance takes the branch in toBuilder that skips merging, so this yields a
        // plain empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(StickerMsg prototype) {
        // Starts empty and then merges the prototype. Only its non-default fields and unknown
        // fields transfer.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because it has nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        // Creates a builder nested under a parent builder, so that this builder's onChanged calls
        // reach that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.evtefen.im.v2.StickerMsg}
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements StickerMsgOrBuilder {

        /**
         * Gives the same descriptor as StickerMsg.getDescriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return Media.internal_static_im_v2_StickerMsg_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the same accessor table as the message class does.
            return Media.internal_static_im_v2_StickerMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(StickerMsg.class, StickerMsg.Builder.class);
        }

        // Construct using com.evtefen.im.v2.StickerMsg.newBuilder()
        private Builder() {
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            // Links this builder to the given parent for change notification.
            super(parent);
        }

        @Override
        public Builder clear() {
            // super.clear drops any collected unknown fields. Resetting bitField0_ makes a later
            // buildPartial copy no fields, giving an all-default message.
            super.clear();
            bitField0_ = 0;
            packId_ = "";
            stickerId_ = "";
            schemaVer_ = 0;
            staticUrl_ = "";
            animatedUrl_ = "";
            mime_ = "";
            width_ = 0;
            height_ = 0;
            size_ = 0L;
            altText_ = "";
            payload_ = ByteString.EMPTY;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Media.internal_static_im_v2_StickerMsg_descriptor;
        }

        @Override
        public StickerMsg getDefaultInstanceForType() {
            // Returns the shared empty instance that the clear methods read their defaults from.
            return StickerMsg.getDefaultInstance();
        }

        @Override
        public StickerMsg build() {
            // StickerMsg.isInitialized always returns true, so this check never throws here and
            // build returns the same result as buildPartial.
            StickerMsg result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public StickerMsg buildPartial() {
            // A new message gets defaults from its field initializers. When no bit is set, nothing
            // needs copying and buildPartial0 is skipped.
            StickerMsg result = new StickerMsg(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the base builder record that a message was produced from the current state.
            onBuilt();
            return result;
        }

        private void buildPartial0(StickerMsg result) {
            // Bit n-1 flags field n, so 0x40 is field 7, width. For example, bitField0_ = 0x41
            // copies only packId_ and width_; every other field keeps its default.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // A raw String or ByteString is handed over as is, and the message's getters
                // convert it later.
                result.packId_ = packId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.stickerId_ = stickerId_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.schemaVer_ = schemaVer_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.staticUrl_ = staticUrl_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.animatedUrl_ = animatedUrl_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.mime_ = mime_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.width_ = width_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.height_ = height_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.size_ = size_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.altText_ = altText_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.payload_ = payload_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Takes the typed path for a StickerMsg. Any other Message type is merged by the base
            // class through descriptors.
            if (other instanceof StickerMsg) {
                return mergeFrom((StickerMsg) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(StickerMsg other) {
            // Identity test: merging the shared empty instance changes nothing and skips
            // onChanged.
            if (other == StickerMsg.getDefaultInstance())
                return this;
            // The check goes through the getter but the raw field is copied. An empty value is
            // never copied, so a merge cannot reset a field to empty.
            if (!other.getPackId().isEmpty()) {
                packId_ = other.packId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getStickerId().isEmpty()) {
                stickerId_ = other.stickerId_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getSchemaVer() != 0) {
                // Goes through the setter, which sets the field's bit and notifies the parent.
                setSchemaVer(other.getSchemaVer());
            }
            if (!other.getStaticUrl().isEmpty()) {
                staticUrl_ = other.staticUrl_;
                bitField0_ |= 0x00000008;
                onChanged();
            }
            if (!other.getAnimatedUrl().isEmpty()) {
                animatedUrl_ = other.animatedUrl_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (!other.getMime().isEmpty()) {
                mime_ = other.mime_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            if (other.getWidth() != 0) {
                setWidth(other.getWidth());
            }
            if (other.getHeight() != 0) {
                setHeight(other.getHeight());
            }
            if (other.getSize() != 0L) {
                setSize(other.getSize());
            }
            if (!other.getAltText().isEmpty()) {
                altText_ = other.altText_;
                bitField0_ |= 0x00000200;
                onChanged();
            }
            if (!other.getPayload().isEmpty()) {
                // Non-empty bytes replace the builder's payload whole; they are not appended.
                setPayload(other.getPayload());
            }
            // Unknown fields from other are combined with those already held.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, OR the wire type. For example,
                    // 10 is field 1 with wire type 2 (length-delimited).
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Rejects bytes that are not valid UTF-8. If the field appears more
                            // than once, the last occurrence wins.
                            packId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            stickerId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 24: {
                            // Tag 24 is field 3 with wire type 0 (varint), that is 3 << 3.
                            schemaVer_ = input.readUInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            staticUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            animatedUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 50: {
                            mime_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 56: {
                            // Tag 56 is field 7 as a varint. Tags 64 and 72 below are fields 8 and
                            // 9.
                            width_ = input.readUInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 64: {
                            height_ = input.readUInt32();
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        case 72: {
                            // Reads the full 64-bit varint into the long, with no range check.
                            size_ = input.readUInt64();
                            bitField0_ |= 0x00000100;
                            break;
                        }
                        case 82: {
                            altText_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000200;
                            break;
                        }
                        case 90: {
                            // Tag 90 is field 11, length-delimited (11 << 3 | 2). A repeated
                            // payload replaces the earlier one.
                            payload_ = input.readBytes();
                            bitField0_ |= 0x00000400;
                            break;
                        }
                        default: {
                            // Any tag not matched above is stored as an unknown field, including a
                            // known field number with an unexpected wire type; for example, field
                            // 3 sent length-delimited arrives as tag 26. A false return signals an
                            // end-group tag, which also stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                // was an endgroup tag
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows an underlying I/O failure as its IOException rather than as a protocol
                // error.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so the parent is told about fields already stored
                // before the error.
                onChanged();
            }
            return this;
        }

        /**
         * Holds one bit per field, where bit n-1 marks field n as set since the last clear. Only
         * the low 11 bits are used.
         */
        private int bitField0_;

        /**
         * Not volatile, unlike the message's field; it is the same String or ByteString slot,
         * converted lazily.
         */
        private Object packId_ = "";

        /**
         * <code>string pack_id = 1;</code>
         *
         * @return The packId.
         */
        public String getPackId() {
            // Same decode-and-cache as the message getter, with the test written the other way
            // round.
            Object ref = packId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                packId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string pack_id = 1;</code>
         *
         * @return The bytes for packId.
         */
        public ByteString getPackIdBytes() {
            // Encodes and caches as in the message's getPackIdBytes.
            Object ref = packId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                packId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string pack_id = 1;</code>
         *
         * @param value The packId to set.
         * @return This builder for chaining.
         */
        public Builder setPackId(String value) {
            // Null is rejected. An empty string is accepted and flagged, but it builds the same as
            // the default.
            if (value == null) {
                throw new NullPointerException();
            }
            packId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string pack_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackId() {
            // Restores the default instance's value and clears the flag, so buildPartial leaves
            // the field at its default.
            packId_ = getDefaultInstance().getPackId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string pack_id = 1;</code>
         *
         * @param value The bytes for packId to set.
         * @return This builder for chaining.
         */
        public Builder setPackIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 by throwing, so the getters can later decode
            // without loss.
            checkByteStringIsUtf8(value);
            packId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Uses the same lazy slot as packId_.
         */
        private Object stickerId_ = "";

        /**
         * <code>string sticker_id = 2;</code>
         *
         * @return The stickerId.
         */
        public String getStickerId() {
            // Decodes and caches as in getPackId.
            Object ref = stickerId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                stickerId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string sticker_id = 2;</code>
         *
         * @return The bytes for stickerId.
         */
        public ByteString getStickerIdBytes() {
            // Encodes and caches as in getPackIdBytes.
            Object ref = stickerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                stickerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sticker_id = 2;</code>
         *
         * @param value The stickerId to set.
         * @return This builder for chaining.
         */
        public Builder setStickerId(String value) {
            // Null is rejected; any other string is stored and flagged.
            if (value == null) {
                throw new NullPointerException();
            }
            stickerId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string sticker_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStickerId() {
            // Resets to the default value and clears bit 0x2.
            stickerId_ = getDefaultInstance().getStickerId();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string sticker_id = 2;</code>
         *
         * @param value The bytes for stickerId to set.
         * @return This builder for chaining.
         */
        public Builder setStickerIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);
            stickerId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private int schemaVer_;

        /**
         * <code>uint32 schema_ver = 3;</code>
         *
         * @return The schemaVer.
         */
        @Override
        public int getSchemaVer() {
            return schemaVer_;
        }

        /**
         * <code>uint32 schema_ver = 3;</code>
         *
         * @param value The schemaVer to set.
         * @return This builder for chaining.
         */
        public Builder setSchemaVer(int value) {
            // Any int is accepted. A negative value stands for a uint32 above 2147483647 on the
            // wire.
            schemaVer_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 schema_ver = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSchemaVer() {
            // Clears the flag and zeroes the value, which is both the default and the value that
            // is not written.
            bitField0_ = (bitField0_ & ~0x00000004);
            schemaVer_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the same lazy slot as packId_.
         */
        private Object staticUrl_ = "";

        /**
         * <code>string static_url = 4;</code>
         *
         * @return The staticUrl.
         */
        public String getStaticUrl() {
            // Decodes and caches as in getPackId.
            Object ref = staticUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                staticUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string static_url = 4;</code>
         *
         * @return The bytes for staticUrl.
         */
        public ByteString getStaticUrlBytes() {
            // Encodes and caches as in getPackIdBytes.
            Object ref = staticUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                staticUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string static_url = 4;</code>
         *
         * @param value The staticUrl to set.
         * @return This builder for chaining.
         */
        public Builder setStaticUrl(String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }
            staticUrl_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>string static_url = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStaticUrl() {
            // Resets to the default value and clears bit 0x8.
            staticUrl_ = getDefaultInstance().getStaticUrl();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>string static_url = 4;</code>
         *
         * @param value The bytes for staticUrl to set.
         * @return This builder for chaining.
         */
        public Builder setStaticUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);
            staticUrl_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Uses the same lazy slot as packId_.
         */
        private Object animatedUrl_ = "";

        /**
         * <code>string animated_url = 5;</code>
         *
         * @return The animatedUrl.
         */
        public String getAnimatedUrl() {
            // Decodes and caches as in getPackId.
            Object ref = animatedUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                animatedUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string animated_url = 5;</code>
         *
         * @return The bytes for animatedUrl.
         */
        public ByteString getAnimatedUrlBytes() {
            // Encodes and caches as in getPackIdBytes.
            Object ref = animatedUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                animatedUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string animated_url = 5;</code>
         *
         * @param value The animatedUrl to set.
         * @return This builder for chaining.
         */
        public Builder setAnimatedUrl(String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }
            animatedUrl_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>string animated_url = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAnimatedUrl() {
            // Resets to the default value and clears bit 0x10.
            animatedUrl_ = getDefaultInstance().getAnimatedUrl();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * <code>string animated_url = 5;</code>
         *
         * @param value The bytes for animatedUrl to set.
         * @return This builder for chaining.
         */
        public Builder setAnimatedUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);
            animatedUrl_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * Uses the same lazy slot as packId_.
         */
        private Object mime_ = "";

        /**
         * <code>string mime = 6;</code>
         *
         * @return The mime.
         */
        public String getMime() {
            // Decodes and caches as in getPackId.
            Object ref = mime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                mime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string mime = 6;</code>
         *
         * @return The bytes for mime.
         */
        public ByteString getMimeBytes() {
            // Encodes and caches as in getPackIdBytes.
            Object ref = mime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string mime = 6;</code>
         *
         * @param value The mime to set.
         * @return This builder for chaining.
         */
        public Builder setMime(String value) {
            // Null is rejected; the text is not checked against any MIME syntax.
            if (value == null) {
                throw new NullPointerException();
            }
            mime_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>string mime = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMime() {
            // Resets to the default value and clears bit 0x20.
            mime_ = getDefaultInstance().getMime();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <code>string mime = 6;</code>
         *
         * @param value The bytes for mime to set.
         * @return This builder for chaining.
         */
        public Builder setMimeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);
            mime_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        private int width_;

        /**
         * <code>uint32 width = 7;</code>
         *
         * @return The width.
         */
        @Override
        public int getWidth() {
            return width_;
        }

        /**
         * <code>uint32 width = 7;</code>
         *
         * @param value The width to set.
         * @return This builder for chaining.
         */
        public Builder setWidth(int value) {
            // Any int is accepted, treated as unsigned when written. Zero is flagged but then not
            // written.
            width_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 width = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWidth() {
            bitField0_ = (bitField0_ & ~0x00000040);
            width_ = 0;
            onChanged();
            return this;
        }

        private int height_;

        /**
         * <code>uint32 height = 8;</code>
         *
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }

        /**
         * <code>uint32 height = 8;</code>
         *
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight(int value) {
            // Any int is accepted, treated as unsigned when written.
            height_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 height = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHeight() {
            // Clears the flag and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000080);
            height_ = 0;
            onChanged();
            return this;
        }

        private long size_;

        /**
         * <code>uint64 size = 9;</code>
         *
         * @return The size.
         */
        @Override
        public long getSize() {
            return size_;
        }

        /**
         * <code>uint64 size = 9;</code>
         *
         * @param value The size to set.
         * @return This builder for chaining.
         */
        public Builder setSize(long value) {
            // Any long is accepted. Negative values stand for uint64 values above Long.MAX_VALUE.
            size_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 size = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSize() {
            // Clears the flag and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000100);
            size_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Uses the same lazy slot as packId_.
         */
        private Object altText_ = "";

        /**
         * <code>string alt_text = 10;</code>
         *
         * @return The altText.
         */
        public String getAltText() {
            // Decodes and caches as in getPackId.
            Object ref = altText_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                altText_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string alt_text = 10;</code>
         *
         * @return The bytes for altText.
         */
        public ByteString getAltTextBytes() {
            // Encodes and caches as in getPackIdBytes.
            Object ref = altText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                altText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string alt_text = 10;</code>
         *
         * @param value The altText to set.
         * @return This builder for chaining.
         */
        public Builder setAltText(String value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }
            altText_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>string alt_text = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAltText() {
            // Resets to the default value and clears bit 0x200.
            altText_ = getDefaultInstance().getAltText();
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
            return this;
        }

        /**
         * <code>string alt_text = 10;</code>
         *
         * @param value The bytes for altText to set.
         * @return This builder for chaining.
         */
        public Builder setAltTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8.
            checkByteStringIsUtf8(value);
            altText_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * Raw bytes, never converted; the default is the shared empty ByteString.
         */
        private ByteString payload_ = ByteString.EMPTY;

        /**
         * <code>bytes payload = 11;</code>
         *
         * @return The payload.
         */
        @Override
        public ByteString getPayload() {
            return payload_;
        }

        /**
         * <code>bytes payload = 11;</code>
         *
         * @param value The payload to set.
         * @return This builder for chaining.
         */
        public Builder setPayload(ByteString value) {
            // Null is rejected. The ByteString is stored as given.
            if (value == null) {
                throw new NullPointerException();
            }
            payload_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>bytes payload = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPayload() {
            bitField0_ = (bitField0_ & ~0x00000400);
            // Restores the default instance's empty payload.
            payload_ = getDefaultInstance().getPayload();
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.StickerMsg)
    }

    // @@protoc_insertion_point(class_scope:com.evtefen.im.v2.StickerMsg)
    private static final StickerMsg DEFAULT_INSTANCE;
    static {
        // Built after the version check in the first static block has run, using the constructor
        // that sets all defaults.
        DEFAULT_INSTANCE = new StickerMsg();
    }

    public static StickerMsg getDefaultInstance() {
        // Shared empty message, used by merge as an identity test and by the clear methods for
        // their defaults.
        return DEFAULT_INSTANCE;
    }

    /**
     * The single parser behind every parseFrom, parser() and getParserForType. It builds through a
     * fresh Builder on each call, so no state is shared between parses.
     */
    private static final Parser<StickerMsg> PARSER = new AbstractParser<StickerMsg>() {
        @Override
        public StickerMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                // Reads fields until the end of input or an end-group tag. The result is built
                // partially because there are no required fields to check.
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input the fields read so far are attached to the exception as an
                // unfinished message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Turns a missing-field failure into a protocol error that carries the partial
                // message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // A plain I/O failure is wrapped the same way, so callers of the parser see only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // Returns whatever was read; fields absent from the input keep their defaults.
            return builder.buildPartial();
        }
    };

    public static Parser<StickerMsg> parser() {
        // Static access to the same parser instance, for callers that have no message at hand.
        return PARSER;
    }

    @Override
    public Parser<StickerMsg> getParserForType() {
        // The instance form of parser(), used by generic message code.
        return PARSER;
    }

    @Override
    public StickerMsg getDefaultInstanceForType() {
        // The same shared empty instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }
}
