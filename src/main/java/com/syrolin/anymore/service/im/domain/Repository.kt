/*
 * Declares the suspend backend operations the IM domain relies on: login info, paged conversation
 * lists, the sticker catalog, muting, blocking, deleting and reporting, batch profile lookup,
 * image upload tickets and session token refresh. Every method returns an AppResult whose second
 * type argument is String.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun fetchLoginInfo(): AppResult<ImLoginInfo, String>

    /**
     * By default this starts at cursor 0 and passes a limit of 50.
     */
    suspend fun listConversations(
        cursor: Long = 0L,
        limit: Int = 50,
    ): AppResult<ImConversationListPage, String>

    /**
     * The default sinceVersion of 0 asks from version zero.
     */
    suspend fun fetchStickerCatalog(
        sinceVersion: Long = 0L,
    ): AppResult<ImStickerCatalogPage, String>

    /** 会话免打扰开关。 */
    suspend fun muteConversation(
        convType: Int,
        convId: String,
        muted: Boolean,
    ): AppResult<Unit, String>

    suspend fun blockUser(
        peerUid: String,
    ): AppResult<Unit, String>

    suspend fun deleteConversation(
        convType: Int,
        convId: String,
    ): AppResult<Unit, String>

    /**
     * Only convType, convId and reason are required; the target, message ids and description
     * default to null.
     */
    suspend fun reportMessage(
        convType: Int,
        convId: String,
        reason: String,
        targetUid: String? = null,
        serverMsgId: String? = null,
        clientMsgId: String? = null,
        description: String? = null,
    ): AppResult<String, String>

    suspend fun profileBatch(
        uids: List<String>,
    ): AppResult<List<ImUserProfile>, String>

    /** IM 图片：申请上传凭证（[ImImageUploadTicket]）。 */
    suspend fun prepareImImage(
        fileName: String,
        fileSize: Int,
    ): AppResult<ImImageUploadTicket, String>

    /** 手动刷新 session_token。 */
    suspend fun refreshSessionToken(): AppResult<String, String>
}
