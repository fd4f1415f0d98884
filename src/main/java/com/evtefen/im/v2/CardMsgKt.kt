/*
 * Builds and copies CardMsg messages with a Kotlin builder block in the same way as the CardAction
 * builder: a Dsl wraps one CardMsg builder and each field accessor forwards to it. Scalar and
 * string fields read their default when unset. The primary field is a nested CardAction that can
 * be checked with hasPrimary or read as primaryOrNull, buttons is an ordered list of CardAction,
 * and payload holds raw bytes. The top-level primaryOrNull works on both finished messages and
 * builders.
 */
package com.evtefen.im.v2

/**
 * Example: cardMsg { title = "Hi"; buttons += cardAction { label = "Ok" } } builds a message whose
 * title is set and whose buttons list holds one action; the nested cardAction call finishes its
 * own message before it is appended.
 */
@kotlin.jvm.JvmName("-initializecardMsg")
public inline fun cardMsg(block: com.evtefen.im.v2.CardMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.CardMsg =
  com.evtefen.im.v2.CardMsgKt.Dsl._create(com.evtefen.im.v2.CardMsg.newBuilder()).apply { block() }._build()

/**
 * Fields the block leaves alone keep the receiver's values; the receiver itself is left as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.CardMsg.copy(block: com.evtefen.im.v2.CardMsgKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.CardMsg =
  com.evtefen.im.v2.CardMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public object CardMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.CardMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.CardMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.CardMsg = _builder.build()

    /**
     * <code>string card_kind = 1;</code>
     */
    public var cardKind: kotlin.String
      @JvmName("getCardKind")
      get() = _builder.getCardKind()
      @JvmName("setCardKind")
      set(value) {
        _builder.setCardKind(value)
      }
    /**
     * <code>string card_kind = 1;</code>
     */
    public fun clearCardKind() {
      _builder.clearCardKind()
    }

    /**
     * <code>int32 schema_ver = 2;</code>
     */
    public var schemaVer: kotlin.Int
      @JvmName("getSchemaVer")
      get() = _builder.getSchemaVer()
      @JvmName("setSchemaVer")
      set(value) {
        _builder.setSchemaVer(value)
      }
    /**
     * <code>int32 schema_ver = 2;</code>
     */
    public fun clearSchemaVer() {
      // Clearing sets schemaVer back to 0, the same value an unset field reads as.
      _builder.clearSchemaVer()
    }

    /**
     * <code>string title = 3;</code>
     */
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <code>string title = 3;</code>
     */
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <code>string subtitle = 4;</code>
     */
    public var subtitle: kotlin.String
      @JvmName("getSubtitle")
      get() = _builder.getSubtitle()
      @JvmName("setSubtitle")
      set(value) {
        _builder.setSubtitle(value)
      }
    /**
     * <code>string subtitle = 4;</code>
     */
    public fun clearSubtitle() {
      _builder.clearSubtitle()
    }

    /**
     * <code>string description = 5;</code>
     */
    public var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    /**
     * <code>string description = 5;</code>
     */
    public fun clearDescription() {
      _builder.clearDescription()
    }

    /**
     * <code>string thumb_url = 6;</code>
     */
    public var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    /**
     * <code>string thumb_url = 6;</code>
     */
    public fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }

    /**
     * <code>.im.v2.CardAction primary = 7;</code>
     */
    public var primary: com.evtefen.im.v2.CardAction
      /**
       * Reading primary when it was never set gives the CardAction default instance rather than
       * null; use hasPrimary or primaryOrNull to tell the two apart.
       */
      @JvmName("getPrimary")
      get() = _builder.getPrimary()
      @JvmName("setPrimary")
      set(value) {
        _builder.setPrimary(value)
      }
    /**
     * <code>.im.v2.CardAction primary = 7;</code>
     */
    public fun clearPrimary() {
      // After clearing, hasPrimary returns false and primaryOrNull returns null.
      _builder.clearPrimary()
    }
    /**
     * <code>.im.v2.CardAction primary = 7;</code>
     * @return Whether the primary field is set.
     */
    public fun hasPrimary(): kotlin.Boolean {
      return _builder.hasPrimary()
    }
    /**
     * Reads through the top-level CardMsgOrBuilder extension on the builder, so it returns null
     * exactly when hasPrimary is false.
     */
    public val CardMsgKt.Dsl.primaryOrNull: com.evtefen.im.v2.CardAction?
      get() = _builder.primaryOrNull

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ButtonsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     */
     public val buttons: com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>
      /**
       * Wraps the builder's current list on each read, so earlier adds in the block are visible;
       * the list is changed only through the extension functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getButtonsList()
      )
    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     * @param value The buttons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addButtons")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>.add(value: com.evtefen.im.v2.CardAction) {
      _builder.addButtons(value)
    }
    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     * @param value The buttons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignButtons")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>.plusAssign(value: com.evtefen.im.v2.CardAction) {
      // Lets buttons += action append one action at the end, the same as add.
      add(value)
    }
    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     * @param values The buttons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllButtons")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>.addAll(values: kotlin.collections.Iterable<com.evtefen.im.v2.CardAction>) {
      _builder.addAllButtons(values)
    }
    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     * @param values The buttons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllButtons")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>.plusAssign(values: kotlin.collections.Iterable<com.evtefen.im.v2.CardAction>) {
      // An overload taking an Iterable, so buttons += listOf(a, b) appends a and then b, in that
      // order.
      addAll(values)
    }
    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     * @param index The index to set the value at.
     * @param value The buttons to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setButtons")
    public operator fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>.set(index: kotlin.Int, value: com.evtefen.im.v2.CardAction) {
      // Replaces the element at index, which must be from 0 to the list size minus 1; it does not
      // grow the list. Example: with two buttons, set(1, x) replaces the second one.
      _builder.setButtons(index, value)
    }    /**
     * <code>repeated .im.v2.CardAction buttons = 8;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearButtons")
    public fun com.google.protobuf.kotlin.DslList<com.evtefen.im.v2.CardAction, ButtonsProxy>.clear() {
      // Empties the list, leaving zero buttons.
      _builder.clearButtons()
    }

    /**
     * <code>bytes payload = 9;</code>
     */
    public var payload: com.google.protobuf.ByteString
      @JvmName("getPayload")
      get() = _builder.getPayload()
      @JvmName("setPayload")
      set(value) {
        _builder.setPayload(value)
      }
    /**
     * <code>bytes payload = 9;</code>
     */
    public fun clearPayload() {
      // Clearing sets payload to an empty ByteString, not null.
      _builder.clearPayload()
    }
  }
}

/**
 * getPrimary never returns null for an unset field, so this checks hasPrimary first. It serves
 * both CardMsg and CardMsg.Builder values through the shared CardMsgOrBuilder interface.
 */
public val com.evtefen.im.v2.CardMsgOrBuilder.primaryOrNull: com.evtefen.im.v2.CardAction?
  get() = if (hasPrimary()) getPrimary() else null
