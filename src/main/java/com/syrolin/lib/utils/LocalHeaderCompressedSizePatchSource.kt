/*
 * Wraps a SeekableSource and, in each read result, overwrites the four bytes at patchOffset with
 * patchedCompressedSize in little-endian order. The underlying file is never written, and size and
 * close pass straight through to the delegate. A read that only partly overlaps the field gets
 * just its overlapping bytes replaced.
 */
package com.syrolin.lib.utils

import no.synth.kmpzip.io.SeekableSource

/**
 * Presents a read-only ZIP stream whose local-header compressed-size field matches the
 * central-directory entry size, while keeping the central directory untouched.
 */
internal class LocalHeaderCompressedSizePatchSource(
    private val delegate: SeekableSource,
    private val patchOffset: Long,
    private val patchedCompressedSize: Long,
) : SeekableSource {
    override val size: Long
        get() = delegate.size

    override fun read(position: Long, into: ByteArray, offset: Int, length: Int): Int {
        val bytesRead = delegate.read(position, into, offset, length)
        // End-of-data and empty reads are returned unchanged, because there are no bytes to patch.
        if (bytesRead <= 0) {
            return bytesRead
        }

        val readStart = position
        val readEnd = position + bytesRead
        val patchEnd = patchOffset + 4

        // When the read does not touch bytes patchOffset to patchEnd-1, it passes through
        // unchanged.
        if (patchEnd <= readStart || patchOffset >= readEnd) {
            return bytesRead
        }

        val patchPierce = leUIntBytes(patchedCompressedSize)

        for (index in 0 until 4) {
            val absolute = patchOffset + index
            // With patchOffset 18, a read starting at 20 overwrites into[offset] and
            // into[offset+1] with value bytes 2 and 3.
            if (absolute in readStart until readEnd) {
                val targetIndex = offset + (absolute - readStart).toInt()
                into[targetIndex] = patchPierce[index]
            }
        }

        return bytesRead
    }

    override fun close() {
        delegate.close()
    }
}
