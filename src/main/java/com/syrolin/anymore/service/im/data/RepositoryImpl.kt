package com.syrolin.anymore.service.im.data

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.im.domain.ImConversationListPage
import com.syrolin.anymore.service.im.domain.ImImageUploadTicket
import com.syrolin.anymore.service.im.domain.ImLoginInfo
import com.syrolin.anymore.service.im.domain.ImStickerCatalogPage
import com.syrolin.anymore.service.im.domain.ImUserProfile
import com.syrolin.anymore.service.im.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryImpl constructor(private val apiClient: ApiClient) : Repository {

    override suspend fun fetchLoginInfo(): AppResult<ImLoginInfo, String> {
        val request = ApiRequest(ApiRequest.Method.GET, "/api/im_auth/loginInfo", emptyMap(), emptyMap(), null, null)
        val response =
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ImAuthApi.LoginInfoResponse>, Unit>(request) }
        return BusinessSession.toStandardUnwrapResult(response).map { it.toDomain() ?: ImLoginInfo("", false, null, null, null, null, emptyList()) }
    }

    override suspend fun refreshSessionToken(): AppResult<String, String> {
        val request = ApiRequest(ApiRequest.Method.GET, "/api/user/refresh", emptyMap(), emptyMap(), null, null)
        val response =
            withContext(Dispatchers.IO) { apiClient.request<BusinessSession.ResponseDto<ImRefreshApi.Response>, Unit>(request) }
        // The token returned on success is the one callers should use from now on, whether or not
        // the server actually rotated it.
        return BusinessSession.toStandardUnwrapResult(response).map { data ->
            val newPrivateToken = data.session_token
            // Without a rotation, nothing is persisted and the token is chosen by fallback.
            if (!data.refreshed || newPrivateToken.isBlank()) {
                // For example, with refreshed false and an in-memory token "abc", "abc" is
                // returned even if the server sent "xyz". If the in-memory token is null or blank,
                // the nonblank server token is used. Failing both, the stored LightDatabase token
                // is returned.
                return@map BusinessSession.sessionToken?.takeIf { it.isNotBlank() } ?: newPrivateToken.ifBlank { LightDatabase.sessionToken }
            }
            // Both stores are updated with the rotated token so the stored value and the in-memory
            // value stay in step for later requests.
            LightDatabase.sessionToken = newPrivateToken
            BusinessSession.sessionToken = newPrivateToken
            newPrivateToken
        }
    }

    override suspend fun listConversations(cursor: Long, limit: Int): AppResult<ImConversationListPage, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_conv/list", emptyMap(), emptyMap(),
            ImConvApi.ListRequest(cursor, limit), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<ImConvApi.ListResponse>, Unit>(request)
        }
        return BusinessSession.toStandardUnwrapResult(response)
            .map { it.toDomain() ?: ImConversationListPage(emptyList(), null, false) }
    }

    override suspend fun muteConversation(convType: Int, convId: String, muted: Boolean): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_conv/mute", emptyMap(), emptyMap(),
            ImConvApi.MuteRequest(convType, convId, muted), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request)
        }
        // The empty lambda discards the payload, so callers see only success or the unwrapped
        // error.
        return BusinessSession.toStandardUnwrapResult(response).map { }
    }

    override suspend fun deleteConversation(convType: Int, convId: String): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_conv/delete", emptyMap(), emptyMap(),
            ImConvApi.DeleteRequest(convType, convId), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request)
        }
        return BusinessSession.toStandardUnwrapResult(response).map { }
    }

    override suspend fun profileBatch(uids: List<String>): AppResult<List<ImUserProfile>, String> {
        // An empty uid list returns success immediately without any network call.
        if (uids.isEmpty()) return AppResult.Success(emptyList())
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_user/profileBatch", emptyMap(), emptyMap(),
            ImUserApi.ProfileBatchRequest(uids), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<ImUserApi.ProfileBatchResponse>, Unit>(request)
        }
        return BusinessSession.toStandardUnwrapResult(response).map { data ->
            data.list.orEmpty().map { it.toDomain() }
        }
    }

    override suspend fun reportMessage(
        convType: Int,
        convId: String,
        reason: String,
        targetUid: String?,
        serverMsgId: String?,
        clientMsgId: String?,
        description: String?,
    ): AppResult<String, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_report/message", emptyMap(), emptyMap(),
            ImReportApi.ReportMessageRequest(
                convType,
                convId,
                reason,
                targetUid,
                serverMsgId,
                clientMsgId,
                description,
            ),
            null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request)
        }
        // The Info variant's AppResult<String, String> is returned directly instead of mapping the
        // Unit payload.
        return BusinessSession.toStandardUnwrapInfoResult(response)
    }

    override suspend fun blockUser(peerUid: String): AppResult<Unit, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_relation/block", emptyMap(), emptyMap(),
            ImRelationApi.BlockRequest(peerUid), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<Unit>, Unit>(request)
        }
        return BusinessSession.toStandardUnwrapResult(response).map { }
    }

    override suspend fun fetchStickerCatalog(sinceVersion: Long): AppResult<ImStickerCatalogPage, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_sticker/catalog", emptyMap(), emptyMap(),
            ImStickerApi.CatalogRequest(sinceVersion), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<ImStickerApi.CatalogResponse>, Unit>(request)
        }
        return BusinessSession.toStandardUnwrapResult(response)
            .map { it.toDomain() ?: ImStickerCatalogPage(sinceVersion, emptyList(), true) }
    }

    override suspend fun prepareImImage(fileName: String, fileSize: Int): AppResult<ImImageUploadTicket, String> {
        val request = ApiRequest(
            ApiRequest.Method.POST, "/api/im_image/prepare", emptyMap(), emptyMap(),
            ImImageApi.PrepareRequest(fileName, fileSize), null,
        )
        val response = withContext(Dispatchers.IO) {
            apiClient.request<BusinessSession.ResponseDto<ImImageApi.PrepareResponse>, Unit>(request)
        }
        // Missing URL or content-type fields become empty strings rather than failing the result,
        // so callers must check the ticket before uploading.
        return BusinessSession.toStandardUnwrapResult(response).map { data ->
            ImImageUploadTicket(
                data.presigned_url.orEmpty(),
                data.access_url.orEmpty(),
                data.content_type.orEmpty(),
            )
        }
    }
}
