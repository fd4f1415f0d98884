/*
 * Prepares chat image attachments with pure functions and no shared state. It identifies the
 * format from the leading bytes, decides whether a file can keep its extension, and builds the
 * output name. It reads the JPEG EXIF orientation to get upright dimensions, and steps the quality
 * and scale for repeated JPEG re-encodes. passthroughExt and outputImageName both resolve names
 * through imageBaseName and imageFileExt, so path separators and letter case are treated the same
 * way.
 */
package com.syrolin.anymore.feature.im.ui.thread

import kotlin.math.roundToInt

const val IM_IMAGE_MAX_BYTES = 2 * 1024 * 1024
const val IM_IMAGE_MAX_EDGE = 4096
const val IM_IMAGE_READ_CAP_BYTES = 20 * 1024 * 1024

/** Detects the image format from its magic bytes; anything unrecognised is [ImImageKind.Other]. */
fun detectImImageKind(bytes: ByteArray): ImImageKind {
    if (bytes.size >= 3 &&
        bytes[0] == 0xFF.toByte() &&
        bytes[1] == 0xD8.toByte() &&
        bytes[2] == 0xFF.toByte()
    ) {
        return ImImageKind.Jpeg
    }
    if (bytes.size >= 8 &&
        bytes[0] == 0x89.toByte() &&
        bytes[1] == 0x50.toByte() &&
        bytes[2] == 0x4E.toByte() &&
        bytes[3] == 0x47.toByte()
    ) {
        return ImImageKind.Png
    }
    if (bytes.size >= 6) {
        // Arbitrary bytes can decode to replacement characters, which just makes the comparison
        // fail.
        val head = bytes.decodeToString(0, 6)
        if (head == "GIF87a" || head == "GIF89a") return ImImageKind.Gif
    }
    if (bytes.size >= 12) {
        val riff = bytes.decodeToString(0, 4)
        val webp = bytes.decodeToString(8, 12)
        if (riff == "RIFF" && webp == "WEBP") return ImImageKind.Webp
    }
    return ImImageKind.Other
}

/** Extension to keep when the bytes can pass through unchanged, or null if the kind is Other or the file name's extension doesn't match the kind. */
fun passthroughExt(kind: ImImageKind, fileName: String): String? {
    val byKind = when (kind) {
        ImImageKind.Jpeg -> "jpg"
        ImImageKind.Png -> "png"
        ImImageKind.Gif -> "gif"
        ImImageKind.Webp -> "webp"
        ImImageKind.Other -> return null
    }
    val ext = imageFileExt(fileName)
    // A name with no extension, or a blank name that becomes "image", takes the kind's own
    // extension.
    if (ext.isEmpty()) return byKind
    // Keep the file's own spelling (.jpeg stays .jpeg) — never label one format with another's extension.
    return when {
        byKind == "jpg" && (ext == "jpg" || ext == "jpeg") -> ext
        ext == byKind -> ext
        else -> null
    }
}

/**
 * Keeps the base name when its extension already matches, treating jpg and jpeg as equal:
 * ("dir/IMG.JPEG", "jpg") gives "IMG.JPEG". Otherwise it replaces the extension: ("a.png", "jpg")
 * gives "a.jpg".
 */
fun outputImageName(fileName: String, ext: String): String {
    val base = imageBaseName(fileName)
    val origExt = imageFileExt(base)
    if (origExt == ext || (ext == "jpg" && origExt == "jpeg") || (ext == "jpeg" && origExt == "jpg")) {
        return base.take(180)
    }
    // The default argument keeps a dotless name whole, and ".png" leaves an empty stem that
    // becomes "image".
    val stem = base.substringBeforeLast('.', base).take(80).ifEmpty { "image" }
    return "$stem.$ext"
}

/**
 * Logical (upright) size after applying an EXIF orientation: orientations 5–8 rotate 90°,
 * swapping width/height.
 */
fun orientedImageSize(width: Int, height: Int, orientation: Int): Pair<Int, Int> {
    // Any non-positive dimension yields 0 to 0, whatever the orientation.
    if (width <= 0 || height <= 0) return 0 to 0
    return if (orientation in 5..8) height to width else width to height
}

/** EXIF orientation tag from raw JPEG bytes; defaults to 1 (normal). */
fun jpegExifOrientation(data: ByteArray): Int {
    if (data.size < 12 || data[0] != 0xFF.toByte() || data[1] != 0xD8.toByte()) {
        return 1
    }
    var i = 2
    // Each pass expects a 0xFF marker prefix at i; anything else ends the scan with the default.
    while (i + 4 < data.size) {
        if ((data[i].toInt() and 0xFF) != 0xFF) return 1
        var marker = data[i + 1].toInt() and 0xFF
        // Skip fill bytes (0xFF padding) before the marker code
        while (marker == 0xFF && i + 2 < data.size) {
            i++
            marker = data[i + 1].toInt() and 0xFF
        }
        // These markers have no length field, so the scan advances past only the two marker bytes.
        if (marker == 0xD8 || marker == 0x01) {
            i += 2
            continue
        }
        // These markers end the search, and no APP1 found before them means orientation 1.
        if (marker == 0xD9 || marker == 0xDA) break
        if (i + 4 > data.size) return 1
        // The big-endian length counts its own two bytes but not the marker, so a length of 16 at
        // i = 2 puts the next marker at 20.
        val segmentLen = ((data[i + 2].toInt() and 0xFF) shl 8) or (data[i + 3].toInt() and 0xFF)
        if (segmentLen < 2 || i + 2 + segmentLen > data.size) return 1
        if (marker == 0xE1) {
            // The payload begins after the marker and length bytes, so it is two bytes shorter
            // than segmentLen.
            return exifOrientationInApp1(data, segmentDataStart = i + 4, segmentDataLen = segmentLen - 2)
        }
        i += segmentLen + 2
    }
    return 1
}

