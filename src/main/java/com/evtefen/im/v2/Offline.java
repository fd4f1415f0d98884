/*
 * Builds, when the class loads, the protobuf file descriptor for the offline pull and resume
 * messages, and exposes it together with one descriptor and one field accessor table per message.
 * A static block parses the embedded serialized descriptor and links it to the Chat and Biz file
 * descriptors. It then fetches each message type by position and pairs it with the camel-case
 * names of its fields, which reflective access uses. The per-message fields are package-private,
 * so only code in this package can reach them. No extensions are declared, so both registration
 * methods leave the registry untouched.
 */
package com.evtefen.im.v2;

/**
 * Offline pull and resume sync messages.
 *
 * Protobuf file {@code im/v2/offline.proto}
 */
public final class Offline extends com.google.protobuf.GeneratedFile {
  /**
   * The private constructor is there because the class holds only static state and is never
   * instantiated.
   */
  private Offline() {}
  static {
    // Class initialization fails here if the protobuf runtime is incompatible with the
    // generated-code version listed.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Offline");
  }
  /**
   * This method is empty because the file declares no extensions, yet callers can still invoke it
   * the same way as for other files.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload. Without it, the call would resolve to this same method and
    // recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_PullOfflineReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_PullOfflineReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_OfflineMsgBatch_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_OfflineMsgBatch_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ResumeReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ResumeReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ResumeDone_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ResumeDone_fieldAccessorTable;

  static {
    // The descriptor bytes are split across concatenated literals and must stay byte-exact, so
    // change them only by regenerating.
    String[] descriptorData = {
      "\n\023im/v2/offline.proto\022\005im.v2\032\020im/v2/chat" +
      ".proto\032\017im/v2/biz.proto\"f\n\016PullOfflineRe" +
      "q\022&\n\017from_server_seq\030\001 \001(\004R\rfromServerSe" +
      "q\022\024\n\005limit\030\002 \001(\rR\005limit\022\026\n\006cursor\030\003 \001(\014R" +
      "\006cursor\"\301\001\n\017OfflineMsgBatch\022\"\n\004msgs\030\001 \003" +
      "(\0132\016.im.v2.ChatMsgR\004msgs\022\037\n\013next_cursor\030" +
      "\002 \001(\014R\nnextCursor\022$\n\016max_server_seq\030\003 \001(" +
      "\004R\014maxServerSeq\022\031\n\010has_more\030\004 \001(\010R\007hasMo" +
      "re\022(\n\010biz_msgs\030\005 \003(\0132\r.im.v2.BizMsgR\007bizM" +
      "sgs\"W\n\tResumeReq\022&\n\017from_server_seq\030\001 \001(\004" +
      "R\rfromServerSeq\022\"\n\rto_server_seq\030\002 \001(\004R\013" +
      "toServerSeq\"6\n\nResumeDone\022(\n\020final_serve" +
      "r_seq\030\001 \001(\004R\016finalServerSeqB9\n\025com.anymor" +
      "edisk.im.v2P\001Z\027anymore-disk/im/v2;imv2\272\002" +
      "\004IMV2b\006proto3"
    };
    // The dependencies must be supplied here because the batch message holds lists of ChatMsg and
    // BizMsg types defined in those files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evtefen.im.v2.Chat.getDescriptor(),
          com.evtefen.im.v2.Biz.getDescriptor(),
        });
    // The indices 0 to 3 rely on the message order in the serialized data: PullOfflineReq,
    // OfflineMsgBatch, ResumeReq, ResumeDone.
    internal_static_im_v2_PullOfflineReq_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor method names come from these names; for example, "FromServerSeq" leads to
    // getFromServerSeq.
    internal_static_im_v2_PullOfflineReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_PullOfflineReq_descriptor,
        new String[] { "FromServerSeq", "Limit", "Cursor", });
    internal_static_im_v2_OfflineMsgBatch_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The five names follow the batch's field order, from msgs through biz_msgs.
    internal_static_im_v2_OfflineMsgBatch_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_OfflineMsgBatch_descriptor,
        new String[] { "Msgs", "NextCursor", "MaxServerSeq", "HasMore", "BizMsgs", });
    internal_static_im_v2_ResumeReq_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_im_v2_ResumeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ResumeReq_descriptor,
        new String[] { "FromServerSeq", "ToServerSeq", });
    internal_static_im_v2_ResumeDone_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_im_v2_ResumeDone_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ResumeDone_descriptor,
        new String[] { "FinalServerSeq", });
    // Feature settings are resolved only after every message descriptor has been fetched.
    descriptor.resolveAllFeaturesImmutable();
    // These calls make sure the dependency classes are initialized as well.
    com.evtefen.im.v2.Chat.getDescriptor();
    com.evtefen.im.v2.Biz.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
