/*
 * Results of one archive inspection: not an archive, an archive with or without encryption, or
 * undetermined with a reason.
 */
package com.syrolin.lib.file.store.archive

sealed interface ArchiveInspectResult {
    data object NotArchive : ArchiveInspectResult

    data class Clean(val format: ArchiveFormat) : ArchiveInspectResult

    data class Encrypted(val format: ArchiveFormat) : ArchiveInspectResult

    /**
     * Format is nullable because an inspection can fail before any format is known.
     */
    data class Undetermined(val format: ArchiveFormat?, val reason: String) : ArchiveInspectResult
}
