/*
 * Converts the discovery API's response objects into domain models, and turns domain file targets
 * and inputs back into API query maps and request bodies. Each function is a standalone extension
 * with no shared state. List converters call the per-item converter on every element and keep the
 * source order. The two preview responses both produce DiscoveryFilePreview, and each fills only
 * the fields its response carries.
 */
package com.syrolin.anymore.service.discovery.data

import com.syrolin.anymore.service.discovery.domain.DiscoveryCollection
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionDetail
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionItem
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionPage
import com.syrolin.anymore.service.discovery.domain.DiscoveryFilePreview
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileReportInput
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTarget
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTransferInput
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTransferResult
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileView
import com.syrolin.anymore.service.discovery.domain.DiscoveryListItem
import com.syrolin.anymore.service.discovery.domain.DiscoveryListOwner
import com.syrolin.anymore.service.discovery.domain.DiscoveryListPage
import com.syrolin.anymore.service.discovery.domain.DiscoveryListStats

/**
 * Page and pageSize come from the caller's request arguments rather than the response; only the
 * items and total are read from the response.
 */
fun DiscoveryCollectionsApi.ListResponse.toDomain(
    page: Int,
    pageSize: Int
): DiscoveryCollectionPage = DiscoveryCollectionPage(
    items = data.map { it.toDomain() },
    page = page,
    pageSize = pageSize,
    total = total
)

fun DiscoveryCollectionsApi.CollectionDto.toDomain(): DiscoveryCollection =
    DiscoveryCollection(
        id = id,
        title = title,
        description = description,
        coverImage = cover_image,
        itemCount = item_count
    )

fun DiscoveryCollectionDetailApi.Response.toDomain(): DiscoveryCollectionDetail =
    DiscoveryCollectionDetail(
        id = id,
        title = title,
        description = description,
        coverImage = cover_image,
        itemCount = item_count,
        items = items.map { it.toDomain() }
    )

/**
 * The nested owner object is copied field by field into DiscoveryListOwner, the same owner type
 * the list items use.
 */
fun DiscoveryCollectionDetailApi.ItemDto.toDomain(): DiscoveryCollectionItem =
    DiscoveryCollectionItem(
        fileId = file_id,
        eid = eid,
        fileName = file_name,
        fileSize = file_size,
        mimeType = mime_type,
        note = note,
        createdAt = created_at,
        owner = DiscoveryListOwner(
            username = owner.username,
            nickname = owner.nickname,
            avatar = owner.avatar
        ),
        profileUrl = profile_url,
        valid = valid
    )

/**
 * Unlike the collection list, page, page size, sort and file type are all read back from the
 * response itself.
 */
fun DiscoveryListApi.ListResponse.toDomain(): DiscoveryListPage =
    DiscoveryListPage(
        items = data.map { it.toDomain() },
        page = page,
        pageSize = page_size,
        total = total,
        sort = sort,
        fileType = file_type
    )

/**
 * Owner and stats are rebuilt as separate domain objects, so DiscoveryListItem stays nested where
 * DiscoveryFileView is flattened.
 */
fun DiscoveryListApi.ItemDto.toDomain(): DiscoveryListItem =
    DiscoveryListItem(
        fileId = file_id,
        fileName = file_name,
        fileSize = file_size,
        mimeType = mime_type,
        createdAt = created_at,
        owner = DiscoveryListOwner(
            username = owner.username,
            nickname = owner.nickname,
            avatar = owner.avatar
        ),
        stats = DiscoveryListStats(
            views = stats.views,
            downloads = stats.downloads,
            transfers = stats.transfers
        ),
        profileUrl = profile_url
    )

/**
 * Flattens the response's nested collection, file, owner and transfer objects into one flat
 * DiscoveryFileView, prefixing owner and transfer fields with their group name.
 */
fun DiscoveryFileViewApi.Response.toDomain(): DiscoveryFileView =
    DiscoveryFileView(
        collectionId = collection.id,
        collectionTitle = collection.title,
        fileId = file.file_id,
        fileName = file.file_name,
        fileSize = file.file_size,
        mimeType = file.mime_type,
        note = file.note,
        createdAt = file.created_at,
        previewKind = file.preview_kind,
        canPreview = file.can_preview,
        ownerUsername = owner.username,
        ownerNickname = owner.nickname,
        ownerAvatar = owner.avatar,
        ownerProfileUrl = owner.profile_url,
        transferRequireFollow = transfer.require_follow,
        transferIFollow = transfer.i_follow
    )

/**
 * Only the thumbnail URL and decrypt secret are set from this response; the stream URL and ticket
 * are set to empty strings and expiresAt to zero.
 */
fun DiscoveryFileApi.PreviewImageResponse.toDomain(): DiscoveryFilePreview =
    DiscoveryFilePreview(
        thumbCdnUrl = thumb_cdn_url,
        decryptSecret = decrypt_secret,
        streamUrl = "",
        ticket = "",
        expiresAt = 0L
    )

/**
 * The stream URL joins the https scheme, m3u8_domain and stream_url with no separator, so
 * stream_url needs a leading slash or it fuses into the host name.
 */
fun DiscoveryFileApi.HlsMasterResponse.toDomain(): DiscoveryFilePreview =
    DiscoveryFilePreview(
        thumbCdnUrl = "",
        decryptSecret = "",
        streamUrl = "https://$m3u8_domain$stream_url",
        ticket = ticket,
        expiresAt = expires_at
    )

fun DiscoveryFileApi.TransferResponse.toDomain(): DiscoveryFileTransferResult =
    DiscoveryFileTransferResult(
        success = success,
        failed = failed,
        fileIds = file_ids
    )

/**
 * Null fields are left out of the map rather than sent as null values.
 */
fun DiscoveryFileTarget.toQueryParams(): Map<String, Any> = buildMap {
    // A blank authcode is skipped just like a null one.
    authcodeEncodedId
        ?.takeIf { it.isNotBlank() }
        ?.let { put("authcode_encoded_id", it) }
    // Both IDs go through toLong(), so the map holds Long values for them.
    collectionId?.let { put("collection_id", it.toLong()) }
    fileId?.let { put("file_id", it.toLong()) }
}

/**
 * Target fields are passed through unchanged here, without the blank check or toLong conversion
 * that toQueryParams applies.
 */
fun DiscoveryFileTransferInput.toApiRequest(): DiscoveryFileApi.TransferRequest =
    DiscoveryFileApi.TransferRequest(
        authcode_encoded_id = target.authcodeEncodedId,
        collection_id = target.collectionId,
        file_id = target.fileId,
        target_path = targetPath
    )

/**
 * A blank description is sent as null, so whitespace-only text is never submitted as a report
 * description.
 */
fun DiscoveryFileReportInput.toApiRequest(): DiscoveryFileApi.ReportRequest =
    DiscoveryFileApi.ReportRequest(
        authcode_encoded_id = target.authcodeEncodedId,
        collection_id = target.collectionId,
        file_id = target.fileId,
        reason = reason,
        description = description?.takeIf { it.isNotBlank() }
    )
