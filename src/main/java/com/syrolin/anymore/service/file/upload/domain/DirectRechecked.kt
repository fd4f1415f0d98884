/*
 * Recheck outcome pairing an instant-delivery flag with nullable direct upload parameters.
 */
package com.syrolin.anymore.service.file.upload.domain

data class DirectRechecked(
    val needInstant: Boolean,
    val uploadParams: DirectUploadParams?
)
