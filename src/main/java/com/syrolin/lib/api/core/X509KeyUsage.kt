/*
 * Maps the leaf key-usage purposes that the trust check accepts to their bit positions.
 */
package com.syrolin.lib.api.core

internal enum class X509KeyUsage(val index: Int) {
    DIGITAL_SIGNATURE(0),
    KEY_ENCIPHERMENT(2),
    KEY_AGREEMENT(4)
}
