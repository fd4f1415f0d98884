package com.syrolin.anymore.service.user.data

import com.syrolin.anymore.service.im.data.ImUserApi
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.user.domain.ImUserProfileBrief
import com.syrolin.anymore.service.user.domain.ProfileFilePage
import com.syrolin.anymore.service.user.domain.ProfileFilesQuery
import com.syrolin.anymore.service.user.domain.ProfileRecentFiles
import com.syrolin.anymore.service.user.domain.ProfileRelationStatus
import com.syrolin.anymore.service.user.domain.ProfileReportInput
import com.syrolin.anymore.service.user.domain.ProfileSettings
import com.syrolin.anymore.service.user.domain.ProfileSettingsUpdate
import com.syrolin.anymore.service.user.domain.ProfileStats
import com.syrolin.anymore.service.user.domain.ProfileTheme
import com.syrolin.anymore.service.user.domain.ProfileTransferInput
import com.syrolin.anymore.service.user.domain.ProfileTransferResult
import com.syrolin.anymore.service.user.domain.RelationListPage
import com.syrolin.anymore.service.user.domain.RelationType
import com.syrolin.anymore.service.user.domain.Repository
import com.syrolin.anymore.service.user.domain.UserProfile
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 个人主页仓库实现（Data 层）。
 * `getProfile` 读 `/api/profile/show`；响应体 status 非 1 时先检查门控码，命中则直接返回对应错误。
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    override suspend fun getProfile(username: String): AppResult<UserProfile, String> {
        val request = ApiRequest(ApiRequest.Method.GET, "/api/profile/show", params = mapOf("username" to username))
        // The request and its await run on Dispatchers.IO, so callers may invoke this from any
        // dispatcher. The same pattern holds for every method here.
        val raw = withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileApi.ShowResponse>, Unit>(request) }

        // 门控码优先于标准解包
        if (raw is AppResult.Success) {
            val body = raw.data?.body
            // A body status other than 1 that carries a gate code returns that gate error at once,
            // so the standard unwrap never handles it. Without a gate code, the response falls
            // through to the unwrap unchanged.
            if (body != null && body.status != 1) {
                body.data?.gateCode()?.let { return AppResult.Failure(profileGateError(it)) }
            }
        }

        val unwrapped = BusinessSession.toStandardUnwrapResult(raw)
        return when (unwrapped) {
            is AppResult.Success -> {
                val profile = unwrapped.data?.toDomain()
                // A successful unwrap whose data is null, or whose data maps to null, becomes a
                // Failure with no error rather than a Success.
                if (profile != null) AppResult.Success(profile) else AppResult.Failure()
            }
            is AppResult.Failure -> AppResult.Failure(unwrapped.error)
            is AppResult.Exception -> AppResult.Exception(unwrapped.throwable)
        }
    }

    override suspend fun listProfileFiles(query: ProfileFilesQuery): AppResult<ProfileFilePage, String> {
        val request = ApiRequest(ApiRequest.Method.POST, "/api/profile/files", body = query.toApiRequest())
        val result = withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileFilesApi.ListResponse>, Unit>(request) }

        // When the response maps to null, this returns an empty page that echoes the query's page,
        // pageSize and parentPath with a total of 0. Callers keep their paging position instead of
        // seeing an error.
        return BusinessSession.toStandardUnwrapResult(result).map { resp ->
            resp.toDomain()
                ?: ProfileFilePage(emptyList(), query.page, query.pageSize, 0, query.parentPath, emptyList())
        }
    }

    override suspend fun listProfileRecent(username: String, limit: Int): AppResult<ProfileRecentFiles, String> {
        val request = ApiRequest(
            ApiRequest.Method.GET,
            "/api/profile/recent",
            params = mapOf("username" to username, "limit" to limit.coerceIn(1, 20)),
        )
        val result = withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileFilesApi.RecentResponse>, Unit>(request) }

        return BusinessSession.toStandardUnwrapResult(result).map { resp ->
            resp.toDomain()
                ?: ProfileRecentFiles(emptyList(), 7)
        }
    }

    override suspend fun transferProfileFiles(input: ProfileTransferInput): AppResult<ProfileTransferResult, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/profile_resource/transfer",
            body = input.toApiRequest(),
        )
        val result = withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileResourceApi.TransferResponse>, Unit>(request) }

        return BusinessSession.toStandardUnwrapResult(result).map { ret ->
            ret.toDomain() ?: ProfileTransferResult(0, input.fileIds.size, emptyList())
        }
    }

    override suspend fun reportProfile(input: ProfileReportInput): AppResult<String, String> {
        val request = ApiRequest(ApiRequest.Method.POST, "/api/profile/report", body = input.toApiRequest())
        // Report replies are unwrapped through the info variant, which yields a String on success.
        return BusinessSession.toStandardUnwrapInfoResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<Any>, Unit>(request) }
        )
    }

    override suspend fun listRelations(type: RelationType, cursor: Long, limit: Int): AppResult<RelationListPage, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/im_relation/list",
            body = ImRelationApi.ListRequest(type.toApiType(), cursor, limit),
        )
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ImRelationApi.ListResponse>, Unit>(request) }
        )
            .map { it.toDomain() ?: RelationListPage(emptyList(), 0L, false, 0) }
    }

    override suspend fun followByUsername(peerUsername: String): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/im_relation/followByUsername",
            body = ImRelationApi.FollowByUsernameRequest(peerUsername),
        )
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request) }
        )
    }

    override suspend fun unfollowByUsername(peerUsername: String): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/im_relation/unfollowByUsername",
            body = ImRelationApi.UnfollowByUsernameRequest(peerUsername),
        )
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request) }
        )
    }

    override suspend fun getProfileRelation(peerUsername: String): AppResult<ProfileRelationStatus, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/im_relation/profileRelation",
            body = ImRelationApi.ProfileRelationRequest(peerUsername),
        )
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ImRelationApi.ProfileRelationResponse>, Unit>(request) }
        )
            .map { it.toDomain() ?: ProfileRelationStatus(false, "", false, false, false, false, "stranger") }
    }

    override suspend fun unblockByUid(peerUid: String): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/im_relation/unblock",
            body = ImRelationApi.UnblockRequest(peerUid),
        )
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request) }
        )
    }

    override suspend fun getProfileSettings(): AppResult<ProfileSettings, String> {
        val request = ApiRequest(ApiRequest.Method.GET, "/api/user/profile_settings")
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileSettingsApi.Response>, Unit>(request) }
        )
            .map {
                // A null mapping falls back to default settings with the Spring theme, empty
                // strings and no items.
                it.toDomain()
                    ?: ProfileSettings(false, "", ProfileTheme.Spring, "", false, false, emptyList())
            }
    }

    override suspend fun updateProfileSettings(update: ProfileSettingsUpdate): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/user/update_profile_settings",
            body = update.toApiRequest(),
        )
        // The settings response is decoded but dropped; only success or failure reaches the
        // caller.
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileSettingsApi.Response>, Unit>(request) }
        )
            .map { Unit }
    }

    override suspend fun getProfileStats(): AppResult<ProfileStats, String> {
        val request = ApiRequest(ApiRequest.Method.GET, "/api/user/profile_stats")
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileSettingsApi.StatsResponse>, Unit>(request) }
        )
            .map { it.toDomain() ?: ProfileStats(7, 0, 0, 0) }
    }

    override suspend fun updateProfilePins(fileIds: List<Int>): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/user/update_profile_pins",
            body = ProfileSettingsApi.PinsRequest(fileIds),
        )
        // As with the settings update, the decoded response is discarded and only the outcome is
        // kept.
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ProfileSettingsApi.Response>, Unit>(request) }
        )
            .map { Unit }
    }

    override suspend fun profileBatch(uids: List<String>): AppResult<List<ImUserProfileBrief>, String> {
        // An empty uid list returns an empty Success without any request.
        if (uids.isEmpty()) return AppResult.Success(emptyList())
        val request = ApiRequest(
            ApiRequest.Method.POST,
            "/api/im_user/profileBatch",
            body = ImUserApi.ProfileBatchRequest(uids),
        )
        return BusinessSession.toStandardUnwrapResult(
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>, Unit>(request) }
        )
            .map { resp -> resp.list.orEmpty().map { it.toDomain() } }
    }
}
