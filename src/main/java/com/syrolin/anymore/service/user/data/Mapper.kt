/*
 * Converts the DTOs of the profile, profile settings, profile files, resource transfer, report and
 * IM relation APIs into domain models, and turns domain inputs back into API request objects. Each
 * mapping is a stateless extension function with no shared state. Missing optional fields become
 * empty strings, zeros, false or empty lists. A few mappings return null to reject a response: a
 * profile carrying a recognised business code or a blank username, and a cover without a URL or
 * secret. Business codes can also travel as a plain error string through a "gate:" prefix that
 * profileGateError writes and parseProfileGateError reads back.
 */
package com.syrolin.anymore.service.user.data

import com.syrolin.anymore.service.im.data.ImUserApi
import com.syrolin.anymore.service.user.domain.ImUserProfileBrief
import com.syrolin.anymore.service.user.domain.ProfileBreadcrumb
import com.syrolin.anymore.service.user.domain.ProfileBusinessCode
import com.syrolin.anymore.service.user.domain.ProfileFile
import com.syrolin.anymore.service.user.domain.ProfileFileCover
import com.syrolin.anymore.service.user.domain.ProfileFilePage
import com.syrolin.anymore.service.user.domain.ProfileFilesQuery
import com.syrolin.anymore.service.user.domain.ProfilePinnedFile
import com.syrolin.anymore.service.user.domain.ProfileRecentFiles
import com.syrolin.anymore.service.user.domain.ProfileRelationStatus
import com.syrolin.anymore.service.user.domain.ProfileReportInput
import com.syrolin.anymore.service.user.domain.ProfileSettings
import com.syrolin.anymore.service.user.domain.ProfileSettingsUpdate
import com.syrolin.anymore.service.user.domain.ProfileStats
import com.syrolin.anymore.service.user.domain.ProfileTheme
import com.syrolin.anymore.service.user.domain.ProfileTransferInput
import com.syrolin.anymore.service.user.domain.ProfileTransferResult
import com.syrolin.anymore.service.user.domain.ProfileVerificationBadge
import com.syrolin.anymore.service.user.domain.RelationListPage
import com.syrolin.anymore.service.user.domain.RelationType
import com.syrolin.anymore.service.user.domain.RelationUser
import com.syrolin.anymore.service.user.domain.UserProfile

fun ProfileApi.ShowResponse.toDomain(): UserProfile? {
    // A non-blank code is rejected only when ProfileBusinessCode recognises it; an unrecognised
    // code falls through and the profile is still built.
    if (!code.isNullOrBlank() && ProfileBusinessCode.fromApi(code) != null) return null
    // A blank username also yields null, so callers treat an unnamed profile the same way as a
    // gated one.
    if (username.isBlank()) return null
    return UserProfile(
        username = username,
        nickname = nickname.orEmpty(),
        avatar = avatar.orEmpty(),
        signature = signature.orEmpty(),
        followerCount = follower_count ?: 0,
        followingCount = following_count ?: 0,
        publicFileCount = public_file_count ?: 0,
        theme = ProfileTheme.fromApi(theme),
        pinnedFiles = pinned_files.orEmpty().map { it.toDomain() },
        verificationBadges = verification_badges.orEmpty().map { it.toDomain() },
        resourceRequireFollow = resource_require_follow == true,
    )
}

fun ProfileApi.VerificationBadgeDto.toDomain(): ProfileVerificationBadge =
    ProfileVerificationBadge(
        type = type,
        label = label,
        description = description,
        grantedAt = granted_at,
    )

fun ProfileApi.ShowResponse.gateCode(): ProfileBusinessCode? =
    ProfileBusinessCode.fromApi(code)

/**
 * Together with parseProfileGateError, this lets a business code pass through a String error
 * channel: a code whose apiValue is "x" becomes "gate:x".
 */
fun profileGateError(code: ProfileBusinessCode): String = "gate:${code.apiValue}"

