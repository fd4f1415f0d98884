/*
 * Describes one upload's outcome as a kotlinx-serializable record of its paths, zone type string
 * and success, failure or cancellation.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

/**
 * Because failureMessage and cancelled have defaults, decoding still succeeds when input omits
 * them, and the defaults fill in.
 */
@Serializable
internal data class PersistedUploadRecord(
    val id: String,
    val name: String,
    val localPath: String,
    val remotePath: String,
    val zoneType: String,
    val succeeded: Boolean,
    val failureMessage: String? = null,
    val cancelled: Boolean = false,
)
