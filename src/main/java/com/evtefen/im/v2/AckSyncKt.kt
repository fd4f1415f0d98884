/*
 * Builds AckSync messages from a Kotlin lambda. ackSync starts a fresh AckSync.Builder, wraps it
 * in Dsl, runs the caller's block against that Dsl and then builds the message. Dsl holds the
 * builder privately, so every property write and list call goes straight into it. The message
 * exists only once _build runs after the block returns. The shared JvmName together with
 * JvmMultifileClass merges this file with the copy helper into one AckSyncKtKt class for Java
 * callers.
 */
@file:kotlin.jvm.JvmName("AckSyncKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.evtefen.im.v2

/**
 * Being inline, this body runs in the caller, which is why _create and _build are PublishedApi.
 * For example, ackSync { lastFrameSeq = 5; gaps += 3L } yields a message with lastFrameSeq 5 and
 * gaps [3]; fields the block doesn't touch keep their defaults.
 */
@kotlin.jvm.JvmName("_initializeackSync")
inline fun ackSync(block: com.evtefen.im.v2.AckSyncKt.Dsl.() -> kotlin.Unit): com.evtefen.im.v2.AckSync =
  com.evtefen.im.v2.AckSyncKt.Dsl._create(com.evtefen.im.v2.AckSync.newBuilder()).apply { block() }._build()
object AckSyncKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.AckSync.Builder
  ) {
    companion object {
      /**
       * The private constructor plus this factory keep ordinary code from wrapping a builder
       * itself; only the inline entry points reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.AckSync.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.AckSync = _builder.build()

    /**
     * Reads and writes pass through to the builder, and clearLastFrameSeq returns the field to its
     * default of zero.
     */
    var lastFrameSeq: kotlin.Long
      @JvmName("getLastFrameSeq")
      get() = _builder.getLastFrameSeq()
      @JvmName("setLastFrameSeq")
      set(value) {
        _builder.setLastFrameSeq(value)
      }
    fun clearLastFrameSeq() {
      _builder.clearLastFrameSeq()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class GapsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's gaps list. The GapsProxy type argument ties the extension
      * functions below to this field alone, so they can't be called on another repeated field's
      * list.
      */
     val gaps: com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getGapsList()
      )
    /**
     * @param value The gaps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addGaps")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>.add(value: kotlin.Long) {
      /**
       * Appends to the end of the builder's list. A repeated value is appended again, never
       * merged, so adding 3 to [3] gives [3, 3].
       */
      _builder.addGaps(value)
    }
    /**
     * @param value The gaps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignGaps")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>.plusAssign(value: kotlin.Long) {
      // The separate JvmName keeps this single-value overload apart from the Iterable overload on
      // the JVM.
      add(value)
    }
    /**
     * @param values The gaps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllGaps")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Appends every value in iteration order; an empty Iterable leaves the list unchanged.
      _builder.addAllGaps(values)
    }
    /**
     * @param values The gaps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllGaps")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The gaps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setGaps")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Replaces the element already at index rather than appending, so the list never grows here;
      // to lengthen it, use add.
      _builder.setGaps(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearGaps")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, GapsProxy>.clear() {
      // Empties the whole gaps list; to change one element, use the indexed set instead.
      _builder.clearGaps()
    }
  }
}
