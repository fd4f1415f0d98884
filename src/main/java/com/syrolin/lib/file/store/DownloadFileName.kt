/*
 * Reduces a display name to its last path segment with NUL characters removed, falling back to
 * download when nothing is left. It then picks the first variant that the caller's existence check
 * reports as free.
 */
package com.syrolin.lib.file.store

/** 去除路径部分与空字符。 */
internal fun sanitizeDownloadFileName(name: String): String {
    val trimmed = name.trim()
    if (trimmed.isEmpty()) return "download"
    val withoutPath = trimmed.substringAfterLast('/').substringAfterLast('\\')
    val withoutControl = buildString {
        for (character in withoutPath) {
            if (character.code != 0) append(character)
        }
    }
    return withoutControl.ifEmpty { "download" }
}

/**
 * 在 [directoryAbsolutePath] 下查找，文件名已被占用则追加 ` (n)` 后缀。
 */
internal fun buildUniqueDownloadFileNameInDirectory(
    directoryAbsolutePath: String,
    displayName: String,
    exists: (absolutePath: String) -> Boolean
): String {
    val base = sanitizeDownloadFileName(displayName)
    val separator = if (directoryAbsolutePath.endsWith('/')) "" else "/"
    return buildUniqueDownloadFileName(base) { fileName ->
        exists("$directoryAbsolutePath$separator$fileName")
    }
}

/**
 * 文件名已被占用则追加 ` (n)` 后缀。
 */
internal fun buildUniqueDownloadFileName(
    sanitizedName: String,
    exists: (fileName: String) -> Boolean
): String {
    val dotIndex = sanitizedName.lastIndexOf('.')
    val baseName: String
    val extension: String
    // Requiring dotIndex > 0 keeps a leading-dot name such as .bashrc whole, so it becomes .bashrc
    // (1) rather than (1).bashrc.
    if (dotIndex > 0) {
        baseName = sanitizedName.take(dotIndex)
        extension = sanitizedName.substring(dotIndex)
    } else {
        baseName = sanitizedName
        extension = ""
    }
    var candidate = sanitizedName
    var index = 1
    // Example: with report.pdf and report (1).pdf taken, the loop tries report (1).pdf and then
    // returns report (2).pdf; the check runs once per candidate.
    while (exists(candidate)) {
        candidate = "$baseName ($index)$extension"
        index++
    }
    return candidate
}
