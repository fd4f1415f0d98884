/*
 * Produces device-identity strings in the version-4 UUID layout, either reproducibly from a
 * hardware id seed or from random hex digits. It also supplies the pattern LightDatabase checks
 * stored ids against and the clock used for stored timestamps. Both generators make 32 hex digits
 * and hand them to formatUuidV4, which forces the version and variant digits and inserts hyphens,
 * so every result matches UUID_V4.
 */
@file:JvmName("LightDatabaseKt")

package com.syrolin.anymore.lib.database

import kotlin.random.Random
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

private const val NAMESPACE_DEVICE_IDENTITY = "device_identity"
private const val UUID_VARIANT_NIBBLES = "89ab"
private const val UUID_HEX_CHARS = "0123456789abcdef"

internal val UUID_V4 = Regex(
    "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-4[0-9a-fA-F]{3}-[89abAB][0-9a-fA-F]{3}-[0-9a-fA-F]{12}$",
)

/**
 * The result depends only on the seed and the fixed namespace, so the same hardware id yields the
 * same identity on every call.
 */
internal fun uuidV4FromHardware(seed: String): String =
    formatUuidV4(expandSeedToHex32(seed, NAMESPACE_DEVICE_IDENTITY))

internal fun randomUuidV4(): String =
    formatUuidV4(buildString(32) { repeat(32) { append(UUID_HEX_CHARS.random(Random.Default)) } })

/**
 * Folds every character of seed|namespace into four Int words using wrapping arithmetic, then
 * prints each word as 8 hex digits, for 32 in total.
 */
private fun expandSeedToHex32(seed: String, namespace: String): String {
    val input = "$seed|$namespace"
    var s0 = 0x811c9dc5u.toInt()
    var s1 = 0x01000193
    var s2 = namespace.hashCode()
    var s3 = seed.hashCode()
    for (ch in input) {
        val c = ch.code
        s0 = (s0 xor c) * 0x01000193
        s1 = (s1 xor (c shl (s1 and 15))) * 0x85ebca6bu.toInt() + s0
        s2 = s2 xor s1
        s3 = s3 * 31 + c
    }
    val mixed = listOf(s0, s1, s2, s3 xor s0 xor s1 xor s2)
    return buildString(32) {
        for (word in mixed) {
            // Masking to unsigned keeps negative words hex-only: -1 prints ffffffff, and 255 is
            // padded to 000000ff.
            append((word.toLong() and 0xffff_ffffL).toString(16).padStart(8, '0'))
        }
    }.take(32)
}

/**
 * Position 12 becomes 4. Position 16 becomes 8, 9, a or b, picked by the low two bits of the digit
 * there: e (14) and 3 = 2 gives a, and a non-hex digit gives 8.
 */
private fun formatUuidV4(material: String): String {
    val h = material.lowercase().take(32).padEnd(32, '0')
    val versioned = buildString(32) {
        append(h.substring(0, 12))
        append('4')
        append(h.substring(13, 16))
        append(UUID_VARIANT_NIBBLES[h[16].digitToIntOrNull(16)?.and(3) ?: 0])
        append(h.substring(17))
    }
    return buildString(36) {
        append(versioned.substring(0, 8))
        append('-')
        append(versioned.substring(8, 12))
        append('-')
        append(versioned.substring(12, 16))
        append('-')
        append(versioned.substring(16, 20))
        append('-')
        append(versioned.substring(20, 32))
    }
}

@OptIn(ExperimentalTime::class)
internal fun currentTimeMillis(): Long = Clock.System.now().toEpochMilliseconds()
