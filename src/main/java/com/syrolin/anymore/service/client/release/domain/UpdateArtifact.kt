/*
 * Describes a downloadable update package by type, URL, size and SHA-256 digest.
 */
package com.syrolin.anymore.service.client.release.domain

data class UpdateArtifact(
    val packageType: String,
    val downloadUrl: String,
    val fileSize: Long,
    val sha256: String,
)
