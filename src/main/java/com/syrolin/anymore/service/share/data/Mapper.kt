package com.syrolin.anymore.service.share.data

import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.service.share.domain.AppTransferShareInput
import com.syrolin.anymore.service.share.domain.BatchCreateShareInput
import com.syrolin.anymore.service.share.domain.BatchCreateShareResult
import com.syrolin.anymore.service.share.domain.BatchShareResult
import com.syrolin.anymore.service.share.domain.CreateFolderShareInput
import com.syrolin.anymore.service.share.domain.CreateFolderShareResult
import com.syrolin.anymore.service.share.domain.CreateShareInput
import com.syrolin.anymore.service.share.domain.CreateShareResult
import com.syrolin.anymore.service.share.domain.CreatorPhraseResolveResult
import com.syrolin.anymore.service.share.domain.ShareAccessFile
import com.syrolin.anymore.service.share.domain.ShareAccessInfo
import com.syrolin.anymore.service.share.domain.ShareAccessOwner
import com.syrolin.anymore.service.share.domain.ShareAccessPreview
import com.syrolin.anymore.service.share.domain.ShareAccessStats
import com.syrolin.anymore.service.share.domain.ShareAccessView
import com.syrolin.anymore.service.share.domain.ShareBindVidResult
import com.syrolin.anymore.service.share.domain.ShareByPathResult
import com.syrolin.anymore.service.share.domain.ShareDetail
import com.syrolin.anymore.service.share.domain.ShareFolderBreadcrumb
import com.syrolin.anymore.service.share.domain.ShareFolderCover
import com.syrolin.anymore.service.share.domain.ShareFolderItem
import com.syrolin.anymore.service.share.domain.ShareFolderListPage
import com.syrolin.anymore.service.share.domain.ShareFolderSummary
import com.syrolin.anymore.service.share.domain.ShareItem
import com.syrolin.anymore.service.share.domain.ShareListPage
import com.syrolin.anymore.service.share.domain.ShareReportInput
import com.syrolin.anymore.service.share.domain.ShareSignParams
import com.syrolin.anymore.service.share.domain.ShareStats
import com.syrolin.anymore.service.share.domain.ShareStatsInfo
import com.syrolin.anymore.service.share.domain.ShareTransferInput
import com.syrolin.anymore.service.share.domain.ShareTransferResult
import com.syrolin.anymore.service.share.domain.UpdateShareInput

/**
 * Unlike the single-file create result, this also carries the primary file id and the attached
 * files list from the batch response.
 */
fun ShareManagementApi.BatchCreateResponse.toDomain(): BatchCreateShareResult {
    return BatchCreateShareResult(
        shareId = share_id,
        shareUuid = share_uuid,
        shortUrl = short_url,
        sharePassword = share_password,
        pickupPhrase = pickup_phrase,
        primaryFileId = primary_file_id,
        attachedFiles = attached_files,
        expiresAt = expires_at,
        createdAt = created_at
    )
}

/**
 * Copies each list row one to one with no defaults, so nullability matches whatever the DTO
 * declares.
 */
fun ShareManagementApi.ShareItemDto.toDomain(): ShareItem {
    return ShareItem(
        id = id,
        shareUuid = share_uuid,
        shareType = share_type,
        title = title,
        fileName = file_name,
        shortUrl = short_url,
        sharePassword = share_password,
        pickupPhrase = pickup_phrase,
        status = status,
        expiresAt = expires_at,
        visitCount = visit_count,
        downloadCount = download_count,
        maxVisits = max_visits,
        maxDownloads = max_downloads,
        createdAt = created_at
    )
}

fun ShareManagementApi.ListResponse.toDomain(): ShareListPage {
    return ShareListPage(
        items = data.map { it.toDomain() },
        page = page,
        pageSize = page_size,
        total = total
    )
}

/**
 * Reads from two levels: id, counters, flags and dates come from the nested share object, while
 * file name, password, pickup phrase and link come from the top-level response.
 */
