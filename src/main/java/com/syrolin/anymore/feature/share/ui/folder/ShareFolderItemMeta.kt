/*
 * Builds the short meta text for share folder headers and list rows, joining size, date and count
 * pieces with a middle dot and dropping pieces that are zero or absent.
 */
package com.syrolin.anymore.feature.share.ui.folder

import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.anymore.service.share.domain.ShareFolderSummary
import com.syrolin.lib.utils.Utils

fun formatRootFolderHeaderMeta(
    summary: ShareFolderSummary,
    itemCountText: String?,
): String {
    val parts =
        buildList {
            if (summary.totalSize > 0) add(summary.totalSize.toReadableSize())
            if (summary.updatedAt > 0) {
                add(Utils.time.formatDateFromTimestampSeconds(summary.updatedAt))
            }
            itemCountText?.let(::add)
        }
    return parts.joinToString(" · ")
}

/**
 * Folders show only the date, or an empty string when updatedAt is not positive, while files
 * always lead with their size.
 */
fun ShareFolderItem.listMetaLine(): String =
    if (isFolder) {
        if (updatedAt > 0) {
            Utils.time.formatDateFromTimestampSeconds(updatedAt)
        } else {
            ""
        }
    } else {
        val sizeLabel = fileSize.toReadableSize()
        if (updatedAt > 0) {
            "$sizeLabel · ${Utils.time.formatDateFromTimestampSeconds(updatedAt)}"
        } else {
            sizeLabel
        }
    }

/**
 * Divides by 1024 until the value is below 1024 or reaches TB; for example 1536 gives 1.5 KB,
 * 150000 gives 146 KB, 1048576 gives 1.0 MB, and zero or negative gives 0 B.
 */
fun Long.toReadableSize(): String {
    if (this <= 0L) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var i = 0
    var size = toDouble()
    while (size >= 1024 && i < units.lastIndex) {
        size /= 1024.0
        i++
    }
    // Whole numbers for bytes and values >= 100, otherwise one truncated decimal
    val value: Number =
        if (size >= 100 || i == 0) {
            size.toInt()
        } else {
            ((size * 10).toInt()) / 10.0
        }
    return "$value ${units[i]}"
}
