/*
 * Describes the decoded shape of a file-view response, with Response nesting a collection summary,
 * file metadata, owner and transfer flags. Every property has a default, so a payload that omits a
 * key still decodes, yielding empty strings, zeros, false or null.
 */
package com.syrolin.anymore.service.discovery.data

import kotlinx.serialization.Serializable

object DiscoveryFileViewApi {

    @Serializable
    data class OwnerDto(
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val profile_url: String = "",
    )

    @Serializable
    data class TransferDto(
        val require_follow: Boolean = false,
        val i_follow: Boolean = false,
    )

    /**
     * Property names serve directly as JSON keys. Only mime_type is nullable, so a missing type
     * decodes to null rather than an empty string.
     */
    @Serializable
    data class FileDto(
        val file_id: Long = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val mime_type: String? = null,
        val note: String = "",
        val created_at: Long = 0,
        val preview_kind: String = "none",
        val can_preview: Boolean = false,
    )

    @Serializable
    data class CollectionBriefDto(
        val id: Long = 0,
        val title: String = "",
    )

    @Serializable
    data class Response(
        val collection: CollectionBriefDto = CollectionBriefDto(),
        val file: FileDto = FileDto(),
        val owner: OwnerDto = OwnerDto(),
        val transfer: TransferDto = TransferDto(),
    )
}
