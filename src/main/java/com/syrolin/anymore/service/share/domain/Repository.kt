/*
 * Declares the share operations the domain layer calls, each a suspend function returning
 * AppResult with a String error side, so callers handle success, failure message and exception the
 * same way. Most use cases in this package forward their arguments to exactly one of these
 * methods; ResolveOwnerShareByUuidUseCase instead calls listShares repeatedly. Some methods key a
 * share by numeric shareId, others by shareUuid or by short URL and pickup code, and the access
 * methods also need ShareSignParams.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getShareByPath(filePath: String, fileName: String): AppResult<ShareByPathResult, String>

    suspend fun createShare(input: CreateShareInput): AppResult<CreateShareResult, String>

    suspend fun createFolderShare(input: CreateFolderShareInput): AppResult<CreateFolderShareResult, String>

    suspend fun batchCreateShare(input: BatchCreateShareInput): AppResult<BatchCreateShareResult, String>

    /**
     * Callers start page at 1; ResolveOwnerShareByUuidUseCase reads the returned pageSize and
     * total to decide whether to request the next page.
     */
    suspend fun listShares(
        page: Int,
        pageSize: Int,
        status: String,
        keyword: String?,
    ): AppResult<ShareListPage, String>

    suspend fun getShareDetail(shareId: Long): AppResult<ShareDetail, String>

    suspend fun getShareStats(shareId: Long): AppResult<ShareStats, String>

    /**
     * Update and cancel report nothing on success beyond Unit, so callers learn only success or
     * the error.
     */
    suspend fun updateShare(input: UpdateShareInput): AppResult<Unit, String>

    suspend fun cancelShare(shareId: Long): AppResult<Unit, String>

    /**
     * Applies one BatchShareOperation to every id in the list, with the per-id outcome carried in
     * BatchShareResult.
     */
    suspend fun batchShare(shareIds: List<Long>, operation: BatchShareOperation): AppResult<BatchShareResult, String>

    suspend fun openShare(shortUrl: String, pickupCode: String): AppResult<AppShareOpenResult, String>

    suspend fun openShareByPhrase(text: String): AppResult<OpenPhraseResult, String>

    suspend fun appSharePreview(shareUuid: String): AppResult<ShareAccessPreview, String>

    suspend fun appListShareFolder(input: AppListShareFolderInput): AppResult<ShareFolderListPage, String>

    suspend fun appTransferShare(input: AppTransferShareInput): AppResult<ShareTransferResult, String>

    suspend fun appTransferShareFolder(input: AppTransferShareInput): AppResult<ShareTransferResult, String>

    suspend fun appReportShare(input: AppReportShareInput): AppResult<Unit, String>

    /**
     * A null password is allowed here and in accessShareView.
     */
    suspend fun accessSharePreview(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): AppResult<ShareAccessPreview, String>

    suspend fun accessShareView(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): AppResult<ShareAccessView, String>

    suspend fun bindShareVid(
        shareUuid: String,
        signParams: ShareSignParams,
    ): AppResult<ShareBindVidResult, String>

    suspend fun transferShare(input: ShareTransferInput): AppResult<ShareTransferResult, String>

    suspend fun reportShare(input: ShareReportInput): AppResult<Unit, String>

    /**
     * Takes the raw text together with a list of candidate strings, and reports through matched
     * whether any resolution succeeded.
     */
    suspend fun resolveCreatorPhrase(
        text: String,
        candidates: List<String>,
    ): AppResult<CreatorPhraseResolveResult, String>

    suspend fun reportCreatorPhrase(input: CreatorPhraseReportInput): AppResult<Unit, String>
}
