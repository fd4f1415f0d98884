/*
 * Holds the protobuf file descriptor for im/v2/error.proto and the per-message descriptors and
 * reflection accessor tables that the message classes of this package read. Everything is built
 * once, during class initialization, in a fixed order. First the runtime version check runs. Then
 * the serialized descriptor is parsed. Next, message and nested types are looked up by index and
 * paired with their accessor field names. Finally, features are resolved. No extensions are
 * declared, so both registration methods add nothing.
 */
package com.evtefen.im.v2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * <pre>
 * im/v2/error.proto 的文件描述符:
 *   Error(含 ExtEntry)、SysNotice 与枚举 SysNoticeSubType。
 * </pre>
 */
public final class ErrorOuterClass extends GeneratedFile {
  /**
   * Only static members are used, so instances are never needed.
   */
  private ErrorOuterClass() {}
  static {
    // Runs before the descriptor block because static initializers execute in textual order. An
    // incompatible protobuf runtime fails class loading here.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ErrorOuterClass");
  }
  /**
   * The cast selects the lite overload instead of recursing into this method, which works because
   * ExtensionRegistry extends ExtensionRegistryLite.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Always non-null once class initialization has completed, since the static block assigns it.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static final Descriptors.Descriptor
    internal_static_im_v2_Error_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_Error_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_im_v2_Error_ExtEntry_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_Error_ExtEntry_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_im_v2_SysNotice_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_SysNotice_fieldAccessorTable;

  static {
    // 序列化的 FileDescriptorProto
    String[] descriptorData = {
      "\n\021im/v2/error.proto\022\005im.v2\"\247\002\n\005Error\022\022\n\004" +
      "code\030\001 \001(\rR\004code\022\026\n\006reason\030\002 \001(\tR\006reason" +
      "\022\"\n\rref_frame_seq\030\003 \001(\004R\013refFrameSeq\022)\n\021" +
      "ref_client_msg_id\030\004 \001(\tR\016refClientMsgId\022" +
      "\034\n\tretryable\030\005 \001(\010R\tretryable\022$\n\016retry_a" +
      "fter_ms\030\006 \001(\004R\014retryAfterMs\022\'\n\003ext\030\007 \003(" +
      "\0132\025.im.v2.Error.ExtEntryR\003ext\0326\n\010ExtEntr" +
      "y\022\020\n\003key\030\001 \001(\tR\003key\022\024\n\005value\030\002 \001(\tR\005valu" +
      "e:\0028\001\"\236\001\n\tSysNotice\0222\n\010sub_type\030\001 \001(\0162\027" +
      ".im.v2.SysNoticeSubTypeR\007subType\022\024\n\005titl" +
      "e\030\002 \001(\tR\005title\022\022\n\004body\030\003 \001(\tR\004body\022\020\n\003ur" +
      "l\030\004 \001(\tR\003url\022!\n\014valid_before\030\005 \001(\004R\013vali" +
      "dBefore*\324\001\n\020SysNoticeSubType\022#\n\037SYS_NOTI" +
      "CE_SUB_TYPE_UNSPECIFIED\020\000\022#\n\037SYS_NOTICE_" +
      "SUB_TYPE_MAINTENANCE\020\001\022(\n$SYS_NOTICE_SUB" +
      "_TYPE_VERSION_ADVISORY\020\002\022&\n\"SYS_NOTICE_S" +
      "UB_TYPE_SECURITY_ALERT\020\003\022$\n SYS_NOTICE_S" +
      "UB_TYPE_ANNOUNCEMENT\020\004B5\n\021com.evtefen" +
      ".im.v2P\001Z\027anymore-disk/im/v2;imv2\272\002\004IMV2b" +
      "\006proto3"
    };
    // The empty dependency array means this file imports no other proto files. A new import would
    // require passing that file's descriptor here.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message indexes follow declaration order in the descriptor data, so index 0 is Error and 1
    // is SysNotice.
    internal_static_im_v2_Error_descriptor =
      getDescriptor().getMessageType(0);
    // These names are matched to accessor methods by reflection. They must follow field-number
    // order, and a renamed field must be renamed here too.
    internal_static_im_v2_Error_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_Error_descriptor,
        new String[] { "Code", "Reason", "RefFrameSeq", "RefClientMsgId", "Retryable", "RetryAfterMs", "Ext", });
    // ExtEntry is the first nested type of Error, so it is looked up from Error's descriptor
    // rather than the file's.
    internal_static_im_v2_Error_ExtEntry_descriptor =
      internal_static_im_v2_Error_descriptor.getNestedType(0);
    internal_static_im_v2_Error_ExtEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_Error_ExtEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_im_v2_SysNotice_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_im_v2_SysNotice_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_SysNotice_descriptor,
        new String[] { "SubType", "Title", "Body", "Url", "ValidBefore", });
    // Comes last so that features are resolved only after every descriptor and accessor table
    // above has been wired.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
