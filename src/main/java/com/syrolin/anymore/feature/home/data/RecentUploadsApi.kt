/*
 * Holds kotlinx.serialization shapes for a recent-uploads response: a Response wraps a list of
 * Item records, and each Item may nest a CoverDto describing its cover image.
 */
package com.syrolin.anymore.feature.home.data

import kotlinx.serialization.Serializable

/**
 * 首页「最近上传」API DTO。
 *
 * 所有字段均有缺省值，响应中缺失的字段按缺省值解码。
 */
object RecentUploadsApi {

    /**
     * Width and height decode as 0 when missing, so a zero can mean either an absent or a true
     * size.
     */
    @Serializable
    data class CoverDto(
        val cdn_url: String = "",
        val decrypt_secret: String = "",
        val width: Int = 0,
        val height: Int = 0,
    )

    @Serializable
    data class Response(
        val data: List<Item> = emptyList(),
        val since_days: Int = 7,
        val limit: Int = 8,
    )

    /**
     * Item keeps id and file_id as separate fields, and each decodes as 0 when absent.
     */
    @Serializable
    data class Item(
        val id: Int = 0,
        val file_id: Int = 0,
        val file_name: String = "",
        val file_path: String = "",
        val parent_path: String = "",
        val file_size: Long = 0L,
        val zone: String = "",
        val mime_type: String = "",
        val created_at: Long = 0L,
        /** 无封面时为 null。 */
        val cover: CoverDto? = null,
    )
}
