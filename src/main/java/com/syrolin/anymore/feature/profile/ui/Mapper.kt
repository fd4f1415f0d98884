/*
 * Converts profile domain data into UI models and formats values for display: file sizes, counts,
 * dates, folder paths, names and file icon kinds. Each function stands alone and keeps no state.
 * The two date formatters share a private UTC calendar split, and gate error strings are parsed
 * into business codes.
 */
package com.syrolin.anymore.feature.profile.ui

import com.syrolin.anymore.feature.profile.ui.Contract.BreadcrumbUi
import com.syrolin.anymore.feature.profile.ui.Contract.ProfileFileUi
import com.syrolin.anymore.service.user.domain.ProfileBreadcrumb
import com.syrolin.anymore.service.user.domain.ProfileBusinessCode
import com.syrolin.anymore.service.user.domain.ProfileFile
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.lib.utils.Utils

internal val ProfileReportReasons =
    listOf(
        "spam",
        "abuse",
        "pornography",
        "violence",
        "illegal",
        "fraud",
        "impersonation",
        "privacy",
        "copyright",
        "hate",
        "minor_safety",
        "phishing",
        "fake_info",
        "inappropriate",
        "other",
    )

internal fun ProfileFile.toUi(): ProfileFileUi =
    ProfileFileUi(
        fileId = fileId,
        fileName = fileName,
        fileSize = fileSize,
        mimeType = mimeType,
        isFolder = isFolder,
        createdAt = createdAt,
        cover = cover?.let {
            // Passes the cover's CDN URL, decrypt secret, width and height by position, so the
            // argument order must match AppFileCover; a null cover stays null.
            AppFileCover(it.cdnUrl, it.decryptSecret, it.width, it.height)
        },
    )

internal fun ProfileBreadcrumb.toUi(): BreadcrumbUi =
    BreadcrumbUi(name = name, path = path)

/**
 * Only errors that start with "gate:" are parsed, and the rest of the string goes to fromApi
 * ("gate:X" gives "X"). A null error or one without the prefix gives null.
 */
internal fun parseProfileGateError(error: String?): ProfileBusinessCode? {
    if (error == null) return null
    if (!error.startsWith("gate:")) return null
    return ProfileBusinessCode.fromApi(error.removePrefix("gate:"))
}

/**
 * Appends the username to a fixed base address exactly as given, with no encoding.
 */
internal fun buildProfileUrl(username: String): String =
    "https://files.example/u/$username"

/** 把字节数格式化为人可读的容量字符串（B / KB / MB / GB / TB）。 */
internal fun formatFileSize(bytes: Long): String {
    // Zero or negative sizes are shown as "-".
    if (bytes <= 0L) return "-"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = bytes.toDouble()
    var unitIx = 0
    // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 1536 bytes
    // takes one step to 1.5, giving "1.5 KB". Anything larger than that stays in TB.
    while (value >= 1024.0 && unitIx < units.lastIndex) {
        value /= 1024.0
        unitIx += 1
    }
    // Plain bytes print as an exact integer. Larger units get one decimal place through
    // String.format, which uses the default locale.
    return if (unitIx == 0) "${bytes} ${units[0]}" else "%.1f %s".format(value, units[unitIx])
}

/**
 * 紧凑数字：>= 10000 用 "w" 单位（"1.2w"），其他直接打印。
 */
internal fun compactNumber(value: Int): String = when {
    // For example, 12345 becomes 1.2345 and prints as "1.2w". Values below 10000, negative ones
    // included, print unchanged.
    value >= 10_000 -> "%.1fw".format(value / 10_000.0)
    else -> value.toString()
}

/**
 * 把 Unix 秒时间戳格式化成 "MM-DD" 形式。
 * <= 0 → 返回空字符串（用于未知时间）。
 */
internal fun formatShortDate(timestamp: Long): String {
    // A non-positive timestamp means the time is unknown and gives an empty string; the next two
    // formatters follow the same rule.
    if (timestamp <= 0L) return ""
    return formatEpochDate(timestamp, includeYear = false)
}

