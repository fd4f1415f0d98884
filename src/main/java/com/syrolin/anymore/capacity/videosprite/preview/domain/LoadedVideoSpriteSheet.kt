/*
 * Pairs one decrypted sheet's WebP bytes with its frame count, overriding equals and hashCode
 * together because data-class defaults would compare the byte array by reference.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

data class LoadedVideoSpriteSheet(
    val webpBytes: ByteArray,
    val count: Int,
) {
    // Compares image bytes by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so null and objects of other classes are both
        // rejected.
        if (javaClass != other?.javaClass) return false
        other as LoadedVideoSpriteSheet
        return count == other.count && webpBytes.contentEquals(other.webpBytes)
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal sheets always produce equal hashes.
        return webpBytes.contentHashCode() * 31 + count
    }
}
