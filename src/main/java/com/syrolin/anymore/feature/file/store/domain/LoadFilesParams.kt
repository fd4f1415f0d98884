/*
 * Groups the path, zone, sort settings and page number for one file-loading request.
 */
package com.syrolin.anymore.feature.file.store.domain

import com.syrolin.anymore.service.file.upload.domain.ZoneType

/**
 * When callers omit it, pageSize is 20.
 */
data class LoadFilesParams(
    val path: String,
    val zoneType: ZoneType,
    val sortMode: SortMode,
    val sortOrderMode: SortOrderMode,
    val page: Int,
    val pageSize: Int = 20
)
