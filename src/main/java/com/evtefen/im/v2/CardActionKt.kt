/*
 * Builds and copies CardAction messages through a Kotlin builder block. cardAction starts from an
 * empty builder and copy starts from toBuilder of an existing message. Both wrap that builder in a
 * Dsl, run the caller's block against it, then call build. Each field accessor reads or writes
 * straight through to the one wrapped builder, so a value set earlier in the block is seen by
 * later reads in the same block.
 */
package com.evtefen.im.v2

/**
 * The JVM name begins with a hyphen, which is not a legal Java identifier, so only Kotlin callers
 * can use this entry point. Example: cardAction { label = "Open"; params["k"] = "v" } yields a
 * message with those two fields set and every other field at its default.
 */
@kotlin.jvm.JvmName("-initializecardAction")
public inline fun cardAction(block: com.evtefen.im.v2.CardActionKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.CardAction =
  com.evtefen.im.v2.CardActionKt.Dsl._create(com.evtefen.im.v2.CardAction.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields the block leaves alone keep the receiver's values, and the
 * receiver message itself stays as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.evtefen.im.v2.CardAction.copy(block: com.evtefen.im.v2.CardActionKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.CardAction =
  com.evtefen.im.v2.CardActionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public object CardActionKt {
  // ProtoDslMarker stops a block nested inside this one from implicitly reaching this Dsl's
  // members, so a bare field name always binds to the innermost message being built.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.CardAction.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builders above call these internal helpers, because
       * their bodies are inlined into callers' code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.CardAction.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.CardAction = _builder.build()

    /**
     * <code>string label = 1;</code>
     */
    public var label: kotlin.String
      @JvmName("getLabel")
      get() = _builder.getLabel()
      @JvmName("setLabel")
      set(value) {
        _builder.setLabel(value)
      }
    /**
     * <code>string label = 1;</code>
     */
    public fun clearLabel() {
      // Resets label to the empty string, which proto3 cannot tell apart from never having set it.
      _builder.clearLabel()
    }

    /**
     * <code>string scheme = 2;</code>
     */
    public var scheme: kotlin.String
      @JvmName("getScheme")
      get() = _builder.getScheme()
      @JvmName("setScheme")
      set(value) {
        _builder.setScheme(value)
      }
    /**
     * <code>string scheme = 2;</code>
     */
    public fun clearScheme() {
      _builder.clearScheme()
    }

    /**
     * <code>string fallback_url = 3;</code>
     */
    public var fallbackUrl: kotlin.String
      @JvmName("getFallbackUrl")
      get() = _builder.getFallbackUrl()
      @JvmName("setFallbackUrl")
      set(value) {
        _builder.setFallbackUrl(value)
      }
    /**
     * <code>string fallback_url = 3;</code>
     */
    public fun clearFallbackUrl() {
      _builder.clearFallbackUrl()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ParamsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>map&lt;string, string&gt; params = 4;</code>
     */
     public val params: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParamsProxy>
      /**
       * Each read wraps the builder's current map view, so entries put earlier in the block show
       * up here, while changes go only through the extension functions below.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getParamsMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getParamsMap()
      )
    /**
     * <code>map&lt;string, string&gt; params = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putParams")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParamsProxy>
      .put(key: kotlin.String, value: kotlin.String) {
         /**
          * A key that is already present has its value replaced, not duplicated.
          */
         _builder.putParams(key, value)
       }
    /**
     * <code>map&lt;string, string&gt; params = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setParams")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParamsProxy>
      .set(key: kotlin.String, value: kotlin.String) {
        // Lets callers write params[key] = value with the same effect as put.
        put(key, value)
      }
    /**
     * <code>map&lt;string, string&gt; params = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeParams")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParamsProxy>
      .remove(key: kotlin.String) {
         _builder.removeParams(key)
       }
    /**
     * <code>map&lt;string, string&gt; params = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllParams")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParamsProxy>.putAll(
      map: kotlin.collections.Map<kotlin.String, kotlin.String>
    ) {
       // Copies each entry of map; for a key already present, the value from map wins.
       _builder.putAllParams(map)
     }
    /**
     * <code>map&lt;string, string&gt; params = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearParams")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParamsProxy>.clear(
    ) {
       _builder.clearParams()
     }
  }
}
