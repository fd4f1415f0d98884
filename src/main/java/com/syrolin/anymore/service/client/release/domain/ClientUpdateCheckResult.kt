/*
 * Groups update details: latest version and build, notes, an optional download artifact, optional
 * store fields and the check policy.
 */
package com.syrolin.anymore.service.client.release.domain

data class ClientUpdateCheckResult(
    val updateAvailable: Boolean,
    val updateType: UpdateType,
    val latestVersion: String,
    val latestBuildNumber: Int,
    val releaseNotes: String,
    val artifact: UpdateArtifact?,
    val storeUrl: String?,
    val storeType: String?,
    val marketPackage: String?,
    val policy: UpdatePolicy,
)
