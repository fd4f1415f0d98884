/*
 * Name and positive compressed size of the single file entry, as listed by ZipFile, used to
 * extract and patch it.
 */
package com.syrolin.lib.utils

internal data class ZipEntryInfo(
    val name: String,
    val compressedSize: Long,
)