/**
 * Checks the Exif header and the TIFF byte order, then scans the 12-byte IFD0 entries for tag
 * 0x0112. Every malformed case returns 1.
 */
private fun exifOrientationInApp1(data: ByteArray, segmentDataStart: Int, segmentDataLen: Int): Int {
    if (segmentDataLen < 14 || segmentDataStart + segmentDataLen > data.size) {
        return 1
    }
    if (data[segmentDataStart] != 'E'.code.toByte() ||
        data[segmentDataStart + 1] != 'x'.code.toByte() ||
        data[segmentDataStart + 2] != 'i'.code.toByte() ||
        data[segmentDataStart + 3] != 'f'.code.toByte() ||
        data[segmentDataStart + 4] != 0.toByte() ||
        data[segmentDataStart + 5] != 0.toByte()
    ) {
        return 1
    }
    val tiff = segmentDataStart + 6
    if (tiff + 8 > data.size) return 1
    val little = when {
        data[tiff] == 'I'.code.toByte() && data[tiff + 1] == 'I'.code.toByte() -> true
        data[tiff] == 'M'.code.toByte() && data[tiff + 1] == 'M'.code.toByte() -> false
        else -> return 1
    }
    // Offsets are relative to the TIFF header; an out-of-range read returns 0, which the later
    // checks reject.
    fun u16(off: Int): Int {
        val o = tiff + off
        if (o + 1 >= data.size) return 0
        return if (little) {
            (data[o].toInt() and 0xFF) or ((data[o + 1].toInt() and 0xFF) shl 8)
        } else {
            ((data[o].toInt() and 0xFF) shl 8) or (data[o + 1].toInt() and 0xFF)
        }
    }
    fun u32(off: Int): Long {
        val o = tiff + off
        if (o + 3 >= data.size) return 0L
        val bytes = IntArray(4) { idx -> data[o + idx].toInt() and 0xFF }
        val raw = if (little) {
            bytes[0] or (bytes[1] shl 8) or (bytes[2] shl 16) or (bytes[3] shl 24)
        } else {
            (bytes[0] shl 24) or (bytes[1] shl 16) or (bytes[2] shl 8) or bytes[3]
        }
        // Shifting by 24 can set the Int sign bit, so the mask restores the unsigned value.
        return raw.toLong() and 0xFFFFFFFFL
    }
    if (u16(2) != 42) return 1
    // An offset above Int.MAX_VALUE wraps negative here and fails the ifd0 < 8 check.
    val ifd0 = u32(4).toInt()
    if (ifd0 < 8 || ifd0 > data.size - tiff - 2) return 1
    val entryCount = u16(ifd0)
    for (idx in 0 until entryCount) {
        val entryOff = ifd0 + 2 + idx * 12
        if (tiff + entryOff + 12 > data.size) return 1
        if (u16(entryOff) != 0x0112) continue
        val type = u16(entryOff + 2)
        // Type 3 is read as 16 bits from the value field; any other type is read as 32 bits.
        val value = if (type == 3) {
            u16(entryOff + 8)
        } else {
            u32(entryOff + 8).toInt()
        }
        return if (value in 1..8) value else 1
    }
    return 1
}

/**
 * Starting at quality 0.9 and scale 1.0, calls give quality 0.82, 0.74, 0.66 and 0.58. After that,
 * quality stays fixed and scale shrinks to 0.72, then 0.5184.
 */
fun nextJpegAttempt(quality: Double, scale: Double): Pair<Double, Double> {
    if (quality <= 0.6) {
        return quality to (scale * 0.72)
    }
    return ((quality - 0.08)).roundHundredth() to scale
}

/**
 * Rounding stops repeated subtraction from drifting to values like 0.8200000001.
 */
private fun Double.roundHundredth(): Double = (this * 100.0).roundToInt() / 100.0

private fun imageFileExt(name: String): String {
    val base = imageBaseName(name)
    val i = base.lastIndexOf('.')
    return if (i >= 0) base.substring(i + 1).lowercase() else ""
}

private fun imageBaseName(name: String): String {
    // Strips both slash and backslash directories, so Windows and Unix paths reduce to the same
    // name.
    val trimmed = name.trim().substringAfterLast('/').substringAfterLast('\\')
    return trimmed.ifEmpty { "image" }
}
