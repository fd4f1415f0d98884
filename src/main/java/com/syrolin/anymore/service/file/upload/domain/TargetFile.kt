/*
 * Describes one local file and where it should land remotely.
 */
package com.syrolin.anymore.service.file.upload.domain

data class TargetFile(
    val name: String,
    val localPath: String,
    val remotePath: String,
    val zoneType: ZoneType
)
