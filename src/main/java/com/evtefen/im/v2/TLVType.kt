/*
 * Assigns each named kind a fixed one-byte code; codes sharing a high nibble sit together (0x0_,
 * 0x1_, 0x2_, 0x3_, 0xF_).
 */
package com.evtefen.im.v2

enum class TLVType(val code: UByte) {
    TRACE_ID(0x01u),
    DEVICE_ID(0x02u),
    ENV(0x03u),
    CLIENT_VER(0x04u),
    LOCALE(0x05u),
    PRIORITY(0x06u),

    CLIENT_IP(0x10u),
    GATEWAY_HINT(0x11u),

    RISK_TOKEN(0x20u),
    DEVICE_FP(0x21u),
    CAPTCHA_TICKET(0x22u),

    CONV_HINT(0x30u),

    DEBUG_TAG(0xF0u),
    INJECT_FAIL(0xF1u)
}
