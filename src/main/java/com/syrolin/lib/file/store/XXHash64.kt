package com.syrolin.lib.file.store

/**
 * Streaming xxHash64 (seed 0): feed bytes with [update], read the hash with [digest].
 */
class XXHash64 {
    private val v = longArrayOf(SEED + P1 + P2, SEED + P2, SEED, SEED - P1)
    private val buffer = ByteArray(32)
    private var buffered = 0
    private var total = 0L

    fun update(bytes: ByteArray, offset: Int, length: Int) {
        var i = offset
        val end = offset + length
        total += length
        while (i < end) {
            val n = minOf(32 - buffered, end - i)
            bytes.copyInto(buffer, buffered, i, i + n)
            buffered += n
            i += n
            if (buffered == 32) {
                for (lane in 0 until 4) v[lane] = round(v[lane], readLong(buffer, lane * 8))
                buffered = 0
            }
        }
    }

    fun digest(): ULong {
        var h = if (total >= 32) {
            var acc = v[0].rotateLeft(1) + v[1].rotateLeft(7) + v[2].rotateLeft(12) + v[3].rotateLeft(18)
            for (lane in v) acc = (acc xor round(0, lane)) * P1 + P4
            acc
        } else {
            SEED + P5
        }
        h += total
        var i = 0
        while (i + 8 <= buffered) {
            h = (h xor round(0, readLong(buffer, i))).rotateLeft(27) * P1 + P4
            i += 8
        }
        if (i + 4 <= buffered) {
            h = (h xor ((readInt(buffer, i).toLong() and 0xffffffffL) * P1)).rotateLeft(23) * P2 + P3
            i += 4
        }
        while (i < buffered) {
            h = (h xor ((buffer[i].toLong() and 0xff) * P5)).rotateLeft(11) * P1
            i++
        }
        h = (h xor (h ushr 33)) * P2
        h = (h xor (h ushr 29)) * P3
        return (h xor (h ushr 32)).toULong()
    }

    private fun round(acc: Long, input: Long): Long = (acc + input * P2).rotateLeft(31) * P1

    private fun readLong(b: ByteArray, at: Int): Long =
        (0 until 8).fold(0L) { acc, k -> acc or ((b[at + k].toLong() and 0xff) shl (8 * k)) }

    private fun readInt(b: ByteArray, at: Int): Int =
        (0 until 4).fold(0) { acc, k -> acc or ((b[at + k].toInt() and 0xff) shl (8 * k)) }

    private companion object {
        const val SEED = 0L
        const val P1 = -7046029288634856825L
        const val P2 = -4417276706812531889L
        const val P3 = 1609587929392839161L
        const val P4 = -8796714831421723037L
        const val P5 = 2870177450012600261L
    }
}
