package com.syrolin.lib.utils

/** UUID generator shared across platforms. */
interface UuidProtocol {
    /** Returns a random UUID v4 string. */
    fun randomUuidV4(): String
}
