/*
 * Holds one type byte with its value bytes; equality and hashing compare the array's contents, not
 * its identity.
 */
package com.evtefen.im.v2

data class TLV(val type: UByte, val value: ByteArray) {
    override fun equals(other: Any?): Boolean {
        return other is TLV && this.type == other.type && this.value.contentEquals(other.value)
    }

    override fun hashCode(): Int = type.hashCode() * 31 + this.value.contentHashCode()
}
