/*
 * Immutable record of one stored file or folder, with its storage zone, audit and processing
 * states, and creation and expiry timestamps.
 */
package com.syrolin.anymore.feature.file.store.domain

import com.syrolin.anymore.service.file.upload.domain.ZoneType
import com.syrolin.anymore.ui.component.AppFileCover

/**
 * The cover stays null unless a caller supplies one.
 */
data class FileInfo(
    val id: Int,
    val name: String,
    val path: String,
    val size: Long,
    val zoneType: ZoneType,
    val isFolder: Boolean,
    val auditStatus: AuditStatus,
    val processStatus: ProcessStatus,
    val createdTimestamp: Long,
    val expireTimestamp: Long,
    val cover: AppFileCover? = null,
)