fun ShareManagementApi.DetailResponse.toDomain(): ShareDetail {
    // Nested title and description are turned into empty strings when null. The domain shortUrl is
    // filled from the response's share_url, and shareUrl is set to an empty string here.
    val sharedObj = share
    return ShareDetail(
        id = sharedObj.id,
        shareUuid = sharedObj.share_uuid,
        fileId = sharedObj.file_id,
        shareType = sharedObj.share_type,
        title = sharedObj.title.orEmpty(),
        fileName = file_name,
        shortUrl = share_url,
        sharePassword = share_password,
        pickupPhrase = pickup_phrase,
        shareUrl = "",
        status = sharedObj.status,
        expiresAt = sharedObj.expires_at,
        visitCount = sharedObj.visit_count,
        downloadCount = sharedObj.download_count,
        allowDownload = sharedObj.allow_download,
        allowPreview = sharedObj.allow_preview,
        requireLogin = sharedObj.require_login,
        createdAt = sharedObj.created_at,
        description = sharedObj.description.orEmpty(),
        maxVisits = sharedObj.max_visits,
        maxDownloads = sharedObj.max_downloads
    )
}

/**
 * Splits the response into the share summary and the access counters, each copied field by field.
 */
fun ShareManagementApi.StatsResponse.toDomain(): ShareStats {
    return ShareStats(
        shareInfo = ShareStatsInfo(
            shareUuid = share_info.share_uuid,
            title = share_info.title,
            fileName = share_info.file_name,
            status = share_info.status,
            createdAt = share_info.created_at
        ),
        accessStats = ShareAccessStats(
            totalVisits = access_stats.total_visits,
            uniqueVisitors = access_stats.unique_visitors,
            downloads = access_stats.downloads
        )
    )
}

/**
 * Reports the operation name with its total, success and failed counts exactly as the server
 * returned them.
 */
fun ShareManagementApi.BatchResponse.toDomain(): BatchShareResult {
    return BatchShareResult(
        operation = operation,
        total = total,
        success = success,
        failed = failed
    )
}

/**
 * Builds the app-side transfer request; toFolderTransferApiRequest below builds the same three
 * fields for the folder API, and the caller decides which one to use.
 */
fun AppTransferShareInput.toApiRequest(): ShareAppApi.TransferRequest {
    return ShareAppApi.TransferRequest(
        share_uuid = shareUuid,
        file_ids = fileIds,
        target_path = targetPath
    )
}

/**
 * Nested share info, owner, file info and preview are converted only when present, otherwise they
 * stay null; the files list is converted element by element.
 */
fun ShareAppApi.OpenResponse.toDomain(): AppShareOpenResult {
    return AppShareOpenResult(
        shareUuid = this.share_uuid,
        grantExpiresAt = this.grant_expires_at,
        shareInfo = this.share_info?.toDomain(),
        owner = this.owner?.toDomain(),
        fileInfo = this.file_info?.toDomain(),
        files = this.files.map { it.toDomain() },
        preview = this.preview?.toDomain()
    )
}

/**
 * This, SaveResponse and the folder TransferResponse all end up in the same ShareTransferResult,
 * so callers handle every transfer path the same way.
 */
fun ShareAppApi.TransferResponse.toDomain(): ShareTransferResult {
    return ShareTransferResult(
        success = this.success,
        failed = this.failed,
        fileIds = this.file_ids
    )
}

/**
 * Flags go out as 1 or 0. A title or description that is empty or only whitespace is sent as null,
 * so "  " and null reach the server the same way.
 */
fun CreateShareInput.toApiRequest(): ShareManagementApi.CreateRequest {
    return ShareManagementApi.CreateRequest(
        file_id = fileId,
        expires_days = expiresDays,
        max_visits = maxVisits,
        max_downloads = maxDownloads,
        allow_download = if (allowDownload) 1 else 0,
        allow_preview = if (allowPreview) 1 else 0,
        require_login = if (requireLogin) 1 else 0,
        title = title?.takeIf { it.isNotBlank() },
        description = description?.takeIf { it.isNotBlank() }
    )
}

/**
 * Same encoding as the single create request, plus the full file id list and the id the caller
 * marks as primary.
 */
fun BatchCreateShareInput.toApiRequest(): ShareManagementApi.BatchCreateRequest {
    return ShareManagementApi.BatchCreateRequest(
        file_ids = fileIds,
        primary_id = primaryId,
        expires_days = expiresDays,
        max_visits = maxVisits,
        max_downloads = maxDownloads,
        allow_download = if (allowDownload) 1 else 0,
        allow_preview = if (allowPreview) 1 else 0,
        require_login = if (requireLogin) 1 else 0,
        title = title?.takeIf { it.isNotBlank() },
        description = description?.takeIf { it.isNotBlank() }
    )
}

