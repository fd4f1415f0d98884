/*
 * Builds and exposes the protobuf file descriptor for ChatMsg, its nested map-entry type ExtEntry,
 * ReplyTo and MsgSendAck. Class loading checks the runtime version, then parses the serialized
 * descriptor with Common's descriptor as its single dependency. It then looks up each message
 * descriptor and pairs it with a field accessor table. Because the dependency is fetched through
 * Common.getDescriptor(), loading this class forces Common to initialize first, so types this file
 * takes from Common can resolve. All fields are static finals set once during class loading.
 */
package com.evtefen.im.v2;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class Chat extends GeneratedFile {
  /**
   * Runs before the descriptor block because static initializers execute in textual order; an
   * incompatible runtime makes this throw and class loading fail.
   */
  private Chat() {}static  {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Chat");
  }
  /**
   * Upcasts and delegates to the Lite overload, whose empty body leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Returns the descriptor assigned in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ChatMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ChatMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ChatMsg_ExtEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ChatMsg_ExtEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ReplyTo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ReplyTo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_MsgSendAck_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_MsgSendAck_fieldAccessorTable;
  static 
  
  {
    // Serialized binary descriptor split across literals, one byte per char; hand edits to the
    // escapes break the parse below.
    java.lang.String[] descriptorData = {
      "\n\020im/v2/chat.proto\022\005im.v2\032\022im/v2/common." +
      "proto\"\256\004\n\007ChatMsg\022\"\n\rclient_msg_id\030\001 \001(" +
      "\tR\013clientMsgId\022\"\n\rserver_msg_id\030\002 \001(\006R\013s" +
      "erverMsgId\022$\n\016server_msg_seq\030\003 \001(\004R\014serv" +
      "erMsgSeq\022,\n\tconv_type\030\004 \001(\0162\017.im.v2.Conv" +
      "TypeR\010convType\022\027\n\007conv_id\030\005 \001(\tR\006convId\022" +
      "\031\n\010from_uid\030\006 \001(\tR\007fromUid\022)\n\010msg_type\030\007" +
      " \001(\0162\016.im.v2.MsgTypeR\007msgType\022\030\n\007content" +
      "\030\010 \001(\014R\007content\022)\n\020client_timestamp\030\t \001(" +
      "\004R\017clientTimestamp\022)\n\020server_timestamp\030\014" +
      " \001(\004R\017serverTimestamp\022$\n\016from_device_id\030" +
      "\n \001(\tR\014fromDeviceId\022)\n\003ext\030\013 \003(\0132\027.im.v2" +
      ".ChatMsg.ExtEntryR\003ext\022)\n\010reply_to\030\r \001(\013" +
      "2\016.im.v2.ReplyToR\007replyTo\0326\n\010ExtEntry\022\020\n" +
      "\003key\030\001 \001(\tR\003key\022\024\n\005value\030\002 \001(\tR\005value:\0028" +
      "\001J\004\b\016\020\020\"\330\001\n\007ReplyTo\022\"\n\rserver_msg_id\030\001 " +
      "\001(\006R\013serverMsgId\022\"\n\rclient_msg_id\030\002 \001(\tR" +
      "\013clientMsgId\022\031\n\010from_uid\030\003 \001(\tR\007fromUid\022" +
      ")\n\010msg_type\030\004 \001(\0162\016.im.v2.MsgTypeR\007msgTy" +
      "pe\022!\n\014preview_text\030\005 \001(\tR\013previewText\022\034\n" +
      "\ttimestamp\030\006 \001(\004R\ttimestamp\"\315\001\n\nMsgSendAc" +
      "k\022\"\n\rclient_msg_id\030\001 \001(\tR\013clientMsgId\022\"\n" +
      "\rserver_msg_id\030\002 \001(\006R\013serverMsgId\022$\n\016ser" +
      "ver_msg_seq\030\003 \001(\004R\014serverMsgSeq\022)\n\020serve" +
      "r_timestamp\030\004 \001(\004R\017serverTimestamp\022&\n\017ac" +
      "ked_frame_seq\030\005 \001(\004R\rackedFrameSeqB5\n\021co" +
      "m.evtefen.im.v2P\001Z\027anymore-disk/im/v" +
      "2;imv2\272\002\004IMV2b\006proto3"
    };
    // Dependencies are passed as an array of already built file descriptors; here the single entry
    // is Common's, and omitting it or passing the wrong one makes the build fail.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Common.getDescriptor(),
        });
    // Top-level message types are indexed 0, 1 and 2 in declaration order: ChatMsg, ReplyTo and
    // MsgSendAck. Nested types are not counted in this sequence.
    internal_static_im_v2_ChatMsg_descriptor =
      getDescriptor().getMessageType(0);
    // Names follow field declaration order, not field numbers. For example, ServerTimestamp, field
    // 12, sits between ClientTimestamp (9) and FromDeviceId (10). Thirteen names must match
    // ChatMsg's thirteen fields by position.
    internal_static_im_v2_ChatMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ChatMsg_descriptor,
        new java.lang.String[] { "ClientMsgId", "ServerMsgId", "ServerMsgSeq", "ConvType", "ConvId", "FromUid", "MsgType", "Content", "ClientTimestamp", "ServerTimestamp", "FromDeviceId", "Ext", "ReplyTo", });
    // ExtEntry is nested inside ChatMsg, so it is reached through getNestedType(0) on ChatMsg's
    // descriptor rather than getMessageType. It is the entry type behind the string-to-string ext
    // map, with one Key and one Value per entry.
    internal_static_im_v2_ChatMsg_ExtEntry_descriptor =
      internal_static_im_v2_ChatMsg_descriptor.getNestedType(0);
    internal_static_im_v2_ChatMsg_ExtEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ChatMsg_ExtEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Index 1 rather than 2, since the nested ExtEntry does not occupy a top-level slot.
    internal_static_im_v2_ReplyTo_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_im_v2_ReplyTo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ReplyTo_descriptor,
        new java.lang.String[] { "ServerMsgId", "ClientMsgId", "FromUid", "MsgType", "PreviewText", "Timestamp", });
    internal_static_im_v2_MsgSendAck_descriptor =
      getDescriptor().getMessageType(2);
    // Five names for MsgSendAck, matched by position to its fields.
    internal_static_im_v2_MsgSendAck_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_MsgSendAck_descriptor,
        new java.lang.String[] { "ClientMsgId", "ServerMsgId", "ServerMsgSeq", "ServerTimestamp", "AckedFrameSeq", });
    // Resolves and freezes feature settings only after every descriptor and table above has been
    // taken from the built file.
    descriptor.resolveAllFeaturesImmutable();
    Common.getDescriptor();
  }
}
