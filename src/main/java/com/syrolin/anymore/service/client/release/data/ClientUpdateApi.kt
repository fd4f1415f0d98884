/*
 * Holds the kotlinx.serialization data classes that an update-check response decodes into: one
 * top-level response with optional nested artifact, store, updater, policy and meta blocks.
 * Property names are snake_case, so they match the JSON keys without renaming, and every property
 * has a default that is used when its key is absent.
 */
package com.syrolin.anymore.service.client.release.data

import kotlinx.serialization.Serializable

object ClientUpdateApi {
    /**
     * A response missing update_available and update_type reads as no update, with false and
     * "none", and each nested block stays null when absent.
     */
    @Serializable
    data class CheckResponse(
        val update_available: Boolean = false,
        val update_type: String = "none",
        val current_version: String = "",
        val latest_version: String = "",
        val latest_build_number: Int = 0,
        val min_supported_version: String? = null,
        val release_notes: String = "",
        val release_notes_url: String? = null,
        val published_at: Int = 0,
        val artifact: ArtifactDto? = null,
        val store: StoreDto? = null,
        val updater: UpdaterDto? = null,
        val policy: PolicyDto? = null,
        val meta: MetaDto? = null
    )

    /**
     * An omitted field leaves an empty string or a zero file_size.
     */
    @Serializable
    data class ArtifactDto(
        val package_type: String = "",
        val download_url: String = "",
        val file_size: Long = 0,
        val sha256: String = "",
        val ed_signature: String = ""
    )

    @Serializable
    data class StoreDto(
        val store_type: String = "",
        val url: String = "",
        val market_package: String = ""
    )

    @Serializable
    data class UpdaterDto(
        val sparkle_appcast_url: String = "",
        val su_feed_url: String = ""
    )

    /**
     * Both intervals are in seconds and default to 86400, which is one day.
     */
    @Serializable
    data class PolicyDto(
        val check_interval_sec: Long = 86400,
        val dismiss_cooldown_sec: Long = 86400
    )

    /**
     * An omitted block field decodes to version 0 or an empty etag.
     */
    @Serializable
    data class MetaDto(
        val config_version: Int = 0,
        val etag: String = ""
    )
}