/**
 * Matches the batch result minus the primary and attached file fields.
 */
fun ShareManagementApi.CreateResponse.toDomain(): CreateShareResult {
    return CreateShareResult(
        shareId = share_id,
        shareUuid = share_uuid,
        shortUrl = short_url,
        sharePassword = share_password,
        pickupPhrase = pickup_phrase,
        expiresAt = expires_at,
        createdAt = created_at
    )
}

/**
 * Every setting is optional here: a null flag stays null, while true gives 1 and false gives 0.
 * For example, allowDownload = false sends 0 but allowDownload = null sends no value at all, and a
 * blank title is also sent as null.
 */
fun UpdateShareInput.toApiRequest(): ShareManagementApi.UpdateRequest {
    return ShareManagementApi.UpdateRequest(
        share_id = shareId,
        title = title?.takeIf { it.isNotBlank() },
        description = description?.takeIf { it.isNotBlank() },
        expires_days = expiresDays,
        max_visits = maxVisits,
        max_downloads = maxDownloads,
        allow_download = allowDownload?.let { if (it) 1 else 0 },
        allow_preview = allowPreview?.let { if (it) 1 else 0 },
        require_login = requireLogin?.let { if (it) 1 else 0 }
    )
}

/**
 * Carries both short_url and share_url through as separate fields, unlike the detail mapping.
 */
fun ShareManagementApi.GetByPathResponse.toDomain(): ShareByPathResult {
    return ShareByPathResult(
        shareId = share_id,
        shareUuid = share_uuid,
        title = title,
        fileName = file_name,
        shortUrl = short_url,
        shareUrl = share_url,
        sharePassword = share_password,
        status = status,
        expiresAt = expires_at
    )
}

/**
 * Includes the traffic billing mode and hint alongside the usual limits and counters.
 */
fun ShareAccessApi.ShareInfoDto.toDomain(): ShareAccessInfo {
    return ShareAccessInfo(
        title = title,
        description = description,
        fileName = file_name,
        fileSize = file_size,
        shareType = share_type,
        createdAt = created_at,
        expiresAt = expires_at,
        allowDownload = allow_download,
        allowPreview = allow_preview,
        requireLogin = require_login,
        visitCount = visit_count,
        maxVisits = max_visits,
        downloadCount = download_count,
        maxDownloads = max_downloads,
        trafficBillingMode = traffic_billing_mode,
        trafficBillingHint = traffic_billing_hint
    )
}

/**
 * Used for both file_info and each entry of files in the view and open responses.
 */
fun ShareAccessApi.ShareFileBriefDto.toDomain(): ShareAccessFile {
    return ShareAccessFile(
        fileId = file_id,
        fileName = file_name,
        fileSize = file_size,
        mimeType = mime_type,
        isFolder = is_folder
    )
}

/**
 * Copies the owner's id, username, nickname and avatar unchanged.
 */
fun ShareAccessApi.ShareOwnerDto.toDomain(): ShareAccessOwner {
    return ShareAccessOwner(
        userId = user_id,
        username = username,
        nickname = nickname,
        avatar = avatar
    )
}

/**
 * Returns null when the preview has neither a thumbnail nor an HLS master path, so callers get
 * null instead of an empty preview. The decrypt secret is never checked.
 */
fun ShareAccessApi.SharePreviewDto.toDomain(): ShareAccessPreview? {
    // The top-level thumb_cdn_url wins whenever it is non-null, even if it is blank; only when it
    // is null does the nested preview_image value, or "", get used.
    val thumb = thumb_cdn_url ?: preview_image?.thumb_cdn_url.orEmpty()
    // Chosen with the same rule as the thumbnail, independently of it, so thumb and secret can
    // come from different levels.
    val secret = decrypt_secret ?: preview_image?.decrypt_secret.orEmpty()
    // For example, thumb_cdn_url = "" with a nested URL yields an empty thumb, so hasThumb is
    // false.
    val hasThumb = thumb.isNotBlank()
    val hasHlsMaster = preview_hls_master_path.isNullOrBlank().not()
    // With a blank thumb and a null or blank HLS path, the preview is dropped entirely.
    if (!hasThumb && !hasHlsMaster) return null
    // shareUuid is left empty here, unlike the PreviewResponse mapping, which copies share_uuid.
    return ShareAccessPreview(
        thumbCdnUrl = thumb,
        decryptSecret = secret,
        previewHlsMasterPath = preview_hls_master_path.orEmpty(),
        globalFileId = global_file_id,
        shareUuid = ""
    )
}

