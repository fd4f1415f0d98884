package com.syrolin.anymore.service.client.release.data

import com.syrolin.anymore.service.client.release.domain.CheckOutcome
import com.syrolin.anymore.service.client.release.domain.ClientUpdateCheckResult
import com.syrolin.anymore.service.client.release.domain.UpdateArtifact
import com.syrolin.anymore.service.client.release.domain.UpdatePolicy
import com.syrolin.anymore.service.client.release.domain.UpdateType

fun ClientUpdateApi.CheckResponse.toDomain(currentVersion: String): CheckOutcome {
    // A blank minimum version counts as absent, so it can never force an update.
    val minSupported = min_supported_version?.takeIf { it.isNotBlank() }
    val resolvedType = resolveUpdateType(update_type, currentVersion, minSupported)
    // Each missing policy value defaults to 86400 seconds, one day.
    val domainPolicy = UpdatePolicy(
        checkIntervalSec = policy?.check_interval_sec ?: 86400L,
        dismissCooldownSec = policy?.dismiss_cooldown_sec ?: 86400L,
    )
    // An unrecognised type string resolves to None, which yields NoUpdate even when
    // update_available is true.
    return if (update_available && resolvedType != UpdateType.None) {
        CheckOutcome.Available(
            ClientUpdateCheckResult(
                updateAvailable = true,
                updateType = resolvedType,
                latestVersion = latest_version,
                latestBuildNumber = latest_build_number,
                releaseNotes = release_notes,
                artifact = artifact?.takeIf { it.download_url.isNotBlank() }?.let {
                    UpdateArtifact(
                        packageType = it.package_type,
                        downloadUrl = it.download_url,
                        fileSize = it.file_size,
                        sha256 = it.sha256,
                    )
                },
                storeUrl = store?.url?.takeIf { it.isNotBlank() },
                storeType = store?.store_type?.takeIf { it.isNotBlank() },
                marketPackage = store?.market_package?.takeIf { it.isNotBlank() },
                policy = domainPolicy,
            ),
        )
    } else {
        CheckOutcome.NoUpdate
    }
}

/**
 * "force" wins at once; otherwise a current version below the minimum forces the update whatever
 * the raw type says. For example, raw "optional" with current "1.2" and minimum "1.10" gives
 * Force.
 */
private fun resolveUpdateType(
    rawType: String,
    currentVersion: String,
    minSupportedVersion: String?,
): UpdateType {
    if (rawType == "force") return UpdateType.Force
    if (minSupportedVersion != null && isVersionLessThan(currentVersion, minSupportedVersion)) {
        return UpdateType.Force
    }
    return when (rawType) {
        "force" -> UpdateType.Force
        "recommended" -> UpdateType.Recommended
        "optional" -> UpdateType.Optional
        else -> UpdateType.None
    }
}

/**
 * Compares dot-separated numeric segments left to right. A non-numeric segment counts as 0 and a
 * shorter version is padded with zeros, so "1.2" vs "1.2.0" is equal and returns false, while
 * "1.2" vs "1.10" returns true because 2 < 10.
 */
private fun isVersionLessThan(current: String, minimum: String): Boolean {
    val curParts = current.split(".").map { it.toIntOrNull() ?: 0 }
    val minParts = minimum.split(".").map { it.toIntOrNull() ?: 0 }
    val maxLen = maxOf(curParts.size, minParts.size)
    for (i in 0 until maxLen) {
        val cur = curParts.getOrElse(i) { 0 }
        val minV = minParts.getOrElse(i) { 0 }
        if (cur < minV) return true
        if (cur > minV) return false
    }
    return false
}
