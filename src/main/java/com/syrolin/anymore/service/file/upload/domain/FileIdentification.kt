/*
 * Identifies a file by size, quick fingerprint and hash, and compares its size to a limit.
 */
package com.syrolin.anymore.service.file.upload.domain

data class FileIdentification(
    val size: Long,
    val quickFingerprint: String,
    val hash: String
) {
    /**
     * The comparison is strict, so a size of 100 against a limit of 100 returns false.
     */
    fun sizeIsExceeds(limit: Long): Boolean = size > limit
}
