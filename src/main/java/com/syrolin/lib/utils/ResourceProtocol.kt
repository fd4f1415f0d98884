package com.syrolin.lib.utils

/**
 * Reads file bytes from the application bundle / APK assets.
 */
interface ResourceProtocol {
    /**
     * The result is nullable, so every caller must handle null.
     */
    fun readFile(fileName: String): ByteArray?
}
