/*
 * Holds a download's identifiers, source-specific fields and outcome flags in a record that
 * kotlinx.serialization can encode and decode.
 */
package com.syrolin.anymore.service.file.download.data

import kotlinx.serialization.Serializable

/**
 * Only id, sourceKind and succeeded lack defaults, so decoding input that omits any of them fails,
 * while every other field may be absent.
 */
@Serializable
internal data class PersistedDownloadRecord(
    val id: String,
    val sourceKind: String,
    val fileId: Int = 0,
    val shareUuid: String = "",
    val vid: String = "",
    val expire: Long = 0,
    val sign: String = "",
    val pickupCode: String? = null,
    val sc: String? = null,
    val cardUuid: String = "",
    val fileName: String? = null,
    val destinationPath: String? = null,
    val succeeded: Boolean,
    val failureMessage: String? = null,
    val cancelled: Boolean = false,
)
