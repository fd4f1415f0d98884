package com.evtefen.im.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by TextMsg and its Builder, so code that only reads text and mentions can
 * accept either one.
 */
public interface TextMsgOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.evtefen.im.v2.TextMsg)
        MessageOrBuilder {

    /**
     * <code>string text = 1;</code>
     *
     * @return The text.
     */
    String getText();
    /**
     * <code>string text = 1;</code>
     *
     * @return The bytes for text.
     */
    ByteString
    getTextBytes();

    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    List<Mention>
    getMentionsList();
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    Mention getMentions(int index);
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    int getMentionsCount();
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    List<? extends MentionOrBuilder>
    getMentionsOrBuilderList();
    /**
     * <code>repeated .im.v2.Mention mentions = 2;</code>
     */
    MentionOrBuilder getMentionsOrBuilder(
            int index);
}
