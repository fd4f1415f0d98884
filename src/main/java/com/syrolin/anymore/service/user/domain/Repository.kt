/*
 * Declares the data operations that the use cases in this package call: profile lookup, follow and
 * unfollow, reporting, stats, settings, files, recent files, pins, relation lists, unblocking and
 * batch profile lookup. Every method suspends and returns an AppResult whose second type is
 * String. Each use case shown passes that result back as is.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getProfile(username: String): AppResult<UserProfile, String>

    suspend fun getProfileRelation(peerUsername: String): AppResult<ProfileRelationStatus, String>

    suspend fun followByUsername(peerUsername: String): AppResult<Unit, String>

    suspend fun unfollowByUsername(peerUsername: String): AppResult<Unit, String>

    suspend fun reportProfile(input: ProfileReportInput): AppResult<String, String>

    suspend fun getProfileStats(): AppResult<ProfileStats, String>

    suspend fun getProfileSettings(): AppResult<ProfileSettings, String>

    suspend fun updateProfileSettings(update: ProfileSettingsUpdate): AppResult<Unit, String>

    suspend fun listProfileFiles(query: ProfileFilesQuery): AppResult<ProfileFilePage, String>

    suspend fun transferProfileFiles(input: ProfileTransferInput): AppResult<ProfileTransferResult, String>

    suspend fun listProfileRecent(
        username: String,
        limit: Int,
    ): AppResult<ProfileRecentFiles, String>

    suspend fun updateProfilePins(fileIds: List<Int>): AppResult<Unit, String>

    /**
     * Reads one page of the chosen RelationType list from cursor, up to limit entries; the
     * returned RelationListPage supplies nextCursor and hasMore.
     */
    suspend fun listRelations(
        type: RelationType,
        cursor: Long,
        limit: Int,
    ): AppResult<RelationListPage, String>

    /**
     * Unblocking takes a uid, while follow and unfollow take a username.
     */
    suspend fun unblockByUid(peerUid: String): AppResult<Unit, String>

    /**
     * Looks up brief profiles for several uids in one call.
     */
    suspend fun profileBatch(uids: List<String>): AppResult<List<ImUserProfileBrief>, String>
}
