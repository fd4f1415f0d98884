/*
 * Turns discovery domain objects into the UI models under Contract and adds helpers for file sizes
 * and owner names. A collection detail maps each of its items, and each item maps its owner. A
 * file view takes its eid from the caller instead of the source object.
 */
package com.syrolin.anymore.feature.discovery.ui

import com.syrolin.anymore.service.discovery.domain.DiscoveryCollection
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionDetail
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionItem
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileView
import com.syrolin.anymore.service.discovery.domain.DiscoveryListOwner

fun DiscoveryCollection.toUi() = Contract.CollectionUi(
    id = id, title = title, description = description, coverImage = coverImage, itemCount = itemCount,
)

fun DiscoveryCollectionDetail.toUi() = Contract.CollectionDetailUi(
    id = id, title = title, description = description, coverImage = coverImage,
    itemCount = itemCount, items = items.map { it.toUi() },
)

fun DiscoveryCollectionItem.toUi() = Contract.FileItemUi(
    fileId = fileId, eid = eid, fileName = fileName, fileSize = fileSize, mimeType = mimeType,
    note = note, createdAt = createdAt, owner = owner.toUi(),
    profileUrl = profileUrl, valid = valid,
    previewKind = when {
        // The preview kind comes only from the MIME prefix, so "image/png" gives "image" and
        // "application/pdf" gives "none".
        mimeType.startsWith("image/") -> "image"
        mimeType.startsWith("video/") -> "video"
        else -> "none"
    },
)

fun DiscoveryListOwner.toUi() = Contract.FileOwnerUi(username, nickname, avatar)

/**
 * A null mimeType becomes an empty string, and previewKind is copied from the source rather than
 * derived from the MIME type.
 */
fun DiscoveryFileView.toUi(eid: String) = Contract.FileViewUi(
    eid = eid, collectionId = collectionId, collectionTitle = collectionTitle,
    fileId = fileId, fileName = fileName, fileSize = fileSize, mimeType = mimeType ?: "",
    note = note, createdAt = createdAt, previewKind = previewKind, canPreview = canPreview,
    ownerUsername = ownerUsername, ownerNickname = ownerNickname, ownerAvatar = ownerAvatar,
    ownerProfileUrl = ownerProfileUrl,
    transferRequireFollow = transferRequireFollow, transferIFollow = transferIFollow,
)

fun formatFileSize(bytes: Long): String {
    if (bytes <= 0) return "-"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = bytes.toDouble(); var i = 0
    // Divides by 1024 until the value is below 1024 or reaches TB, so 1536 becomes "1.5 KB" and
    // 500 stays "500 B".
    while (value >= 1024 && i < units.lastIndex) { value /= 1024; i++ }
    return if (i == 0) "${bytes} ${units[0]}" else String.format("%.1f %s", value, units[i])
}

/**
 * Uses the nickname, or the username if the nickname is blank, or "-" if both are blank.
 */
fun ownerDisplayName(owner: Contract.FileOwnerUi): String =
    owner.nickname.ifBlank { owner.username }.ifBlank { "-" }

/**
 * Applies the same fallback to the owner fields stored directly on the file view.
 */
fun ownerDisplayName(fileView: Contract.FileViewUi): String =
    fileView.ownerNickname.ifBlank { fileView.ownerUsername }.ifBlank { "-" }
