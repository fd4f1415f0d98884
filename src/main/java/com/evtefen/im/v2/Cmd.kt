package com.evtefen.im.v2

/**
 * Frame command, two bytes of the header. A reply carries the command of its request with the
 * IS_ACK flag and the same frameSeq; LOGIN alone is answered by LOGIN_ACK.
 */
enum class Cmd(val code: UShort) {
    LOGIN(0x0001u),
    LOGIN_ACK(0x0002u),
    HEARTBEAT(0x0003u),
    TOKEN_REFRESH(0x0004u),
    KICKOUT(0x0005u),
    DISCONNECT(0x0006u),
    ERROR(0x0007u),
    ACK_SYNC(0x0008u),

    MSG_SEND(0x0101u),
    MSG_NOTIFY(0x0102u),
    MSG_DELIVERED(0x0103u),
    MSG_READ(0x0104u),
    READ_SYNC(0x0105u),
    MSG_RECALL(0x0106u),

    PULL_OFFLINE(0x0201u),
    OFFLINE_MSG(0x0202u),
    RESUME(0x0203u),
    RESUME_DONE(0x0204u),

    PRESENCE(0x0301u),
    PRESENCE_SUB(0x0302u),
    PRESENCE_UNSUB(0x0303u),

    SYS_NOTICE(0x0401u),
    BIZ_PUSH(0x0501u),
    BIZ_RESULT(0x0502u);

    companion object {
        private val byCode: Map<UShort, Cmd> = entries.associateBy { it.code }
        fun of(code: UShort): Cmd? = byCode[code]
    }
}
