/*
 * Wraps a TextMsg builder in a Kotlin builder scope: the text property and clearText act directly
 * on the builder, and _build makes the message once the caller's block has run. The mentions list
 * is read through a DslList, while every change to it goes through the extension functions below,
 * which call the matching builder method.
 */
package com.evtefen.im.v2

public object TextMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.TextMsg.Builder
  ) {
    /**
     * Internal yet PublishedApi, because the public inline textMsg and copy functions call them
     * from the caller's code.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.TextMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.TextMsg = _builder.build()

    public var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    public fun clearText() {
      _builder.clearText()
    }

    public
     val mentions: com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>
      /**
       * Each read wraps the list the builder returns at that moment; edits go through the
       * extensions below, not through the wrapped list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMentionsList()
      )
    /**
     * @param value The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMentions")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>.add(value: com.evtefen.im.v2.Mention) {
      _builder.addMentions(value)
    }
    /**
     * @param value The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMentions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>.plusAssign(value: com.evtefen.im.v2.Mention) {
      add(value)
    }
    /**
     * @param values The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMentions")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>.addAll(values: kotlin.collections.Iterable<com.evtefen.im.v2.Mention>) {
      _builder.addAllMentions(values)
    }
    /**
     * @param values The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMentions")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.evtefen.im.v2.Mention>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The mentions to set.
     */
    @kotlin.jvm.JvmSynthetic
    public operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>.set(index: kotlin.Int, value: com.evtefen.im.v2.Mention) {
      _builder.setMentions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.Mention, MentionsProxy>.clear() {
      _builder.clearMentions()
    }
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class MentionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