/**
 * Never returns null: missing thumbnail, secret or HLS path become empty strings instead.
 */
fun ShareAccessApi.PreviewResponse.toDomain(): ShareAccessPreview {
    return ShareAccessPreview(
        thumbCdnUrl = thumb_cdn_url.orEmpty(),
        decryptSecret = decrypt_secret.orEmpty(),
        previewHlsMasterPath = preview_hls_master_path.orEmpty(),
        globalFileId = global_file_id,
        shareUuid = share_uuid
    )
}

fun ShareAccessApi.ViewResponse.toDomain(): ShareAccessView {
    return ShareAccessView(
        shareInfo = share_info?.toDomain(),
        owner = owner?.toDomain(),
        fileInfo = file_info?.toDomain(),
        files = files.map { it.toDomain() },
        preview = preview?.toDomain(),
        requirePassword = require_password,
        requireLogin = require_login,
        shareUuid = share_uuid,
        shareType = share_type
    )
}

/**
 * Values may be null because the map is typed Any?; the version field is exposed under the key
 * "v".
 */
fun ShareSignParams.toQueryParams(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>(
        "vid" to vid,
        "expire" to expire,
        "sign" to sign,
        "v" to version
    )
    // The sc key is added only for a non-blank short code, so with shortCode "  " the map has
    // exactly four entries.
    shortCode?.takeIf { it.isNotBlank() }?.let { map["sc"] = it }
    return map
}

/**
 * The share uuid is passed in by the caller, because the sign parameters do not carry it.
 */
fun ShareSignParams.toBindVidRequest(shareUuid: String): ShareAccessApi.BindVidRequest {
    val fields = toSignedFields()
    return ShareAccessApi.BindVidRequest(
        share_uuid = shareUuid,
        vid = fields.vid,
        expire = fields.expire,
        sign = fields.sign,
        v = fields.v,
        sc = fields.sc
    )
}

/**
 * Returns whether the vid was bound, together with the vid and username from the response.
 */
fun ShareAccessApi.BindVidResponse.toDomain(): ShareBindVidResult {
    return ShareBindVidResult(
        bound = bound,
        vid = vid,
        username = username
    )
}

/**
 * Shared normalisation for bind, save and report requests: version is renamed to v, and a blank
 * short code becomes null rather than being left out as in toQueryParams.
 */
fun ShareSignParams.toSignedFields(): ShareAccessApi.SignedFields {
    return ShareAccessApi.SignedFields(
        vid = vid,
        expire = expire,
        sign = sign,
        v = version,
        sc = shortCode?.takeIf { it.isNotBlank() }
    )
}

/**
 * Combines the signed fields with the password, file ids and target path; a blank password is sent
 * as null.
 */
fun ShareTransferInput.toApiRequest(): ShareTransferApi.SaveRequest {
    val fields = signParams.toSignedFields()
    return ShareTransferApi.SaveRequest(
        share_uuid = shareUuid,
        vid = fields.vid,
        expire = fields.expire,
        sign = fields.sign,
        v = fields.v,
        sc = fields.sc,
        password = password?.takeIf { it.isNotBlank() },
        file_ids = fileIds,
        target_path = targetPath
    )
}

/**
 * Same shape as the app transfer result; see the ShareAppApi mapping above.
 */
fun ShareTransferApi.SaveResponse.toDomain(): ShareTransferResult {
    return ShareTransferResult(
        success = success,
        failed = failed,
        fileIds = file_ids
    )
}

/**
 * The reason is sent as given, while a blank description becomes null.
 */
fun ShareReportInput.toApiRequest(): ShareAccessApi.ReportRequest {
    val fields = signParams.toSignedFields()
    return ShareAccessApi.ReportRequest(
        share_uuid = shareUuid,
        vid = fields.vid,
        expire = fields.expire,
        sign = fields.sign,
        v = fields.v,
        sc = fields.sc,
        reason = reason,
        description = description?.takeIf { it.isNotBlank() }
    )
}

