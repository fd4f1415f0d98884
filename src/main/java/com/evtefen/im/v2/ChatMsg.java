/*
 * Holds one chat message as an immutable Protocol Buffers message with thirteen fields: two
 * message ids, a sequence number, conversation type and id, sender uid and device id, message
 * type, binary content, two timestamps, a string-to-string ext map and an optional ReplyTo. Data
 * enters through the nested Builder, whose setters mark each touched field in a bit mask, or
 * through PARSER, which feeds a CodedInputStream into Builder.mergeFrom. Builder.buildPartial then
 * copies only the marked fields into a new ChatMsg. A built message serializes with writeTo and
 * getSerializedSize, skipping fields at their defaults, and caches its size and hash. The ext map
 * is handed to the built message as immutable and copied on the builder's next write, so later
 * builder edits never reach it.
 */
package com.evtefen.im.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.WireFormat;

/**
 * <pre>
 * 对话级消息帧(逻辑消息)
 * </pre>
 *
 * Protobuf type {@code com.evtefen.im.v2.ChatMsg}
 */
public final class ChatMsg extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.ChatMsg)
        ChatMsgOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Called by Builder.buildPartial; super(builder) takes over the builder's unknown fields. The
     * field initializers below leave every field at its default until buildPartial0 copies in the
     * marked ones.
     */
    private ChatMsg(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE. It assigns the same defaults the field initializers already
     * give: empty strings and bytes, and zero enum numbers.
     */
    private ChatMsg() {
        clientMsgId_ =
                "";
        convType_ = 0;
        convId_ =
                "";
        fromUid_ =
                "";
        msgType_ = 0;
        content_ = com.google.protobuf.ByteString.EMPTY;
        fromDeviceId_ =
                "";
    }

    /**
     * Schema descriptor held in the Chat class; reflection, the accessor table and hashCode all
     * start from it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Chat.internal_static_im_v2_ChatMsg_descriptor;
    }

    /**
     * Reflection hook for map fields. Field 11 (ext) is the only map in this message, so any other
     * number throws.
     */
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
            int number) {
        switch (number) {
            case 11:
                return internalGetExt();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    /**
     * Binds the reflective accessor table kept in Chat to this class and its Builder on first use;
     * later calls get the already bound table.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Chat.internal_static_im_v2_ChatMsg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ChatMsg.class, Builder.class);
    }

    // 会话 id
    public static final int
            CONV_ID_FIELD_NUMBER = 5;
    // 客户端消息 id
    public static final int
            CLIENT_MSG_ID_FIELD_NUMBER = 1;
    // 服务端消息 id
    public static final int
            SERVER_MSG_ID_FIELD_NUMBER = 2;
    // 会话内序号
    public static final int
            SERVER_MSG_SEQ_FIELD_NUMBER = 3;
    // 会话类型
    public static final int
            CONV_TYPE_FIELD_NUMBER = 4;
    // 来源用户
    public static final int
            FROM_UID_FIELD_NUMBER = 6;
    // 消息类型
    public static final int
            MSG_TYPE_FIELD_NUMBER = 7;
    // content：消息内容的二进制
    public static final int
            CONTENT_FIELD_NUMBER = 8;
    // 客户端发送时间
    public static final int
            CLIENT_TIMESTAMP_FIELD_NUMBER = 9;
    // 服务端时间
    public static final int
            SERVER_TIMESTAMP_FIELD_NUMBER = 12;
    // 发送端 device id
    public static final int
            FROM_DEVICE_ID_FIELD_NUMBER = 10;
    // 扩展字段
    public static final int
            EXT_FIELD_NUMBER = 11;
    /**
     * Single all-default message, assigned in the static block after the runtime check.
     * newBuilder, toBuilder, getDefaultInstance and the identity shortcut in Builder.mergeFrom all
     * compare against or start from this one instance.
     */
    private static final ChatMsg DEFAULT_INSTANCE;

    /**
     * Parser behind every static parseFrom. It decodes into a fresh Builder and returns
     * buildPartial, so no initialization check happens at this level. When decoding fails, the
     * thrown exception carries whatever fields were read before the failure as its unfinished
     * message.
     */
    private static final Parser<ChatMsg>
            PARSER = new AbstractParser<ChatMsg>() {
        @Override
        public ChatMsg parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // newBuilder goes through DEFAULT_INSTANCE.toBuilder(), which yields a blank Builder
            // without any merge.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partial result stays attached, so a caller catching the exception can still
                // inspect what was decoded.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converted to the checked parse exception, so callers only need to handle one
                // exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure from the stream is wrapped the same way, with the partial
                // message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Returns the same parser as getParserForType; the anonymous parser keeps no fields of its own
     * between calls.
     */
    public static Parser<ChatMsg> parser() {
        return PARSER;
    }

    static {
        // Checks the protobuf runtime on the classpath against the version numbers given here and
        // throws during class initialization when they are incompatible. This runs before
        // DEFAULT_INSTANCE is created.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                /* initializes= */ "ChatMsg");
        // Created after the check, so no instance exists when the runtime is rejected.
        DEFAULT_INSTANCE = new ChatMsg();
    }

    /**
     * Holder class: the JVM builds defaultEntry only the first time it is touched. That entry
     * supplies the STRING key and value types used to read, write, size and reflect the ext map.
     */
    private static final class ExtDefaultEntryHolder {
        static final MapEntry<
                String, String> defaultEntry =
                MapEntry
                        .<String, String>newDefaultInstance(
                                Chat.internal_static_im_v2_ChatMsg_ExtEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    /**
     * Stored as Object so it can hold either a String (after parsing or a String set) or a
     * ByteString (after a bytes set or a bytes getter call). It is volatile, so a form cached by
     * one thread's getter is seen by other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object clientMsgId_ = "";
    /**
     * Encoded as fixed64, so whenever it is nonzero writeTo emits its tag plus exactly 8 bytes.
     */
    private long serverMsgId_ = 0L;
    private long serverMsgSeq_ = 0L;
    /**
     * Field number of reply_to; hashCode mixes it in only when reply_to is present.
     */
    public static final int REPLY_TO_FIELD_NUMBER = 13;
    /**
     * Presence bits of the built message. Only 0x1 is used, meaning reply_to was set, and
     * buildPartial0 translates the builder's 0x1000 bit into it.
     */
    private int bitField0_;
    private volatile Object convId_ = "";
    /**
     * Raw wire number of the enum, kept as an int so numbers that ConvType does not define survive
     * a parse and a re-serialize.
     */
    private int convType_ = 0;
    private volatile Object fromUid_ = "";
    private int msgType_ = 0;
    /**
     * Never null: the Builder setter rejects null and the default is the empty ByteString.
     */
    private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;
    private long clientTimestamp_ = 0L;
    private long serverTimestamp_ = 0L;
    @SuppressWarnings("serial")
    private volatile Object fromDeviceId_ = "";
    /**
     * Null unless the building Builder had touched ext. internalGetExt substitutes a shared empty
     * map field, so readers never see null.
     */
    @SuppressWarnings("serial")
    private com.google.protobuf.MapField<
            String, String> ext_;
    /**
     * Null when reply_to is absent; the getters then return ReplyTo.getDefaultInstance().
     */
    private ReplyTo replyTo_;
    /**
     * Memo for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * <code>string client_msg_id = 1;</code>
     *
     * @return The clientMsgId.
     */
    @Override
    public String getClientMsgId() {
        // A cached String is returned directly. Otherwise the ByteString is decoded as UTF-8 once
        // and the String is stored back, so repeated calls do not decode again; after
        // getClientMsgIdBytes has run, for instance, the next call here turns the field back into
        // a String.
        Object ref = clientMsgId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            clientMsgId_ = s;
            return s;
        }
    }

    /**
     * <code>string client_msg_id = 1;</code>
     *
     * @return The bytes for clientMsgId.
     */
    @Override
    public com.google.protobuf.ByteString
    getClientMsgIdBytes() {
        // Mirror of getClientMsgId: it encodes the String to UTF-8 once and keeps the ByteString,
        // so the next bytes call reuses it.
        Object ref = clientMsgId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            clientMsgId_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <pre>
     * server/conv
     * </pre>
     *
     * <code>fixed64 server_msg_id = 2;</code>
     *
     * @return The serverMsgId.
     */
    @Override
    public long getServerMsgId() {
        return serverMsgId_;
    }

    /**
     * <code>uint64 server_msg_seq = 3;</code>
     *
     * @return The serverMsgSeq.
     */
    @Override
    public long getServerMsgSeq() {
        return serverMsgSeq_;
    }

    /**
     * <code>.im.v2.ConvType conv_type = 4;</code>
     *
     * @return The enum numeric value on the wire for convType.
     */
    @Override
    public int getConvTypeValue() {
        // Raw number, possibly one that ConvType does not define.
        return convType_;
    }

    /**
     * <code>.im.v2.ConvType conv_type = 4;</code>
     *
     * @return The convType.
     */
    @Override
    public ConvType getConvType() {
        // forNumber yields null for numbers the enum does not define, and those are shown as
        // UNRECOGNIZED. The raw number stays available from getConvTypeValue.
        ConvType result = ConvType.forNumber(convType_);
        return result == null ? ConvType.UNRECOGNIZED : result;
    }

    /**
     * <code>string conv_id = 5;</code>
     *
     * @return The convId.
     */
    @Override
    public String getConvId() {
        // Uses the same lazy String caching as getClientMsgId, applied to convId_.
        Object ref = convId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            convId_ = s;
            return s;
        }
    }

    /**
     * <code>string conv_id = 5;</code>
     *
     * @return The bytes for convId.
     */
    @Override
    public com.google.protobuf.ByteString
    getConvIdBytes() {
        // Same one-time UTF-8 encoding and caching as getClientMsgIdBytes.
        Object ref = convId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            convId_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>string from_uid = 6;</code>
     *
     * @return The fromUid.
     */
    @Override
    public String getFromUid() {
        // Same lazy decode-and-cache as getClientMsgId, for the sender uid.
        Object ref = fromUid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            fromUid_ = s;
            return s;
        }
    }

    /**
     * <code>string from_uid = 6;</code>
     *
     * @return The bytes for fromUid.
     */
    @Override
    public com.google.protobuf.ByteString
    getFromUidBytes() {
        // Same one-time encoding as getClientMsgIdBytes, for the sender uid.
        Object ref = fromUid_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            fromUid_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>.im.v2.MsgType msg_type = 7;</code>
     *
     * @return The enum numeric value on the wire for msgType.
     */
    @Override
    public int getMsgTypeValue() {
        return msgType_;
    }

    /**
     * <code>.im.v2.MsgType msg_type = 7;</code>
     *
     * @return The msgType.
     */
    @Override
    public MsgType getMsgType() {
        // Numbers that MsgType does not define read as UNRECOGNIZED, while getMsgTypeValue keeps
        // the raw number.
        MsgType result = MsgType.forNumber(msgType_);
        return result == null ? MsgType.UNRECOGNIZED : result;
    }

    /**
     * <code>bytes content = 8;</code>
     *
     * @return The content.
     */
    @Override
    public com.google.protobuf.ByteString getContent() {
        // Returned as is; ByteString is immutable, so a caller cannot change the message through
        // it.
        return content_;
    }

    /**
     * <pre>
     * timestamp
     * </pre>
     *
     * <code>uint64 client_timestamp = 9;</code>
     *
     * @return The clientTimestamp.
     */
    @Override
    public long getClientTimestamp() {
        return clientTimestamp_;
    }

    /**
     * <code>uint64 server_timestamp = 12;</code>
     *
     * @return The serverTimestamp.
     */
    @Override
    public long getServerTimestamp() {
        return serverTimestamp_;
    }

    /**
     * <code>string from_device_id = 10;</code>
     *
     * @return The fromDeviceId.
     */
    @Override
    public String getFromDeviceId() {
        // Same lazy decode-and-cache as getClientMsgId, for the device id.
        Object ref = fromDeviceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            fromDeviceId_ = s;
            return s;
        }
    }

    /**
     * <code>string from_device_id = 10;</code>
     *
     * @return The bytes for fromDeviceId.
     */
    @Override
    public com.google.protobuf.ByteString
    getFromDeviceIdBytes() {
        // Same one-time encoding as getClientMsgIdBytes, for the device id.
        Object ref = fromDeviceId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            fromDeviceId_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Read path for ext; it never allocates. A message built without ext shares the empty map
     * field made from the default entry.
     */
    private com.google.protobuf.MapField<String, String>
    internalGetExt() {
        if (ext_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    ExtDefaultEntryHolder.defaultEntry);
        }
        return ext_;
    }

    /**
     * Counts the entries in the current map view; the count is zero when ext_ is null.
     */
    public int getExtCount() {
        return internalGetExt().getMap().size();
    }

    /**
     * <pre>
     * 扩展：encrypted/compressed/trace 等
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 11;</code>
     */
    @Override
    public boolean containsExt(
            String key) {
        // Null keys are refused with NullPointerException instead of being answered with false.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetExt().getMap().containsKey(key);
    }

    /**
     * Use {@link #getExtMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getExt() {
        // Kept only as an alias of getExtMap.
        return getExtMap();
    }

    /**
     * <pre>
     * 扩展：encrypted/compressed/trace 等
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 11;</code>
     */
    @Override
    public java.util.Map<String, String> getExtMap() {
        // Returns the map view of whichever field internalGetExt picks, which is the shared empty
        // one when ext_ is null.
        return internalGetExt().getMap();
    }

    /**
     * <pre>
     * 扩展：encrypted/compressed/trace 等
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 11;</code>
     */
    @Override
    public String getExtOrDefault(
            String key,
            String defaultValue) {
        // containsKey is checked before get, so a stored key yields its value and an absent key
        // yields defaultValue, which may itself be null.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        java.util.Map<
                String, String> map =
                internalGetExt().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     * 扩展：encrypted/compressed/trace 等
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 11;</code>
     */
    @Override
    public String getExtOrThrow(
            String key) {
        // A missing key throws IllegalArgumentException with no message, unlike the null-key case.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        java.util.Map<
                String, String> map =
                internalGetExt().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * <pre>
     * reply-to
     * </pre>
     *
     * <code>.im.v2.ReplyTo reply_to = 13;</code>
     *
     * @return Whether the replyTo field is set.
     */
    @Override
    public boolean hasReplyTo() {
        // Presence is read from bit 0x1, not from replyTo_ != null.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * reply-to
     * </pre>
     *
     * <code>.im.v2.ReplyTo reply_to = 13;</code>
     *
     * @return The replyTo.
     */
    @Override
    public ReplyTo getReplyTo() {
        // Never returns null: an absent reply_to reads as ReplyTo's default instance. Use
        // hasReplyTo to tell absent from empty.
        return replyTo_ == null ? ReplyTo.getDefaultInstance() : replyTo_;
    }

    /**
     * <pre>
     * reply-to
     * </pre>
     *
     * <code>.im.v2.ReplyTo reply_to = 13;</code>
     */
    @Override
    public ReplyToOrBuilder
    getReplyToOrBuilder() {
        // Same fallback as getReplyTo; a built message has no nested builder to hand out.
        return replyTo_ == null ? ReplyTo.getDefaultInstance() : replyTo_;
    }

    /**
     * No field is checked here. The first call records 1 in the memo, and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field number, so ext (11) goes before server_timestamp (12).
     * Every scalar, string or bytes field that holds its default is skipped. Unknown fields are
     * appended last, so fields this schema does not know round-trip unchanged.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // For example, clientMsgId "ab" is written as tag byte 10 (field 1 << 3 | wire type 2), a
        // length byte 2 and the two UTF-8 bytes.
        if (!GeneratedMessage.isStringEmpty(clientMsgId_)) {
            GeneratedMessage.writeString(output, 1, clientMsgId_);
        }
        // fixed64 always takes 8 bytes after its tag 17 (2 << 3 | 1), whatever the value.
        if (serverMsgId_ != 0L) {
            output.writeFixed64(2, serverMsgId_);
        }
        if (serverMsgSeq_ != 0L) {
            output.writeUInt64(3, serverMsgSeq_);
        }
        // Enums are compared by number with the UNSPECIFIED constant, so the default enum value is
        // left off the wire.
        if (convType_ != ConvType.CONV_TYPE_UNSPECIFIED.getNumber()) {
            output.writeEnum(4, convType_);
        }
        if (!GeneratedMessage.isStringEmpty(convId_)) {
            GeneratedMessage.writeString(output, 5, convId_);
        }
        if (!GeneratedMessage.isStringEmpty(fromUid_)) {
            GeneratedMessage.writeString(output, 6, fromUid_);
        }
        if (msgType_ != MsgType.MSG_TYPE_UNSPECIFIED.getNumber()) {
            output.writeEnum(7, msgType_);
        }
        if (!content_.isEmpty()) {
            output.writeBytes(8, content_);
        }
        if (clientTimestamp_ != 0L) {
            output.writeUInt64(9, clientTimestamp_);
        }
        if (!GeneratedMessage.isStringEmpty(fromDeviceId_)) {
            GeneratedMessage.writeString(output, 10, fromDeviceId_);
        }
        // Each ext pair is written as its own length-delimited entry message under field 11; an
        // empty map writes nothing.
        GeneratedMessage
                .serializeStringMapTo(
                        output,
                        internalGetExt(),
                        ExtDefaultEntryHolder.defaultEntry,
                        11);
        if (serverTimestamp_ != 0L) {
            output.writeUInt64(12, serverTimestamp_);
        }
        // Only the presence bit matters here: a reply_to set to an empty ReplyTo is still written,
        // as tag 106 followed by its own serialized length.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(13, getReplyTo());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums exactly the conditions writeTo uses, so the two methods must change together. The total
     * is cached in memoizedSize, where -1 means not yet computed; this holds because a built
     * message does not change.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // For example, clientMsgId "ab" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
        if (!GeneratedMessage.isStringEmpty(clientMsgId_)) {
            size += GeneratedMessage.computeStringSize(1, clientMsgId_);
        }
        if (serverMsgId_ != 0L) {
            size += CodedOutputStream
                    .computeFixed64Size(2, serverMsgId_);
        }
        // uint64 is a varint: 300, for example, needs 2 bytes plus 1 tag byte, 3 in all.
        if (serverMsgSeq_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, serverMsgSeq_);
        }
        if (convType_ != ConvType.CONV_TYPE_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, convType_);
        }
        if (!GeneratedMessage.isStringEmpty(convId_)) {
            size += GeneratedMessage.computeStringSize(5, convId_);
        }
        if (!GeneratedMessage.isStringEmpty(fromUid_)) {
            size += GeneratedMessage.computeStringSize(6, fromUid_);
        }
        if (msgType_ != MsgType.MSG_TYPE_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, msgType_);
        }
        if (!content_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(8, content_);
        }
        if (clientTimestamp_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(9, clientTimestamp_);
        }
        if (!GeneratedMessage.isStringEmpty(fromDeviceId_)) {
            size += GeneratedMessage.computeStringSize(10, fromDeviceId_);
        }
        // Each ext pair is sized by building a temporary MapEntry. The result must match the entry
        // messages that serializeStringMapTo writes in writeTo.
        for (java.util.Map.Entry<
                String, String> entry :
                internalGetExt().getMap().entrySet()) {
            com.google.protobuf.MapEntry<String, String>
                    ext__ = ExtDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .buildPartial();
            size += CodedOutputStream.computeMessageSize(11, ext__);
        }
        if (serverTimestamp_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(12, serverTimestamp_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream.computeMessageSize(13, getReplyTo());
        }
        // Unknown fields count toward the size because writeTo appends them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, using the same inputs as hashCode. Objects of any other type fall
     * back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMsg)) {
            return super.equals(obj);
        }
        ChatMsg other = (ChatMsg) obj;

        if (!getClientMsgId()
                .equals(other.getClientMsgId())) return false;
        if (getServerMsgId()
                != other.getServerMsgId()) return false;
        if (getServerMsgSeq()
                != other.getServerMsgSeq()) return false;
        // Enums compare raw numbers, so two unrecognized values with different numbers are not
        // equal.
        if (convType_ != other.convType_) return false;
        if (!getConvId()
                .equals(other.getConvId())) return false;
        if (!getFromUid()
                .equals(other.getFromUid())) return false;
        if (msgType_ != other.msgType_) return false;
        if (!getContent()
                .equals(other.getContent())) return false;
        if (getClientTimestamp()
                != other.getClientTimestamp()) return false;
        if (getServerTimestamp()
                != other.getServerTimestamp()) return false;
        if (!getFromDeviceId()
                .equals(other.getFromDeviceId())) return false;
        // Compares the whole ext map field, independent of entry order; a null ext_ and an empty
        // map compare equal, because both reach this point as empty fields.
        if (!internalGetExt().equals(
                other.internalGetExt())) return false;
        // Presence is compared first: a reply_to set to an empty message is not equal to an absent
        // one, even though both getters return equal values.
        if (hasReplyTo() != other.hasReplyTo()) return false;
        if (hasReplyTo()) {
            if (!getReplyTo()
                    .equals(other.getReplyTo())) return false;
        }
        // Unknown fields take part, so two messages differing only in unknown data are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * Mixes each field number and value with fixed multipliers and caches the result in
     * memoizedHashCode. Since 0 means not computed, a result of exactly 0 would be recomputed on
     * every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CLIENT_MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + getClientMsgId().hashCode();
        hash = (37 * hash) + SERVER_MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getServerMsgId());
        hash = (37 * hash) + SERVER_MSG_SEQ_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getServerMsgSeq());
        hash = (37 * hash) + CONV_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + convType_;
        hash = (37 * hash) + CONV_ID_FIELD_NUMBER;
        hash = (53 * hash) + getConvId().hashCode();
        hash = (37 * hash) + FROM_UID_FIELD_NUMBER;
        hash = (53 * hash) + getFromUid().hashCode();
        hash = (37 * hash) + MSG_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + msgType_;
        hash = (37 * hash) + CONTENT_FIELD_NUMBER;
        hash = (53 * hash) + getContent().hashCode();
        hash = (37 * hash) + CLIENT_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getClientTimestamp());
        hash = (37 * hash) + SERVER_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(getServerTimestamp());
        hash = (37 * hash) + FROM_DEVICE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getFromDeviceId().hashCode();
        // ext and reply_to contribute only when non-empty or present, matching equals, which
        // treats an empty map and a null one alike.
        if (!internalGetExt().getMap().isEmpty()) {
            hash = (37 * hash) + EXT_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExt().hashCode();
        }
        if (hasReplyTo()) {
            hash = (37 * hash) + REPLY_TO_FIELD_NUMBER;
            hash = (53 * hash) + getReplyTo().hashCode();
        }
        // Unknown fields are mixed in last, in line with equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Delegates to PARSER. The library's parseFrom then checks isInitialized, which passes for
     * this type.
     */
    public static ChatMsg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ChatMsg parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Same as the ByteBuffer form, reading from an immutable ByteString.
     */
    public static ChatMsg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ChatMsg parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Same path for a plain byte array.
     */
    public static ChatMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ChatMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Goes through parseWithIOException, so I/O errors from the stream reach the caller as
     * IOException.
     */
    public static ChatMsg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static ChatMsg parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then parses only that many bytes, so several messages can
     * follow one another on one stream; it returns null when the stream is already at its end.
     */
    public static ChatMsg parseDelimitedFrom(
            java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static ChatMsg parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * For a caller that already holds a CodedInputStream, for example when reading several values
     * from one stream.
     */
    public static ChatMsg parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static ChatMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a blank Builder, because toBuilder on the default instance skips the merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields into a blank Builder, via mergeFrom(ChatMsg).
     */
    public static Builder newBuilder(ChatMsg prototype) {
        return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    /**
     * Merging the default instance would copy nothing, so that case is skipped. Any other message
     * seeds the new Builder through mergeFrom(ChatMsg).
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    /**
     * Builds a Builder that notifies a parent builder through onChanged; it is used when this
     * message is edited as a nested field of another message's builder.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static ChatMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<ChatMsg> getParserForType() {
        return PARSER;
    }

    @Override
    public ChatMsg getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * 对话级消息帧(逻辑消息)
     * </pre>
     * <p>
     * Protobuf type {@code com.evtefen.im.v2.ChatMsg}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.ChatMsg)
            ChatMsgOrBuilder {
        /**
         * Same descriptor as the message's getDescriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Chat.internal_static_im_v2_ChatMsg_descriptor;
        }

        /**
         * Read-side map reflection for field 11; writes use the mutable variant below.
         */
        @Override
        protected MapFieldReflectionAccessor internalGetMapFieldReflection(
                int number) {
            switch (number) {
                case 11:
                    return internalGetExt();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Goes through internalGetMutableExt, so reflective writes also copy a shared immutable
         * map first and set bit 0x800.
         */
        @Override
        protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
                int number) {
            switch (number) {
                case 11:
                    return internalGetMutableExt();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Chat.internal_static_im_v2_ChatMsg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChatMsg.class, ChatMsg.Builder.class);
        }

        // Construct using ChatMsg.newBuilder()
        private Builder() {
            // The reply_to field builder is created here only when the library flag
            // alwaysUseFieldBuilders is on; otherwise it is created on first need.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent is notified through onChanged when this builder is edited.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
                internalGetReplyToFieldBuilder();
            }
        }

        /**
         * Resets every field and presence bit to its default. The ReplyTo field builder is
         * disposed and dropped, so a later getReplyToBuilder starts fresh.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            clientMsgId_ = "";
            serverMsgId_ = 0L;
            serverMsgSeq_ = 0L;
            convType_ = 0;
            convId_ = "";
            fromUid_ = "";
            msgType_ = 0;
            content_ = com.google.protobuf.ByteString.EMPTY;
            clientTimestamp_ = 0L;
            serverTimestamp_ = 0L;
            fromDeviceId_ = "";
            // Clears through the mutable accessor, so a map shared with a built message is copied
            // first and that message keeps its entries.
            internalGetMutableExt().clear();
            replyTo_ = null;
            if (replyToBuilder_ != null) {
                replyToBuilder_.dispose();
                replyToBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Chat.internal_static_im_v2_ChatMsg_descriptor;
        }

        @Override
        public ChatMsg getDefaultInstanceForType() {
            return ChatMsg.getDefaultInstance();
        }

        /**
         * buildPartial plus the initialization check; the check passes for this type because
         * isInitialized returns true.
         */
        @Override
        public ChatMsg build() {
            ChatMsg result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ChatMsg buildPartial() {
            // Fields not marked in bitField0_ keep the message's own defaults, so buildPartial0 is
            // skipped outright when nothing was set; unknown fields still arrive through the
            // constructor.
            ChatMsg result = new ChatMsg(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks this builder clean, so its next change notifies a parent builder again.
            onBuilt();
            return result;
        }

        /**
         * Copies only the marked fields. Strings and bytes are shared by reference. ext_ is shared
         * and made immutable, and reply_to is built from its field builder when one exists.
         * Builder bit 0x1000 becomes message bit 0x1.
         */
        private void buildPartial0(
                ChatMsg result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.clientMsgId_ = clientMsgId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.serverMsgId_ = serverMsgId_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.serverMsgSeq_ = serverMsgSeq_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.convType_ = convType_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.convId_ = convId_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.fromUid_ = fromUid_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.msgType_ = msgType_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.content_ = content_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.clientTimestamp_ = clientTimestamp_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.serverTimestamp_ = serverTimestamp_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.fromDeviceId_ = fromDeviceId_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.ext_ = internalGetExt();
                // From here on the builder must copy before writing; internalGetMutableExt does
                // this by checking isMutable.
                result.ext_.makeImmutable();
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.replyTo_ = replyToBuilder_ == null
                        ? replyTo_ : replyToBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            // OR-ing keeps any bit the result already carries.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * ChatMsg takes the typed path; any other Message type goes through the library's
         * descriptor-based merge.
         */
        @Override
        public Builder mergeFrom(
                Message other) {
            if (other instanceof ChatMsg) {
                return mergeFrom((ChatMsg) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Scalars, strings and bytes are copied only when the other message holds a non-default
         * value, so a default never overwrites a value already here: with convId "a" here and ""
         * in other, convId stays "a". ext pairs are added, with the other message's values
         * replacing equal keys. reply_to is merged field by field, and unknown fields are merged
         * in.
         */
        public Builder mergeFrom(ChatMsg other) {
            // Identity check against the shared default; merging it would change nothing.
            if (other == ChatMsg.getDefaultInstance()) return this;
            if (!other.getClientMsgId().isEmpty()) {
                // Assigned directly with its own bit and onChanged, rather than through
                // setClientMsgId.
                clientMsgId_ = other.clientMsgId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (other.getServerMsgId() != 0L) {
                setServerMsgId(other.getServerMsgId());
            }
            if (other.getServerMsgSeq() != 0L) {
                setServerMsgSeq(other.getServerMsgSeq());
            }
            // Compares the raw number, so an enum value unknown to ConvType is carried over as
            // well.
            if (other.convType_ != 0) {
                setConvTypeValue(other.getConvTypeValue());
            }
            if (!other.getConvId().isEmpty()) {
                convId_ = other.convId_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (!other.getFromUid().isEmpty()) {
                fromUid_ = other.fromUid_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            if (other.msgType_ != 0) {
                setMsgTypeValue(other.getMsgTypeValue());
            }
            // Bytes go through setContent, which marks bit 0x80 and notifies the parent.
            if (!other.getContent().isEmpty()) {
                setContent(other.getContent());
            }
            if (other.getClientTimestamp() != 0L) {
                setClientTimestamp(other.getClientTimestamp());
            }
            if (other.getServerTimestamp() != 0L) {
                setServerTimestamp(other.getServerTimestamp());
            }
            if (!other.getFromDeviceId().isEmpty()) {
                fromDeviceId_ = other.fromDeviceId_;
                bitField0_ |= 0x00000400;
                onChanged();
            }
            // The other message's entries are put into this builder's map, after that map is
            // copied if it is shared with a built message.
            internalGetMutableExt().mergeFrom(
                    other.internalGetExt());
            bitField0_ |= 0x00000800;
            // Merges into any existing reply_to instead of replacing it.
            if (other.hasReplyTo()) {
                mergeReplyTo(other.getReplyTo());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Reads tags until the end of input (tag 0) or an end-group tag. Each tag is field number
         * << 3 | wire type, so the cases run 10, 17, 24 up to 106; 17 = 2 << 3 | 1, for example,
         * is server_msg_id as fixed64. A scalar read twice keeps the last value, and repeated
         * reply_to occurrences merge into one builder.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // The registry is passed down to nested reads, so null is refused before any input is
            // consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Throws on invalid UTF-8 instead of storing replacement characters.
                            clientMsgId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 17: {
                            serverMsgId_ = input.readFixed64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 17
                        case 24: {
                            serverMsgSeq_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            // Numbers that ConvType does not define are stored as read.
                            convType_ = input.readEnum();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 42: {
                            convId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        case 50: {
                            fromUid_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        case 56: {
                            msgType_ = input.readEnum();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            content_ = input.readBytes();
                            // readBytes gives a ByteString of the field's length-delimited
                            // payload.
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        case 72: {
                            clientTimestamp_ = input.readUInt64();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 72
                        case 82: {
                            fromDeviceId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 82
                        // 90 = 11 << 3 | 2: each map pair arrives as its own length-delimited
                        // entry message.
                        case 90: {
                            com.google.protobuf.MapEntry<String, String>
                                    ext__ = input.readMessage(
                                    ExtDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            // put overwrites, so a key sent twice keeps its later value.
                            internalGetMutableExt().getMutableMap().put(
                                    ext__.getKey(), ext__.getValue());
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 90
                        case 96: {
                            serverTimestamp_ = input.readUInt64();
                            // Bit 0x200 belongs to server_timestamp even though its field number
                            // is 12; builder bits follow the order in which the fields are
                            // declared, not their field numbers.
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 96
                        // 106 = 13 << 3 | 2. The data is read straight into the ReplyTo field
                        // builder, merging with any reply_to already present.
                        case 106: {
                            input.readMessage(
                                    internalGetReplyToFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 106
                        default: {
                            // Unrecognized tags are kept as unknown fields for re-serialization; a
                            // false result means an end-group tag ended this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the parse exception only wraps one.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder is notified of whatever fields were
                // read.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits, one per field in declaration order: 0x1 client_msg_id, 0x2
         * server_msg_id, up to 0x800 ext and 0x1000 reply_to. buildPartial0 uses them to decide
         * what to copy.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString and is converted lazily, like the message's field.
         */
        private Object clientMsgId_ = "";

        /**
         * <code>string client_msg_id = 1;</code>
         *
         * @return The clientMsgId.
         */
        public String getClientMsgId() {
            // Decodes a ByteString once and caches the String, as in the message getter.
            Object ref = clientMsgId_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                clientMsgId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string client_msg_id = 1;</code>
         *
         * @return The bytes for clientMsgId.
         */
        public com.google.protobuf.ByteString
        getClientMsgIdBytes() {
            // Encodes the String once and caches the ByteString.
            Object ref = clientMsgId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                clientMsgId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string client_msg_id = 1;</code>
         *
         * @param value The clientMsgId to set.
         * @return This builder for chaining.
         */
        public Builder setClientMsgId(
                String value) {
            // Null is refused. An empty string is accepted and still marks the field, but writeTo
            // later omits it as a default.
            if (value == null) {
                throw new NullPointerException();
            }
            clientMsgId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string client_msg_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientMsgId() {
            // Resets to the default instance's value and drops the presence bit, so buildPartial0
            // leaves the field at its default.
            clientMsgId_ = getDefaultInstance().getClientMsgId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string client_msg_id = 1;</code>
         *
         * @param value The bytes for clientMsgId to set.
         * @return This builder for chaining.
         */
        public Builder setClientMsgIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException here instead of failing later in the
            // String getter.
            checkByteStringIsUtf8(value);
            clientMsgId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private long serverMsgId_;

        /**
         * <pre>
         * server/conv
         * </pre>
         *
         * <code>fixed64 server_msg_id = 2;</code>
         *
         * @return The serverMsgId.
         */
        @Override
        public long getServerMsgId() {
            return serverMsgId_;
        }

        /**
         * <pre>
         * server/conv
         * </pre>
         *
         * <code>fixed64 server_msg_id = 2;</code>
         *
         * @param value The serverMsgId to set.
         * @return This builder for chaining.
         */
        public Builder setServerMsgId(long value) {

            // No range check: as fixed64 every long fits in the 8 bytes that are written.
            serverMsgId_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * server/conv
         * </pre>
         *
         * <code>fixed64 server_msg_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearServerMsgId() {
            // Clearing the bit means buildPartial0 skips the field, so the built message keeps 0.
            bitField0_ = (bitField0_ & ~0x00000002);
            serverMsgId_ = 0L;
            onChanged();
            return this;
        }

        private long serverMsgSeq_;

        /**
         * <code>uint64 server_msg_seq = 3;</code>
         *
         * @return The serverMsgSeq.
         */
        @Override
        public long getServerMsgSeq() {
            return serverMsgSeq_;
        }

        /**
         * <code>uint64 server_msg_seq = 3;</code>
         *
         * @param value The serverMsgSeq to set.
         * @return This builder for chaining.
         */
        public Builder setServerMsgSeq(long value) {

            // Negative longs are accepted; as a uint64 varint they take the full 10 bytes.
            serverMsgSeq_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 server_msg_seq = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearServerMsgSeq() {
            bitField0_ = (bitField0_ & ~0x00000004);
            serverMsgSeq_ = 0L;
            onChanged();
            return this;
        }

        private int convType_ = 0;

        /**
         * <code>.im.v2.ConvType conv_type = 4;</code>
         *
         * @return The enum numeric value on the wire for convType.
         */
        @Override
        public int getConvTypeValue() {
            return convType_;
        }

        /**
         * <code>.im.v2.ConvType conv_type = 4;</code>
         *
         * @param value The enum numeric value on the wire for convType to set.
         * @return This builder for chaining.
         */
        public Builder setConvTypeValue(int value) {
            // Stores any int, including numbers ConvType does not define; getConvType then reports
            // UNRECOGNIZED.
            convType_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>.im.v2.ConvType conv_type = 4;</code>
         *
         * @return The convType.
         */
        @Override
        public ConvType getConvType() {
            // Same UNRECOGNIZED fallback as the message's getConvType.
            ConvType result = ConvType.forNumber(convType_);
            return result == null ? ConvType.UNRECOGNIZED : result;
        }

        /**
         * <code>.im.v2.ConvType conv_type = 4;</code>
         *
         * @param value The convType to set.
         * @return This builder for chaining.
         */
        public Builder setConvType(ConvType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            // Stores the constant's wire number, the same form setConvTypeValue takes.
            convType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.im.v2.ConvType conv_type = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearConvType() {
            bitField0_ = (bitField0_ & ~0x00000008);
            convType_ = 0;
            onChanged();
            return this;
        }

        private Object convId_ = "";

        /**
         * <code>string conv_id = 5;</code>
         *
         * @return The convId.
         */
        public String getConvId() {
            // Same lazy decode-and-cache as getClientMsgId.
            Object ref = convId_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                convId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string conv_id = 5;</code>
         *
         * @return The bytes for convId.
         */
        @Override
        public com.google.protobuf.ByteString
        getConvIdBytes() {
            // Same one-time encoding as getClientMsgIdBytes.
            Object ref = convId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                convId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string conv_id = 5;</code>
         *
         * @param value The convId to set.
         * @return This builder for chaining.
         */
        public Builder setConvId(
                String value) {
            // Null is refused; an empty string is stored and marked, but writeTo later omits it.
            if (value == null) {
                throw new NullPointerException();
            }
            convId_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>string conv_id = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearConvId() {
            // Resets to the default and drops bit 0x10.
            convId_ = getDefaultInstance().getConvId();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * <code>string conv_id = 5;</code>
         *
         * @param value The bytes for convId to set.
         * @return This builder for chaining.
         */
        public Builder setConvIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused before storing, as in setClientMsgIdBytes.
            checkByteStringIsUtf8(value);
            convId_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        private Object fromUid_ = "";

        /**
         * <code>string from_uid = 6;</code>
         *
         * @return The fromUid.
         */
        public String getFromUid() {
            // Same lazy decode-and-cache as getClientMsgId.
            Object ref = fromUid_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                fromUid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string from_uid = 6;</code>
         *
         * @return The bytes for fromUid.
         */
        @Override
        public com.google.protobuf.ByteString
        getFromUidBytes() {
            // Same one-time encoding as getClientMsgIdBytes.
            Object ref = fromUid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                fromUid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string from_uid = 6;</code>
         *
         * @param value The fromUid to set.
         * @return This builder for chaining.
         */
        public Builder setFromUid(
                String value) {
            // Null is refused; the value is marked with bit 0x20.
            if (value == null) {
                throw new NullPointerException();
            }
            fromUid_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>string from_uid = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFromUid() {
            // Resets to the default and drops bit 0x20.
            fromUid_ = getDefaultInstance().getFromUid();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <code>string from_uid = 6;</code>
         *
         * @param value The bytes for fromUid to set.
         * @return This builder for chaining.
         */
        public Builder setFromUidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused before storing.
            checkByteStringIsUtf8(value);
            fromUid_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        private int msgType_ = 0;

        /**
         * <code>.im.v2.MsgType msg_type = 7;</code>
         *
         * @return The enum numeric value on the wire for msgType.
         */
        @Override
        public int getMsgTypeValue() {
            return msgType_;
        }

        /**
         * <code>.im.v2.MsgType msg_type = 7;</code>
         *
         * @param value The enum numeric value on the wire for msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgTypeValue(int value) {
            // Stores any int, even numbers MsgType does not define.
            msgType_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>.im.v2.MsgType msg_type = 7;</code>
         *
         * @return The msgType.
         */
        @Override
        public MsgType getMsgType() {
            // Numbers that MsgType does not define read as UNRECOGNIZED.
            MsgType result = MsgType.forNumber(msgType_);
            return result == null ? MsgType.UNRECOGNIZED : result;
        }

        /**
         * <code>.im.v2.MsgType msg_type = 7;</code>
         *
         * @param value The msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgType(MsgType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            // Stores the constant's wire number, matching setMsgTypeValue.
            msgType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.im.v2.MsgType msg_type = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMsgType() {
            // Drops bit 0x40 and returns to the zero enum number.
            bitField0_ = (bitField0_ & ~0x00000040);
            msgType_ = 0;
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;

        /**
         * <code>bytes content = 8;</code>
         *
         * @return The content.
         */
        @Override
        public com.google.protobuf.ByteString getContent() {
            return content_;
        }

        /**
         * <code>bytes content = 8;</code>
         *
         * @param value The content to set.
         * @return This builder for chaining.
         */
        public Builder setContent(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stored by reference; since ByteString is immutable, the built message cannot be
            // changed through it.
            content_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>bytes content = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContent() {
            bitField0_ = (bitField0_ & ~0x00000080);
            // Resets to the default instance's empty ByteString.
            content_ = getDefaultInstance().getContent();
            onChanged();
            return this;
        }

        private long clientTimestamp_;

        /**
         * <pre>
         * timestamp
         * </pre>
         *
         * <code>uint64 client_timestamp = 9;</code>
         *
         * @return The clientTimestamp.
         */
        @Override
        public long getClientTimestamp() {
            return clientTimestamp_;
        }

        /**
         * <pre>
         * timestamp
         * </pre>
         *
         * <code>uint64 client_timestamp = 9;</code>
         *
         * @param value The clientTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setClientTimestamp(long value) {

            // Any long is stored and marked with bit 0x100; writeTo omits it only when it is 0.
            clientTimestamp_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * timestamp
         * </pre>
         *
         * <code>uint64 client_timestamp = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000100);
            clientTimestamp_ = 0L;
            onChanged();
            return this;
        }

        private long serverTimestamp_;

        /**
         * <code>uint64 server_timestamp = 12;</code>
         *
         * @return The serverTimestamp.
         */
        @Override
        public long getServerTimestamp() {
            return serverTimestamp_;
        }

        /**
         * <code>uint64 server_timestamp = 12;</code>
         *
         * @param value The serverTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setServerTimestamp(long value) {

            // Marks bit 0x200, the bit buildPartial0 checks for server_timestamp.
            serverTimestamp_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 server_timestamp = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearServerTimestamp() {
            // Drops bit 0x200 and zeroes the value.
            bitField0_ = (bitField0_ & ~0x00000200);
            serverTimestamp_ = 0L;
            onChanged();
            return this;
        }

        private Object fromDeviceId_ = "";

        /**
         * <code>string from_device_id = 10;</code>
         *
         * @return The fromDeviceId.
         */
        public String getFromDeviceId() {
            // Same lazy decode-and-cache as getClientMsgId.
            Object ref = fromDeviceId_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                fromDeviceId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string from_device_id = 10;</code>
         *
         * @return The bytes for fromDeviceId.
         */
        @Override
        public com.google.protobuf.ByteString
        getFromDeviceIdBytes() {
            // Same one-time encoding as getClientMsgIdBytes.
            Object ref = fromDeviceId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                fromDeviceId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string from_device_id = 10;</code>
         *
         * @param value The fromDeviceId to set.
         * @return This builder for chaining.
         */
        public Builder setFromDeviceId(
                String value) {
            // Null is refused; the value is marked with bit 0x400.
            if (value == null) {
                throw new NullPointerException();
            }
            fromDeviceId_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>string from_device_id = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFromDeviceId() {
            // Resets to the default and drops bit 0x400.
            fromDeviceId_ = getDefaultInstance().getFromDeviceId();
            bitField0_ = (bitField0_ & ~0x00000400);
            onChanged();
            return this;
        }

        /**
         * <code>string from_device_id = 10;</code>
         *
         * @param value The bytes for fromDeviceId to set.
         * @return This builder for chaining.
         */
        public Builder setFromDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused before storing.
            checkByteStringIsUtf8(value);
            fromDeviceId_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * Null until the first write. After buildPartial0 it may be shared, as immutable, with a
         * built message.
         */
        private com.google.protobuf.MapField<
                String, String> ext_;

        /**
         * Read path: it makes no allocation or copy and does not change any presence bit.
         */
        private com.google.protobuf.MapField<String, String>
        internalGetExt() {
            if (ext_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                        ExtDefaultEntryHolder.defaultEntry);
            }
            return ext_;
        }

        /**
         * Write path: it creates the map field on first use, copies it when it is the immutable
         * one handed to a built message, then sets bit 0x800 and notifies the parent. Every
         * builder change to ext goes through here.
         */
        private com.google.protobuf.MapField<String, String>
        internalGetMutableExt() {
            if (ext_ == null) {
                ext_ = com.google.protobuf.MapField.newMapField(
                        ExtDefaultEntryHolder.defaultEntry);
            }
            if (!ext_.isMutable()) {
                ext_ = ext_.copy();
            }
            bitField0_ |= 0x00000800;
            onChanged();
            return ext_;
        }

        /**
         * Counts from the read path, so counting never allocates a map.
         */
        public int getExtCount() {
            return internalGetExt().getMap().size();
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        @Override
        public boolean containsExt(
                String key) {
            // Null keys are refused, as in the message's containsExt.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return internalGetExt().getMap().containsKey(key);
        }

        /**
         * Use {@link #getExtMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, String> getExt() {
            return getExtMap();
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        @Override
        public java.util.Map<String, String> getExtMap() {
            // Reads through internalGetExt, so a builder that has never touched ext returns the
            // shared empty view.
            return internalGetExt().getMap();
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        @Override
        public String getExtOrDefault(
                String key,
                String defaultValue) {
            // Checks containsKey before get, so an absent key yields defaultValue.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            java.util.Map<
                    String, String> map =
                    internalGetExt().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        @Override
        public String getExtOrThrow(
                String key) {
            // A missing key throws IllegalArgumentException with no message.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            java.util.Map<
                    String, String> map =
                    internalGetExt().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearExt() {
            bitField0_ = (bitField0_ & ~0x00000800);
            // Clears through the copy step, so a built message sharing the old map keeps its
            // entries.
            internalGetMutableExt().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        public Builder removeExt(
                String key) {
            // Null keys are refused. Removal goes through the copy step, so a shared map is copied
            // before the key is removed.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            internalGetMutableExt().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public java.util.Map<String, String>
        getMutableExt() {
            // Returns the live mutable map after the copy step; later writes through it land
            // directly in this builder.
            bitField0_ |= 0x00000800;
            return internalGetMutableExt().getMutableMap();
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        public Builder putExt(
                String key,
                String value) {
            // Both key and value must be non-null; an existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            if (value == null) {
                throw new NullPointerException("map value");
            }
            internalGetMutableExt().getMutableMap()
                    .put(key, value);
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * <pre>
         * 扩展：encrypted/compressed/trace 等
         * </pre>
         *
         * <code>map&lt;string, string&gt; ext = 11;</code>
         */
        public Builder putAllExt(
                java.util.Map<String, String> values) {
            // Copies every pair in after the copy step; keys already present take the new values.
            internalGetMutableExt().getMutableMap()
                    .putAll(values);
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * Holds reply_to while no field builder exists. Once internalGetReplyToFieldBuilder
         * creates replyToBuilder_, this field is set to null and the field builder is the only
         * holder.
         */
        private ReplyTo replyTo_;
        private com.google.protobuf.SingleFieldBuilder<
                ReplyTo, ReplyTo.Builder, ReplyToOrBuilder> replyToBuilder_;

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         *
         * @return Whether the replyTo field is set.
         */
        public boolean hasReplyTo() {
            // Presence is read from bit 0x1000, independent of which holder is active.
            return ((bitField0_ & 0x00001000) != 0);
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         *
         * @return The replyTo.
         */
        public ReplyTo getReplyTo() {
            // Reads from whichever holder is active, falling back to the default instance when
            // neither has a value.
            if (replyToBuilder_ == null) {
                return replyTo_ == null ? ReplyTo.getDefaultInstance() : replyTo_;
            } else {
                return replyToBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        public Builder setReplyTo(ReplyTo value) {
            // Without a field builder, null is refused here; otherwise the value goes to the field
            // builder.
            if (replyToBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                replyTo_ = value;
            } else {
                replyToBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        public Builder setReplyTo(
                ReplyTo.Builder builderForValue) {
            if (replyToBuilder_ == null) {
                // The given builder is built immediately, so later edits to it do not reach this
                // field.
                replyTo_ = builderForValue.build();
            } else {
                replyToBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        public Builder mergeReplyTo(ReplyTo value) {
            // Merges field by field only when a non-default reply_to is already set; otherwise the
            // value is stored as it is. An active field builder always does the merge itself.
            if (replyToBuilder_ == null) {
                if (((bitField0_ & 0x00001000) != 0)
                        && replyTo_ != null
                        && replyTo_ != ReplyTo.getDefaultInstance()) {
                    getReplyToBuilder().mergeFrom(value);
                } else {
                    replyTo_ = value;
                }
            } else {
                replyToBuilder_.mergeFrom(value);
            }
            if (replyTo_ != null) {
                bitField0_ |= 0x00001000;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        public Builder clearReplyTo() {
            // Drops both holders and the presence bit. The field builder is disposed so it no
            // longer reports to this builder.
            bitField0_ = (bitField0_ & ~0x00001000);
            replyTo_ = null;
            if (replyToBuilder_ != null) {
                replyToBuilder_.dispose();
                replyToBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        public ReplyTo.Builder getReplyToBuilder() {
            // Marks reply_to present even if the returned builder is never edited, so it is built
            // and written at least as an empty message.
            bitField0_ |= 0x00001000;
            onChanged();
            return internalGetReplyToFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        public ReplyToOrBuilder
        getReplyToOrBuilder() {
            // With a field builder present, returns its current message or nested builder without
            // building it.
            if (replyToBuilder_ != null) {
                return replyToBuilder_.getMessageOrBuilder();
            } else {
                return replyTo_ == null
                        ? ReplyTo.getDefaultInstance() : replyTo_;
            }
        }

        /**
         * <pre>
         * reply-to
         * </pre>
         *
         * <code>.im.v2.ReplyTo reply_to = 13;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                ReplyTo, ReplyTo.Builder, ReplyToOrBuilder>
        internalGetReplyToFieldBuilder() {
            // Created lazily from the current reply_to (the default instance when absent), with
            // this builder as parent. replyTo_ is then cleared so only one holder exists.
            if (replyToBuilder_ == null) {
                replyToBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        ReplyTo, ReplyTo.Builder, ReplyToOrBuilder>(
                        getReplyTo(),
                        getParentForChildren(),
                        isClean());
                replyTo_ = null;
            }
            return replyToBuilder_;
        }

        /**
         * No field is checked, so a builder is always complete and build never throws for missing
         * fields.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
