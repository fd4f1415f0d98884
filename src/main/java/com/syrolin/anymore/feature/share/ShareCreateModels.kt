/*
 * Converts the form state into the three create-share requests (single file, folder, batch) and
 * maps each result back into one shared UI model. Every request turns a blank title or description
 * into null and uses the fallback title when the entered one is blank. The limits go through the
 * form's clamped int readers. Folder requests carry no preview flag.
 */
package com.syrolin.anymore.feature.share

import com.syrolin.anymore.service.share.domain.BatchCreateShareInput
import com.syrolin.anymore.service.share.domain.BatchCreateShareResult
import com.syrolin.anymore.service.share.domain.CreateFolderShareInput
import com.syrolin.anymore.service.share.domain.CreateFolderShareResult
import com.syrolin.anymore.service.share.domain.CreateShareInput
import com.syrolin.anymore.service.share.domain.CreateShareResult

/**
 * The first target is treated as primary, and an empty list yields null.
 */
internal fun List<ShareCreateFileTarget>.primaryTarget(): ShareCreateFileTarget? = firstOrNull()

// Splits a path into its parent directory (always ending in "/") and the given file name.
internal fun sharePathParts(fullPath: String, fileName: String): Pair<String, String> {
    // Trims and forces a leading slash, so "docs/a.txt" becomes "/docs/a.txt".
    val normalized = fullPath.trim().let { if (it.startsWith("/")) it else "/$it" }
    val parent = normalized.substringBeforeLast('/', "/")
    val dir = when {
        // Traced: "/a.txt" gives parent "" and so "/", while "/docs/a.txt" gives "/docs" and so
        // "/docs/".
        parent.isEmpty() || parent == normalized -> "/"
        parent.endsWith("/") -> parent
        else -> "$parent/"
    }
    // The file name is returned as passed, not taken from the path.
    return dir to fileName
}

internal fun ShareCreateFormState.toCreateFolderInput(folderId: Long, fallbackTitle: String): CreateFolderShareInput =
    CreateFolderShareInput(
        folderId = folderId,
        expiresDays = expiresDays,
        title = title.takeIf { it.isNotBlank() } ?: fallbackTitle.takeIf { it.isNotBlank() },
        description = description.takeIf { it.isNotBlank() },
        maxVisits = maxVisitsInt(),
        maxDownloads = maxDownloadsInt(),
        allowDownload = allowDownload,
        requireLogin = requireLogin,
    )

internal fun ShareCreateFormState.toCreateInput(fileId: Long, fallbackTitle: String): CreateShareInput =
    CreateShareInput(
        fileId = fileId,
        expiresDays = expiresDays,
        title = title.takeIf { it.isNotBlank() } ?: fallbackTitle.takeIf { it.isNotBlank() },
        description = description.takeIf { it.isNotBlank() },
        maxVisits = maxVisitsInt(),
        maxDownloads = maxDownloadsInt(),
        allowDownload = allowDownload,
        allowPreview = allowPreview,
        requireLogin = requireLogin,
    )

internal fun ShareCreateFormState.toBatchInput(
    fileIds: List<Long>,
    primaryId: Long,
    fallbackTitle: String,
): BatchCreateShareInput =
    BatchCreateShareInput(
        fileIds = fileIds,
        primaryId = primaryId,
        expiresDays = expiresDays,
        title = title.takeIf { it.isNotBlank() } ?: fallbackTitle.takeIf { it.isNotBlank() },
        description = description.takeIf { it.isNotBlank() },
        maxVisits = maxVisitsInt(),
        maxDownloads = maxDownloadsInt(),
        allowDownload = allowDownload,
        allowPreview = allowPreview,
        requireLogin = requireLogin,
    )

internal fun CreateShareResult.toResultUi(): ShareCreateResultUi =
    ShareCreateResultUi(
        shortUrl = shortUrl,
        sharePassword = sharePassword,
        pickupPhrase = pickupPhrase,
        expiresAt = expiresAt,
    )

/**
 * Only folder results fill fileCount, and attachedFiles keeps its default of 0.
 */
internal fun CreateFolderShareResult.toResultUi(): ShareCreateResultUi =
    ShareCreateResultUi(
        shortUrl = shortUrl,
        sharePassword = sharePassword,
        pickupPhrase = pickupPhrase,
        expiresAt = expiresAt,
        fileCount = fileCount,
    )

/**
 * Only batch results fill attachedFiles, and fileCount keeps its default of 0.
 */
internal fun BatchCreateShareResult.toResultUi(): ShareCreateResultUi =
    ShareCreateResultUi(
        shortUrl = shortUrl,
        sharePassword = sharePassword,
        pickupPhrase = pickupPhrase,
        expiresAt = expiresAt,
        attachedFiles = attachedFiles,
    )
