/*
 * Holds a file id together with the target zone and path for a cross-zone copy.
 */
package com.syrolin.anymore.service.file.domain

data class CrossZoneCopyInput(
    val fileId: Int,
    val targetZone: String,
    val targetPath: String
)
