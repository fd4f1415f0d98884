/*
 * Lets Kotlin code build or change a Mention inside a receiver block, with each property reading
 * or writing the wrapped Mention.Builder directly. mention and copy create the Dsl over a new
 * builder or over toBuilder(), run the block, and finish with _build, which is the only place a
 * Mention is produced.
 */
package com.evtefen.im.v2

/**
 * Protobuf type `com.evtefen.im.v2.Mention`
 */
public object MentionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evtefen.im.v2.Mention.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evtefen.im.v2.Mention.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evtefen.im.v2.Mention = _builder.build()

    /**
     * `string uid = 1;`
     */
    public var uid: kotlin.String
      @JvmName("getUid")
      get() = _builder.getUid()
      @JvmName("setUid")
      set(value) {
        _builder.setUid(value)
      }
    /**
     * `string uid = 1;`
     */
    public fun clearUid() {
      _builder.clearUid()
    }

    /**
     * `int32 start = 2;`
     */
    public var start: kotlin.Int
      @JvmName("getStart")
      get() = _builder.getStart()
      @JvmName("setStart")
      set(value) {
        // int32 is signed, so a negative start is stored as given; no range check against length
        // or any text is done here.
        _builder.setStart(value)
      }
    /**
     * `int32 start = 2;`
     */
    public fun clearStart() {
      _builder.clearStart()
    }

    /**
     * `int32 length = 3;`
     */
    public var length: kotlin.Int
      @JvmName("getLength")
      get() = _builder.getLength()
      @JvmName("setLength")
      set(value) {
        // Same as start: any Int is accepted, including zero and negative values.
        _builder.setLength(value)
      }
    /**
     * `int32 length = 3;`
     */
    public fun clearLength() {
      _builder.clearLength()
    }

    /**
     * `.com.evtefen.im.v2.MentionType mention_type = 4;`
     */
    public var mentionType: com.evtefen.im.v2.MentionType
      @JvmName("getMentionType")
      get() = _builder.getMentionType()
      @JvmName("setMentionType")
      set(value) {
        _builder.setMentionType(value)
      }
    /**
     * `.com.evtefen.im.v2.MentionType mention_type = 4;`
     */
    public var mentionTypeValue: kotlin.Int
      /**
       * Writes field 4 as a raw number. A number MentionType does not declare is kept, and
       * mentionType then returns UNRECOGNIZED.
       */
      @JvmName("getMentionTypeValue")
      get() = _builder.getMentionTypeValue()
      @JvmName("setMentionTypeValue")
      set(value) {
        _builder.setMentionTypeValue(value)
      }
    /**
     * `.com.evtefen.im.v2.MentionType mention_type = 4;`
     */
    public fun clearMentionType() {
      // Resets field 4 to the enum value numbered 0, which both mentionType and mentionTypeValue
      // also report for a Mention that never set it.
      _builder.clearMentionType()
    }
  }
}
