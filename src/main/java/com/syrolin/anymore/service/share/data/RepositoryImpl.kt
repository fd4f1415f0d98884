package com.syrolin.anymore.service.share.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.share.domain.AppListShareFolderInput
import com.syrolin.anymore.service.share.domain.AppReportShareInput
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.service.share.domain.AppTransferShareInput
import com.syrolin.anymore.service.share.domain.BatchCreateShareInput
import com.syrolin.anymore.service.share.domain.BatchCreateShareResult
import com.syrolin.anymore.service.share.domain.BatchShareOperation
import com.syrolin.anymore.service.share.domain.BatchShareResult
import com.syrolin.anymore.service.share.domain.CreateFolderShareInput
import com.syrolin.anymore.service.share.domain.CreateFolderShareResult
import com.syrolin.anymore.service.share.domain.CreateShareInput
import com.syrolin.anymore.service.share.domain.CreateShareResult
import com.syrolin.anymore.service.share.domain.CreatorPhraseReportInput
import com.syrolin.anymore.service.share.domain.CreatorPhraseResolveResult
import com.syrolin.anymore.service.share.domain.OpenPhraseResult
import com.syrolin.anymore.service.share.domain.Repository
import com.syrolin.anymore.service.share.domain.ShareAccessPreview
import com.syrolin.anymore.service.share.domain.ShareAccessStats
import com.syrolin.anymore.service.share.domain.ShareAccessView
import com.syrolin.anymore.service.share.domain.ShareBindVidResult
import com.syrolin.anymore.service.share.domain.ShareByPathResult
import com.syrolin.anymore.service.share.domain.ShareDetail
import com.syrolin.anymore.service.share.domain.ShareFolderListPage
import com.syrolin.anymore.service.share.domain.ShareListPage
import com.syrolin.anymore.service.share.domain.ShareReportInput
import com.syrolin.anymore.service.share.domain.ShareSignParams
import com.syrolin.anymore.service.share.domain.ShareStats
import com.syrolin.anymore.service.share.domain.ShareStatsInfo
import com.syrolin.anymore.service.share.domain.ShareTransferInput
import com.syrolin.anymore.service.share.domain.ShareTransferResult
import com.syrolin.anymore.service.share.domain.UpdateShareInput
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * The only field is the injected ApiClient. Envelope handling, meaning how an error or a missing
 * payload turns into the AppResult failure string or a null payload, is left entirely to
 * BusinessSession.toStandardUnwrapResult.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    /**
     * Posts the paging arguments, the status and the optional keyword positionally in ListRequest,
     * with the keyword passed through even when it is null. A null payload becomes an empty
     * ShareListPage that echoes the requested page and pageSize, with 0 as its last argument. For
     * example, page 2 with pageSize 20 gives an empty page 2 of size 20.
     */
    override suspend fun listShares(
        page: Int,
        pageSize: Int,
        status: String,
        keyword: String?,
    ): AppResult<ShareListPage, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.ListResponse>, Unit>(
            path = "/api/share_management/list",
            body = ShareManagementApi.ListRequest(page, pageSize, status, keyword),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareListPage(emptyList(), page, pageSize, 0)
    }

    /**
     * A null payload yields a CreateShareResult with id 0, three empty strings and zero expiresAt
     * and createdAt. A caller therefore cannot tell it from a real share by type alone and has to
     * check for id 0 or an empty string.
     */
    override suspend fun createShare(input: CreateShareInput): AppResult<CreateShareResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.CreateResponse>, Unit>(
                path = "/api/share_management/create",
                body = input.toApiRequest(),
            ),
        ).map { response ->
            response?.toDomain() ?: CreateShareResult(0, "", "", "", expiresAt = 0L, createdAt = 0L)
        }

    /**
     * The input is converted with its own toApiRequest. A null payload gives zero ids, empty uuid,
     * URL and password strings, 0 attached files and zero timestamps.
     */
    override suspend fun batchCreateShare(
        input: BatchCreateShareInput,
    ): AppResult<BatchCreateShareResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.BatchCreateResponse>, Unit>(
            path = "/api/share_management/batch_create",
            body = input.toApiRequest(),
        ),
    ).map { response ->
        response?.toDomain() ?: BatchCreateShareResult(
            shareId = 0L,
            shareUuid = "",
            shortUrl = "",
            sharePassword = "",
            primaryFileId = 0L,
            attachedFiles = 0,
            expiresAt = 0L,
            createdAt = 0L,
        )
    }

    /**
     * The fallback keeps the requested shareId as id and sets allowDownload and allowPreview to
     * true, while requireLogin is false.
     */
    override suspend fun getShareDetail(shareId: Long): AppResult<ShareDetail, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.DetailResponse>, Unit>(
            path = "/api/share_management/detail",
            body = ShareManagementApi.DetailRequest(shareId),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareDetail(
            id = shareId,
            shareUuid = "",
            fileId = null,
            shareType = "",
            title = "",
            fileName = "",
            shareUrl = "",
            sharePassword = "",
            shortUrl = "",
            status = "",
            expiresAt = 0L,
            visitCount = 0,
            downloadCount = 0,
            allowDownload = true,
            allowPreview = true,
            requireLogin = false,
            createdAt = 0L,
        )
    }

    /**
     * The fallback echoes the requested fileName, with empty strings and shareId 0.
     */
    override suspend fun getShareByPath(
        filePath: String,
        fileName: String,
    ): AppResult<ShareByPathResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.GetByPathResponse>, Unit>(
            path = "/api/share_management/get_by_path",
            body = ShareManagementApi.GetByPathRequest(filePath, fileName),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareByPathResult(
            shareId = 0L,
            shareUuid = "",
            title = "",
            fileName = fileName,
            shortUrl = "",
            shareUrl = "",
            sharePassword = "",
            status = "",
            expiresAt = 0L,
        )
    }

    /**
     * Returns the unwrapped Unit result as is. Success or failure is decided entirely by
     * toStandardUnwrapResult, and no response data comes back.
     */
    override suspend fun updateShare(input: UpdateShareInput): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(path = "/api/share_management/update", body = input.toApiRequest()),
    )

    /**
     * A null payload becomes a ShareStats whose info strings are empty, whose createdAt is 0 and
     * whose visit, unique-visitor and download counts are all 0.
     */
    override suspend fun getShareStats(shareId: Long): AppResult<ShareStats, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.StatsResponse>, Unit>(
            path = "/api/share_management/stats",
            body = ShareManagementApi.StatsRequest(shareId),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareStats(
            shareInfo = ShareStatsInfo(
                shareUuid = "",
                title = "",
                fileName = "",
                status = "",
                createdAt = 0L,
            ),
            accessStats = ShareAccessStats(
                totalVisits = 0,
                uniqueVisitors = 0,
                downloads = 0,
            ),
        )
    }

    /**
     * Unlike the other mappers, this one has no whole-object fallback. Instead, each missing field
     * becomes an empty string through orEmpty, so a response with no short_url gives an
     * OpenPhraseResult with an empty short URL.
     */
    override suspend fun openShareByPhrase(text: String): AppResult<OpenPhraseResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareAppApi.OpenPhraseResponse>, Unit>(
            path = "/api/share_access/open_phrase",
            body = ShareAppApi.OpenPhraseRequest(text),
        ),
    ).map { response ->
        OpenPhraseResult(response.short_url.orEmpty(), response.share_password.orEmpty())
    }

    /**
     * An empty candidates list is sent as null rather than as an empty array, so listOf() and a
     * missing list reach the server the same way. A null payload maps to
     * CreatorPhraseResolveResult(false).
     */
    override suspend fun resolveCreatorPhrase(
        text: String,
        candidates: List<String>,
    ): AppResult<CreatorPhraseResolveResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<CreatorPhraseApi.ResolveResponse>, Unit>(
            path = "/api/phrase/resolve",
            body = CreatorPhraseApi.ResolveRequest(text, candidates.takeIf { it.isNotEmpty() }),
        ),
    ).map { response ->
        response?.toDomain() ?: CreatorPhraseResolveResult(false)
    }

    /**
     * A blank description is sent as null. For example, "   " becomes null, while " spam " is sent
     * unchanged because only blankness is tested. The phrase and the reason are passed through as
     * given.
     */
    override suspend fun reportCreatorPhrase(
        input: CreatorPhraseReportInput,
    ): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
            path = "/api/phrase/report",
            body = CreatorPhraseApi.ReportRequest(
                phrase = input.phrase,
                reason = input.reason,
                description = input.description?.takeIf { it.isNotBlank() },
            ),
        ),
    )

    /**
     * A missing payload gives an empty shareUuid, no sections and no files.
     */
    override suspend fun openShare(
        shortUrl: String,
        pickupCode: String,
    ): AppResult<AppShareOpenResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareAppApi.OpenResponse>, Unit>(
            path = "/api/share_app/open",
            body = ShareAppApi.OpenRequest(shortUrl, pickupCode),
        ),
    ).map { response ->
        response?.toDomain() ?: AppShareOpenResult(
            shareUuid = "",
            grantExpiresAt = 0L,
            shareInfo = null,
            owner = null,
            fileInfo = null,
            files = emptyList(),
            preview = null,
        )
    }

    /**
     * A missing payload counts every requested file as failed. For example, 3 fileIds give
     * success 0 and failed 3.
     */
    override suspend fun appTransferShare(
        input: AppTransferShareInput,
    ): AppResult<ShareTransferResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareAppApi.TransferResponse>, Unit>(path = "/api/share_app/transfer", body = input.toApiRequest()),
    ).map { response ->
        response?.toDomain() ?: ShareTransferResult(
            success = 0,
            failed = input.fileIds.size,
            fileIds = emptyList(),
        )
    }

    /**
     * This sends an unsigned GET with share_uuid as the only query key, unlike the signed access
     * methods below. The fallback preview echoes the requested shareUuid and has empty URLs and
     * secret and globalFileId 0. A returned preview with globalFileId 0 or -5 is therefore
     * replaced by the same fallback.
     */
    override suspend fun appSharePreview(shareUuid: String): AppResult<ShareAccessPreview, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.get<BusinessSession.ResponseDto<ShareAccessApi.PreviewResponse>, Unit>(
                path = "/api/share_app/preview",
                params = mapOf("share_uuid" to shareUuid),
            ),
        ).map { response ->
            // A preview without a valid global file id counts as missing
            response?.toDomain()?.takeIf { it.globalFileId > 0L } ?: ShareAccessPreview(
                thumbCdnUrl = "",
                decryptSecret = "",
                previewHlsMasterPath = "",
                globalFileId = 0L,
                shareUuid = shareUuid,
            )
        }

    /**
     * The query comes from buildSignedAccessParams, so it carries uuid, the signing pairs and an
     * optional password. A null payload gives a ShareAccessView with null and empty sections, both
     * boolean flags false, the requested shareUuid echoed and an empty final string.
     */
    override suspend fun accessShareView(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): AppResult<ShareAccessView, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.get<BusinessSession.ResponseDto<ShareAccessApi.ViewResponse>, Unit>(
            path = "/api/share_access/view",
            params = buildSignedAccessParams(shareUuid, signParams, password),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareAccessView(null, null, null, emptyList(), null, false, false, shareUuid, "")
    }

    /**
     * This uses the same signed query as accessShareView but a different path. Unlike
     * appSharePreview, a returned preview is kept even when its globalFileId is 0 or less, and
     * only a null payload triggers the fallback.
     */
    override suspend fun accessSharePreview(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): AppResult<ShareAccessPreview, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.get<BusinessSession.ResponseDto<ShareAccessApi.PreviewResponse>, Unit>(
            path = "/api/share_access/preview",
            params = buildSignedAccessParams(shareUuid, signParams, password),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareAccessPreview(
            thumbCdnUrl = "",
            decryptSecret = "",
            previewHlsMasterPath = "",
            globalFileId = 0L,
            shareUuid = shareUuid,
        )
    }

    /**
     * The report body is built by the input's toApiRequest, and the unwrapped Unit result is
     * returned without mapping.
     */
    override suspend fun reportShare(input: ShareReportInput): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
            path = "/api/share_access/report",
            body = input.toApiRequest(),
        ),
    )

    /**
     * The body is a POST built from signParams together with shareUuid, not the query map used by
     * the view and preview calls. A null payload reports bound false but keeps the caller's
     * signParams.vid, with an empty username.
     */
    override suspend fun bindShareVid(
        shareUuid: String,
        signParams: ShareSignParams,
    ): AppResult<ShareBindVidResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareAccessApi.BindVidResponse>, Unit>(
            path = "/api/share_access/bind_vid",
            body = signParams.toBindVidRequest(shareUuid),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareBindVidResult(
            bound = false,
            vid = signParams.vid,
            username = "",
        )
    }

    /**
     * This follows the same pattern as appTransferShare but posts to the share_transfer save
     * endpoint with a ShareTransferInput. A null payload counts every requested file as failed.
     * For example, 2 fileIds give success 0, failed 2 and an empty fileIds list.
     */
    override suspend fun transferShare(input: ShareTransferInput): AppResult<ShareTransferResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareTransferApi.SaveResponse>, Unit>(
            path = "/api/share_transfer/save",
            body = input.toApiRequest(),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareTransferResult(
            success = 0,
            failed = input.fileIds.size,
            fileIds = emptyList(),
        )
    }

    /**
     * Posts only the share id and returns the unwrapped Unit result.
     */
    override suspend fun cancelShare(shareId: Long): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
            path = "/api/share_management/cancel",
            body = ShareManagementApi.CancelRequest(shareId),
        ),
    )

    /**
     * Without a payload, total and failed both equal shareIds.size. For example, 4 ids
     * give 4 total, 0 succeeded and 4 failed.
     */
    override suspend fun batchShare(
        shareIds: List<Long>,
        operation: BatchShareOperation,
    ): AppResult<BatchShareResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareManagementApi.BatchResponse>, Unit>(
            path = "/api/share_management/batch",
            body = ShareManagementApi.BatchRequest(
                share_ids = shareIds,
                operation = operation.apiValue,
            ),
        ),
    ).map { response ->
        response?.toDomain() ?: BatchShareResult(
            operation = operation.apiValue,
            total = shareIds.size,
            success = 0,
            failed = shareIds.size,
        )
    }

    /**
     * A missing payload gives shareId 0, empty strings and fileCount 0.
     */
    override suspend fun createFolderShare(
        input: CreateFolderShareInput,
    ): AppResult<CreateFolderShareResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareFolderApi.CreateResponse>, Unit>(path = "/api/share_folder/create", body = input.toApiRequest()),
    ).map { response ->
        response?.toDomain() ?: CreateFolderShareResult(
            shareId = 0L,
            shareUuid = "",
            shortUrl = "",
            sharePassword = "",
            expiresAt = 0L,
            createdAt = 0L,
        )
    }

    /**
     * Sends a GET whose query is built by buildMap, so values are Int and Long rather than
     * strings. A null payload gives an empty ShareFolderListPage that echoes the input's dirId,
     * page and pageSize, with total 0 and no summary.
     */
    override suspend fun appListShareFolder(
        input: AppListShareFolderInput,
    ): AppResult<ShareFolderListPage, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.get<BusinessSession.ResponseDto<ShareFolderApi.ListResponse>, Unit>(
            path = "/api/share_folder_app/list",
            params = buildMap<String, Any> {
                // The folder share is identified by share_uuid here, while the signed access calls
                // use the key uuid.
                put("share_uuid", input.shareUuid)
                // The page number and size are sent as given, with no range check.
                put("page", input.page)
                put("page_size", input.pageSize)
                // dir_id is added only for positive ids, so a dirId of 0 or -1 sends no dir_id at
                // all. The fallback page still echoes that non-positive input.dirId.
                if (input.dirId > 0L) {
                    put("dir_id", input.dirId)
                }
            },
        ),
    ).map { response ->
        response?.toDomain() ?: ShareFolderListPage(
            items = emptyList(),
            breadcrumb = emptyList(),
            summary = null,
            dirId = input.dirId,
            total = 0,
            page = input.page,
            pageSize = input.pageSize,
        )
    }

    /**
     * This takes the same AppTransferShareInput as appTransferShare but builds its body with
     * toFolderTransferApiRequest and posts to the folder transfer path. A null payload counts all
     * input.fileIds as failed.
     */
    override suspend fun appTransferShareFolder(
        input: AppTransferShareInput,
    ): AppResult<ShareTransferResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<ShareFolderApi.TransferResponse>, Unit>(
            path = "/api/share_folder_app/transfer",
            body = input.toFolderTransferApiRequest(),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareTransferResult(
            success = 0,
            failed = input.fileIds.size,
            fileIds = emptyList(),
        )
    }

    /**
     * A blank description is sent as null, and the uuid and reason are passed through. Apart from
     * that, this matches reportCreatorPhrase, but the report is keyed by share uuid.
     */
    override suspend fun appReportShare(input: AppReportShareInput): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
            path = "/api/share_app/report",
            body = ShareAppApi.ReportRequest(
                share_uuid = input.shareUuid,
                reason = input.reason,
                description = input.description?.takeIf { it.isNotBlank() },
            ),
        ),
    )

    // Blank passwords are left out of the query
    private fun buildSignedAccessParams(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): Map<String, Any?> = buildMap {
        // The uuid is inserted first, so a later put with the same key would replace it.
        put("uuid", shareUuid)
        // The signing pairs come from signParams.toQueryParams. If they contained a uuid key,
        // putAll would overwrite the shareUuid set just above, because later puts into a map
        // replace earlier values for the same key.
        putAll(signParams.toQueryParams())
        // The password is added last, so a non-blank password replaces any password entry that
        // toQueryParams may have supplied. A null password adds nothing.
        password?.takeIf { it.isNotBlank() }?.let { put("password", it) }
    }
}
