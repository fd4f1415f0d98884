package com.evtefen.im.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by Presence and its Builder, letting callers read the three fields without
 * knowing whether the object is mutable.
 */
public interface PresenceOrBuilder extends
// @@protoc_insertion_point(interface_extends:com.evtefen.im.v2.Presence)
MessageOrBuilder {
/**
 * <code>string uid = 1;</code>
 * @return The uid.
 */
String getUid();
/**
 * <code>string uid = 1;</code>
 * @return The bytes for uid.
 */
ByteString
getUidBytes();
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return The enum numeric value on the wire for status.
 */
int getStatusValue();
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return The status.
 */
com.evtefen.im.v2.PresenceStatus getStatus();
/**
 * <code>uint64 timestamp = 3;</code>
 * @return The timestamp.
 */
long getTimestamp();
}
