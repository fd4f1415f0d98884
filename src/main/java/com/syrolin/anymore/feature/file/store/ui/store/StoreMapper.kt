/*
 * Converts between the store screen's state and the domain and service models. Listing entries
 * (FileInfo) and search results (FileItem) become a StoreContract.FileCardState, and the zone type
 * picks the Temp or Storage variant. The screen State becomes LoadFilesParams for loading a page,
 * with the sort order taken from the sort mode. For search results, zoneType() reads the item's
 * zone string and toSearchUiModel feeds that into toUiModel.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.anymore.feature.file.store.domain.FileInfo
import com.syrolin.anymore.feature.file.store.domain.LoadFilesParams
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.file.store.domain.SortOrderMode
import com.syrolin.anymore.feature.file.store.ui.toFileSizeString
import com.syrolin.anymore.service.file.domain.FileItem
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.anymore.ui.component.resolveAppFileType
import com.syrolin.lib.utils.Utils

/**
 * A createdTimestamp of zero or less gives an empty date label.
 */
fun FileInfo.toUiModel(): StoreContract.FileCardState {
    // Folders get an empty size label, so only files show a formatted size.
    val fileType = resolveAppFileType(name, isFolder = isFolder)
    val sizeLabel = if (isFolder) "" else size.toFileSizeString()
    // Only Temp cards carry the raw expire and created timestamps; Storage cards keep just the
    // formatted createDate.
    return when (zoneType) {
        ZoneType.TEMP -> StoreContract.FileCardState.Temp(
            id = id,
            name = name,
            size = sizeLabel,
            isFolder = isFolder,
            fileType = fileType,
            filePath = path,
            cover = cover,
            expireTimestamp = expireTimestamp,
            createdTimestamp = createdTimestamp,
            createDate = if (createdTimestamp > 0) Utils.time.formatDateFromTimestampSeconds(createdTimestamp) else ""
        )
        ZoneType.STORAGE -> StoreContract.FileCardState.Storage(
            id = id,
            name = name,
            size = sizeLabel,
            isFolder = isFolder,
            fileType = fileType,
            filePath = path,
            cover = cover,
            createDate = if (createdTimestamp > 0) Utils.time.formatDateFromTimestampSeconds(createdTimestamp) else ""
        )
    }
}

fun FileItem.toUiModel(zoneType: ZoneType): StoreContract.FileCardState {
    // Search highlights mark matches with "**"; strip the markers for display
    val cleanedName = highlight?.replace("**", "")?.takeIf { it.isNotBlank() } ?: name
    val fileType = resolveAppFileType(cleanedName, isFolder = isFolder)
    val sizeLabel = if (isFolder) "" else size.toFileSizeString()
    // The search cover is copied field by field into an AppFileCover, so a null cover gives a card
    // without a cover.
    val searchCover = cover?.let { AppFileCover(it.cdnUrl, it.decryptSecret, it.width, it.height) }
    // Search items carry no timestamps here, so expireTimestamp is 0 and createDate is empty.
    return when (zoneType) {
        ZoneType.TEMP -> StoreContract.FileCardState.Temp(
            id = id,
            name = cleanedName,
            size = sizeLabel,
            isFolder = isFolder,
            fileType = fileType,
            filePath = path,
            cover = searchCover,
            expireTimestamp = 0,
            highlight = highlight
        )
        ZoneType.STORAGE -> StoreContract.FileCardState.Storage(
            id = id,
            name = cleanedName,
            size = sizeLabel,
            isFolder = isFolder,
            fileType = fileType,
            filePath = path,
            cover = searchCover,
            createDate = "",
            highlight = highlight
        )
    }
}

fun StoreContract.State.toDomainModel(): LoadFilesParams {
    val zone = if (isTemp) ZoneType.TEMP else ZoneType.STORAGE
    val sort = sortMode
    // Any order held in the state is not used here; the order always comes from the sort mode. For
    // example, SIZE sends DESC.
    val order = sort.defaultSortOrder()
    return LoadFilesParams(
        path = path,
        zoneType = zone,
        sortMode = sort,
        sortOrderMode = order,
        page = page
    )
}

fun SortMode.defaultSortOrder(): SortOrderMode {
    return when (this) {
        // Name and type sort A to Z first, while size, date and expiry put the largest or newest
        // first.
        SortMode.NAME, SortMode.TYPE -> SortOrderMode.ASC
        SortMode.SIZE, SortMode.DATE, SortMode.EXPIRES_AT -> SortOrderMode.DESC
    }
}

/**
 * Only the exact string "storage" gives STORAGE; any other value, such as "Storage", falls to
 * TEMP.
 */
fun FileItem.zoneType(): ZoneType =
    if (zone == "storage") ZoneType.STORAGE else ZoneType.TEMP

fun FileItem.toSearchUiModel(): StoreContract.FileCardState {
    return toUiModel(zoneType())
}

fun StoreContract.State.currentZoneType(): ZoneType =
    if (isTemp) ZoneType.TEMP else ZoneType.STORAGE

/**
 * These strings match the literal that zoneType() checks, so "storage" maps back to STORAGE.
 */
fun StoreContract.State.currentZoneValue(): String =
    if (isTemp) "temp" else "storage"
