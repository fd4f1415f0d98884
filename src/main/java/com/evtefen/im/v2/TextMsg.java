/*
 * Holds a read-only text message made of one UTF-8 string and an ordered list of Mention messages,
 * with a mutable Builder that assembles it, and reads and writes it in the protocol buffers wire
 * format. Data enters through the Builder's setters or through Builder.mergeFrom(CodedInputStream,
 * ...), which the static PARSER drives. buildPartial then hands the builder's text and mention
 * list to a new TextMsg. The builder keeps mentions either in a plain list or, once a nested
 * builder is asked for, in a RepeatedFieldBuilder, and a bit field tracks which state it is in.
 * The message converts its text between String and ByteString on demand and caches its size and
 * hash code.
 */
package com.evtefen.im.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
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
import java.util.List;

// ========== 文本 ==========

/**
 * Protobuf type {@code com.evtefen.im.v2.TextMsg}
 */
public final class TextMsg extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:com.evtefen.im.v2.TextMsg)
        TextMsgOrBuilder {
private static final long serialVersionUID = 0L;
    static {
        // Stops class initialization if the protobuf runtime on the classpath is not compatible
        // with the version this class expects.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                "TextMsg");
    }
    // Use TextMsg.newBuilder() to construct.
    private TextMsg(GeneratedMessage.Builder<?> builder) {
        // Only buildPartial calls this; the text and mention fields are assigned afterwards by
        // buildPartialRepeatedFields and buildPartial0.
        super(builder);
    }
    /**
     * Used only to create DEFAULT_INSTANCE, so the empty string and empty list set here are what
     * the getters return for a message with nothing set.
     */
    private TextMsg() {
        text_ = "";
        mentions_ = java.util.Collections.emptyList();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Media.internal_static_im_v2_TextMsg_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Media.internal_static_im_v2_TextMsg_descriptor;
    }

    /**
     * <pre>
     * ========== 文本 ==========
     * </pre>
     *
     * Protobuf type {@code com.evtefen.im.v2.TextMsg}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.TextMsg)
            TextMsgOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return Media.internal_static_im_v2_TextMsg_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Lets reflective field access through the descriptor reach this builder's getters and
            // setters.
            return Media.internal_static_im_v2_TextMsg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TextMsg.class, Builder.class);
        }

        // Construct using com.evtefen.im.v2.TextMsg.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // Resets text to "" and mentions to empty, and clears both tracking bits.
            super.clear();
            bitField0_ = 0;
            text_ = "";
            if (mentionsBuilder_ == null) {
                mentions_ = java.util.Collections.emptyList();
            } else {
                // When a field builder exists it owns the elements, so the plain list is nulled
                // and the field builder emptied in its place, keeping a single store.
                mentions_ = null;
                mentionsBuilder_.clear();
            }
            // Clearing bit 0x2 marks the list as not privately owned, so the next mutation makes a
            // fresh copy.
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Media.internal_static_im_v2_TextMsg_descriptor;
        }

        @Override
        public TextMsg getDefaultInstanceForType() {
            return TextMsg.getDefaultInstance();
        }

        @Override
        public TextMsg build() {
            // Both isInitialized methods return true because TextMsg has no required fields, so
            // this check never throws.
            TextMsg result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TextMsg buildPartial() {
            TextMsg result = new TextMsg(this);
            buildPartialRepeatedFields(result);
            // If no bit is set, buildPartial0 is skipped and the result keeps its field
            // initializer value of "" for text.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(TextMsg result) {
            if (mentionsBuilder_ == null) {
                // A privately owned list is wrapped as unmodifiable and bit 0x2 is cleared. The
                // built message now shares that list, so a later add on this builder copies it
                // first instead of changing the message.
                if (((bitField0_ & 0x00000002) != 0)) {
                    mentions_ = java.util.Collections.unmodifiableList(mentions_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.mentions_ = mentions_;
            } else {
                // In field-builder mode the RepeatedFieldBuilder produces the element list for the
                // message.
                result.mentions_ = mentionsBuilder_.build();
            }
        }

        private void buildPartial0(TextMsg result) {
            int from_bitField0_ = bitField0_;
            // Text is copied only when bit 0x1 shows it was set or merged; otherwise the message
            // keeps its default.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.text_ = text_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A TextMsg goes to the typed merge below; any other Message goes through the
            // reflective merge in the superclass.
            if (other instanceof TextMsg) {
                return mergeFrom((TextMsg) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TextMsg other) {
            // Merging the default instance changes nothing, so the method returns at once and
            // fires no change notification.
            if (other == TextMsg.getDefaultInstance()) return this;
            // An empty string counts as unset, so it never overwrites existing text: a builder
            // holding "hi" that merges a message with "" keeps "hi".
            if (!other.getText().isEmpty()) {
                text_ = other.text_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (mentionsBuilder_ == null) {
                if (!other.mentions_.isEmpty()) {
                    // An empty builder list simply takes over the other message's list without
                    // copying. Bit 0x2 is cleared, so a later mutation copies it. For example,
                    // merging three mentions into an empty builder shares that three-element list.
                    if (mentions_.isEmpty()) {
                        mentions_ = other.mentions_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        // Otherwise the builder takes a private copy and the other message's
                        // mentions are appended after its own, keeping their order.
                        ensureMentionsIsMutable();
                        mentions_.addAll(other.mentions_);
                    }
                    onChanged();
                }
            } else {
                if (!other.mentions_.isEmpty()) {
                    // An empty field builder is dropped and the other message's list adopted. A
                    // field builder is made again at once only when alwaysUseFieldBuilders is set.
                    if (mentionsBuilder_.isEmpty()) {
                        mentionsBuilder_.dispose();
                        mentionsBuilder_ = null;
                        mentions_ = other.mentions_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        mentionsBuilder_ =
                                alwaysUseFieldBuilders ? internalGetMentionsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder gets the other message's mentions appended in
                        // order.
                        mentionsBuilder_.addAllMessages(other.mentions_);
                    }
                }
            }
            // Fields this class does not recognize are kept, so nothing is lost when data passes
            // through a merge.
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
            // A null registry is rejected up front, even though no extensions are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 means the end of the input or of the enclosing length limit,
                    // which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with the length-delimited wire type, since (1 << 3) |
                        // 2 = 10. The string is checked as UTF-8 while it is read.
                        case 10: {
                            text_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 18 is field 2 length-delimited, since (2 << 3) | 2 = 18. Each
                        // occurrence appends one Mention, so repeated entries add up in the order
                        // they appear.
                        case 18: {
                            Mention m =
                                    input.readMessage(
                                            Mention.parser(),
                                            extensionRegistry);
                            if (mentionsBuilder_ == null) {
                                ensureMentionsIsMutable();
                                mentions_.add(m);
                            } else {
                                mentionsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        default: {
                            // Unrecognized tags are kept as unknown fields. A false return means
                            // an end-group tag was read, which also ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // An IOException wrapped inside the protobuf exception is rethrown as itself, so
                // callers see the underlying I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails partway, so a parent builder is notified of
                // whatever fields were already applied.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Bit 0x1 means text was set. Bit 0x2 means mentions_ is an ArrayList this builder owns
         * and may change in place.
         */
        private int bitField0_;

        /**
         * Holds either a String or a ByteString. Each getter converts to the form it needs and
         * stores that form back.
         */
        private Object text_ = "";
        /**
         * <code>string text = 1;</code>
         *
         * @return The text.
         */
        public String getText() {
            // A ByteString from setTextBytes or a merge is decoded once and the String stored
            // back, so later calls skip the decoding.
            Object ref = text_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                text_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string text = 1;</code>
         *
         * @return The bytes for text.
         */
        public ByteString
        getTextBytes() {
            Object ref = text_;
            if (ref instanceof String) {
                // The String is encoded to UTF-8 once and the ByteString stored back for later
                // serialization or byte access.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                text_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string text = 1;</code>
         *
         * @param value The text to set.
         * @return This builder for chaining.
         */
        public Builder setText(
                String value) {
            // Null is rejected; an empty string is accepted but still sets bit 0x1.
            if (value == null) { throw new NullPointerException(); }
            text_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>string text = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearText() {
            // Restores the default empty string and clears bit 0x1, so buildPartial0 will not copy
            // text into the result.
            text_ = getDefaultInstance().getText();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>string text = 1;</code>
         *
         * @param value The bytes for text to set.
         * @return This builder for chaining.
         */
        public Builder setTextBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Bytes that are not valid UTF-8 are rejected before they are stored, keeping text
            // decodable.
            checkByteStringIsUtf8(value);
            text_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Starts as a shared empty list; it is null while mentionsBuilder_ holds the elements.
         */
        private List<Mention> mentions_ =
                java.util.Collections.emptyList();
        /**
         * Copy on write: a list that is shared or immutable is copied into a new ArrayList before
         * the first change, and bit 0x2 then skips later copies.
         */
        private void ensureMentionsIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                mentions_ = new ArrayList<Mention>(mentions_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Null until a nested-builder accessor calls internalGetMentionsFieldBuilder; from then on
         * it holds the elements instead of mentions_.
         */
        private RepeatedFieldBuilder<
                Mention, Mention.Builder, MentionOrBuilder> mentionsBuilder_;

        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public List<Mention> getMentionsList() {
            if (mentionsBuilder_ == null) {
                // Callers get a read-only view, so they cannot change the builder's list behind
                // its back.
                return java.util.Collections.unmodifiableList(mentions_);
            } else {
                return mentionsBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public int getMentionsCount() {
            if (mentionsBuilder_ == null) {
                return mentions_.size();
            } else {
                return mentionsBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Mention getMentions(int index) {
            if (mentionsBuilder_ == null) {
                return mentions_.get(index);
            } else {
                return mentionsBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder setMentions(
                int index, Mention value) {
            if (mentionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMentionsIsMutable();
                mentions_.set(index, value);
                onChanged();
            } else {
                mentionsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder setMentions(
                int index, Mention.Builder builderForValue) {
            // The given builder is built at once, so changes made to it afterwards do not reach
            // this list.
            if (mentionsBuilder_ == null) {
                ensureMentionsIsMutable();
                mentions_.set(index, builderForValue.build());
                onChanged();
            } else {
                mentionsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder addMentions(Mention value) {
            // Only the plain-list path checks for null here.
            if (mentionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMentionsIsMutable();
                mentions_.add(value);
                onChanged();
            } else {
                mentionsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder addMentions(
                int index, Mention value) {
            if (mentionsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMentionsIsMutable();
                mentions_.add(index, value);
                onChanged();
            } else {
                mentionsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder addMentions(
                Mention.Builder builderForValue) {
            if (mentionsBuilder_ == null) {
                ensureMentionsIsMutable();
                mentions_.add(builderForValue.build());
                onChanged();
            } else {
                mentionsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder addMentions(
                int index, Mention.Builder builderForValue) {
            if (mentionsBuilder_ == null) {
                ensureMentionsIsMutable();
                mentions_.add(index, builderForValue.build());
                onChanged();
            } else {
                mentionsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder addAllMentions(
                Iterable<? extends Mention> values) {
            if (mentionsBuilder_ == null) {
                ensureMentionsIsMutable();
                // Copies the iterable's elements into the privately owned list, appending them
                // after any existing mentions.
                AbstractMessageLite.Builder.addAll(
                        values, mentions_);
                onChanged();
            } else {
                mentionsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder clearMentions() {
            if (mentionsBuilder_ == null) {
                // Drops the list in favor of the shared empty list instead of emptying it, since
                // it may be shared with a built message.
                mentions_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                mentionsBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Builder removeMentions(int index) {
            if (mentionsBuilder_ == null) {
                ensureMentionsIsMutable();
                mentions_.remove(index);
                onChanged();
            } else {
                mentionsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Mention.Builder getMentionsBuilder(
                int index) {
            // Switches the builder into field-builder mode for good, so edits through the returned
            // nested builder appear in the next build.
            return internalGetMentionsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public MentionOrBuilder getMentionsOrBuilder(
                int index) {
            if (mentionsBuilder_ == null) {
                return mentions_.get(index);
            } else {
                return mentionsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public List<? extends MentionOrBuilder> getMentionsOrBuilderList() {
            if (mentionsBuilder_ != null) {
                return mentionsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(mentions_);
            }
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Mention.Builder addMentionsBuilder() {
            // Appends a default Mention and returns its builder; the element's final value is
            // taken from that builder at build time.
            return internalGetMentionsFieldBuilder().addBuilder(
                    Mention.getDefaultInstance());
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public Mention.Builder addMentionsBuilder(
                int index) {
            return internalGetMentionsFieldBuilder().addBuilder(
                    index, Mention.getDefaultInstance());
        }
        /**
         * <code>repeated .im.v2.Mention mentions = 2;</code>
         */
        public List<Mention.Builder>
        getMentionsBuilderList() {
            return internalGetMentionsFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilder<
                Mention, Mention.Builder, MentionOrBuilder>
        internalGetMentionsFieldBuilder() {
            if (mentionsBuilder_ == null) {
                // The current list and its ownership bit are handed to the new field builder,
                // which copies the list before changing it when the bit is clear.
                mentionsBuilder_ = new RepeatedFieldBuilder<
                        Mention, Mention.Builder, MentionOrBuilder>(
                        mentions_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                // mentions_ is nulled so only one store holds the elements; every later mentions
                // call goes through mentionsBuilder_.
                mentions_ = null;
            }
            return mentionsBuilder_;
        }
    }
    // @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.TextMsg)
    private static final TextMsg DEFAULT_INSTANCE;
    static {
        // The shared empty message returned by getDefaultInstance and used as the base for
        // newBuilder.
        DEFAULT_INSTANCE = new TextMsg();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Media.internal_static_im_v2_TextMsg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        TextMsg.class, Builder.class);
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Volatile so that a String or ByteString cached by one thread is seen whole by others reading
     * the same message.
     */
    private volatile Object text_ = "";
    /**
     * <code>string text = 1;</code>
     *
     * @return The text.
     */
    @Override
    public String getText() {
        Object ref = text_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String replaces the ByteString, so later getText calls return it
            // directly.
            text_ = s;
            return s;
        }
    }
    /**
     * <code>string text = 1;</code>
     *
     * @return The bytes for text.
     */
    @Override
    public ByteString
    getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            text_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MENTIONS_FIELD_NUMBER = 2;
    private List<Mention> mentions_;
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    @Override
    public List<Mention> getMentionsList() {
        // Returns the list set at build time, which buildPartialRepeatedFields made unmodifiable
        // or took from the field builder.
        return mentions_;
    }
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    @Override
    public List<? extends MentionOrBuilder> getMentionsOrBuilderList() {
        return mentions_;
    }
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    @Override
    public int getMentionsCount() {
        return mentions_.size();
    }
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    @Override
    public Mention getMentions(int index) {
        return mentions_.get(index);
    }
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    @Override
    public MentionOrBuilder getMentionsOrBuilder(
            int index) {
        return mentions_.get(index);
    }

    /**
     * -1 means not yet checked, 1 true, 0 false. With no required fields the first call always
     * stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) { return true; }
        if (isInitialized == 0) { return false; }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is treated as unset and not written, so a message with no text and no
        // mentions serializes to zero bytes.
        if (!GeneratedMessage.isStringEmpty(text_)) {
            GeneratedMessage.writeString(output, 1, text_);
        }
        // Each mention is written as its own field-2 record in list order, followed by any unknown
        // fields kept from parsing.
        for (int i = 0; i < mentions_.size(); i++) {
            output.writeMessage(2, mentions_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the message does not change, so the cached size stays valid.
        int size = memoizedSize;
        if (size != -1) { return size; }

        size = 0;
        if (!GeneratedMessage.isStringEmpty(text_)) {
            // For text "hi" this adds 4 bytes: 1 tag byte, 1 length byte and 2 data bytes.
            size += GeneratedMessage.computeStringSize(1, text_);
        }
        for (int i = 0; i < mentions_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, mentions_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two messages are equal when text, the mention list and the unknown fields all match. A
        // non-TextMsg argument is handed to the superclass.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextMsg)) {
            return super.equals(obj);
        }
        TextMsg other = (TextMsg) obj;

        if (!getText()
                .equals(other.getText())) { return false; }
        if (!getMentionsList()
                .equals(other.getMentionsList())) { return false; }
        if (!getUnknownFields().equals(other.getUnknownFields())) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed, so a hash that really works out to 0 is recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TEXT_FIELD_NUMBER;
        hash = (53 * hash) + getText().hashCode();
        // Mentions are mixed in only when present, while text is always mixed in, even when empty.
        if (getMentionsCount() > 0) {
            hash = (37 * hash) + MENTIONS_FIELD_NUMBER;
            hash = (53 * hash) + getMentionsList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static TextMsg parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each byte-based overload delegates to PARSER and reports malformed input as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static TextMsg parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TextMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TextMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TextMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TextMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TextMsg parseFrom(InputStream input)
            throws IOException {
        // Stream-based overloads let I/O errors from the stream surface as IOException instead of
        // wrapping them.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static TextMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TextMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message, so several
        // messages can follow one another on a single stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static TextMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TextMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static TextMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TextMsg prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Any other message is merged into a new builder, which shares its mention list until the
        // builder first changes it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told of changes when this builder is nested inside another message's
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    public static TextMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<TextMsg> PARSER =
            new AbstractParser<>() {
                @Override
                public TextMsg parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Parsing fills a fresh builder through mergeFrom. On any failure the fields
                    // read so far are attached to the thrown exception as an unfinished message.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial is enough because TextMsg has no required fields that build
                    // would check.
                    return builder.buildPartial();
                }
            };

    /**
     * The same stateless PARSER instance serves all parsing, including the static parseFrom
     * helpers.
     */
    public static Parser<TextMsg> parser() {
        return PARSER;
    }

    @Override
    public Parser<TextMsg> getParserForType() {
        return PARSER;
    }

    @Override
    public TextMsg getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
