/*
 * Result of planning an upload: folder paths, files to send, and counts of skipped oversized or
 * unreadable inputs.
 */
package com.syrolin.anymore.feature.file.store.domain

data class LocalUploadPlan(
    val folders: List<String> = emptyList(),
    val files: List<Item> = emptyList(),
    val oversizedCount: Int = 0,
    val unreadableCount: Int = 0,
) {
    data class Item(
        val localPath: String,
        val name: String,
        val relativeDirectory: String,
    )
}
