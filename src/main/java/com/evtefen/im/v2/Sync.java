/*
 * Builds and exposes the protobuf file descriptor for the sync messages, plus per-message
 * descriptors and reflection accessor tables for AckSync and ReadSync. A static initializer first
 * checks the protobuf runtime version. A second one then parses the embedded serialized descriptor
 * against Common's descriptor and derives each message descriptor by index. Message classes read
 * these package-private fields, so this class must finish initializing first.
 */
package com.evtefen.im.v2;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class Sync extends GeneratedFile {
  private Sync() {}
  static {
    // Runs at class load and fails initialization if the protobuf runtime is incompatible with the
    // version this class expects.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Sync");
  }
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the lite overload,
    // whose body is empty.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_AckSync_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_AckSync_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_im_v2_ReadSync_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_im_v2_ReadSync_fieldAccessorTable;
  static {
    // Serialized descriptor kept as string constants and parsed together with the dependency
    // descriptors listed next.
    String[] descriptorData = {
      "\n\020im/v2/sync.proto\022\005im.v2\032\022im/v2/common.p" +
      "roto\"C\n\007AckSync\022$\n\016last_frame_seq\030\001 \001(\004R" +
      "\014lastFrameSeq\022\022\n\004gaps\030\002 \003(\004R\004gaps\"\363\001\n\010R" +
      "eadSync\022,\n\tconv_type\030\001 \001(\0162\017.im.v2.ConvT" +
      "ypeR\010convType\022\027\n\007conv_id\030\002 \001(\tR\006convId\022" +
      "\'\n\020last_read_msg_id\030\003 \001(\006R\rlastReadMsgId" +
      "\022 \n\014last_read_at\030\004 \001(\004R\nlastReadAt\022$\n\016fr" +
      "om_device_id\030\005 \001(\tR\014fromDeviceId\022/\n\024last_" +
      "read_server_seq\030\006 \001(\004R\021lastReadServerSeq" +
      "B5\n\021com.evtefen.im.v2P\001Z\027anymore-disk" +
      "/im/v2;imv2\272\002\004IMV2b\006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evtefen.im.v2.Common.getDescriptor(),
        });
    // Indexes 0 and 1 follow the message declaration order inside the serialized descriptor.
    internal_static_im_v2_AckSync_descriptor =
      getDescriptor().getMessageType(0);
    // Accessor names pair with descriptor fields by position, giving two for AckSync and six for
    // ReadSync.
    internal_static_im_v2_AckSync_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_AckSync_descriptor,
        new String[] { "LastFrameSeq", "Gaps", });
    internal_static_im_v2_ReadSync_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_im_v2_ReadSync_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_im_v2_ReadSync_descriptor,
        new String[] { "ConvType", "ConvId", "LastReadMsgId", "LastReadAt", "FromDeviceId", "LastReadServerSeq", });
    // Runs after all message descriptors exist, fixing their resolved features before any message
    // uses them.
    descriptor.resolveAllFeaturesImmutable();
    // Touches Common's descriptor so that class is initialized along with this one.
    com.evtefen.im.v2.Common.getDescriptor();
  }
}
