/*
 * Holds an immutable presence record made of a user id string, a status enum kept as its raw wire
 * number and an unsigned 64-bit timestamp, and converts it to and from the protobuf wire format.
 * Values are assembled in the nested Builder, which marks each set field in a bit mask and copies
 * only the marked fields into a new message in buildPartial. Every parseFrom variant goes through
 * the shared PARSER, which fills a fresh builder tag by tag and attaches the partly read message
 * to any parse error. Writing and sizing skip fields that hold their default values, and unknown
 * fields read during parsing are kept and written back out.
 */
package com.evtefen.im.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 在线状态
 *
 * Protobuf type {@code com.evtefen.im.v2.Presence}
 */
public final class Presence extends GeneratedMessage implements PresenceOrBuilder {
private static final long serialVersionUID = 0L;
public static final int UID_FIELD_NUMBER = 1;
/**
 * Holds either a String or a UTF-8 ByteString; the two getters below swap in whichever form was
 * last asked for, and volatile makes the swapped reference visible to other threads.
 */
private volatile Object uid = "";
public static final int STATUS_FIELD_NUMBER = 2;
/**
 * Stores the raw enum number, so numbers that PresenceStatus does not know survive a parse and
 * re-serialize unchanged.
 */
private int status = 0;
public static final int TIMESTAMP_FIELD_NUMBER = 3;
private long timestamp = 0L;
/**
 * -1 means not yet computed, 1 means initialized and 0 means not initialized.
 */
private byte memoizedIsInitialized = -1;
/**
 * Fields not marked in the builder's bit mask keep the initializers above, because buildPartial0
 * assigns only the marked ones.
 */
private Presence(GeneratedMessage.Builder<?> builder) {
super(builder);
}
private Presence() {
uid = "";
status = 0;
}
public static final Descriptors.Descriptor getDescriptor() {
return State.internal_static_im_v2_Presence_descriptor;
}
@Override
public Descriptors.Descriptor getDescriptorForType() {
return State.internal_static_im_v2_Presence_descriptor;
}
@Override
protected FieldAccessorTable internalGetFieldAccessorTable() {
return State.internal_static_im_v2_Presence_fieldAccessorTable.ensureFieldAccessorsInitialized(
Presence.class, Presence.Builder.class);
}
/**
 * <code>string uid = 1;</code>
 * @return The uid.
 */
@Override
public String getUid() {
Object ref = uid;
if (ref instanceof String) {
return (String) ref;
} else {
// Decodes the bytes once and replaces the field with the String, so later calls return the cached
// String directly.
ByteString bs = (ByteString) ref;
String s = bs.toStringUtf8();
uid = s;
return s;
}
}
/**
 * <code>string uid = 1;</code>
 * @return The bytes for uid.
 */
@Override
public ByteString
getUidBytes() {
Object ref = uid;
if (ref instanceof String) {
ByteString b = 
ByteString.copyFromUtf8((String) ref);
// Caches the encoded bytes, so repeated serialization does not encode the same String again.
uid = b;
return b;
} else {
return (ByteString) ref;
}
}
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return The enum numeric value on the wire for status.
 */
@Override public int getStatusValue() {
return status;
}
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return The status.
 */
@Override public com.evtefen.im.v2.PresenceStatus getStatus() {
com.evtefen.im.v2.PresenceStatus result = com.evtefen.im.v2.PresenceStatus.forNumber(status);
// For example, a parsed status of 99 that PresenceStatus lacks yields UNRECOGNIZED here, while
// getStatusValue still returns 99.
return result == null ? com.evtefen.im.v2.PresenceStatus.UNRECOGNIZED : result;
}
/**
 * <code>uint64 timestamp = 3;</code>
 * @return The timestamp.
 */
@Override
public long getTimestamp() {
return timestamp;
}
@Override
public final boolean isInitialized() {
byte isInitialized = memoizedIsInitialized;
if (isInitialized == 1) return true;
if (isInitialized == 0) return false;
// The type has no required fields, so the first check always succeeds and caches 1.
memoizedIsInitialized = 1;
return true;
}
@Override
public void writeTo(CodedOutputStream output)
throws IOException {
// isStringEmpty accepts either form of uid, so an empty uid is left off the wire whether it is
// held as a String or as bytes.
if (!GeneratedMessage.isStringEmpty(uid)) {
GeneratedMessage.writeString(output, 1, uid);
}
if (status != com.evtefen.im.v2.PresenceStatus.PRESENCE_STATUS_UNSPECIFIED.getNumber()) {
output.writeEnum(2, status);
}
if (timestamp != 0L) {
// writeUInt64 treats the long as unsigned, so a negative Java value is written as a large number
// taking ten bytes.
output.writeUInt64(3, timestamp);
}
// Unknown fields go out after the known ones, so data this type cannot read still survives a round
// trip.
getUnknownFields().writeTo(output);
}
@Override
public int getSerializedSize() {
// The message never changes after construction, so the cached size stays valid. Example: uid "u1",
// status 1 and timestamp 0 give 4 bytes for the string (tag, length and two bytes) plus 2 for the
// enum, 6 in total.
int size = memoizedSize;
if (size != -1) return size;
size = 0;
if (!GeneratedMessage.isStringEmpty(uid)) {
size += GeneratedMessage.computeStringSize(1, uid);
}
if (status != com.evtefen.im.v2.PresenceStatus.PRESENCE_STATUS_UNSPECIFIED.getNumber()) {
size += CodedOutputStream.computeEnumSize(2, status);
}
if (timestamp != 0L) {
size += CodedOutputStream.computeUInt64Size(3, timestamp);
}
size += getUnknownFields().getSerializedSize();
memoizedSize = size;
return size;
}
@Override
public boolean equals(final Object obj) {
if (obj == this) {
return true;
}
if (!(obj instanceof com.evtefen.im.v2.Presence)) {
// Any other object goes to the superclass comparison instead of returning false here.
return super.equals(obj);
}
com.evtefen.im.v2.Presence other = (com.evtefen.im.v2.Presence) obj;
// Compares decoded Strings, so one message holding uid as bytes and another holding the same text
// as a String are equal.
if (!getUid()
.equals(other.getUid())) return false;
// Raw numbers are compared, so two different unrecognized status values count as different.
if (status != other.status) return false;
if (getTimestamp()
!= other.getTimestamp()) return false;
if (!getUnknownFields().equals(other.getUnknownFields())) return false;
return true;
}
@Override
public int hashCode() {
// Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is recomputed
// on each call.
if (memoizedHashCode != 0) {
return memoizedHashCode;
}
// Each field number and its value are mixed in, over the same fields that equals compares, so
// equal messages hash alike.
int hash = 41;
hash = (19 * hash) + getDescriptor().hashCode();
hash = (37 * hash) + UID_FIELD_NUMBER;
hash = (53 * hash) + getUid().hashCode();
hash = (37 * hash) + STATUS_FIELD_NUMBER;
hash = (53 * hash) + status;
hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
hash = (53 * hash) + Internal.hashLong(
getTimestamp());
hash = (29 * hash) + getUnknownFields().hashCode();
memoizedHashCode = hash;
return hash;
}
public static com.evtefen.im.v2.Presence parseFrom(
ByteBuffer data)
throws InvalidProtocolBufferException {
return PARSER.parseFrom(data);
}
public static com.evtefen.im.v2.Presence parseFrom(
ByteBuffer data,
ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
return PARSER.parseFrom(data, extensionRegistry);
}
public static com.evtefen.im.v2.Presence parseFrom(
ByteString data)
throws InvalidProtocolBufferException {
return PARSER.parseFrom(data);
}
public static com.evtefen.im.v2.Presence parseFrom(
ByteString data,
ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
return PARSER.parseFrom(data, extensionRegistry);
}
public static com.evtefen.im.v2.Presence parseFrom(byte[] data)
throws InvalidProtocolBufferException {
return PARSER.parseFrom(data);
}
public static com.evtefen.im.v2.Presence parseFrom(
byte[] data,
ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
return PARSER.parseFrom(data, extensionRegistry);
}
public static com.evtefen.im.v2.Presence parseFrom(InputStream input)
throws IOException {
// Parsing from a stream goes through this helper so that read failures reach the caller as
// IOException.
return GeneratedMessage
.parseWithIOException(PARSER, input);
}
public static com.evtefen.im.v2.Presence parseFrom(
InputStream input,
ExtensionRegistryLite extensionRegistry)
throws IOException {
return GeneratedMessage
.parseWithIOException(PARSER, input, extensionRegistry);
}
public static com.evtefen.im.v2.Presence parseDelimitedFrom(InputStream input)
throws IOException {
// Reads a varint length prefix first and then only that many bytes, so several messages can follow
// one another in one stream.
return GeneratedMessage
.parseDelimitedWithIOException(PARSER, input);
}
public static com.evtefen.im.v2.Presence parseDelimitedFrom(
InputStream input,
ExtensionRegistryLite extensionRegistry)
throws IOException {
return GeneratedMessage
.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static com.evtefen.im.v2.Presence parseFrom(
CodedInputStream input)
throws IOException {
return GeneratedMessage
.parseWithIOException(PARSER, input);
}
public static com.evtefen.im.v2.Presence parseFrom(
CodedInputStream input,
ExtensionRegistryLite extensionRegistry)
throws IOException {
return GeneratedMessage
.parseWithIOException(PARSER, input, extensionRegistry);
}
@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(com.evtefen.im.v2.Presence prototype) {
return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
// The default instance has nothing to copy, so a plain empty builder is returned without a merge.
return this == DEFAULT_INSTANCE
? new Builder() : new Builder().mergeFrom(this);
}
@Override
protected Builder newBuilderForType(
BuilderParent parent) {
Builder builder = new Builder(parent);
return builder;
}
/**
 * <pre>
 * 在线状态
 * </pre>
 *
 * Protobuf type {@code com.evtefen.im.v2.Presence}
 */
public static final class Builder extends
com.google.protobuf.GeneratedMessage.Builder<Builder> implements
// @@protoc_insertion_point(builder_implements:com.evtefen.im.v2.Presence)
com.evtefen.im.v2.PresenceOrBuilder {
public static final Descriptors.Descriptor
getDescriptor() {
return State.internal_static_im_v2_Presence_descriptor;
}
@Override
protected FieldAccessorTable internalGetFieldAccessorTable() {
return State.internal_static_im_v2_Presence_fieldAccessorTable
.ensureFieldAccessorsInitialized(
com.evtefen.im.v2.Presence.class, com.evtefen.im.v2.Presence.Builder.class);
}
// Construct using com.evtefen.im.v2.Presence.newBuilder()
private Builder() {
}
private Builder(
BuilderParent parent) {
super(parent);
}
@Override
public Builder clear() {
super.clear();
// With the mask cleared, a following buildPartial copies nothing and the result equals the default
// values.
bitField0_ = 0;
uid = "";
status = 0;
timestamp = 0L;
return this;
}
@Override
public Descriptors.Descriptor
getDescriptorForType() {
return State.internal_static_im_v2_Presence_descriptor;
}
@Override
public com.evtefen.im.v2.Presence getDefaultInstanceForType() {
return com.evtefen.im.v2.Presence.getDefaultInstance();
}
@Override
public com.evtefen.im.v2.Presence build() {
com.evtefen.im.v2.Presence result = buildPartial();
// Presence.isInitialized always returns true, so for this type build never throws here.
if (!result.isInitialized()) {
throw newUninitializedMessageException(result);
}
return result;
}
@Override
public com.evtefen.im.v2.Presence buildPartial() {
com.evtefen.im.v2.Presence result = new com.evtefen.im.v2.Presence(this);
// A builder with no marked fields skips the copy and leaves the result at its initial values.
if (bitField0_ != 0) { buildPartial0(result); }
onBuilt();
return result;
}
private void buildPartial0(com.evtefen.im.v2.Presence result) {
// Example: after only setTimestamp, the mask is 0x4, so only timestamp is copied and uid stays at
// its initial value.
int from_bitField0_ = bitField0_;
if (((from_bitField0_ & 0x00000001) != 0)) {
// The reference is handed over as is; a later setter on the builder replaces the builder's
// reference and does not reach the built message.
result.uid = uid;
}
if (((from_bitField0_ & 0x00000002) != 0)) {
result.status = status;
}
if (((from_bitField0_ & 0x00000004) != 0)) {
result.timestamp = timestamp;
}
}
@Override
public Builder mergeFrom(Message other) {
// A Presence takes the typed merge below; any other message is merged by the superclass.
if (other instanceof com.evtefen.im.v2.Presence) {
return mergeFrom((com.evtefen.im.v2.Presence)other);
} else {
super.mergeFrom(other);
return this;
}
}
public Builder mergeFrom(com.evtefen.im.v2.Presence other) {
// Merging the default instance would change nothing, so it returns early.
if (other == com.evtefen.im.v2.Presence.getDefaultInstance()) return this;
// Only non-default values overwrite, so merging a message with an empty uid cannot clear a uid
// already set here.
if (!other.getUid().isEmpty()) {
// Copies the raw field, keeping whichever String or bytes form the other message currently holds.
uid = other.uid;
bitField0_ |= 0x00000001;
onChanged();
}
if (other.status != 0) {
setStatusValue(other.getStatusValue());
}
if (other.getTimestamp() != 0L) {
setTimestamp(other.getTimestamp());
}
this.mergeUnknownFields(other.getUnknownFields());
onChanged();
return this;
}
@Override
public final boolean isInitialized() {
return true;
}
@Override
public Builder mergeFrom(
CodedInputStream input,
ExtensionRegistryLite extensionRegistry)
throws IOException {
if (extensionRegistry == null) {
throw new NullPointerException();
}
try {
boolean done = false;
while (!done) {
// A tag packs field number and wire type as number times 8 plus type: 10 is field 1
// length-delimited, 16 is field 2 varint, 24 is field 3 varint, and 0 means the input has ended.
int tag = input.readTag();
switch (tag) {
case 0:
done = true;
break;
case 10: {
// Invalid UTF-8 in the uid makes this call throw, which ends the parse.
uid = input.readStringRequireUtf8();
bitField0_ |= 0x00000001;
break;
} // case 10
case 16: {
// Any int is accepted here, including numbers PresenceStatus does not define.
status = input.readEnum();
bitField0_ |= 0x00000002;
break;
} // case 16
case 24: {
timestamp = input.readUInt64();
bitField0_ |= 0x00000004;
break;
} // case 24
default: {
// Unrecognized tags, including a known field number sent with another wire type, are saved as
// unknown fields; a false return signals an end-group tag and stops the loop.
if (!super.parseUnknownField(input, extensionRegistry, tag)) {
done = true; // was an endgroup tag
}
break;
} // default:
} // switch (tag)
} // while (!done)
} catch (InvalidProtocolBufferException e) {
// Hands back an IOException that was wrapped during parsing as that original exception.
throw e.unwrapIOException();
} finally {
// Runs even when parsing fails, so fields already read are still reported as changes.
onChanged();
} // finally
return this;
}
/**
 * Bit 0x1 marks uid, 0x2 marks status and 0x4 marks timestamp.
 */
private int bitField0_;
private Object uid = "";
/**
 * <code>string uid = 1;</code>
 * @return The uid.
 */
public String getUid() {
Object ref = uid;
if (!(ref instanceof String)) {
ByteString bs = (ByteString) ref;
String s = bs.toStringUtf8();
uid = s;
return s;
} else {
return (String) ref;
}
}
/**
 * <code>string uid = 1;</code>
 * @return The bytes for uid.
 */
public ByteString
getUidBytes() {
Object ref = uid;
if (ref instanceof String) {
ByteString b =
ByteString.copyFromUtf8((String) ref);
uid = b;
return b;
} else {
return (ByteString) ref;
}
}
/**
 * <code>string uid = 1;</code>
 * @param value The uid to set.
 * @return This builder for chaining.
 */
public Builder setUid(
String value) {
// Null is rejected, while an empty string is accepted and is then left off the wire.
if (value == null) { throw new NullPointerException(); }
uid = value;
bitField0_ |= 0x00000001;
onChanged();
return this;
}
/**
 * <code>string uid = 1;</code>
 * @return This builder for chaining.
 */
public Builder clearUid() {
// Restores the default instance's uid and unmarks the field, so buildPartial leaves uid at its
// initial value.
uid = getDefaultInstance().getUid();
bitField0_ = (bitField0_ & ~0x00000001);
onChanged();
return this;
}
/**
 * <code>string uid = 1;</code>
 * @param value The bytes for uid to set.
 * @return This builder for chaining.
 */
public Builder setUidBytes(
ByteString value) {
if (value == null) { throw new NullPointerException(); }
// Bytes that are not valid UTF-8 are rejected, so the field only ever holds text that decodes.
checkByteStringIsUtf8(value);
uid = value;
bitField0_ |= 0x00000001;
onChanged();
return this;
}
private int status = 0;
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return The enum numeric value on the wire for status.
 */
@Override public int getStatusValue() {
return status;
}
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @param value The enum numeric value on the wire for status to set.
 * @return This builder for chaining.
 */
public Builder setStatusValue(int value) {
// No range check is made; an unknown number is stored, and getStatus then reports UNRECOGNIZED.
status = value;
bitField0_ |= 0x00000002;
onChanged();
return this;
}
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return The status.
 */
@Override
public com.evtefen.im.v2.PresenceStatus getStatus() {
com.evtefen.im.v2.PresenceStatus result = com.evtefen.im.v2.PresenceStatus.forNumber(status);
return result == null ? com.evtefen.im.v2.PresenceStatus.UNRECOGNIZED : result;
}
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @param value The status to set.
 * @return This builder for chaining.
 */
public Builder setStatus(com.evtefen.im.v2.PresenceStatus value) {
if (value == null) {
throw new NullPointerException();
}
bitField0_ |= 0x00000002;
status = value.getNumber();
onChanged();
return this;
}
/**
 * <code>.im.v2.PresenceStatus status = 2;</code>
 * @return This builder for chaining.
 */
public Builder clearStatus() {
// Unmarking the bit as well keeps buildPartial from copying the field.
bitField0_ = (bitField0_ & ~0x00000002);
status = 0;
onChanged();
return this;
}
private long timestamp ;
/**
 * <code>uint64 timestamp = 3;</code>
 * @return The timestamp.
 */
@Override
public long getTimestamp() {
return timestamp;
}
/**
 * <code>uint64 timestamp = 3;</code>
 * @param value The timestamp to set.
 * @return This builder for chaining.
 */
public Builder setTimestamp(long value) {
// Any long is accepted, and negative values are written as large unsigned numbers.
timestamp = value;
bitField0_ |= 0x00000004;
onChanged();
return this;
}
/**
 * <code>uint64 timestamp = 3;</code>
 * @return This builder for chaining.
 */
public Builder clearTimestamp() {
bitField0_ = (bitField0_ & ~0x00000004);
timestamp = 0L;
onChanged();
return this;
}
// @@protoc_insertion_point(builder_scope:com.evtefen.im.v2.Presence)
}
// @@protoc_insertion_point(class_scope:com.evtefen.im.v2.Presence)
private static final com.evtefen.im.v2.Presence DEFAULT_INSTANCE;
static {
// Checks at class load that the protobuf runtime accepts this class, so a mismatch fails before
// any instance exists.
RuntimeVersion.validateProtobufGencodeVersion(
RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 1, "", "Presence");
DEFAULT_INSTANCE = new com.evtefen.im.v2.Presence();
}
public static com.evtefen.im.v2.Presence getDefaultInstance() {
return DEFAULT_INSTANCE;
}
private static final Parser<Presence>
PARSER = new AbstractParser<Presence>() {
@Override
public Presence parsePartialFrom(
CodedInputStream input,
ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
// Each parse gets its own builder, so one PARSER can be used by many threads at once.
Builder builder = newBuilder();
try {
builder.mergeFrom(input, extensionRegistry);
} catch (InvalidProtocolBufferException e) {
// The fields read before the failure ride along on the exception for callers that want them.
throw e.setUnfinishedMessage(builder.buildPartial());
} catch (UninitializedMessageException e) {
throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
} catch (IOException e) {
throw new InvalidProtocolBufferException(e)
.setUnfinishedMessage(builder.buildPartial());
}
// buildPartial skips the initialization check; for this type that check would always pass anyway.
return builder.buildPartial();
}
};
public static Parser<Presence> parser() {
return PARSER;
}
@Override
public Parser<Presence> getParserForType() {
return PARSER;
}
@Override
public com.evtefen.im.v2.Presence getDefaultInstanceForType() {
return DEFAULT_INSTANCE;
}
}
