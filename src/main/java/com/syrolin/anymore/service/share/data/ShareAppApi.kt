/*
 * Serializable request and response models for share actions: resolving a pasted phrase, opening a
 * share with a short URL and pickup code, reporting it, and transferring its files. Property names
 * are snake_case, so they match the JSON keys as written.
 */
package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * 分享相关 API 的请求/响应模型。
 */

object ShareAppApi {

    @Serializable
    data class OpenPhraseRequest(
        /** 待解析的原始口令文本 */
        val text: String,
    )

    /**
     * Both fields default to an empty string, so a response that leaves out a key still decodes.
     */
    @Serializable
    data class OpenPhraseResponse(
        val short_url: String = "",
        val share_password: String = "",
    )

    @Serializable
    data class OpenRequest(
        val short_url: String,
        val pickup_code: String,
    )

    /**
     * grant_expires_at defaults to 0 and each nested DTO defaults to null, so a response that
     * leaves out a part still decodes.
     */
    @Serializable
    data class OpenResponse(
        val share_uuid: String = "",
        val grant_expires_at: Long = 0L,
        val share_info: ShareAccessApi.ShareInfoDto? = null,
        val owner: ShareAccessApi.ShareOwnerDto? = null,
        val file_info: ShareAccessApi.ShareFileBriefDto? = null,
        val files: List<ShareAccessApi.ShareFileBriefDto> = emptyList(),
        val preview: ShareAccessApi.SharePreviewDto? = null,
    )

    /**
     * description defaults to null, so callers may skip it.
     */
    @Serializable
    data class ReportRequest(
        val share_uuid: String,
        val reason: String,
        val description: String? = null,
    )

    /**
     * target_path defaults to the root path "/" when no destination is given.
     */
    @Serializable
    data class TransferRequest(
        val share_uuid: String,
        val file_ids: List<Long>,
        val target_path: String = "/",
    )

    /**
     * success and failed default to 0, and file_ids defaults to an empty list, when the response
     * leaves them out.
     */
    @Serializable
    data class TransferResponse(
        val success: Int = 0,
        val failed: Int = 0,
        val file_ids: List<Long> = emptyList(),
    )
}
