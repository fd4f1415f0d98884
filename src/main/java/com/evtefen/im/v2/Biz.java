/*
 * Builds and exposes the protobuf file descriptor for two message types, BizMsg and BizResult, for
 * reflection-based access. Class loading first checks the protobuf runtime against the declared
 * 4.34.1 code version. It then parses the serialized descriptor, looks up each message descriptor
 * by position and pairs it with a field accessor table naming its properties. All state is static
 * and final and is set once while the class loads, so every accessor is ready as soon as the class
 * is reachable. The package-private fields give other classes in the package each message's
 * descriptor and table.
 */
package com.evtefen.im.v2;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class Biz extends GeneratedFile {
  /**
   * Runs before the descriptor block below because static initializers execute in textual order.
   * If the runtime library is incompatible with the declared version, the check throws, class
   * loading fails and no descriptor is built.
   */
  private Biz() {}static  {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Biz");
  }
  /**
   * Widens the full registry to its Lite base type and delegates, so both overloads share one
   * body; with that body empty, calling either leaves the registry unchanged.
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
   * Returns the descriptor assigned in the static block below, which runs before any outside
   * caller can reach this method.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_BizMsg_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_BizMsg_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_BizResult_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_BizResult_fieldAccessorTable;
  static 
  
  {
    // Holds the file descriptor in serialized binary form, split into string literals joined with
    // +, with each char carrying one byte; editing the escapes by hand would make the parse below
    // fail.
    java.lang.String[] descriptorData = {
      "\n\017im/v2/biz.proto\022\005im.v2\"\320\005\n\006BizMsg\022\026\n\006" +
      "source\030\001 \001(\tR\006source\022\022\n\004kind\030\002 \001(\tR\004kind" +
      "\022\035\n\nschema_ver\030\003 \001(\rR\tschemaVer\022\030\n\007paylo" +
      "ad\030\004 \001(\014R\007payload\022;\n\013persistence\030\005 \001(\0162\031" +
      ".im.v2.BizMsg.PersistenceR\013persistence\022\037" +
      "\n\013device_mask\030\006 \001(\rR\ndeviceMask\022(\n\020targe" +
      "t_device_id\030\007 \001(\tR\016targetDeviceId\0222\n\010pri" +
      "ority\030\010 \001(\0162\026.im.v2.BizMsg.PriorityR\010pri" +
      "ority\022\025\n\006ttl_ms\030\t \001(\rR\005ttlMs\022\037\n\013need_res" +
      "ult\030\n \001(\010R\nneedResult\022$\n\016biz_request_id\030" +
      "\013 \001(\tR\014bizRequestId\022\"\n\rserver_msg_id\030\024 \001" +
      "(\006R\013serverMsgId\022\033\n\tserver_ts\030\025 \001(\004R\010serv" +
      "erTs\022$\n\016server_msg_seq\030\026 \001(\004R\014serverMsgS" +
      "eq\"z\n\013Persistence\022\033\n\027PERSISTENCE_UNSPECI" +
      "FIED\020\000\022\031\n\025PERSISTENCE_EPHEMERAL\020\001\022\027\n\023PER" +
      "SISTENCE_DURABLE\020\002\022\032\n\026PERSISTENCE_LATEST" +
      "_WIN\020\003\"^\n\010Priority\022\030\n\024PRIORITY_UNSPECIFI" +
      "ED\020\000\022\020\n\014PRIORITY_LOW\020\001\022\023\n\017PRIORITY_NORMA" +
      "L\020\002\022\021\n\rPRIORITY_HIGH\020\003J\004\b\014\020\024\"\362\002\n\tBizResu" +
      "lt\022$\n\016biz_request_id\030\001 \001(\tR\014bizRequestId" +
      "\022\022\n\004kind\030\002 \001(\tR\004kind\022\"\n\rorigin_msg_id\030\003" +
      " \001(\006R\013originMsgId\0222\n\007outcome\030\004 \001(\0162\030.im." +
      "v2.BizResult.OutcomeR\007outcome\022\026\n\006detail\030" +
      "\005 \001(\tR\006detail\022%\n\016result_payload\030\006 \001(\014R\rr" +
      "esultPayload\"\223\001\n\007Outcome\022\027\n\023OUTCOME_UNSP" +
      "ECIFIED\020\000\022\023\n\017OUTCOME_HANDLED\020\001\022\022\n\016OUTCOM" +
      "E_FAILED\020\002\022\023\n\017OUTCOME_REFUSED\020\003\022\034\n\030OUTCO" +
      "ME_UNSUPPORTED_KIND\020\004\022\023\n\017OUTCOME_EXPIRED" +
      "\020\005B5\n\021com.evtefen.im.v2P\001Z\027anymore-di" +
      "sk/im/v2;imv2\272\002\004IMV2b\006proto3"
    };
    // Parses the serialized data into a FileDescriptor; the empty dependency array means this file
    // imports no other descriptor.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Message types are indexed by declaration order in the descriptor, so index 0 is BizMsg and
    // index 1 is BizResult; reordering the messages without changing these indexes would bind the
    // wrong descriptor.
    internal_static_im_v2_BizMsg_descriptor =
      getDescriptor().getMessageType(0);
    // Each camel-case name is matched by position to a field of the descriptor and later used to
    // find accessor methods such as getSource by reflection, so the array must list all fourteen
    // BizMsg fields in declaration order.
    internal_static_im_v2_BizMsg_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_BizMsg_descriptor,
        new java.lang.String[] { "Source", "Kind", "SchemaVer", "Payload", "Persistence", "DeviceMask", "TargetDeviceId", "Priority", "TtlMs", "NeedResult", "BizRequestId", "ServerMsgId", "ServerTs", "ServerMsgSeq", });
    internal_static_im_v2_BizResult_descriptor =
      getDescriptor().getMessageType(1);
    // Six names, in the same order as BizResult's fields 1 through 6 listed on BizResultOrBuilder.
    internal_static_im_v2_BizResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_BizResult_descriptor,
        new java.lang.String[] { "BizRequestId", "Kind", "OriginMsgId", "Outcome", "Detail", "ResultPayload", });
    // Comes last, after every message descriptor and table has been taken, to resolve the feature
    // settings of all elements in the file and freeze them.
    descriptor.resolveAllFeaturesImmutable();
  }
}