/**
 * Reverses profileGateError, returning null for null, blank or unprefixed strings, so ordinary
 * error messages never parse as business codes.
 */
fun parseProfileGateError(error: String?): ProfileBusinessCode? {
    if (error.isNullOrBlank()) return null
    if (!error.startsWith("gate:")) return null
    return ProfileBusinessCode.fromApi(error.removePrefix("gate:"))
}

fun ProfileSettingsApi.Response.toDomain(): ProfileSettings =
    ProfileSettings(
        requireFollow = profile_resource_require_follow == true,
        signature = profile_signature.orEmpty(),
        theme = ProfileTheme.fromApi(profile_theme),
        profileUrl = profile_url.orEmpty(),
        shareCoverTraffic = share_cover_traffic == true,
        shareCoverTrafficAvailable = share_cover_traffic_available == true,
        pinnedFiles = when {
            // Full pinned-file objects take priority over bare ids; a blank or missing file name
            // is replaced by a placeholder label built from the file id.
            !pinned_files.isNullOrEmpty() -> pinned_files.map { file ->
                ProfilePinnedFile(
                    id = file.id,
                    fileName = file.file_name.orEmpty().ifBlank { "文件 #${file.id}" },
                    filePath = file.file_path.orEmpty(),
                )
            }
            // Used only when no full pinned-file objects are present; the result has the id-based
            // placeholder name and an empty path.
            !pinned_file_ids.isNullOrEmpty() -> pinned_file_ids.map { fileId ->
                ProfilePinnedFile(
                    id = fileId,
                    fileName = "文件 #$fileId",
                    filePath = "",
                )
            }
            else -> emptyList()
        },
    )

/**
 * A missing stats_days defaults to 7; the counts always come from the last7_days block, and a
 * missing block gives zeros.
 */
fun ProfileSettingsApi.StatsResponse.toDomain(): ProfileStats =
    ProfileStats(
        statsDays = stats_days ?: 7,
        views = last7_days?.views ?: 0,
        downloads = last7_days?.downloads ?: 0,
        transfers = last7_days?.transfers ?: 0,
    )

/**
 * A null theme becomes a null profile_theme; the other fields are copied unchanged.
 */
fun ProfileSettingsUpdate.toApiRequest(): ProfileSettingsApi.UpdateRequest =
    ProfileSettingsApi.UpdateRequest(
        profile_resource_require_follow = requireFollow,
        profile_signature = signature,
        profile_theme = theme?.apiValue,
        share_cover_traffic = shareCoverTraffic,
    )

fun ImRelationApi.RelationUserDto.toDomain(): RelationUser {
    // Fall back to the nested user (or peer) object for any blank top-level field
    val fallbackUser = user ?: peer
    // The nested user object takes priority over peer for fallbacks, while mutual and follow_at
    // come only from the top level.
    return RelationUser(
        uid = uid.ifBlank { fallbackUser?.uid.orEmpty() },
        username = username.ifBlank { fallbackUser?.username.orEmpty() },
        nickname = nickname.ifBlank { fallbackUser?.nickname.orEmpty() },
        avatar = avatar.ifBlank { fallbackUser?.avatar.orEmpty() },
        signature = signature.ifBlank { fallbackUser?.signature.orEmpty() },
        mutual = this.mutual,
        followAt = follow_at,
    )
}

fun ImUserApi.ProfileDto.toDomain(): ImUserProfileBrief =
    ImUserProfileBrief(
        uid = uid,
        username = username.orEmpty(),
        nickname = nickname.orEmpty(),
        avatar = avatar.orEmpty(),
        signature = signature.orEmpty(),
    )

/**
 * The API names differ from the enum: Followers is sent as "fans" and Blocklist as "blacklist".
 * The when is exhaustive, so a new RelationType must be added here before the code compiles.
 */
