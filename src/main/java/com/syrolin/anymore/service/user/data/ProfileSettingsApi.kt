/*
 * Kotlinx-serialization data classes for reading and updating public profile settings, pinned
 * files and view statistics. Property names are used as the JSON keys, and the defaults let a
 * payload leave optional fields out.
 */
package com.syrolin.anymore.service.user.data

import kotlinx.serialization.Serializable

/**
 * 公开资料相关 DTO。
 */
object ProfileSettingsApi {

  @Serializable
  data class PinnedFileDto(
    val id: Int = 0,
    val file_name: String? = null,
    val file_path: String? = null,
  )

  @Serializable
  data class Response(
    val profile_resource_require_follow: Boolean? = null,
    val profile_signature: String? = null,
    val profile_theme: String? = null,
    val profile_url: String? = null,
    val share_cover_traffic: Boolean? = null,
    val share_cover_traffic_available: Boolean? = null,
    val pinned_files: List<PinnedFileDto>? = null,
    val pinned_file_ids: List<Int>? = null,
  )

  /**
   * Each field defaults to null, so a request can be built with only some settings set.
   */
  @Serializable
  data class UpdateRequest(
    val profile_resource_require_follow: Boolean? = null,
    val profile_signature: String? = null,
    val profile_theme: String? = null,
    val share_cover_traffic: Boolean? = null,
  )

  /**
   * file_ids has no default, so decoding fails if the key is absent.
   */
  @Serializable
  data class PinsRequest(
    val file_ids: List<Int>,
  )

  /**
   * Counts default to zero when absent.
   */
  @Serializable
  data class StatsBucket(
    val views: Int = 0,
    val downloads: Int = 0,
    val transfers: Int = 0,
  )

  @Serializable
  data class StatsResponse(
    val stats_days: Int? = null,
    val last7_days: StatsBucket? = null,
  )
}
