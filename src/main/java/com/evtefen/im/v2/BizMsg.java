/*
 * Defines an immutable protobuf message with fourteen scalar fields (four strings, a byte payload,
 * two nested enums, three unsigned 32-bit ints, a flag and three 64-bit values) plus a mutable
 * Builder used to create and edit it. Instances come either from the Builder's build methods or
 * from the static PARSER, which feeds a CodedInputStream through Builder.mergeFrom. That merge
 * records each field it reads in a bit mask, and buildPartial copies only the marked fields into a
 * new BizMsg. Serialization goes the other way through writeTo and getSerializedSize, which must
 * skip exactly the same default-valued fields. String fields hold either a String or a UTF-8
 * ByteString and convert lazily when read, caching the converted form.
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

import java.io.IOException;

/**
 * Protobuf type {@code com.evtefen.im.v2.BizMsg}
 */
public final class BizMsg extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.BizMsg)
        BizMsgOrBuilder {
    /**
     * Fixed at zero so the Java serialization id stays the same when members of the class change.
     */
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads and asks the protobuf runtime to confirm it is compatible
        // with the major, minor and patch numbers listed. An incompatible runtime makes this check
        // throw, so the class fails to initialize instead of misreading data later.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                "BizMsg");
    }
    // Use BizMsg.newBuilder() to construct.
    private BizMsg(GeneratedMessage.Builder<?> builder) {
        // Used only by Builder.buildPartial. The superclass takes the builder's unknown fields,
        // while every declared field keeps its initializer default until buildPartial0 overwrites
        // the ones the builder marked as set.
        super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE. It reassigns the same empty or zero values the field
     * initializers already give, so every field of the default message reads as empty, zero, false
     * or UNSPECIFIED.
     */
    private BizMsg() {
        source_ = "";
        kind_ = "";
        payload_ = com.google.protobuf.ByteString.EMPTY;
        persistence_ = 0;
        targetDeviceId_ = "";
        priority_ = 0;
        bizRequestId_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from the Biz outer class, and all reflection for this message
        // starts from it, including the lookup of both nested enum descriptors by index.
        return Biz.internal_static_im_v2_BizMsg_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on first use, so that
        // reflective get and set through the descriptor can reach the fields; later calls get back
        // the already initialized table.
        return Biz.internal_static_im_v2_BizMsg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BizMsg.class, BizMsg.Builder.class);
    }

    /**
     * Protobuf enum {@code com.evtefen.im.v2.BizMsg.Persistence}
     */
    public enum Persistence
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>PERSISTENCE_UNSPECIFIED = 0;</code>
         */
        PERSISTENCE_UNSPECIFIED(0),
        /**
         * <code>PERSISTENCE_EPHEMERAL = 1;</code>
         */
        PERSISTENCE_EPHEMERAL(1),
        /**
         * <code>PERSISTENCE_DURABLE = 2;</code>
         */
        PERSISTENCE_DURABLE(2),
        /**
         * <code>PERSISTENCE_LATEST_WIN = 3;</code>
         */
        PERSISTENCE_LATEST_WIN(3),
        /**
         * Stands for any wire number not listed above. Its -1 is never a real wire value, so
         * getNumber and getValueDescriptor refuse it rather than return something misleading.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PERSISTENCE_UNSPECIFIED = 0;</code>
         */
        public static final int PERSISTENCE_UNSPECIFIED_VALUE = 0;
        /**
         * <code>PERSISTENCE_EPHEMERAL = 1;</code>
         */
        public static final int PERSISTENCE_EPHEMERAL_VALUE = 1;
        /**
         * <code>PERSISTENCE_DURABLE = 2;</code>
         */
        public static final int PERSISTENCE_DURABLE_VALUE = 2;
        /**
         * <code>PERSISTENCE_LATEST_WIN = 3;</code>
         */
        public static final int PERSISTENCE_LATEST_WIN_VALUE = 3;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 34,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    "Persistence");
        }

        /**
         * Returns the number given at declaration, for example 2 for PERSISTENCE_DURABLE.
         * UNRECOGNIZED is rejected because there is no single number it could report.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Persistence valueOf(int value) {
            // Behaves exactly like forNumber, including returning null for a number outside the
            // declared set.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Persistence forNumber(int value) {
            // Maps a wire number back to a constant. Any number outside 0 to 3, for example 7,
            // gives null here, and the message and builder getters turn that null into
            // UNRECOGNIZED.
            switch (value) {
                case 0: return PERSISTENCE_UNSPECIFIED;
                case 1: return PERSISTENCE_EPHEMERAL;
                case 2: return PERSISTENCE_DURABLE;
                case 3: return PERSISTENCE_LATEST_WIN;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Persistence>
        internalGetValueMap() {
            // Lets runtime code that only knows the EnumLiteMap interface resolve numbers, and it
            // ends up in forNumber with the same null result for unknown numbers.
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Persistence> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Persistence>() {
                    @Override
                    public Persistence findValueByNumber(int number) {
                        return Persistence.forNumber(number);
                    }
                };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Looks up the descriptor by ordinal(), which relies on the four declared constants
            // coming first and in the same order as the descriptor's values. UNRECOGNIZED is the
            // fifth constant and has no matching entry, which is why it is stopped above.
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Position 0 among the message's nested enum types, while Priority uses position 1, so
            // the two enums must keep this order in the message's schema for the lookups to hit
            // the right type.
            return BizMsg.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached copy of values(), so that valueOf(desc) can index by descriptor position without
         * allocating a new array on each call.
         */
        private static final Persistence[] VALUES = values();

        public static Persistence valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Compares the descriptor's enum type by identity, so a value descriptor from Priority
            // or any other enum throws IllegalArgumentException instead of being mapped by its
            // index.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 means the descriptor is not one of the declared values, so it maps to
            // UNRECOGNIZED instead of indexing the array out of range.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // For declared values the descriptor index equals the ordinal, so index 3 gives
            // PERSISTENCE_LATEST_WIN.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private Persistence(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.evtefen.im.v2.BizMsg.Persistence)
    }

    /**
     * Protobuf enum {@code com.evtefen.im.v2.BizMsg.Priority}
     */
    public enum Priority
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>PRIORITY_UNSPECIFIED = 0;</code>
         */
        PRIORITY_UNSPECIFIED(0),
        /**
         * <code>PRIORITY_LOW = 1;</code>
         */
        PRIORITY_LOW(1),
        /**
         * <code>PRIORITY_NORMAL = 2;</code>
         */
        PRIORITY_NORMAL(2),
        /**
         * <code>PRIORITY_HIGH = 3;</code>
         */
        PRIORITY_HIGH(3),
        /**
         * Covers every wire number outside 0 to 3. Like Persistence.UNRECOGNIZED it has no usable
         * number or descriptor, so both of those methods throw for it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>PRIORITY_UNSPECIFIED = 0;</code>
         */
        public static final int PRIORITY_UNSPECIFIED_VALUE = 0;
        /**
         * <code>PRIORITY_LOW = 1;</code>
         */
        public static final int PRIORITY_LOW_VALUE = 1;
        /**
         * <code>PRIORITY_NORMAL = 2;</code>
         */
        public static final int PRIORITY_NORMAL_VALUE = 2;
        /**
         * <code>PRIORITY_HIGH = 3;</code>
         */
        public static final int PRIORITY_HIGH_VALUE = 3;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 34,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    "Priority");
        }

        /**
         * Returns the declared number, for example 3 for PRIORITY_HIGH, and throws for
         * UNRECOGNIZED, whose -1 never appears on the wire.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Priority valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Priority forNumber(int value) {
            // Gives null for any undeclared number, for example 5. getPriority on the message and
            // builder turns that null into UNRECOGNIZED, while getPriorityValue keeps the 5.
            switch (value) {
                case 0: return PRIORITY_UNSPECIFIED;
                case 1: return PRIORITY_LOW;
                case 2: return PRIORITY_NORMAL;
                case 3: return PRIORITY_HIGH;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Priority>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Priority> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Priority>() {
                    @Override
                    public Priority findValueByNumber(int number) {
                        return Priority.forNumber(number);
                    }
                };

        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Second nested enum of the message, at position 1. Persistence holds position 0, so
            // swapping the two enums in the schema would make each of them return the other's
            // descriptor.
            return BizMsg.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Snapshot of the constants in declaration order, indexed by descriptor position in
         * valueOf(desc).
         */
        private static final Priority[] VALUES = values();

        public static Priority valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // A descriptor outside the declared values carries index -1 and maps to UNRECOGNIZED,
            // which keeps the array access below within range.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Declared descriptors are indexed 0 to 3 in declaration order, so index 1 gives
            // PRIORITY_LOW.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private Priority(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.evtefen.im.v2.BizMsg.Priority)
    }

    /**
     * The field numbers match the schema, and each one feeds both the wire tag and hashCode.
     * Changing any of them makes this class unable to read data that was already encoded.
     */
    public static final int SOURCE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes. It is volatile so that a form cached
     * by one thread's getter is seen whole by other threads, and both forms decode to the same
     * text.
     */
    @SuppressWarnings("serial")
    private volatile Object source_ = "";
    /**
     * <code>string source = 1;</code>
     * @return The source.
     */
    @Override
    public String getSource() {
        // Reads the field once into a local, so a concurrent swap between forms cannot fall
        // between the type check and the cast. A ByteString is decoded, and the String is cached
        // back so that later calls skip decoding.
        Object ref = source_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            source_ = s;
            return s;
        }
    }
    /**
     * <code>string source = 1;</code>
     * @return The bytes for source.
     */
    @Override
    public ByteString
    getSourceBytes() {
        // The reverse conversion: a String is encoded to UTF-8 once and the ByteString is cached.
        // For example "ab" becomes two bytes, and writeTo and getSerializedSize accept whichever
        // form happens to be stored.
        Object ref = source_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            source_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int KIND_FIELD_NUMBER = 2;
    /**
     * Uses the same String-or-ByteString storage and caching as source_, so getKind and
     * getKindBytes swap the stored form in the same way.
     */
    @SuppressWarnings("serial")
    private volatile Object kind_ = "";
    /**
     * <code>string kind = 2;</code>
     * @return The kind.
     */
    @Override
    public String getKind() {
        Object ref = kind_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            kind_ = s;
            return s;
        }
    }
    /**
     * <code>string kind = 2;</code>
     * @return The bytes for kind.
     */
    @Override
    public ByteString
    getKindBytes() {
        Object ref = kind_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            kind_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SCHEMA_VER_FIELD_NUMBER = 3;
    /**
     * The field is uint32 on the wire but a Java int, so values above 2147483647 read back
     * negative. For example 4294967295 appears as -1 and is written back as the same four bytes of
     * value.
     */
    private int schemaVer_ = 0;
    /**
     * <code>uint32 schema_ver = 3;</code>
     * @return The schemaVer.
     */
    @Override
    public int getSchemaVer() {
        return schemaVer_;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 4;
    /**
     * Defaults to the shared empty ByteString and is never null, because the builder's setPayload
     * rejects null. writeTo leaves the field out when it is empty.
     */
    private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes payload = 4;</code>
     * @return The payload.
     */
    @Override
    public com.google.protobuf.ByteString getPayload() {
        return payload_;
    }

    public static final int PERSISTENCE_FIELD_NUMBER = 5;
    /**
     * Stores the raw wire number rather than the enum constant, so a number this class does not
     * declare, for example 9, survives parsing, equals, hashCode and reserialization unchanged.
     */
    private int persistence_ = 0;
    /**
     * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
     * @return The enum numeric value on the wire for persistence.
     */
    @Override public int getPersistenceValue() {
        return persistence_;
    }
    /**
     * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
     * @return The persistence.
     */
    @Override public Persistence getPersistence() {
        // forNumber gives null for an undeclared number, and this getter maps that to UNRECOGNIZED
        // so it never returns null; getPersistenceValue still exposes the original number.
        Persistence result = Persistence.forNumber(persistence_);
        return result == null ? Persistence.UNRECOGNIZED : result;
    }

    public static final int DEVICE_MASK_FIELD_NUMBER = 6;
    /**
     * Another uint32 held in an int. Every bit pattern is stored and written unchanged, and only
     * values with the top bit set read as negative in Java.
     */
    private int deviceMask_ = 0;
    /**
     * <code>uint32 device_mask = 6;</code>
     * @return The deviceMask.
     */
    @Override
    public int getDeviceMask() {
        return deviceMask_;
    }

    public static final int TARGET_DEVICE_ID_FIELD_NUMBER = 7;
    /**
     * Same String-or-ByteString storage as source_; parsing always stores a String here, because
     * the parser requires valid UTF-8.
     */
    @SuppressWarnings("serial")
    private volatile Object targetDeviceId_ = "";
    /**
     * <code>string target_device_id = 7;</code>
     * @return The targetDeviceId.
     */
    @Override
    public String getTargetDeviceId() {
        Object ref = targetDeviceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            targetDeviceId_ = s;
            return s;
        }
    }
    /**
     * <code>string target_device_id = 7;</code>
     * @return The bytes for targetDeviceId.
     */
    @Override
    public ByteString
    getTargetDeviceIdBytes() {
        Object ref = targetDeviceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            targetDeviceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRIORITY_FIELD_NUMBER = 8;
    private int priority_ = 0;
    /**
     * <code>.im.v2.BizMsg.Priority priority = 8;</code>
     * @return The enum numeric value on the wire for priority.
     */
    @Override public int getPriorityValue() {
        return priority_;
    }
    /**
     * <code>.im.v2.BizMsg.Priority priority = 8;</code>
     * @return The priority.
     */
    @Override public Priority getPriority() {
        // Same mapping as getPersistence: an undeclared number becomes UNRECOGNIZED here, while
        // the raw number remains in priority_ and is written back as it was read.
        Priority result = Priority.forNumber(priority_);
        return result == null ? Priority.UNRECOGNIZED : result;
    }

    public static final int TTL_MS_FIELD_NUMBER = 9;
    /**
     * A uint32 held in an int, so 0 counts as unset and is not written, and values above
     * 2147483647 read back negative.
     */
    private int ttlMs_ = 0;
    /**
     * <code>uint32 ttl_ms = 9;</code>
     * @return The ttlMs.
     */
    @Override
    public int getTtlMs() {
        return ttlMs_;
    }

    public static final int NEED_RESULT_FIELD_NUMBER = 10;
    /**
     * False is the default, so only true ever appears on the wire, and it takes two bytes there:
     * the tag 80 and the value 1.
     */
    private boolean needResult_ = false;
    /**
     * <code>bool need_result = 10;</code>
     * @return The needResult.
     */
    @Override
    public boolean getNeedResult() {
        return needResult_;
    }

    public static final int BIZ_REQUEST_ID_FIELD_NUMBER = 11;
    /**
     * Same String-or-ByteString storage as the other string fields. An empty string is treated as
     * unset and is not written.
     */
    @SuppressWarnings("serial")
    private volatile Object bizRequestId_ = "";
    /**
     * <code>string biz_request_id = 11;</code>
     * @return The bizRequestId.
     */
    @Override
    public String getBizRequestId() {
        Object ref = bizRequestId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            bizRequestId_ = s;
            return s;
        }
    }
    /**
     * <code>string biz_request_id = 11;</code>
     * @return The bytes for bizRequestId.
     */
    @Override
    public ByteString
    getBizRequestIdBytes() {
        Object ref = bizRequestId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bizRequestId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SERVER_MSG_ID_FIELD_NUMBER = 20;
    /**
     * fixed64 always takes eight bytes on the wire plus a two-byte tag, unlike the varint fields
     * below. It is held in a Java long, so values at or above 2^63 read as negative.
     */
    private long serverMsgId_ = 0L;
    /**
     * <code>fixed64 server_msg_id = 20;</code>
     * @return The serverMsgId.
     */
    @Override
    public long getServerMsgId() {
        return serverMsgId_;
    }

    public static final int SERVER_TS_FIELD_NUMBER = 21;
    /**
     * uint64 varint: small values are short, for example 300 takes two bytes, while any value with
     * the top bit set, seen in Java as negative, takes ten bytes.
     */
    private long serverTs_ = 0L;
    /**
     * <code>uint64 server_ts = 21;</code>
     * @return The serverTs.
     */
    @Override
    public long getServerTs() {
        return serverTs_;
    }

    public static final int SERVER_MSG_SEQ_FIELD_NUMBER = 22;
    private long serverMsgSeq_ = 0L;
    /**
     * <code>uint64 server_msg_seq = 22;</code>
     * @return The serverMsgSeq.
     */
    @Override
    public long getServerMsgSeq() {
        return serverMsgSeq_;
    }

    /**
     * -1 means not yet checked and 1 means initialized. With no required fields, the first call
     * simply records 1 and returns true.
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
        // Implicit presence: a field equal to its default (empty, zero, false or UNSPECIFIED) is
        // not written at all, so a reader cannot tell an explicit default from an absent field.
        if (!isStringEmpty(source_)) {
            // writeString accepts the stored object in either form, so no String or ByteString
            // conversion is forced just to serialize.
            GeneratedMessage.writeString(output, 1, source_);
        }
        if (!isStringEmpty(kind_)) {
            GeneratedMessage.writeString(output, 2, kind_);
        }
        if (schemaVer_ != 0) {
            output.writeUInt32(3, schemaVer_);
        }
        if (!payload_.isEmpty()) {
            output.writeBytes(4, payload_);
        }
        // Compares the raw number, so an unrecognized enum value is still written back with its
        // original number.
        if (persistence_ != Persistence.PERSISTENCE_UNSPECIFIED.getNumber()) {
            output.writeEnum(5, persistence_);
        }
        if (deviceMask_ != 0) {
            output.writeUInt32(6, deviceMask_);
        }
        if (!isStringEmpty(targetDeviceId_)) {
            GeneratedMessage.writeString(output, 7, targetDeviceId_);
        }
        if (priority_ != Priority.PRIORITY_UNSPECIFIED.getNumber()) {
            output.writeEnum(8, priority_);
        }
        if (ttlMs_ != 0) {
            output.writeUInt32(9, ttlMs_);
        }
        if (needResult_ != false) {
            output.writeBool(10, needResult_);
        }
        if (!isStringEmpty(bizRequestId_)) {
            GeneratedMessage.writeString(output, 11, bizRequestId_);
        }
        // Fields go out in ascending field number. Fields 20 to 22 need two-byte tags (161, 168
        // and 176), because a tag above 127 spills into a second varint byte.
        if (serverMsgId_ != 0L) {
            output.writeFixed64(20, serverMsgId_);
        }
        if (serverTs_ != 0L) {
            output.writeUInt64(21, serverTs_);
        }
        if (serverMsgSeq_ != 0L) {
            output.writeUInt64(22, serverMsgSeq_);
        }
        // Fields that were parsed but are not declared here are appended last, so a message that
        // passes through this class keeps the data it does not understand.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The message is immutable, so the first computed size is
        // reused by every later call, including the ones made while writing.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Every condition here must mirror writeTo exactly, or a length prefix or buffer sized
        // from this total would not match the bytes written. For example, source "ab" adds 1 tag
        // byte, 1 length byte and 2 data bytes, which is 4.
        if (!isStringEmpty(source_)) {
            size += GeneratedMessage.computeStringSize(1, source_);
        }
        if (!isStringEmpty(kind_)) {
            size += GeneratedMessage.computeStringSize(2, kind_);
        }
        if (schemaVer_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, schemaVer_);
        }
        if (!payload_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, payload_);
        }
        if (persistence_ != Persistence.PERSISTENCE_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, persistence_);
        }
        if (deviceMask_ != 0) {
            size += CodedOutputStream.computeUInt32Size(6, deviceMask_);
        }
        if (!isStringEmpty(targetDeviceId_)) {
            size += GeneratedMessage.computeStringSize(7, targetDeviceId_);
        }
        if (priority_ != Priority.PRIORITY_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream.computeEnumSize(8, priority_);
        }
        if (ttlMs_ != 0) {
            size += CodedOutputStream.computeUInt32Size(9, ttlMs_);
        }
        if (needResult_ != false) {
            size += CodedOutputStream.computeBoolSize(10, needResult_);
        }
        if (!isStringEmpty(bizRequestId_)) {
            size += GeneratedMessage.computeStringSize(11, bizRequestId_);
        }
        if (serverMsgId_ != 0L) {
            size += CodedOutputStream.computeFixed64Size(20, serverMsgId_);
        }
        if (serverTs_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(21, serverTs_);
        }
        if (serverMsgSeq_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(22, serverMsgSeq_);
        }
        // Unknown fields count toward the size because writeTo appends them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // An argument that is not a BizMsg falls back to the superclass comparison instead of
        // returning false at once.
        if (!(obj instanceof BizMsg)) {
            return super.equals(obj);
        }
        BizMsg other = (BizMsg) obj;

        // String fields compare decoded text, so a String-backed copy and a ByteString-backed copy
        // of the same value are equal.
        if (!getSource()
                .equals(other.getSource())) return false;
        if (!getKind()
                .equals(other.getKind())) return false;
        if (getSchemaVer()
                != other.getSchemaVer()) return false;
        if (!getPayload()
                .equals(other.getPayload())) return false;
        // Enums compare raw numbers, so two messages carrying different undeclared numbers are
        // unequal even though both getters return UNRECOGNIZED.
        if (persistence_ != other.persistence_) return false;
        if (getDeviceMask()
                != other.getDeviceMask()) return false;
        if (!getTargetDeviceId()
                .equals(other.getTargetDeviceId())) return false;
        if (priority_ != other.priority_) return false;
        if (getTtlMs()
                != other.getTtlMs()) return false;
        if (getNeedResult()
                != other.getNeedResult()) return false;
        if (!getBizRequestId()
                .equals(other.getBizRequestId())) return false;
        if (getServerMsgId()
                != other.getServerMsgId()) return false;
        if (getServerTs()
                != other.getServerTs()) return false;
        if (getServerMsgSeq()
                != other.getServerMsgSeq()) return false;
        // Unknown fields are part of equality, so two messages that differ only in undeclared data
        // are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed. A hash that itself comes out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41, mixes in the descriptor with 19, then for each field its number with 37
        // and its value with 53, so equal values in different fields still change the result
        // differently. Longs and booleans are folded into an int by the Internal helpers.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getSource().hashCode();
        hash = (37 * hash) + KIND_FIELD_NUMBER;
        hash = (53 * hash) + getKind().hashCode();
        hash = (37 * hash) + SCHEMA_VER_FIELD_NUMBER;
        hash = (53 * hash) + getSchemaVer();
        hash = (37 * hash) + PAYLOAD_FIELD_NUMBER;
        hash = (53 * hash) + getPayload().hashCode();
        hash = (37 * hash) + PERSISTENCE_FIELD_NUMBER;
        // The raw enum number is hashed rather than the constant, which keeps hashCode consistent
        // with equals for undeclared numbers.
        hash = (53 * hash) + persistence_;
        hash = (37 * hash) + DEVICE_MASK_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceMask();
        hash = (37 * hash) + TARGET_DEVICE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTargetDeviceId().hashCode();
        hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
        hash = (53 * hash) + priority_;
        hash = (37 * hash) + TTL_MS_FIELD_NUMBER;
        hash = (53 * hash) + getTtlMs();
        hash = (37 * hash) + NEED_RESULT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getNeedResult());
        hash = (37 * hash) + BIZ_REQUEST_ID_FIELD_NUMBER;
        hash = (53 * hash) + getBizRequestId().hashCode();
        hash = (37 * hash) + SERVER_MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getServerMsgId());
        hash = (37 * hash) + SERVER_TS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getServerTs());
        hash = (37 * hash) + SERVER_MSG_SEQ_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getServerMsgSeq());
        // Unknown fields are mixed in last with 29, matching their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER. Malformed input throws
     * InvalidProtocolBufferException, and the initialization check that follows a parse always
     * passes for this message.
     */
    public static BizMsg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BizMsg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BizMsg parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BizMsg parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BizMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BizMsg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BizMsg parseFrom(java.io.InputStream input)
            throws IOException {
        // The stream overloads use parseWithIOException, which unwraps a wrapped IOException so
        // that a failing stream surfaces as its original I/O error rather than as a protocol
        // error.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static BizMsg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * with a length prefix can follow one another on one stream.
     */
    public static BizMsg parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BizMsg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BizMsg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        // Reads from the coded stream until it reports end of input (tag 0) or an end-group tag.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static BizMsg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Ignores this instance's contents and always returns an empty Builder.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE skips merging, so this is a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BizMsg prototype) {
        // Copies only the prototype's non-default fields plus its unknown fields onto an empty
        // builder, because that is what mergeFrom(BizMsg) transfers.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder. Any other message
        // is copied in through mergeFrom, with the same non-default-only rule.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged whenever this builder changes.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.evtefen.im.v2.BizMsg}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.BizMsg)
            BizMsgOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Biz.internal_static_im_v2_BizMsg_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Biz.internal_static_im_v2_BizMsg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BizMsg.class, BizMsg.Builder.class);
        }

        // Construct using com.evtefen.im.v2.BizMsg.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // bitField0_ has one bit per field, from 0x1 for source up to 0x2000 for serverMsgSeq.
            // Zeroing it means buildPartial copies nothing and the built message shows only
            // defaults.
            bitField0_ = 0;
            source_ = "";
            kind_ = "";
            schemaVer_ = 0;
            payload_ = com.google.protobuf.ByteString.EMPTY;
            persistence_ = 0;
            deviceMask_ = 0;
            targetDeviceId_ = "";
            priority_ = 0;
            ttlMs_ = 0;
            needResult_ = false;
            bizRequestId_ = "";
            serverMsgId_ = 0L;
            serverTs_ = 0L;
            serverMsgSeq_ = 0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Biz.internal_static_im_v2_BizMsg_descriptor;
        }

        @Override
        public BizMsg getDefaultInstanceForType() {
            return BizMsg.getDefaultInstance();
        }

        @Override
        public BizMsg build() {
            // Adds an initialization check to buildPartial. That check cannot fail here, because
            // BizMsg.isInitialized always ends up true.
            BizMsg result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BizMsg buildPartial() {
            // The new message picks up the builder's unknown fields. Declared fields are copied
            // only if at least one bit is set, so an untouched builder skips buildPartial0
            // entirely.
            BizMsg result = new BizMsg(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            // When the builder has a parent, this marks it clean again after the build.
            onBuilt();
            return result;
        }

        private void buildPartial0(BizMsg result) {
            // Copies field by field under the mask, and a field whose bit is clear keeps BizMsg's
            // initializer default. For example, after setTtlMs(500) and setNeedResult(true) the
            // mask is 0x100 | 0x200 = 0x300, so only those two fields are copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Copies the stored object as is, String or ByteString, so no conversion happens
                // during a build.
                result.source_ = source_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.kind_ = kind_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.schemaVer_ = schemaVer_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.payload_ = payload_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.persistence_ = persistence_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.deviceMask_ = deviceMask_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.targetDeviceId_ = targetDeviceId_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.priority_ = priority_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.ttlMs_ = ttlMs_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.needResult_ = needResult_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.bizRequestId_ = bizRequestId_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.serverMsgId_ = serverMsgId_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.serverTs_ = serverTs_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.serverMsgSeq_ = serverMsgSeq_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A BizMsg goes to the field-by-field merge below. Any other Message is merged by the
            // superclass through descriptors.
            if (other instanceof BizMsg) {
                return mergeFrom((BizMsg) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BizMsg other) {
            // Merging the default instance would change nothing, so it returns at once and skips
            // onChanged as well.
            if (other == BizMsg.getDefaultInstance()) return this;
            // Only non-default values overwrite, so a default in other never resets a value
            // already in this builder. For example, if this builder has ttlMs 500 and other has 0,
            // ttlMs stays 500.
            if (!other.getSource().isEmpty()) {
                // Takes the stored object as is and sets the bit directly, so a ByteString from a
                // parsed message is neither decoded nor checked for UTF-8 again.
                source_ = other.source_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getKind().isEmpty()) {
                kind_ = other.kind_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getSchemaVer() != 0) {
                setSchemaVer(other.getSchemaVer());
            }
            if (!other.getPayload().isEmpty()) {
                setPayload(other.getPayload());
            }
            // Tests the raw number, so an undeclared enum number is carried over as well.
            if (other.persistence_ != 0) {
                setPersistenceValue(other.getPersistenceValue());
            }
            if (other.getDeviceMask() != 0) {
                setDeviceMask(other.getDeviceMask());
            }
            if (!other.getTargetDeviceId().isEmpty()) {
                targetDeviceId_ = other.targetDeviceId_;
                bitField0_ |= 0x00000040;
                onChanged();
            }
            if (other.priority_ != 0) {
                setPriorityValue(other.getPriorityValue());
            }
            if (other.getTtlMs() != 0) {
                setTtlMs(other.getTtlMs());
            }
            if (other.getNeedResult() != false) {
                setNeedResult(other.getNeedResult());
            }
            if (!other.getBizRequestId().isEmpty()) {
                bizRequestId_ = other.bizRequestId_;
                bitField0_ |= 0x00000400;
                onChanged();
            }
            if (other.getServerMsgId() != 0L) {
                setServerMsgId(other.getServerMsgId());
            }
            if (other.getServerTs() != 0L) {
                setServerTs(other.getServerTs());
            }
            if (other.getServerMsgSeq() != 0L) {
                setServerMsgSeq(other.getServerMsgSeq());
            }
            // Unknown fields from other are combined with those already in the builder instead of
            // replacing them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder in any state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Throws NullPointerException for a null registry. Otherwise the registry is only
            // passed on to parseUnknownField.
            extensionRegistry.getClass();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type. For
                    // example, 10 is field 1 with type 2 (length-delimited) and 24 is field 3 with
                    // type 0 (varint). readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A field seen twice keeps the last value read, because each case simply
                        // assigns.
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, so every string field filled by parsing holds a valid
                            // String.
                            source_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            kind_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 24: {
                            schemaVer_ = input.readUInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 34: {
                            // Stores the ByteString returned by readBytes directly, so the field
                            // holds exactly those bytes.
                            payload_ = input.readBytes();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 40: {
                            // readEnum accepts any number, declared or not. An undeclared one is
                            // kept here and only becomes UNRECOGNIZED when read through
                            // getPersistence.
                            persistence_ = input.readEnum();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 40
                        case 48: {
                            deviceMask_ = input.readUInt32();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 48
                        case 58: {
                            targetDeviceId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        case 64: {
                            // Same raw-number handling as persistence: an undeclared priority
                            // number is stored and later written back unchanged.
                            priority_ = input.readEnum();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 64
                        case 72: {
                            ttlMs_ = input.readUInt32();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 72
                        case 80: {
                            needResult_ = input.readBool();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 80
                        case 90: {
                            bizRequestId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 90
                        // 161 is (20 << 3) | 1, where wire type 1 means a fixed 8-byte value. A
                        // server_msg_id arriving with any other wire type has a different tag and
                        // lands in the default branch.
                        case 161: {
                            serverMsgId_ = input.readFixed64();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 161
                        case 168: {
                            // Tag 168 is (21 << 3) | 0, a varint. A value that needs all 64 bits
                            // arrives here as a negative long.
                            serverTs_ = input.readUInt64();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 168
                        case 176: {
                            serverMsgSeq_ = input.readUInt64();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 176
                        // Everything else, including a declared field number with an unexpected
                        // wire type, is kept as an unknown field. parseUnknownField returns false
                        // only for an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the InvalidProtocolBufferException only wraps an IOException, the original
                // I/O error is what propagates.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so the fields merged before an error still count
                // as a change to this builder.
                onChanged();
            } // finally
            return this;
        }
        /**
         * One bit per field marks what this builder has set since it was created or cleared;
         * buildPartial copies only the marked fields.
         */
        private int bitField0_;

        /**
         * A plain field, unlike the message's volatile one, using the same String-or-ByteString
         * caching.
         */
        private Object source_ = "";
        /**
         * <code>string source = 1;</code>
         * @return The source.
         */
        public String getSource() {
            Object ref = source_;
            // Decodes a ByteString, which setSourceBytes or a merge can leave here, once, and
            // keeps the String for later calls.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                source_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string source = 1;</code>
         * @return The bytes for source.
         */
        public ByteString
        getSourceBytes() {
            Object ref = source_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                source_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string source = 1;</code>
         * @param value The source to set.
         * @return This builder for chaining.
         */
        public Builder setSource(
                String value) {
            // Null is rejected with NullPointerException, and clearSource is the way to return to
            // the empty default.
            if (value == null) { throw new NullPointerException(); }
            source_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>string source = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSource() {
            // Resets to the default instance's value, the empty string, and drops the bit, so the
            // built message keeps source at its default.
            source_ = getDefaultInstance().getSource();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>string source = 1;</code>
         * @param value The bytes for source to set.
         * @return This builder for chaining.
         */
        public Builder setSourceBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, which keeps
            // every stored form decodable as text.
            checkByteStringIsUtf8(value);
            source_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private Object kind_ = "";
        /**
         * <code>string kind = 2;</code>
         * @return The kind.
         */
        public String getKind() {
            Object ref = kind_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                kind_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string kind = 2;</code>
         * @return The bytes for kind.
         */
        public ByteString
        getKindBytes() {
            Object ref = kind_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                kind_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string kind = 2;</code>
         * @param value The kind to set.
         * @return This builder for chaining.
         */
        public Builder setKind(
                String value) {
            // Any non-null String is accepted. An empty one marks the bit, but it is still omitted
            // on the wire like an unset field.
            if (value == null) { throw new NullPointerException(); }
            kind_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>string kind = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearKind() {
            kind_ = getDefaultInstance().getKind();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <code>string kind = 2;</code>
         * @param value The bytes for kind to set.
         * @return This builder for chaining.
         */
        public Builder setKindBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects invalid UTF-8 before storing, the same check as setSourceBytes.
            checkByteStringIsUtf8(value);
            kind_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private int schemaVer_;
        /**
         * <code>uint32 schema_ver = 3;</code>
         * @return The schemaVer.
         */
        @Override
        public int getSchemaVer() {
            return schemaVer_;
        }
        /**
         * <code>uint32 schema_ver = 3;</code>
         * @param value The schemaVer to set.
         * @return This builder for chaining.
         */
        public Builder setSchemaVer(int value) {

            // Any int is accepted, and a negative value is sent as its unsigned 32-bit equivalent,
            // so -1 goes out as 4294967295.
            schemaVer_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 schema_ver = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSchemaVer() {
            bitField0_ = (bitField0_ & ~0x00000004);
            schemaVer_ = 0;
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <code>bytes payload = 4;</code>
         * @return The payload.
         */
        @Override
        public com.google.protobuf.ByteString getPayload() {
            return payload_;
        }
        /**
         * <code>bytes payload = 4;</code>
         * @param value The payload to set.
         * @return This builder for chaining.
         */
        public Builder setPayload(com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Stored as given with no copy. ByteString is immutable, so later changes elsewhere
            // cannot alter it.
            payload_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>bytes payload = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPayload() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Resets to the default instance's empty ByteString, which writeTo skips.
            payload_ = getDefaultInstance().getPayload();
            onChanged();
            return this;
        }

        private int persistence_ = 0;
        /**
         * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
         * @return The enum numeric value on the wire for persistence.
         */
        @Override public int getPersistenceValue() {
            return persistence_;
        }
        /**
         * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
         * @param value The enum numeric value on the wire for persistence to set.
         * @return This builder for chaining.
         */
        public Builder setPersistenceValue(int value) {
            // Accepts any int without checking it against the enum, which is how an undeclared
            // number can be set deliberately. For example, 9 is stored and written as 9.
            persistence_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
         * @return The persistence.
         */
        @Override
        public Persistence getPersistence() {
            Persistence result = Persistence.forNumber(persistence_);
            return result == null ? Persistence.UNRECOGNIZED : result;
        }
        /**
         * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
         * @param value The persistence to set.
         * @return This builder for chaining.
         */
        public Builder setPersistence(Persistence value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            // For UNRECOGNIZED, getNumber throws IllegalArgumentException. setPersistenceValue is
            // the way to store a raw number instead.
            persistence_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.im.v2.BizMsg.Persistence persistence = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearPersistence() {
            bitField0_ = (bitField0_ & ~0x00000010);
            persistence_ = 0;
            onChanged();
            return this;
        }

        private int deviceMask_;
        /**
         * <code>uint32 device_mask = 6;</code>
         * @return The deviceMask.
         */
        @Override
        public int getDeviceMask() {
            return deviceMask_;
        }
        /**
         * <code>uint32 device_mask = 6;</code>
         * @param value The deviceMask to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceMask(int value) {

            // Every bit pattern of the int is stored and written as the same 32 bits; 0 is left
            // out on the wire.
            deviceMask_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 device_mask = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearDeviceMask() {
            bitField0_ = (bitField0_ & ~0x00000020);
            deviceMask_ = 0;
            onChanged();
            return this;
        }

        private Object targetDeviceId_ = "";
        /**
         * <code>string target_device_id = 7;</code>
         * @return The targetDeviceId.
         */
        public String getTargetDeviceId() {
            Object ref = targetDeviceId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                targetDeviceId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string target_device_id = 7;</code>
         * @return The bytes for targetDeviceId.
         */
        public ByteString
        getTargetDeviceIdBytes() {
            Object ref = targetDeviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                targetDeviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string target_device_id = 7;</code>
         * @param value The targetDeviceId to set.
         * @return This builder for chaining.
         */
        public Builder setTargetDeviceId(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // Any non-null String is stored. An empty value is treated as unset when written.
            targetDeviceId_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <code>string target_device_id = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearTargetDeviceId() {
            targetDeviceId_ = getDefaultInstance().getTargetDeviceId();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }
        /**
         * <code>string target_device_id = 7;</code>
         * @param value The bytes for targetDeviceId to set.
         * @return This builder for chaining.
         */
        public Builder setTargetDeviceIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 throws IllegalArgumentException here, so a bad value never reaches the
            // built message.
            checkByteStringIsUtf8(value);
            targetDeviceId_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        private int priority_ = 0;
        /**
         * <code>.im.v2.BizMsg.Priority priority = 8;</code>
         * @return The enum numeric value on the wire for priority.
         */
        @Override public int getPriorityValue() {
            return priority_;
        }
        /**
         * <code>.im.v2.BizMsg.Priority priority = 8;</code>
         * @param value The enum numeric value on the wire for priority to set.
         * @return This builder for chaining.
         */
        public Builder setPriorityValue(int value) {
            // Stores any int unchecked, so an undeclared priority such as 5 is written as 5 and
            // read back as UNRECOGNIZED.
            priority_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <code>.im.v2.BizMsg.Priority priority = 8;</code>
         * @return The priority.
         */
        @Override
        public Priority getPriority() {
            Priority result = Priority.forNumber(priority_);
            return result == null ? Priority.UNRECOGNIZED : result;
        }
        /**
         * <code>.im.v2.BizMsg.Priority priority = 8;</code>
         * @param value The priority to set.
         * @return This builder for chaining.
         */
        public Builder setPriority(Priority value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            // For UNRECOGNIZED, getNumber throws IllegalArgumentException, so only the four
            // declared constants can be set through this method.
            priority_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.im.v2.BizMsg.Priority priority = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearPriority() {
            bitField0_ = (bitField0_ & ~0x00000080);
            priority_ = 0;
            onChanged();
            return this;
        }

        private int ttlMs_;
        /**
         * <code>uint32 ttl_ms = 9;</code>
         * @return The ttlMs.
         */
        @Override
        public int getTtlMs() {
            return ttlMs_;
        }
        /**
         * <code>uint32 ttl_ms = 9;</code>
         * @param value The ttlMs to set.
         * @return This builder for chaining.
         */
        public Builder setTtlMs(int value) {

            // A negative int is written as its unsigned 32-bit value, and 0 is omitted as the
            // default.
            ttlMs_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 ttl_ms = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearTtlMs() {
            bitField0_ = (bitField0_ & ~0x00000100);
            ttlMs_ = 0;
            onChanged();
            return this;
        }

        private boolean needResult_ ;
        /**
         * <code>bool need_result = 10;</code>
         * @return The needResult.
         */
        @Override
        public boolean getNeedResult() {
            return needResult_;
        }
        /**
         * <code>bool need_result = 10;</code>
         * @param value The needResult to set.
         * @return This builder for chaining.
         */
        public Builder setNeedResult(boolean value) {

            // Setting false still marks the bit, but false is also the default, so the built
            // message and its encoding are the same as if the field were never set.
            needResult_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        /**
         * <code>bool need_result = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearNeedResult() {
            bitField0_ = (bitField0_ & ~0x00000200);
            needResult_ = false;
            onChanged();
            return this;
        }

        private Object bizRequestId_ = "";
        /**
         * <code>string biz_request_id = 11;</code>
         * @return The bizRequestId.
         */
        public String getBizRequestId() {
            Object ref = bizRequestId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                bizRequestId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string biz_request_id = 11;</code>
         * @return The bytes for bizRequestId.
         */
        public ByteString
        getBizRequestIdBytes() {
            Object ref = bizRequestId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bizRequestId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string biz_request_id = 11;</code>
         * @param value The bizRequestId to set.
         * @return This builder for chaining.
         */
        public Builder setBizRequestId(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // Any non-null String is stored, and an empty one behaves like an unset field on the
            // wire.
            bizRequestId_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }
        /**
         * <code>string biz_request_id = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearBizRequestId() {
            bizRequestId_ = getDefaultInstance().getBizRequestId();
            bitField0_ = (bitField0_ & ~0x00000400);
            onChanged();
            return this;
        }
        /**
         * <code>string biz_request_id = 11;</code>
         * @param value The bytes for bizRequestId to set.
         * @return This builder for chaining.
         */
        public Builder setBizRequestIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects invalid UTF-8 with IllegalArgumentException before storing the bytes.
            checkByteStringIsUtf8(value);
            bizRequestId_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        private long serverMsgId_;
        /**
         * <code>fixed64 server_msg_id = 20;</code>
         * @return The serverMsgId.
         */
        @Override
        public long getServerMsgId() {
            return serverMsgId_;
        }
        /**
         * <code>fixed64 server_msg_id = 20;</code>
         * @param value The serverMsgId to set.
         * @return This builder for chaining.
         */
        public Builder setServerMsgId(long value) {

            // Stored as is, and a negative long is written as its 8-byte two's-complement form.
            serverMsgId_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }
        /**
         * <code>fixed64 server_msg_id = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerMsgId() {
            bitField0_ = (bitField0_ & ~0x00000800);
            serverMsgId_ = 0L;
            onChanged();
            return this;
        }

        private long serverTs_;
        /**
         * <code>uint64 server_ts = 21;</code>
         * @return The serverTs.
         */
        @Override
        public long getServerTs() {
            return serverTs_;
        }
        /**
         * <code>uint64 server_ts = 21;</code>
         * @param value The serverTs to set.
         * @return This builder for chaining.
         */
        public Builder setServerTs(long value) {

            // A negative long is written as a ten-byte varint, which is its unsigned 64-bit
            // reading.
            serverTs_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 server_ts = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerTs() {
            bitField0_ = (bitField0_ & ~0x00001000);
            serverTs_ = 0L;
            onChanged();
            return this;
        }

        private long serverMsgSeq_;
        /**
         * <code>uint64 server_msg_seq = 22;</code>
         * @return The serverMsgSeq.
         */
        @Override
        public long getServerMsgSeq() {
            return serverMsgSeq_;
        }
        /**
         * <code>uint64 server_msg_seq = 22;</code>
         * @param value The serverMsgSeq to set.
         * @return This builder for chaining.
         */
        public Builder setServerMsgSeq(long value) {

            // 0 counts as unset and is omitted, so a sequence value of 0 cannot be told apart from
            // an absent one.
            serverMsgSeq_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 server_msg_seq = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerMsgSeq() {
            bitField0_ = (bitField0_ & ~0x00002000);
            serverMsgSeq_ = 0L;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.BizMsg)
    }

    // @@protoc_insertion_point(class_scope:com.evtefen.im.v2.BizMsg)
    private static final BizMsg DEFAULT_INSTANCE;
    static {
        // Created once with every field at its default. newBuilder, toBuilder, mergeFrom and the
        // clear methods compare against it or take their defaults from it.
        DEFAULT_INSTANCE = new BizMsg();
    }

    public static BizMsg getDefaultInstance() {
        // Always the same shared instance, which is equal to any message whose fields are all at
        // their defaults and which has no unknown fields.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<BizMsg>
            PARSER = new AbstractParser<BizMsg>() {
        @Override
        public BizMsg parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses by merging the input into a fresh builder. Each parse has its own Builder, so
            // the parser itself holds no state between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the fields read so far are built into a partial message and attached
                // to the exception, so callers can inspect what arrived.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converted to InvalidProtocolBufferException, the only checked exception this
                // method declares, with the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped the same way, keeping the partial message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is enough here because no field is required.
            return builder.buildPartial();
        }
    };

    public static Parser<BizMsg> parser() {
        // Returns the same shared parser that every parseFrom overload uses.
        return PARSER;
    }

    @Override
    public Parser<BizMsg> getParserForType() {
        return PARSER;
    }

    @Override
    public BizMsg getDefaultInstanceForType() {
        // Gives the shared all-default instance, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
