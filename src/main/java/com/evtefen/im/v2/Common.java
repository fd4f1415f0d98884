/*
 * Builds and exposes the protobuf file descriptor that Chat lists as its dependency. Class loading
 * checks the runtime version, parses the serialized descriptor with no dependencies and resolves
 * its features. Unlike Biz and Chat, it looks up no message descriptors and builds no field
 * accessor tables, so getDescriptor is its only way in. The static block runs no later than Chat's
 * initialization, which calls getDescriptor.
 */
package com.evtefen.im.v2;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class Common extends GeneratedFile {
  /**
   * Placed before the descriptor block so an incompatible runtime aborts class loading before any
   * parsing.
   */
  private Common() {}static  {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Common");
  }
  /**
   * Delegates to the Lite overload, whose empty body leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static 
  
  {
    // Serialized binary descriptor, one byte per char across the joined literals.
    java.lang.String[] descriptorData = {
      "\n\022im/v2/common.proto\022\005im.v2*`\n\010ConvType\022" +
      "\031\n\025CONV_TYPE_UNSPECIFIED\020\000\022\021\n\rCONV_TYPE_C" +
      "2C\020\001\022\023\n\017CONV_TYPE_GROUP\020\002\022\021\n\rCONV_TYPE_SY" +
      "S\020\003*\326\001\n\007MsgType\022\030\n\024MSG_TYPE_UNSPECIFIED\020" +
      "\000\022\021\n\rMSG_TYPE_TEXT\020\001\022\022\n\016MSG_TYPE_IMAGE\020\002\022" +
      "\022\n\016MSG_TYPE_VIDEO\020\003\022\022\n\016MSG_TYPE_AUDIO\020\004\022\021" +
      "\n\rMSG_TYPE_FILE\020\005\022\021\n\rMSG_TYPE_CARD\020\006\022\024\n\020M" +
      "SG_TYPE_STICKER\020\007\022\021\n\rMSG_TYPE_LINK\020\n\022\023\n\017" +
      "MSG_TYPE_SYSTEM\020d*X\n\tGapStatus\022\032\n\026GAP_STA" +
      "TUS_UNSPECIFIED\020\000\022\026\n\022GAP_STATUS_FILLING\020" +
      "\001\022\027\n\023GAP_STATUS_OVERFLOW\020\002*\205\001\n\nDeviceTyp" +
      "e\022\033\n\027DEVICE_TYPE_UNSPECIFIED\020\000\022\023\n\017DEVICE_" +
      "TYPE_IOS\020\001\022\027\n\023DEVICE_TYPE_ANDROID\020\002\022\023\n\017D" +
      "EVICE_TYPE_WEB\020\003\022\027\n\023DEVICE_TYPE_DESKTOP\020\004" +
      "*\204\001\n\016PresenceStatus\022\037\n\033PRESENCE_STATUS_UN" +
      "SPECIFIED\020\000\022\032\n\026PRESENCE_STATUS_ONLINE\020\001\022" +
      "\030\n\024PRESENCE_STATUS_AWAY\020\002\022\033\n\027PRESENCE_ST" +
      "ATUS_OFFLINE\020\003*X\n\013MentionType\022\034\n\030MENTION" +
      "_TYPE_UNSPECIFIED\020\000\022\025\n\021MENTION_TYPE_USER" +
      "\020\001\022\024\n\020MENTION_TYPE_ALL\020\002B9\n\025com.anymoredi" +
      "sk.im.v2P\001Z\027anymore-disk/im/v2;imv2\272\002\004IM" +
      "V2b\006proto3"
    };
    // Empty dependency array: this descriptor builds on nothing else, which lets Chat build on top
    // of it.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Freezes resolved features; with no message lookups to do, this follows the build directly.
    descriptor.resolveAllFeaturesImmutable();
  }
}
