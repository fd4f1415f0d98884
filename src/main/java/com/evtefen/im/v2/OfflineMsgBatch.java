/*
 * Holds one batch of offline messages as a protobuf message: a repeated list of ChatMsg (field 1),
 * a byte string nextCursor (field 2), an unsigned 64-bit maxServerSeq (field 3), a hasMore flag
 * (field 4) and a repeated list of BizMsg (field 5). Built instances are not changed after
 * buildPartial; they come from the nested Builder, which callers fill by hand and which PARSER
 * fills by running Builder.mergeFrom over a CodedInputStream. writeTo and getSerializedSize walk
 * the same fields in the same order and skip the same default values, so the reported size matches
 * the bytes written. The Builder keeps each list in one of two forms at a time: a plain list
 * guarded by an ownership bit, or a RepeatedFieldBuilder.
 */
package com.evtefen.im.v2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OfflineMsgBatch extends GeneratedMessage implements OfflineMsgBatchOrBuilder {
    public static final int MSGS_FIELD_NUMBER = 1;
    public static final int NEXT_CURSOR_FIELD_NUMBER = 2;
    public static final int MAX_SERVER_SEQ_FIELD_NUMBER = 3;
    public static final int HAS_MORE_FIELD_NUMBER = 4;
    public static final int BIZ_MSGS_FIELD_NUMBER = 5;
    /**
     * Shared all-default batch made by the no-argument constructor in the static block.
     * newBuilder, toBuilder and mergeFrom compare against it by identity to skip work, so it must
     * be assigned before any of them runs.
     */
    private static final OfflineMsgBatch DEFAULT_INSTANCE;
    private static final Parser<OfflineMsgBatch> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Assigned once, by the no-argument constructor or by Builder.buildPartialRepeatedFields, and
     * not changed afterwards; the getters hand this list out directly without copying.
     */
    private List<ChatMsg> msgs_;
    private ByteString nextCursor_;
    private long maxServerSeq_;
    private boolean hasMore_;
    private List<BizMsg> bizMsgs_;
    /**
     * Cache for isInitialized: -1 means not computed yet and 1 means initialized.
     */
    private byte memoizedIsInitialized;

    /**
     * In the shown code only Builder.buildPartial calls this. It leaves msgs_ and bizMsgs_ unset
     * because buildPartialRepeatedFields assigns them right after, and it sets the scalar defaults
     * that buildPartial0 overwrites only for fields whose builder bit is on.
     */
    private OfflineMsgBatch(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.nextCursor_ = ByteString.EMPTY;
        this.maxServerSeq_ = 0L;
        this.hasMore_ = false;
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used only to create DEFAULT_INSTANCE; both lists get shared empty lists, so the default
     * instance reports counts of zero instead of failing on null.
     */
    private OfflineMsgBatch() {
        this.nextCursor_ = ByteString.EMPTY;
        this.maxServerSeq_ = 0L;
        this.hasMore_ = false;
        this.memoizedIsInitialized = -1;
        this.msgs_ = Collections.emptyList();
        this.nextCursor_ = ByteString.EMPTY;
        this.bizMsgs_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Offline.internal_static_im_v2_OfflineMsgBatch_descriptor;
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return Offline.internal_static_im_v2_OfflineMsgBatch_descriptor;
    }

    /**
     * Binds the descriptor's reflective accessors to this class and its Builder on first use;
     * later calls get the same prepared table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Offline.internal_static_im_v2_OfflineMsgBatch_fieldAccessorTable.ensureFieldAccessorsInitialized(OfflineMsgBatch.class, OfflineMsgBatch.Builder.class);
    }

    public List<ChatMsg> getMsgsList() {
        return this.msgs_;
    }

    /**
     * Returns the same list as getMsgsList, seen through the read-only ChatMsgOrBuilder type; no
     * copy is made.
     */
    public List<? extends ChatMsgOrBuilder> getMsgsOrBuilderList() {
        return this.msgs_;
    }

    public int getMsgsCount() {
        return this.msgs_.size();
    }

    public ChatMsg getMsgs(int index) {
        return this.msgs_.get(index);
    }

    public ChatMsgOrBuilder getMsgsOrBuilder(int index) {
        return this.msgs_.get(index);
    }

    /**
     * Returns an empty ByteString both when the cursor was never set and when it was set to empty;
     * after a round trip the two cases can't be told apart, because writeTo skips an empty value.
     */
    public ByteString getNextCursor() {
        return this.nextCursor_;
    }

    /**
     * The wire value is an unsigned 64-bit varint held in a signed long, so values above
     * Long.MAX_VALUE come back negative; the wire value 2^64-1 reads as -1.
     */
    public long getMaxServerSeq() {
        return this.maxServerSeq_;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public List<BizMsg> getBizMsgsList() {
        return this.bizMsgs_;
    }

    /**
     * Same list as getBizMsgsList, typed as the read-only BizMsgOrBuilder view.
     */
    public List<? extends BizMsgOrBuilder> getBizMsgsOrBuilderList() {
        return this.bizMsgs_;
    }

    public int getBizMsgsCount() {
        return this.bizMsgs_.size();
    }

    public BizMsg getBizMsgs(int index) {
        return this.bizMsgs_.get(index);
    }

    public BizMsgOrBuilder getBizMsgsOrBuilder(int index) {
        return this.bizMsgs_.get(index);
    }

    /**
     * No field of this message is required, so the first call stores 1 in the cache and returns
     * true, and later calls return true from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in ascending field number, each chat message as a length-delimited entry under
     * field 1 and each business message under field 5, then any unknown fields kept from parsing.
     * Scalars equal to their defaults are left out, so a batch whose only non-default field is
     * hasMore true serializes to two bytes: tag 32, then 1.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.msgs_.size(); ++i) {
            output.writeMessage(1, this.msgs_.get(i));
        }

        // The empty test must match the one in getSerializedSize, or the size reported to a parent
        // message would differ from the bytes written here.
        if (!this.nextCursor_.isEmpty()) {
            output.writeBytes(2, this.nextCursor_);
        }

        if (this.maxServerSeq_ != 0L) {
            output.writeUInt64(3, this.maxServerSeq_);
        }

        if (this.hasMore_) {
            output.writeBool(4, this.hasMore_);
        }

        for (int i = 0; i < this.bizMsgs_.size(); ++i) {
            output.writeMessage(5, this.bizMsgs_.get(i));
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Caches the total in memoizedSize, where -1 means not computed; the fields don't change after
     * build, so the cache can't go stale. A parent message writes this size as a length prefix
     * before calling writeTo, so each condition here mirrors writeTo exactly. Example:
     * maxServerSeq 300 adds one tag byte plus two varint bytes, three in all.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < this.msgs_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.msgs_.get(i));
            }

            if (!this.nextCursor_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, this.nextCursor_);
            }

            if (this.maxServerSeq_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(3, this.maxServerSeq_);
            }

            if (this.hasMore_) {
                size += CodedOutputStream.computeBoolSize(4, this.hasMore_);
            }

            for (int i = 0; i < this.bizMsgs_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(5, this.bizMsgs_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two batches are equal when both lists match element by element in order, the cursors hold
     * the same bytes, the sequence number and flag match, and the unknown fields match. An object
     * of another type goes to the superclass comparison instead of being rejected here.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof OfflineMsgBatch)) {
            return super.equals(obj);
        } else {
            OfflineMsgBatch other = (OfflineMsgBatch) obj;
            if (!this.getMsgsList().equals(other.getMsgsList())) {
                return false;
            } else if (!this.getNextCursor().equals(other.getNextCursor())) {
                return false;
            } else if (this.getMaxServerSeq() != other.getMaxServerSeq()) {
                return false;
            } else if (this.getHasMore() != other.getHasMore()) {
                return false;
            } else if (!this.getBizMsgsList().equals(other.getBizMsgsList())) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * Mixes each field number with its value's hash, caching the result in memoizedHashCode where
     * 0 means not computed. The lists are mixed in only when non-empty, while the three scalars
     * always are; every value mixed in is one that equals also compares, so equal batches get
     * equal hashes.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.getMsgsCount() > 0) {
                hash = 53 * (37 * hash + 1);
                hash += this.getMsgsList().hashCode();
            }

            hash = 53 * (37 * hash + 2);
            hash += this.getNextCursor().hashCode();
            hash = 53 * (37 * hash + 3);
            hash += Internal.hashLong(this.getMaxServerSeq());
            hash = 53 * (37 * hash + 4);
            hash += Internal.hashBoolean(this.getHasMore());
            if (this.getBizMsgsCount() > 0) {
                hash = 53 * (37 * hash + 5);
                hash += this.getBizMsgsList().hashCode();
            }

            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The in-memory overloads report malformed input as InvalidProtocolBufferException, carrying
     * the fields read so far as the unfinished message attached by PARSER.
     */
    public static OfflineMsgBatch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OfflineMsgBatch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OfflineMsgBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OfflineMsgBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OfflineMsgBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OfflineMsgBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which lets a real I/O failure surface as
     * IOException instead of as a protocol error.
     */
    public static OfflineMsgBatch parseFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static OfflineMsgBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several batches can be
     * read back to back from one stream; it returns null when the stream is already at its end.
     * The plain parseFrom overloads instead read the stream to its end.
     */
    public static OfflineMsgBatch parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static OfflineMsgBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OfflineMsgBatch parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static OfflineMsgBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Goes through toBuilder on DEFAULT_INSTANCE, which returns an empty Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype into an empty builder, so the builder holds the prototype's lists by
     * reference until an edit copies them.
     */
    public static Builder newBuilder(OfflineMsgBatch prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance holds nothing to merge, so it gets a bare Builder; any other instance
     * is merged in through mergeFrom(OfflineMsgBatch).
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Builds a Builder tied to a parent, used when this batch is edited as a nested field of
     * another builder, so that changes are reported up to the parent.
     */
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    public static OfflineMsgBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OfflineMsgBatch> parser() {
        return PARSER;
    }

    public Parser<OfflineMsgBatch> getParserForType() {
        return PARSER;
    }

    public OfflineMsgBatch getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Checks at class load that the protobuf runtime on the classpath accepts the version this
        // class targets; if not, the class fails to load.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 1, "", "OfflineMsgBatch");
        // Must come before PARSER is used, because parsing starts from newBuilder, which reads
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new OfflineMsgBatch();
        PARSER = new AbstractParser<OfflineMsgBatch>() {
            // Parses into a fresh builder and returns buildPartial, skipping the initialization
            // check. On any failure it attaches the partly built batch to the thrown exception, so
            // a caller can inspect what was read before the error; a plain IOException is wrapped
            // as a protocol error here.
            public OfflineMsgBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = OfflineMsgBatch.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };
    }

    /**
     * Mutable form of the batch. Each list lives either in its plain field (msgs_, bizMsgs_) or in
     * its RepeatedFieldBuilder, one at a time: when the field builder exists, the plain field is
     * null and every accessor goes through the field builder.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements OfflineMsgBatchOrBuilder {
        /**
         * Bit 1 means msgs_ is a private ArrayList this builder may change, bit 16 the same for
         * bizMsgs_; bits 2, 4 and 8 mean nextCursor, maxServerSeq and hasMore were set. The masks
         * -2, -3, -5, -9 and -17 clear bits 1, 2, 4, 8 and 16.
         */
        private int bitField0_;
        private List<ChatMsg> msgs_;
        private RepeatedFieldBuilder<ChatMsg, ChatMsg.Builder, ChatMsgOrBuilder> msgsBuilder_;
        private ByteString nextCursor_;
        private long maxServerSeq_;
        private boolean hasMore_;
        private List<BizMsg> bizMsgs_;
        private RepeatedFieldBuilder<BizMsg, BizMsg.Builder, BizMsgOrBuilder> bizMsgsBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Offline.internal_static_im_v2_OfflineMsgBatch_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Offline.internal_static_im_v2_OfflineMsgBatch_fieldAccessorTable.ensureFieldAccessorsInitialized(OfflineMsgBatch.class, Builder.class);
        }

        private Builder() {
            this.msgs_ = Collections.emptyList();
            this.nextCursor_ = ByteString.EMPTY;
            this.maxServerSeq_ = 0L;
            this.hasMore_ = false;
            this.bizMsgs_ = Collections.emptyList();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.msgs_ = Collections.emptyList();
            this.nextCursor_ = ByteString.EMPTY;
            this.maxServerSeq_ = 0L;
            this.hasMore_ = false;
            this.bizMsgs_ = Collections.emptyList();
        }

        /**
         * Resets to the empty state. A list already held by a field builder is emptied in place
         * and its plain field is set to null, so access keeps going through that field builder;
         * otherwise the list goes back to the shared empty list.
         */
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            if (this.msgsBuilder_ == null) {
                this.msgs_ = Collections.emptyList();
            } else {
                this.msgs_ = null;
                this.msgsBuilder_.clear();
            }

            this.bitField0_ &= -2;
            this.nextCursor_ = ByteString.EMPTY;
            this.maxServerSeq_ = 0L;
            this.hasMore_ = false;
            if (this.bizMsgsBuilder_ == null) {
                this.bizMsgs_ = Collections.emptyList();
            } else {
                this.bizMsgs_ = null;
                this.bizMsgsBuilder_.clear();
            }

            this.bitField0_ &= -17;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Offline.internal_static_im_v2_OfflineMsgBatch_descriptor;
        }

        public OfflineMsgBatch getDefaultInstanceForType() {
            return OfflineMsgBatch.getDefaultInstance();
        }

        /**
         * Adds the initialization check to buildPartial; since isInitialized on the result returns
         * true, build does not throw for this type.
         */
        public OfflineMsgBatch build() {
            OfflineMsgBatch result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Lists are handed over first, then scalars only when some bit is on; with bitField0_ at
         * zero, the constructor's defaults are already correct. onBuilt tells the base class a
         * build happened, which it uses to decide when later edits must notify a parent builder.
         */
        public OfflineMsgBatch buildPartial() {
            OfflineMsgBatch result = new OfflineMsgBatch(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField0_ != 0) {
                this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
        }

        /**
         * In plain mode the owned list is wrapped as unmodifiable and its ownership bit cleared,
         * so the built batch and the builder share one list, and the next edit through the builder
         * copies it first. Example: after addMsgs(a) and build, addMsgs(b) copies [a] into a new
         * list, and the built batch keeps [a] only.
         */
        private void buildPartialRepeatedFields(OfflineMsgBatch result) {
            if (this.msgsBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.msgs_ = Collections.unmodifiableList(this.msgs_);
                    this.bitField0_ &= -2;
                }

                result.msgs_ = this.msgs_;
            } else {
                result.msgs_ = this.msgsBuilder_.build();
            }

            if (this.bizMsgsBuilder_ == null) {
                if ((this.bitField0_ & 16) != 0) {
                    this.bizMsgs_ = Collections.unmodifiableList(this.bizMsgs_);
                    this.bitField0_ &= -17;
                }

                result.bizMsgs_ = this.bizMsgs_;
            } else {
                result.bizMsgs_ = this.bizMsgsBuilder_.build();
            }

        }

        /**
         * Copies only the scalars whose bits are on; an unset field keeps the constructor default.
         * Example: after setMaxServerSeq(7) alone, bitField0_ is 4, so only maxServerSeq_ is
         * copied and the cursor stays empty.
         */
        private void buildPartial0(OfflineMsgBatch result) {
            int fromBitField0 = this.bitField0_;
            if ((fromBitField0 & 2) != 0) {
                result.nextCursor_ = this.nextCursor_;
            }

            if ((fromBitField0 & 4) != 0) {
                result.maxServerSeq_ = this.maxServerSeq_;
            }

            if ((fromBitField0 & 8) != 0) {
                result.hasMore_ = this.hasMore_;
            }

        }

        /**
         * Another batch takes the typed path; any other message type goes to the base class's
         * descriptor-driven merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof OfflineMsgBatch) {
                return this.mergeFrom((OfflineMsgBatch) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends the other batch's lists to this builder's lists and copies each scalar of the
         * other batch that is not at its default. A default scalar never overwrites a value here,
         * so merging a batch whose hasMore is false leaves a true flag in place. Merging the
         * default instance returns at once.
         */
        public Builder mergeFrom(OfflineMsgBatch other) {
            if (other == OfflineMsgBatch.getDefaultInstance()) {
                return this;
            } else {
                if (this.msgsBuilder_ == null) {
                    if (!other.msgs_.isEmpty()) {
                        // An empty list here adopts the other list by reference instead of copying
                        // it; the cleared ownership bit makes a later edit copy it first. Example:
                        // [] merged with [b,c] shares [b,c], and a later addMsgs(d) copies to give
                        // [b,c,d].
                        if (this.msgs_.isEmpty()) {
                            this.msgs_ = other.msgs_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureMsgsIsMutable();
                            this.msgs_.addAll(other.msgs_);
                        }

                        this.onChanged();
                    }
                } else if (!other.msgs_.isEmpty()) {
                    // An empty field builder is disposed and the other list is adopted as in plain
                    // mode; a new field builder is made only when alwaysUseFieldBuilders is set. A
                    // non-empty field builder appends the other messages.
                    if (this.msgsBuilder_.isEmpty()) {
                        this.msgsBuilder_.dispose();
                        this.msgsBuilder_ = null;
                        this.msgs_ = other.msgs_;
                        this.bitField0_ &= -2;
                        this.msgsBuilder_ = OfflineMsgBatch.alwaysUseFieldBuilders ? this.internalGetMsgsFieldBuilder() : null;
                    } else {
                        this.msgsBuilder_.addAllMessages(other.msgs_);
                    }
                }

                if (!other.getNextCursor().isEmpty()) {
                    this.setNextCursor(other.getNextCursor());
                }

                if (other.getMaxServerSeq() != 0L) {
                    this.setMaxServerSeq(other.getMaxServerSeq());
                }

                if (other.getHasMore()) {
                    this.setHasMore(other.getHasMore());
                }

                // Same adopt-or-append steps as for the chat list, using bit 16 and the business
                // message field builder.
                if (this.bizMsgsBuilder_ == null) {
                    if (!other.bizMsgs_.isEmpty()) {
                        if (this.bizMsgs_.isEmpty()) {
                            this.bizMsgs_ = other.bizMsgs_;
                            this.bitField0_ &= -17;
                        } else {
                            this.ensureBizMsgsIsMutable();
                            this.bizMsgs_.addAll(other.bizMsgs_);
                        }

                        this.onChanged();
                    }
                } else if (!other.bizMsgs_.isEmpty()) {
                    if (this.bizMsgsBuilder_.isEmpty()) {
                        this.bizMsgsBuilder_.dispose();
                        this.bizMsgsBuilder_ = null;
                        this.bizMsgs_ = other.bizMsgs_;
                        this.bitField0_ &= -17;
                        this.bizMsgsBuilder_ = OfflineMsgBatch.alwaysUseFieldBuilders ? this.internalGetBizMsgsFieldBuilder() : null;
                    } else {
                        this.bizMsgsBuilder_.addAllMessages(other.bizMsgs_);
                    }
                }

                // Unknown fields from the other batch are merged too, so fields this class doesn't
                // know survive the merge and are written back out by writeTo.
                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input, where readTag returns 0, or until an unknown field read
         * stops it. A tag packs the field number and wire type, so 10, 18 and 42 are fields 1, 2
         * and 5 as length-delimited data, and 24 and 32 are fields 3 and 4 as varints. A repeated
         * scalar tag overwrites the earlier value; message tags append. Example: bytes 0x18 0x05
         * set maxServerSeq_ to 5 and bit 4.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ChatMsg msg = input.readMessage(ChatMsg.parser(), extensionRegistry);
                            if (this.msgsBuilder_ == null) {
                                this.ensureMsgsIsMutable();
                                this.msgs_.add(msg);
                            } else {
                                this.msgsBuilder_.addMessage(msg);
                            }
                            break;
                        case 18:
                            this.nextCursor_ = input.readBytes();
                            this.bitField0_ |= 2;
                            break;
                        case 24:
                            this.maxServerSeq_ = input.readUInt64();
                            this.bitField0_ |= 4;
                            break;
                        case 32:
                            this.hasMore_ = input.readBool();
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            BizMsg bizMsg = input.readMessage(BizMsg.parser(), extensionRegistry);
                            if (this.bizMsgsBuilder_ == null) {
                                this.ensureBizMsgsIsMutable();
                                this.bizMsgs_.add(bizMsg);
                            } else {
                                this.bizMsgsBuilder_.addMessage(bizMsg);
                            }
                            break;
                        // Unrecognized tags are kept as unknown fields; a false return, which the
                        // base class gives for an end-group tag, ends the loop.
                        default:
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the IOException the protocol error wraps, if there is one, instead of
                // the wrapper.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder hears about the fields read
                // before the error.
                this.onChanged();
            }

            return this;
        }

        /**
         * The first change after adopting a shared list copies it into a private ArrayList and
         * sets bit 1, so later edits skip the copy; every plain-mode list change passes through
         * here first.
         */
        private void ensureMsgsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.msgs_ = new ArrayList<>(this.msgs_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * In plain mode returns a read-only view of msgs_; in field-builder mode returns the field
         * builder's message list.
         */
        public List<ChatMsg> getMsgsList() {
            return this.msgsBuilder_ == null ? Collections.unmodifiableList(this.msgs_) : this.msgsBuilder_.getMessageList();
        }

        public int getMsgsCount() {
            return this.msgsBuilder_ == null ? this.msgs_.size() : this.msgsBuilder_.getCount();
        }

        public ChatMsg getMsgs(int index) {
            return this.msgsBuilder_ == null ? this.msgs_.get(index) : this.msgsBuilder_.getMessage(index);
        }

        /**
         * Replaces the element at index; an index outside 0 to count-1 throws
         * IndexOutOfBoundsException. In plain mode null is rejected before the list is copied.
         */
        public Builder setMsgs(int index, ChatMsg value) {
            if (this.msgsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureMsgsIsMutable();
                this.msgs_.set(index, value);
                this.onChanged();
            } else {
                this.msgsBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The given builder is built at once, so later changes to it don't reach this batch.
         */
        public Builder setMsgs(int index, ChatMsg.Builder builderForValue) {
            if (this.msgsBuilder_ == null) {
                this.ensureMsgsIsMutable();
                this.msgs_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.msgsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addMsgs(ChatMsg value) {
            if (this.msgsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureMsgsIsMutable();
                this.msgs_.add(value);
                this.onChanged();
            } else {
                this.msgsBuilder_.addMessage(value);
            }

            return this;
        }

        public Builder addMsgs(int index, ChatMsg value) {
            if (this.msgsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureMsgsIsMutable();
                this.msgs_.add(index, value);
                this.onChanged();
            } else {
                this.msgsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addMsgs(ChatMsg.Builder builderForValue) {
            if (this.msgsBuilder_ == null) {
                this.ensureMsgsIsMutable();
                this.msgs_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.msgsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addMsgs(int index, ChatMsg.Builder builderForValue) {
            if (this.msgsBuilder_ == null) {
                this.ensureMsgsIsMutable();
                this.msgs_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.msgsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * The list is made private before appending, so a list adopted from another batch is never
         * changed.
         */
        public Builder addAllMsgs(Iterable<? extends ChatMsg> values) {
            if (this.msgsBuilder_ == null) {
                this.ensureMsgsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.msgs_);
                this.onChanged();
            } else {
                this.msgsBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Returns to the shared empty list with bit 1 off, so no private copy is kept; in
         * field-builder mode the field builder empties itself instead.
         */
        public Builder clearMsgs() {
            if (this.msgsBuilder_ == null) {
                this.msgs_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.msgsBuilder_.clear();
            }

            return this;
        }

        /**
         * In plain mode the list is copied before the removal; remove(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        public Builder removeMsgs(int index) {
            if (this.msgsBuilder_ == null) {
                this.ensureMsgsIsMutable();
                this.msgs_.remove(index);
                this.onChanged();
            } else {
                this.msgsBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Puts the list into field-builder mode, where it stays unless mergeFrom adopts another
         * list; the returned builder edits element index in place.
         */
        public ChatMsg.Builder getMsgsBuilder(int index) {
            return (ChatMsg.Builder) this.internalGetMsgsFieldBuilder().getBuilder(index);
        }

        public ChatMsgOrBuilder getMsgsOrBuilder(int index) {
            return this.msgsBuilder_ == null ? this.msgs_.get(index) : this.msgsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends ChatMsgOrBuilder> getMsgsOrBuilderList() {
            return this.msgsBuilder_ != null ? this.msgsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.msgs_);
        }

        /**
         * Appends a default ChatMsg through the field builder and returns its builder for in-place
         * editing, switching the list to field-builder mode.
         */
        public ChatMsg.Builder addMsgsBuilder() {
            return (ChatMsg.Builder) this.internalGetMsgsFieldBuilder().addBuilder(ChatMsg.getDefaultInstance());
        }

        public ChatMsg.Builder addMsgsBuilder(int index) {
            return (ChatMsg.Builder) this.internalGetMsgsFieldBuilder().addBuilder(index, ChatMsg.getDefaultInstance());
        }

        public List<ChatMsg.Builder> getMsgsBuilderList() {
            return this.internalGetMsgsFieldBuilder().getBuilderList();
        }

        /**
         * On first use, hands msgs_ to a new field builder together with bit 1, so the field
         * builder knows whether it must copy the list before writing. It then sets msgs_ to null,
         * so all later access must go through the field builder.
         */
        private RepeatedFieldBuilder<ChatMsg, ChatMsg.Builder, ChatMsgOrBuilder> internalGetMsgsFieldBuilder() {
            if (this.msgsBuilder_ == null) {
                this.msgsBuilder_ = new RepeatedFieldBuilder<>(this.msgs_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                this.msgs_ = null;
            }

            return this.msgsBuilder_;
        }

        public ByteString getNextCursor() {
            return this.nextCursor_;
        }

        /**
         * Null throws NullPointerException; an empty value is accepted and sets bit 2, though
         * writeTo leaves it out.
         */
        public Builder setNextCursor(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.nextCursor_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }
        }

        /**
         * Clears bit 2 and restores the default instance's empty cursor, so buildPartial0 leaves
         * the built batch at its constructor value.
         */
        public Builder clearNextCursor() {
            this.bitField0_ &= -3;
            this.nextCursor_ = OfflineMsgBatch.getDefaultInstance().getNextCursor();
            this.onChanged();
            return this;
        }

        public long getMaxServerSeq() {
            return this.maxServerSeq_;
        }

        /**
         * Any long is accepted; a negative value goes out as an unsigned 64-bit varint, so -1
         * takes ten bytes. Setting 0 sets bit 4, but writeTo leaves it out, the same as unset.
         */
        public Builder setMaxServerSeq(long value) {
            this.maxServerSeq_ = value;
            this.bitField0_ |= 4;
            this.onChanged();
            return this;
        }

        public Builder clearMaxServerSeq() {
            this.bitField0_ &= -5;
            this.maxServerSeq_ = 0L;
            this.onChanged();
            return this;
        }

        public boolean getHasMore() {
            return this.hasMore_;
        }

        /**
         * Setting false still sets bit 8; the built flag is false either way, and writeTo leaves
         * it out.
         */
        public Builder setHasMore(boolean value) {
            this.hasMore_ = value;
            this.bitField0_ |= 8;
            this.onChanged();
            return this;
        }

        public Builder clearHasMore() {
            this.bitField0_ &= -9;
            this.hasMore_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Same ownership scheme as ensureMsgsIsMutable, with bit 16 guarding the business message
         * list.
         */
        private void ensureBizMsgsIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
                this.bizMsgs_ = new ArrayList<>(this.bizMsgs_);
                this.bitField0_ |= 16;
            }
        }

        public List<BizMsg> getBizMsgsList() {
            return this.bizMsgsBuilder_ == null ? Collections.unmodifiableList(this.bizMsgs_) : this.bizMsgsBuilder_.getMessageList();
        }

        public int getBizMsgsCount() {
            return this.bizMsgsBuilder_ == null ? this.bizMsgs_.size() : this.bizMsgsBuilder_.getCount();
        }

        public BizMsg getBizMsgs(int index) {
            return this.bizMsgsBuilder_ == null ? this.bizMsgs_.get(index) : this.bizMsgsBuilder_.getMessage(index);
        }

        public Builder setBizMsgs(int index, BizMsg value) {
            if (this.bizMsgsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.set(index, value);
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.setMessage(index, value);
            }

            return this;
        }

        public Builder setBizMsgs(int index, BizMsg.Builder builderForValue) {
            if (this.bizMsgsBuilder_ == null) {
                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addBizMsgs(BizMsg value) {
            if (this.bizMsgsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.add(value);
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.addMessage(value);
            }

            return this;
        }

        public Builder addBizMsgs(int index, BizMsg value) {
            if (this.bizMsgsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.add(index, value);
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addBizMsgs(BizMsg.Builder builderForValue) {
            if (this.bizMsgsBuilder_ == null) {
                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addBizMsgs(int index, BizMsg.Builder builderForValue) {
            if (this.bizMsgsBuilder_ == null) {
                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * The list is made private before appending, so a list adopted from another batch is not
         * changed.
         */
        public Builder addAllBizMsgs(Iterable<? extends BizMsg> values) {
            if (this.bizMsgsBuilder_ == null) {
                this.ensureBizMsgsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.bizMsgs_);
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.addAllMessages(values);
            }

            return this;
        }

        public Builder clearBizMsgs() {
            if (this.bizMsgsBuilder_ == null) {
                this.bizMsgs_ = Collections.emptyList();
                this.bitField0_ &= -17;
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.clear();
            }

            return this;
        }

        public Builder removeBizMsgs(int index) {
            if (this.bizMsgsBuilder_ == null) {
                this.ensureBizMsgsIsMutable();
                this.bizMsgs_.remove(index);
                this.onChanged();
            } else {
                this.bizMsgsBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Puts the business list into field-builder mode and returns the builder of element index
         * for in-place editing.
         */
        public BizMsg.Builder getBizMsgsBuilder(int index) {
            return (BizMsg.Builder) this.internalGetBizMsgsFieldBuilder().getBuilder(index);
        }

        public BizMsgOrBuilder getBizMsgsOrBuilder(int index) {
            return this.bizMsgsBuilder_ == null ? this.bizMsgs_.get(index) : this.bizMsgsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends BizMsgOrBuilder> getBizMsgsOrBuilderList() {
            return this.bizMsgsBuilder_ != null ? this.bizMsgsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.bizMsgs_);
        }

        public BizMsg.Builder addBizMsgsBuilder() {
            return (BizMsg.Builder) this.internalGetBizMsgsFieldBuilder().addBuilder(BizMsg.getDefaultInstance());
        }

        public BizMsg.Builder addBizMsgsBuilder(int index) {
            return (BizMsg.Builder) this.internalGetBizMsgsFieldBuilder().addBuilder(index, BizMsg.getDefaultInstance());
        }

        public List<BizMsg.Builder> getBizMsgsBuilderList() {
            return this.internalGetBizMsgsFieldBuilder().getBuilderList();
        }

        /**
         * Same hand-over as internalGetMsgsFieldBuilder, with bit 16 telling the field builder
         * whether bizMsgs_ is already a private list.
         */
        private RepeatedFieldBuilder<BizMsg, BizMsg.Builder, BizMsgOrBuilder> internalGetBizMsgsFieldBuilder() {
            if (this.bizMsgsBuilder_ == null) {
                this.bizMsgsBuilder_ = new RepeatedFieldBuilder<>(this.bizMsgs_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
                this.bizMsgs_ = null;
            }

            return this.bizMsgsBuilder_;
        }
    }
}
