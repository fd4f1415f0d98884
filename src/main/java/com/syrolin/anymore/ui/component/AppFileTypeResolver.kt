/*
 * Classifies a file into an AppFileType: the folder flag is checked first, then a non-blank MIME
 * type, and only a null or blank MIME lets the name's extension decide.
 */
package com.syrolin.anymore.ui.component

/**
 * 文件类型
 */
fun resolveAppFileType(
    fileName: String,
    mimeType: String? = null,
    isFolder: Boolean = false,
): AppFileType {
    if (isFolder) return AppFileType.Folder
    // Null becomes empty, so a missing and a blank MIME both fall through to the extension check.
    val mime = mimeType?.lowercase().orEmpty()
    // Any other non-blank MIME ends here; for example, movie.mp4 sent as application/octet-stream
    // yields Document without reading the extension.
    if (mime.isNotBlank()) {
        return when {
            mime.startsWith("image/") -> AppFileType.Image
            mime.startsWith("video/") -> AppFileType.Video
            mime.startsWith("audio/") -> AppFileType.Audio
            mime == "application/pdf" -> AppFileType.Pdf
            // These are substring matches, so application/x-7z-compressed contains 7z and becomes
            // Archive.
            mime.contains("zip") || mime.contains("rar") || mime.contains("7z") ->
                AppFileType.Archive

            else -> AppFileType.Document
        }
    }
    // Takes the text after the last dot, so Photo.Backup.JPG gives jpg and a name with no dot
    // gives an empty string, which ends as Unknown.
    val ext = fileName.substringAfterLast('.', "").lowercase()
    return when {
        ext in imageExtensions -> AppFileType.Image
        ext in videoExtensions -> AppFileType.Video
        ext in audioExtensions -> AppFileType.Audio
        ext == "pdf" -> AppFileType.Pdf
        ext in setOf("zip", "rar", "7z", "tar", "gz") -> AppFileType.Archive
        // pdf and the archive extensions also appear in documentExtensions, but the earlier
        // branches match them first, so branch order decides the result.
        ext in documentExtensions -> AppFileType.Document
        ext.isEmpty() -> AppFileType.Unknown
        else -> AppFileType.Unknown
    }
}

private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
private val videoExtensions = setOf("mp4", "mkv", "mov", "avi", "wmv", "flv")
private val audioExtensions = setOf("mp3", "wav", "flac", "aac", "ogg")
private val documentExtensions = setOf(
    "txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
    "zip", "rar", "7z", "tar", "gz",
)
