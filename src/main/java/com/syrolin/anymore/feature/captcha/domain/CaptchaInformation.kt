/*
 * Holds one captcha challenge: its id, the question and optional click prompt text, an expiry in
 * seconds and the image bytes. Equality and hashing are overridden so that two instances carrying
 * identical image bytes count as equal.
 */
package com.syrolin.anymore.feature.captcha.domain

data class CaptchaInformation(
    val id: String,
    val questionZh: String,
    val clickMessageZh: String?,
    val expiryTimeSeconds: Long,
    val imgByteArray: ByteArray
) {
    // Compares the image bytes by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaInformation) return false
        if (id != other.id) return false
        if (questionZh != other.questionZh) return false
        if (clickMessageZh != other.clickMessageZh) return false
        if (expiryTimeSeconds != other.expiryTimeSeconds) return false
        if (!imgByteArray.contentEquals(other.imgByteArray)) return false
        return true
    }

    /**
     * Stays consistent with equals by hashing the array's content, so equal images give equal
     * hashes, and a null click message adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + questionZh.hashCode()
        result = 31 * result + (clickMessageZh?.hashCode() ?: 0)
        result = 31 * result + expiryTimeSeconds.hashCode()
        result = 31 * result + imgByteArray.contentHashCode()
        return result
    }
}