fun RelationType.toApiType(): String = when (this) {
    RelationType.Following -> "following"
    RelationType.Followers -> "fans"
    RelationType.Friends -> "friends"
    RelationType.Blocklist -> "blacklist"
}

/**
 * A next_cursor of 0 marks the last page: a cursor of 25 gives hasMore true, and a cursor of 0
 * gives false.
 */
fun ImRelationApi.ListResponse.toDomain(): RelationListPage =
    RelationListPage(
        list = list.map { it.toDomain() },
        nextCursor = next_cursor,
        hasMore = next_cursor != 0L,
        total = total,
    )

/**
 * The cover is null both when the DTO has no cover and when the cover lacks a URL or secret.
 */
fun ProfileFilesApi.ProfileFileDto.toDomain(): ProfileFile =
    ProfileFile(
        fileId = file_id,
        fileName = file_name,
        fileSize = file_size,
        mimeType = mime_type,
        isFolder = is_folder,
        createdAt = created_at,
        cover = cover?.toDomain(),
    )

/**
 * A cover is only usable with both the CDN URL and its decrypt secret, so if either is blank the
 * whole cover is dropped.
 */
fun ProfileFilesApi.CoverDto.toDomain(): ProfileFileCover? {
    if (cdn_url.isBlank() || decrypt_secret.isBlank()) return null
    return ProfileFileCover(
        cdnUrl = cdn_url,
        decryptSecret = decrypt_secret,
        width = width,
        height = height,
    )
}

fun ProfileFilesApi.BreadcrumbDto.toDomain(): ProfileBreadcrumb =
    ProfileBreadcrumb(
        name = name,
        path = path,
    )

/**
 * Items and breadcrumbs keep the order the server sent them in.
 */
fun ProfileFilesApi.ListResponse.toDomain(): ProfileFilePage =
    ProfileFilePage(
        items = data.map { it.toDomain() },
        page = page,
        pageSize = page_size,
        total = total,
        parentPath = parent_path,
        breadcrumbs = breadcrumbs.map { it.toDomain() },
    )

fun ProfileFilesApi.RecentResponse.toDomain(): ProfileRecentFiles =
    ProfileRecentFiles(
        items = data.map { it.toDomain() },
        sinceDays = since_days,
    )

fun ProfileFilesQuery.toApiRequest(): ProfileFilesApi.ListRequest =
    ProfileFilesApi.ListRequest(
        username = username,
        parent_path = parentPath,
        page = page,
        page_size = pageSize,
        keyword = keyword,
        file_type = fileType,
        sort_by = sortBy,
        sort_order = sortOrder,
    )

/**
 * Field names are converted to the API's snake_case, and the values are passed through unchanged.
 */
fun ProfileTransferInput.toApiRequest(): ProfileResourceApi.TransferRequest =
    ProfileResourceApi.TransferRequest(
        username = username,
        file_ids = fileIds,
        target_path = targetPath,
    )

fun ProfileResourceApi.TransferResponse.toDomain(): ProfileTransferResult =
    ProfileTransferResult(
        success = success,
        failed = failed,
        fileIds = file_ids,
    )

/**
 * A blank description is sent as null, so whitespace-only input is treated the same as leaving the
 * field empty.
 */
internal fun ProfileReportInput.toApiRequest(): ProfileReportApi.ReportRequest =
    ProfileReportApi.ReportRequest(
        username = username,
        reason = reason,
        description = description?.takeIf { it.isNotBlank() },
    )

/**
 * The raw follow and block flags are copied unchanged next to the server's derived_status; none of
 * them is recomputed here.
 */
fun ImRelationApi.ProfileRelationResponse.toDomain(): ProfileRelationStatus =
    ProfileRelationStatus(
        isSelf = is_self,
        peerUid = peer_uid,
        iFollow = i_follow,
        followMe = follow_me,
        iBlocked = i_blocked,
        blockedMe = blocked_me,
        derivedStatus = derived_status,
    )