/**
 * allow_preview is always sent as 0 for folder shares, whatever the input holds; the other flags
 * use the 1 or 0 encoding.
 */
fun CreateFolderShareInput.toApiRequest(): ShareFolderApi.CreateRequest {
    return ShareFolderApi.CreateRequest(
        folder_id = folderId,
        expires_days = expiresDays,
        max_visits = maxVisits,
        max_downloads = maxDownloads,
        allow_download = if (allowDownload) 1 else 0,
        allow_preview = 0,
        require_login = if (requireLogin) 1 else 0,
        title = title?.takeIf { it.isNotBlank() },
        description = description?.takeIf { it.isNotBlank() }
    )
}

/**
 * Adds file_count to the usual create result fields.
 */
fun ShareFolderApi.CreateResponse.toDomain(): CreateFolderShareResult {
    return CreateFolderShareResult(
        shareId = share_id,
        shareUuid = share_uuid,
        shortUrl = short_url,
        sharePassword = share_password,
        pickupPhrase = pickup_phrase,
        expiresAt = expires_at,
        createdAt = created_at,
        fileCount = file_count
    )
}

/**
 * Missing mime type and relative path become "", a missing updated_at becomes 0L, and a cover is
 * null when it is absent or incomplete.
 */
fun ShareFolderApi.FolderItemDto.toDomain(): ShareFolderItem {
    return ShareFolderItem(
        fileId = file_id,
        fileName = file_name,
        isFolder = is_folder,
        fileSize = file_size,
        mimeType = mime_type.orEmpty(),
        updatedAt = updated_at ?: 0L,
        relativePath = relative_path.orEmpty(),
        cover = cover?.toDomain()
    )
}

/**
 * Returns null unless both the CDN URL and the decrypt secret are non-blank, so a cover with a URL
 * but no secret is dropped.
 */
fun ShareFolderApi.CoverDto.toDomain(): ShareFolderCover? {
    if (cdn_url.isBlank() || decrypt_secret.isBlank()) return null
    return ShareFolderCover(
        cdnUrl = cdn_url,
        decryptSecret = decrypt_secret,
        width = width,
        height = height
    )
}

/**
 * Each crumb carries only a file id and a file name.
 */
fun ShareFolderApi.FolderBreadcrumbDto.toDomain(): ShareFolderBreadcrumb {
    return ShareFolderBreadcrumb(
        fileId = file_id,
        fileName = file_name
    )
}

/**
 * Copies the file count, total size and update time unchanged.
 */
fun ShareFolderApi.FolderSummaryDto.toDomain(): ShareFolderSummary {
    return ShareFolderSummary(
        fileCount = file_count,
        totalSize = total_size,
        updatedAt = updated_at
    )
}

/**
 * Items and breadcrumb keep server order; the summary is optional, and the paging fields are
 * copied unchanged.
 */
fun ShareFolderApi.ListResponse.toDomain(): ShareFolderListPage {
    return ShareFolderListPage(
        items = items.map { it.toDomain() },
        breadcrumb = breadcrumb.map { it.toDomain() },
        summary = summary?.toDomain(),
        dirId = dir_id,
        total = total,
        page = page,
        pageSize = page_size
    )
}

fun AppTransferShareInput.toFolderTransferApiRequest(): ShareFolderApi.TransferRequest {
    return ShareFolderApi.TransferRequest(
        share_uuid = shareUuid,
        file_ids = fileIds,
        target_path = targetPath
    )
}

/**
 * Maps onto the same ShareTransferResult as the other transfer responses.
 */
fun ShareFolderApi.TransferResponse.toDomain(): ShareTransferResult {
    return ShareTransferResult(
        success = success,
        failed = failed,
        fileIds = file_ids
    )
}

/**
 * Phrase, target type and deeplink are trimmed, while title is not. The creator nickname and
 * avatar become "" when either the creator or that field is null.
 */
fun CreatorPhraseApi.ResolveResponse.toDomain(): CreatorPhraseResolveResult {
    return CreatorPhraseResolveResult(
        matched = matched,
        phrase = phrase.trim(),
        targetType = target_type.trim(),
        deeplink = deeplink.trim(),
        title = title,
        creatorNickname = creator?.nickname.orEmpty(),
        creatorAvatar = creator?.avatar.orEmpty()
    )
}