/** Unix 秒时间戳 → "YYYY-MM-DD"。 */
internal fun formatCreatedDate(timestamp: Long): String {
    if (timestamp <= 0L) return ""
    return formatEpochDate(timestamp, includeYear = true)
}

/** Unix 秒时间戳 → 日志时间格式的前 16 个字符（精确到分钟）。 */
internal fun formatCreatedDateTime(timestamp: Long): String {
    if (timestamp <= 0L) return ""
    // Converts seconds to milliseconds and keeps the first 16 characters of the log-format string.
    return Utils.time.formatLogTimestampFromTimestampMillis(timestamp * 1000L).take(16)
}

/** 严格 UTC 日历拆分。 */
private fun formatEpochDate(
    timestamp: Long,
    includeYear: Boolean,
): String {
    // Uses whole days since the epoch and drops the leftover seconds, so the date is always the
    // UTC one.
    var days = timestamp / 86400L
    // days since 1970-01-01 → calendar date in UTC
    val daysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    var year = 1970
    // Subtracts whole years from 1970 onward until the remaining days fit within one year, using
    // the Gregorian leap rule.
    while (true) {
        val leap = (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)
        val daysInYear = if (leap) 366L else 365L
        if (days < daysInYear) break
        days -= daysInYear
        year += 1
    }
    var month = 1
    while (month <= 12) {
        val daysThisMonth = daysInMonth[month - 1]
        val daysThisMonthAdjusted =
            if (month == 2 && (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)) 29 else daysThisMonth
        if (days < daysThisMonthAdjusted) break
        days -= daysThisMonthAdjusted
        month += 1
    }
    // The remaining days are zero-based within the month. For example, 31 days gives "02-01": all
    // of January is used up, then 0 is less than 28, so day 1 of month 2.
    val day = days.toInt() + 1
    if (includeYear) {
        return "$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"
    }
    return "${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"
}

/**
 * 把子目录名拼接到父路径后，规避重复 '/'。
 *   childFolderPath("/", "projects") -> "/projects/"
 *   childFolderPath("/projects/", "design") -> "/projects/design/"
 *   childFolderPath("/a/", "b/c") -> "/a/b/c/"
 */
internal fun childFolderPath(
    parentPath: String,
    folderName: String,
): String {
    // The root becomes empty so the joined path does not start with "//"; any other parent has its
    // trailing slashes removed.
    val parent = if (parentPath == "/") "" else parentPath.trimEnd('/')
    val combined = "$parent/$folderName/"
    // Collapses every run of slashes, including those inside folderName, so the result always ends
    // with a single "/".
    val collapsed = combined.replace(Regex("/+"), "/")
    // Adds a leading "/" to a relative parent, so ("a", "b") gives "/a/b/".
    return if (collapsed.startsWith("/")) collapsed else "/$collapsed"
}

internal fun profileDisplayName(
    nickname: String,
    username: String,
): String = nickname.ifBlank { username }

/**
 * "U" appears only when the nickname is blank and the username is empty.
 */
internal fun profileInitials(
    nickname: String,
    username: String,
): String = profileDisplayName(nickname, username).firstOrNull()?.uppercaseChar()?.toString() ?: "U"

/** 根据 mimeType 推断文件图标种类。 */
internal fun ProfileFileUi.iconKind(): ProfileFileIconKind {
    if (isFolder) return ProfileFileIconKind.Folder
    // A null mime type becomes empty and matching ignores case; anything that does not match,
    // including an empty type, falls through to Document.
    val mt = mimeType?.lowercase().orEmpty()
    return when {
        mt.startsWith("image/") -> ProfileFileIconKind.Image
        mt.startsWith("video/") -> ProfileFileIconKind.Video
        mt.startsWith("audio/") -> ProfileFileIconKind.Audio
        mt == "application/pdf" -> ProfileFileIconKind.Pdf
        // These are substring checks, so a type such as "application/x-7z-compressed" counts as an
        // archive.
        mt.contains("zip") || mt.contains("rar") || mt.contains("7z") -> ProfileFileIconKind.Archive
        else -> ProfileFileIconKind.Document
    }
}
