/*
 * Translates between the store feature's domain types and the file-list API: load parameters
 * become a request map, response data becomes a FileList, and a picked local file becomes an
 * upload TargetFile. Status strings and sort enums go through private helpers, and any status
 * string other than the one recognised value is folded into OTHER.
 */
package com.syrolin.anymore.feature.file.store.data

import com.syrolin.anymore.feature.file.store.domain.AuditStatus
import com.syrolin.anymore.feature.file.store.domain.FileInfo
import com.syrolin.anymore.feature.file.store.domain.FileList
import com.syrolin.anymore.feature.file.store.domain.LoadFilesParams
import com.syrolin.anymore.feature.file.store.domain.ProcessStatus
import com.syrolin.anymore.feature.file.store.domain.SortMode
import com.syrolin.anymore.feature.file.store.domain.SortOrderMode
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.anymore.ui.component.AppFileCover
import com.syrolin.lib.file.pick.SelectedFile

/**
 * Sort fields pass through toApiValue, so SortMode.DATE with DESC sends sort_by created_at and
 * sort_order desc, while zone carries the ZoneType's raw value.
 */
internal fun LoadFilesParams.toApiRequestDto() = mapOf(
    "file_path" to path,
    "zone" to zoneType.value,
    "page" to page,
    "page_size" to pageSize,
    "sort_by" to sortMode.toApiValue(),
    "sort_order" to sortOrderMode.toApiValue()
)

/**
 * Each DTO item maps one-to-one to a FileInfo; total is copied from the response rather than
 * counted from the list.
 */
internal fun FileListApi.ResponseData.toDomainModel() = FileList(
    list = data.map { item ->
        FileInfo(
            id = item.file_id,
            name = item.file_name,
            path = item.file_path,
            size = item.file_size,
            zoneType = ZoneType.fromValue(item.zone),
            isFolder = item.is_folder,
            auditStatus = item.audit_status.toAuditStatus(),
            processStatus = item.process_status.toProcessStatus(),
            createdTimestamp = item.created_at,
            expireTimestamp = item.expires_at,
            cover = item.cover?.toAppFileCover()
        )
    },
    total = total
)

/**
 * Yields null when either the CDN URL or the decrypt secret is blank, so a cover that has a URL
 * but no secret is dropped rather than built.
 */
internal fun FileListApi.CoverDto.toAppFileCover(): AppFileCover? {
    if (cdn_url.isBlank() || decrypt_secret.isBlank()) return null
    return AppFileCover(
        cdnUrl = cdn_url,
        decryptSecret = decrypt_secret,
        width = width,
        height = height
    )
}

/**
 * Only the exact lowercase string pending maps to PENDING; Pending or any other value becomes
 * OTHER.
 */
private fun String.toAuditStatus() = when (this) {
    "pending" -> AuditStatus.PENDING
    else -> AuditStatus.OTHER
}

private fun SortMode.toApiValue() = when (this) {
    SortMode.NAME -> "file_name"
    SortMode.SIZE -> "file_size"
    SortMode.DATE -> "created_at"
    SortMode.TYPE -> "mime_type"
    SortMode.EXPIRES_AT -> "expires_at"
}

private fun SortOrderMode.toApiValue() = when (this) {
    SortOrderMode.ASC -> "asc"
    SortOrderMode.DESC -> "desc"
}

/**
 * Same pattern as audit status: only completed maps to COMPLETED, anything else becomes OTHER.
 */
private fun String.toProcessStatus() = when (this) {
    "completed" -> ProcessStatus.COMPLETED
    else -> ProcessStatus.OTHER
}

/**
 * Keeps the picked file's name and absolute path and attaches the caller's remote destination and
 * zone.
 */
fun SelectedFile.toDomainModel(remotePath: String, zoneType: ZoneType): TargetFile {
    return TargetFile(
        name = name,
        localPath = absolutePath,
        remotePath = remotePath,
        zoneType = zoneType
    )
}
