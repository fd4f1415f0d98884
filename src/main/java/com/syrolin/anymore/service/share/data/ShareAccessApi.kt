/*
 * Declares the kotlinx.serialization models for the share access endpoints: a view response that
 * nests share, owner, file and preview objects, a preview response, and bind-vid and report
 * requests that carry a signed vid/expire/sign/v/sc group. Property names are the JSON keys
 * themselves, with no @SerialName, so renaming a property changes the wire key.
 */
package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareAccessApi {
    /**
     * Every field has a default, so a payload missing any key still decodes; absent nested objects
     * become null and an absent file list becomes empty.
     */
    @Serializable
    data class ViewResponse(
        val share_info: ShareInfoDto? = null,
        val owner: ShareOwnerDto? = null,
        val file_info: ShareFileBriefDto? = null,
        val files: List<ShareFileBriefDto> = emptyList(),
        val preview: SharePreviewDto? = null,
        val require_password: Boolean = false,
        val require_login: Boolean = false,
        val share_uuid: String = "",
        val share_type: String = ""
    )

    /**
     * Counts and timestamps default to 0, and both allow flags default to true, so a missing
     * allow_download or allow_preview key decodes as allowed.
     */
    @Serializable
    data class ShareInfoDto(
        val title: String = "",
        val description: String = "",
        val file_name: String = "",
        val file_size: Long = 0,
        val share_type: String = "",
        val created_at: Long = 0,
        val expires_at: Long = 0,
        val allow_download: Boolean = true,
        val allow_preview: Boolean = true,
        val require_login: Boolean = false,
        val visit_count: Int = 0,
        val max_visits: Int = 0,
        val download_count: Int = 0,
        val max_downloads: Int = 0,
        val share_cover_traffic_enabled: Boolean = false,
        val download_requires_login: Boolean = false,
        val traffic_billing_mode: String = "",
        val traffic_billing_hint: String = ""
    )

    @Serializable
    data class ShareOwnerDto(
        val user_id: Long = 0,
        val username: String = "",
        val nickname: String = "",
        val avatar: String = ""
    )

    @Serializable
    data class ShareFileBriefDto(
        val file_id: Long = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val mime_type: String = "",
        val is_folder: Boolean = false
    )

    /**
     * Image preview data can come as the flat nullable thumb_cdn_url and decrypt_secret or inside
     * preview_image, so both shapes are kept.
     */
    @Serializable
    data class SharePreviewDto(
        val global_file_id: Long = 0,
        val preview_status: String = "",
        val job_type: String = "",
        val thumb_cdn_url: String? = null,
        val decrypt_secret: String? = null,
        val preview_image: SharePreviewImageDto? = null,
        val preview_hls_master_path: String? = null,
        val preview_image_access_path: String? = null
    )

    @Serializable
    data class SharePreviewImageDto(
        val thumb_cdn_url: String = "",
        val decrypt_secret: String = ""
    )

    @Serializable
    data class PreviewResponse(
        val thumb_cdn_url: String? = null,
        val decrypt_secret: String? = null,
        val preview_hls_master_path: String? = null,
        val global_file_id: Long = 0,
        val share_uuid: String = ""
    )

    /**
     * share_uuid, vid, expire and sign have no default, so they are required both when
     * constructing and when decoding.
     */
    @Serializable
    data class BindVidRequest(
        val share_uuid: String,
        val vid: String,
        val expire: String,
        val sign: String,
        val v: String = "1",
        val sc: String? = null
    )

    @Serializable
    data class BindVidResponse(
        val bound: Boolean = false,
        val vid: String = "",
        val username: String = ""
    )

    /**
     * Carries the same signed group as BindVidRequest plus a required reason.
     */
    @Serializable
    data class ReportRequest(
        val share_uuid: String,
        val vid: String,
        val expire: String,
        val sign: String,
        val v: String = "1",
        val sc: String? = null,
        val reason: String,
        val description: String? = null
    )

    /**
     * Groups only the signed fields, with the same defaults for v and sc as the requests.
     */
    @Serializable
    data class SignedFields(
        val vid: String,
        val expire: String,
        val sign: String,
        val v: String = "1",
        val sc: String? = null
    )
}
