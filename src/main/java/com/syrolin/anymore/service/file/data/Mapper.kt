/*
 * Converts file list, cover and detail API payloads into domain models, with the item and cover
 * conversions nested inside the page conversion.
 */
package com.syrolin.anymore.service.file.data

import com.syrolin.anymore.service.file.domain.FileCover
import com.syrolin.anymore.service.file.domain.FileDetail
import com.syrolin.anymore.service.file.domain.FileItem
import com.syrolin.anymore.service.file.domain.FileListPage

/**
 * Page and pageSize come from the caller rather than from the response.
 */
internal fun FileListApi.ResponseData.toDomain(page: Int, pageSize: Int): FileListPage = FileListPage(
    items = data.map { it.toDomain() },
    page = page,
    pageSize = pageSize,
    total = total,
)

/**
 * Uses file_id when it is positive and otherwise falls back to id, so file_id 0 with id 7 gives 7.
 */
internal fun FileListApi.FileData.toDomain(): FileItem = FileItem(
    id = if (file_id > 0) file_id else id,
    name = file_name, path = file_path, size = file_size, zone = zone,
    isFolder = is_folder, highlight = highlight,
    cover = cover?.toDomain(),
)

/**
 * A cover missing either the URL or the secret maps to null, so the item ends up with no cover.
 */
internal fun FileListApi.CoverDto.toDomain(): FileCover? =
    if (cdn_url.isBlank() || decrypt_secret.isBlank()) null
    else FileCover(cdn_url, decrypt_secret, width, height)

internal fun FileDetailApi.Response.toDomain(): FileDetail = FileDetail(
    id = if (file_id > 0) file_id else id,
    name = file_name, path = file_path, size = file_size, zone = zone,
    isFolder = is_folder, mimeType = mime_type, globalFileId = global_file_id,
    expiresAt = expires_at, createdAt = created_at,
)
