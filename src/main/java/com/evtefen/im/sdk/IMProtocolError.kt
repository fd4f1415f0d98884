package com.evtefen.im.sdk

/** A server-declared rejection arriving as an ERROR frame. */
public class IMProtocolError(e: com.evtefen.im.v2.Error) :
    RuntimeException("imclient: ERROR(${e.code}): ${e.reason.ifEmpty { "(no reason)" }}") {
    public val code: UInt = e.code.toUInt()
    public val reason: String = e.reason
    /**
     * Empty, never null, when the extension map has no display_message entry or the entry holds
     * only whitespace.
     */
    public val displayMessage: String = e.extMap["display_message"]?.trim().orEmpty()
    /** Whether the server marked the request as retryable (see [retryAfterMs]). */
    public val retryable: Boolean = e.retryable
    public val refFrameSeq: ULong = e.refFrameSeq.toULong()
    public val refClientMsgId: String = e.refClientMsgId
    public val retryAfterMs: ULong = e.retryAfterMs.toULong()
}
