/*
 * Holds the protocol buffer file descriptor for the im.v2 media messages, along with one message
 * descriptor and one reflection accessor table for each message and map entry type. Two static
 * initializers run once, in textual order, when the class loads. The first checks the protobuf
 * runtime version. The second parses an embedded serialized descriptor, linked to Common's
 * descriptor as its dependency. It then picks out each top-level message by position and each map
 * entry as a nested type, and pairs each with a table of field names. After loading, getDescriptor
 * and the package-private fields serve message classes for reflection.
 */
package com.evtefen.im.v2;

/**
 * Final, with only static members, so it acts purely as a holder of shared descriptor state.
 */
public final class Media extends com.google.protobuf.GeneratedFile {
  /**
   * Private so the holder is never instantiated.
   */
  private Media() {}
  static {
    // Runs before the descriptor-building block, because Java executes static blocks in order. If
    // the runtime cannot serve the stated major, minor and patch level, this throws and class
    // loading fails before any descriptor is parsed.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Media");
  }
  /**
   * Empty body, so calling it adds nothing to the registry. It still lets callers register every
   * file class the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is needed because ExtensionRegistry is a subtype of ExtensionRegistryLite. Without
    // it, overload resolution picks this same method again and the call recurses until the stack
    // overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Gives the parsed file descriptor. It is only non-null once the second static block has
   * finished, which Java guarantees before any outside caller can reach it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned exactly once, in the second static block, from the serialized data plus Common's
   * descriptor.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  /**
   * Each Descriptor field below is filled by position from the file descriptor, and each accessor
   * table pairs that descriptor with field names. Message classes in the package read these
   * package-private fields for reflection.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_TextMsg_descriptor;
  /**
   * Accessor tables resolve reflective getters and setters lazily by field name, so a wrong name
   * only surfaces on first reflective use.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_TextMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_LinkMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_LinkMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_Mention_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_Mention_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ImageMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ImageMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_VideoMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_VideoMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_AudioMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_AudioMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_FileMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_FileMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_SystemMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_SystemMsg_fieldAccessorTable;
  /**
   * A map entry type. It is looked up as a nested type of its parent message, not as a top-level
   * message, so it has no top-level index.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_SystemMsg_ArgsEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_SystemMsg_ArgsEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_CardMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_CardMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_CardAction_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_CardAction_fieldAccessorTable;
  /**
   * Same nested-entry pattern as the args map, here for the params map of CardAction.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_CardAction_ParamsEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_CardAction_ParamsEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_StickerMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_StickerMsg_fieldAccessorTable;

  static {
    // One serialized file descriptor, written as escaped text and split only for readability. The
    // message order and field names inside it must agree with the indexes and name arrays used
    // below, or descriptors and accessors will be bound to the wrong types.
    String[] descriptorData = {
      "\n\021im/v2/media.proto\022\005im.v2\032\022im/v2/common."
          + "proto\"I\n\007TextMsg\022\022\n\004text\030\001 \001(\tR\004text\022*\n\010"
          + "mentions\030\002 \003(\0132\016.im.v2.MentionR\010mentions"
          + "\"\033\n\007LinkMsg\022\020\n\003url\030\001 \001(\tR\003url\"\200\001\n\007Mentio"
          + "n\022\020\n\003uid\030\001 \001(\tR\003uid\022\024\n\005start\030\002 \001(\rR\005start"
          + "\022\026\n\006length\030\003 \001(\rR\006length\0225\n\014mention_type"
          + "\030\004 \001(\0162\022.im.v2.MentionTypeR\013mentionType\"\217"
          + "\001\n\010ImageMsg\022\020\n\003url\030\001 \001(\tR\003url\022\033\n\tthumb_u"
          + "rl\030\002 \001(\tR\010thumbUrl\022\024\n\005width\030\003 \001(\rR\005width"
          + "\022\026\n\006height\030\004 \001(\rR\006height\022\022\n\004size\030\005 \001(\004R\004"
          + "size\022\022\n\004mime\030\006 \001(\tR\004mime\"\260\001\n\010VideoMsg\022\020\n"
          + "\003url\030\001 \001(\tR\003url\022\033\n\tthumb_url\030\002 \001(\tR\010thumb"
          + "Url\022\024\n\005width\030\003 \001(\rR\005width\022\026\n\006height\030\004 \001(\r"
          + "R\006height\022\037\n\013duration_ms\030\005 \001(\rR\ndurationMs"
          + "\022\022\n\004size\030\006 \001(\004R\004size\022\022\n\004mime\030\007 \001(\tR\004mime\""
          + "\201\001\n\010AudioMsg\022\020\n\003url\030\001 \001(\tR\003url\022\037\n\013duratio"
          + "n_ms\030\002 \001(\rR\ndurationMs\022\022\n\004size\030\003 \001(\004R\004siz"
          + "e\022\022\n\004mime\030\004 \001(\tR\004mime\022\032\n\010waveform\030\005 \001(\014R\010"
          + "waveform\"_\n\007FileMsg\022\020\n\003url\030\001 \001(\tR\003url\022\032\n"
          + "\010filename\030\002 \001(\tR\010filename\022\022\n\004size\030\003 \001(\004R"
          + "\004size\022\022\n\004mime\030\004 \001(\tR\004mime\"\250\001\n\tSystemMsg\0222"
          + "\n\010sub_type\030\001 \001(\0162\027.im.v2.SystemMsgSubTyp"
          + "eR\007subType\022.\n\004args\030\002 \003(\0132\032.im.v2.SystemM"
          + "sg.ArgsEntryR\004args\0327\n\tArgsEntry\022\020\n\003key\030\001 "
          + "\001(\tR\003key\022\024\n\005value\030\002 \001(\tR\005value:\0028\001\"\252\002\n\007Car"
          + "dMsg\022\033\n\tcard_kind\030\001 \001(\tR\010cardKind\022\035\n\nsche"
          + "ma_ver\030\002 \001(\rR\tschemaVer\022\024\n\005title\030\003 \001(\tR\005t"
          + "itle\022\032\n\010subtitle\030\004 \001(\tR\010subtitle\022 \n\013descr"
          + "iption\030\005 \001(\tR\013description\022\033\n\tthumb_url\030\006 "
          + "\001(\tR\010thumbUrl\022+\n\007primary\030\007 \001(\0132\021.im.v2.Ca"
          + "rdActionR\007primary\022+\n\007buttons\030\010 \003(\0132\021.im.v"
          + "2.CardActionR\007buttons\022\030\n\007payload\030\t \001(\014R\007p"
          + "ayload\"\317\001\n\nCardAction\022\024\n\005label\030\001 \001(\tR\005la"
          + "bel\022\026\n\006scheme\030\002 \001(\tR\006scheme\022!\n\ffallback_u"
          + "rl\030\003 \001(\tR\013fallbackUrl\0225\n\006params\030\004 \003(\0132\035.i"
          + "m.v2.CardAction.ParamsEntryR\006params\0329\n\013P"
          + "aramsEntry\022\020\n\003key\030\001 \001(\tR\003key\022\024\n\005value\030\002 \001"
          + "(\tR\005value:\0028\001\"\260\002\n\nStickerMsg\022\027\n\007pack_id\030"
          + "\001 \001(\tR\006packId\022\035\n\nsticker_id\030\002 \001(\tR\tstick"
          + "erId\022\035\n\nschema_ver\030\003 \001(\rR\tschemaVer\022\035\n\nst"
          + "atic_url\030\004 \001(\tR\tstaticUrl\022!\n\014animated_url"
          + "\030\005 \001(\tR\013animatedUrl\022\022\n\004mime\030\006 \001(\tR\004mime\022\024"
          + "\n\005width\030\007 \001(\rR\005width\022\026\n\006height\030\010 \001(\rR\006hei"
          + "ght\022\022\n\004size\030\t \001(\004R\004size\022\031\n\010alt_text\030\n \001(\t"
          + "R\007altText\022\030\n\007payload\030\013 \001(\014R\007payload*\306\003\n\020S"
          + "ystemMsgSubType\022#\n\037SYSTEM_MSG_SUB_TYPE_UN"
          + "SPECIFIED\020\000\022\036\n\032SYSTEM_MSG_SUB_TYPE_RECALL"
          + "\020\001\022\"\n\036SYSTEM_MSG_SUB_TYPE_JOIN_GROUP\020\002\022#\n"
          + "\037SYSTEM_MSG_SUB_TYPE_LEAVE_GROUP\020\003\022*\n&SYS"
          + "TEM_MSG_SUB_TYPE_GROUP_NAME_CHANGED\020\004\022)\n"
          + "%SYSTEM_MSG_SUB_TYPE_KICKED_FROM_GROUP\020\005"
          + "\022\'\n#SYSTEM_MSG_SUB_TYPE_GROUP_DISBANDED\020\006"
          + "\022)\n%SYSTEM_MSG_SUB_TYPE_OWNER_TRANSFERRED"
          + "\020\007\022%\n!SYSTEM_MSG_SUB_TYPE_ADMIN_CHANGED\020\010"
          + "\022,\n(SYSTEM_MSG_SUB_TYPE_GROUP_NOTICE_CHAN"
          + "GED\020\t\022$\n SYSTEM_MSG_SUB_TYPE_MEMBER_MUTED\020"
          + "\nB5\n\021com.evtefen.im.v2P\001Z\027anymore-dis"
          + "k/im/v2;imv2\272\002\004IMV2b\006proto3"
    };
    // Parses the bytes and links cross-file type references against the dependency array. Calling
    // Common.getDescriptor() here forces Common to finish its own initialization first, so
    // imported types exist when they are resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evtefen.im.v2.Common.getDescriptor(),
        });
    // getMessageType counts top-level messages in declaration order, starting at zero. Inserting
    // or reordering a message shifts every later index.
    internal_static_im_v2_TextMsg_descriptor =
      getDescriptor().getMessageType(0);
    // Names are camel-case field stems matched against generated accessors. For example, "Text"
    // leads to getText and setText, and a repeated field like "Mentions" leads to list-style
    // accessors such as getMentionsList. The array order follows field order.
    internal_static_im_v2_TextMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_TextMsg_descriptor,
        new String[] { "Text", "Mentions", });
    // Second top-level message, with a single field.
    internal_static_im_v2_LinkMsg_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_im_v2_LinkMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_LinkMsg_descriptor,
        new String[] { "Url", });
    // Index 2. Its fourth name, "MentionType", is an enum-typed field whose type comes from
    // Common.
    internal_static_im_v2_Mention_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_im_v2_Mention_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_Mention_descriptor,
        new String[] { "Uid", "Start", "Length", "MentionType", });
    // Indexes 3 to 6 cover the four media payload messages in order.
    internal_static_im_v2_ImageMsg_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_im_v2_ImageMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ImageMsg_descriptor,
        new String[] { "Url", "ThumbUrl", "Width", "Height", "Size", "Mime", });
    // Has the same leading fields as ImageMsg plus "DurationMs", which shifts "Size" and "Mime"
    // one place later.
    internal_static_im_v2_VideoMsg_descriptor =
      getDescriptor().getMessageType(4);
    internal_static_im_v2_VideoMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_VideoMsg_descriptor,
        new String[] { "Url", "ThumbUrl", "Width", "Height", "DurationMs", "Size", "Mime", });
    // "Waveform" is the last name here, so its accessor is resolved fifth.
    internal_static_im_v2_AudioMsg_descriptor =
      getDescriptor().getMessageType(5);
    internal_static_im_v2_AudioMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_AudioMsg_descriptor,
        new String[] { "Url", "DurationMs", "Size", "Mime", "Waveform", });
    // Last of the media messages at index 6, before SystemMsg.
    internal_static_im_v2_FileMsg_descriptor =
      getDescriptor().getMessageType(6);
    internal_static_im_v2_FileMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_FileMsg_descriptor,
        new String[] { "Url", "Filename", "Size", "Mime", });
    // Index 7. "Args" is a map field, backed by the nested entry type resolved just below.
    internal_static_im_v2_SystemMsg_descriptor =
      getDescriptor().getMessageType(7);
    internal_static_im_v2_SystemMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_SystemMsg_descriptor,
        new String[] { "SubType", "Args", });
    // Index 0 among SystemMsg's nested types, taken from the parent descriptor rather than the
    // file.
    internal_static_im_v2_SystemMsg_ArgsEntry_descriptor =
      internal_static_im_v2_SystemMsg_descriptor.getNestedType(0);
    // Every map entry table lists exactly "Key" and "Value".
    internal_static_im_v2_SystemMsg_ArgsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_SystemMsg_ArgsEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 8 follows SystemMsg directly, because nested entry types do not consume a top-level
    // index.
    internal_static_im_v2_CardMsg_descriptor =
      getDescriptor().getMessageType(8);
    // "Primary" is a single CardAction and "Buttons" is a repeated list of CardAction, so they
    // resolve to different accessor shapes.
    internal_static_im_v2_CardMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_CardMsg_descriptor,
        new String[] { "CardKind", "SchemaVer", "Title", "Subtitle", "Description", "ThumbUrl", "Primary", "Buttons", "Payload", });
    // Index 9, and the parent of the params map entry.
    internal_static_im_v2_CardAction_descriptor =
      getDescriptor().getMessageType(9);
    internal_static_im_v2_CardAction_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_CardAction_descriptor,
        new String[] { "Label", "Scheme", "FallbackUrl", "Params", });
    // Resolved from CardAction after its descriptor is assigned; in the opposite order it would
    // read a null field.
    internal_static_im_v2_CardAction_ParamsEntry_descriptor =
      internal_static_im_v2_CardAction_descriptor.getNestedType(0);
    internal_static_im_v2_CardAction_ParamsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_CardAction_ParamsEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 10, the last top-level message. Any new message added after it would take index 11.
    internal_static_im_v2_StickerMsg_descriptor =
      getDescriptor().getMessageType(10);
    // Eleven names, one for each field, in declaration order.
    internal_static_im_v2_StickerMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_StickerMsg_descriptor,
        new String[] { "PackId", "StickerId", "SchemaVer", "StaticUrl", "AnimatedUrl", "Mime", "Width", "Height", "Size", "AltText", "Payload", });
    // Resolves language features across the whole file and fixes them, so later reflective reads
    // see settled values. It comes after every descriptor field has been assigned.
    descriptor.resolveAllFeaturesImmutable();
    // The returned value is discarded; the call only ensures Common's class initialization has
    // completed before this class is considered ready.
    com.evtefen.im.v2.Common.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
