/*
 * Turns absolute local paths into a LocalUploadPlan on the IO dispatcher, because it touches the
 * file system. Each path is kept as a file item or counted as skipped. Folders and relative
 * directories are always left empty here.
 */
package com.syrolin.anymore.feature.file.store.domain

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

actual suspend fun buildLocalUploadPlan(
    absolutePaths: List<String>,
    maxFileSize: Long,
): LocalUploadPlan = withContext(Dispatchers.IO) {
    val files = mutableListOf<LocalUploadPlan.Item>()
    var oversized = 0
    var unreadable = 0

    absolutePaths.forEach { path ->
        val trimmed = path.trim()
        // Blank paths, directories and missing files are dropped without being counted.
        if (trimmed.isEmpty()) return@forEach
        val file = File(trimmed)
        if (!file.isFile) return@forEach
        val name = file.name
        if (name.isEmpty()) {
            unreadable++
            return@forEach
        }
        // A length() call that throws counts as unreadable. A size equal to maxFileSize is still
        // accepted, because only strictly larger sizes count as oversized.
        val size = runCatching { file.length() }.getOrNull()
        when {
            size == null -> unreadable++
            size > maxFileSize -> oversized++
            else -> files.add(
                LocalUploadPlan.Item(
                    localPath = file.absolutePath,
                    name = name,
                    relativeDirectory = "",
                ),
            )
        }
    }

    LocalUploadPlan(
        folders = emptyList(),
        files = files,
        oversizedCount = oversized,
        unreadableCount = unreadable,
    )
}
