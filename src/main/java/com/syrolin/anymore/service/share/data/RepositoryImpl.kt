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
 * Repository backed by ApiClient. Every call's raw result goes through
 * BusinessSession.toStandardUnwrapResult, and a successful call with a null payload is turned into
 * a placeholder built from zero ids and empty strings. So a zero id or an empty short URL in a
 * result can mean no payload arrived, not a real record.
 */
class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {
    /**
     * A missing payload yields an empty page that echoes the requested page and pageSize with a
     * total of 0.
     */
    override suspend fun listShares(
        page: Int,
        pageSize: Int,
        status: String?,
        keyword: String?,
    ): AppResult<ShareListPage, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareManagementApi.ListResponse>(
            path = "/api/share_management/list",
            body = ShareManagementApi.ListRequest(page, pageSize, status, keyword),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareListPage(emptyList(), page, pageSize, 0)
    }

    /**
     * A missing payload gives id 0, empty strings and expireAt 0.
     */
    override suspend fun createShare(input: CreateShareInput): AppResult<CreateShareResult, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.post<ShareManagementApi.CreateResponse>(
                path = "/api/share_management/create",
                body = input.toApiRequest(),
            ),
        ).map { response ->
            response?.toDomain() ?: CreateShareResult(0, "", "", "", expireAt = 0L, globalFileId = 0L)
        }

    /**
     * A missing payload gives zero ids and counts with empty strings.
     */
    override suspend fun batchCreateShare(
        input: BatchCreateShareInput,
    ): AppResult<BatchCreateShareResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareManagementApi.BatchCreateResponse>(
            path = "/api/share_management/batch_create",
            body = input.toApiRequest(),
        ),
    ).map { response ->
        response?.toDomain() ?: BatchCreateShareResult(
            shareId = 0L,
            shareUuid = "",
            shortUrl = "",
            pickupCode = "",
            expireAt = 0L,
            totalCount = 0,
            successCount = 0L,
            failCount = 0L,
        )
    }

    /**
     * The fallback keeps the requested shareId and sets transferEnabled and autoHideFiles to true,
     * while previewScreenshot is false.
     */
    override suspend fun getShareDetail(shareId: Long): AppResult<ShareDetail, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareManagementApi.DetailResponse>(
            path = "/api/share_management/detail",
            body = ShareManagementApi.DetailRequest(shareId),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareDetail(
            shareId = shareId,
            expireAt = 0L,
            globalFileId = 0L,
            channelFileId = "",
            folderId = "",
            shareUuid = "",
            shareType = "",
            shortUrl = "",
            pickupCode = "",
            status = "",
            expireTimeText = "",
            statsData = null,
            transferSaveCount = 0,
            transferOriginalCount = 0,
            transferEnabled = true,
            autoHideFiles = true,
            previewScreenshot = false,
        )
    }

    /**
     * The fallback echoes the requested fileName, but filePath is left empty and shareId is 0.
     */
    override suspend fun getShareByPath(
        filePath: String,
        fileName: String,
    ): AppResult<ShareByPathResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareManagementApi.GetByPathResponse>(
            path = "/api/share_management/get_by_path",
            body = ShareManagementApi.GetByPathRequest(filePath, fileName),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareByPathResult(
            shareId = 0L,
            shareUuid = "",
            shareType = "",
            fileName = fileName,
            filePath = "",
            shortUrl = "",
            pickupCode = "",
            status = "",
            expireAt = 0L,
        )
    }

    /**
     * Only the outcome of the call is kept; no response body is read.
     */
    override suspend fun updateShare(input: UpdateShareInput): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post(path = "/api/share_management/update", body = input.toApiRequest()),
    )

    /**
     * A missing payload gives empty share info and all access counters at 0.
     */
    override suspend fun getShareStats(shareId: Long): AppResult<ShareStats, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareManagementApi.StatsResponse>(
            path = "/api/share_management/stats",
            body = ShareManagementApi.StatsRequest(shareId),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareStats(
            share = ShareStatsInfo(
                shortUrl = "",
                pickupCode = "",
                remark = "",
                status = "",
                expireAt = 0L,
            ),
            access = ShareAccessStats(
                accessCount = 0,
                uniqueVisitorCount = 0,
                downloadCount = 0,
            ),
        )
    }

    /**
     * The payload is used directly here. Absent short_url or share_password fields become empty
     * strings rather than nulls.
     */
    override suspend fun openShareByPhrase(text: String): AppResult<OpenPhraseResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareAppApi.OpenPhraseResponse>(
            path = "/api/share_access/open_phrase",
            body = ShareAppApi.OpenPhraseRequest(text),
        ),
    ).map { response ->
        OpenPhraseResult(response.short_url.orEmpty(), response.share_password.orEmpty())
    }

    /**
     * An empty candidate list is sent as null instead of an empty list. A missing payload resolves
     * to CreatorPhraseResolveResult(false).
     */
    override suspend fun resolveCreatorPhrase(
        text: String,
        candidates: List<String>,
    ): AppResult<CreatorPhraseResolveResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<CreatorPhraseApi.ResolveResponse>(
            path = "/api/phrase/resolve",
            body = CreatorPhraseApi.ResolveRequest(text, candidates.takeIf { it.isNotEmpty() }),
        ),
    ).map { response ->
        response?.toDomain() ?: CreatorPhraseResolveResult(false)
    }

    /**
     * A blank or whitespace-only description is sent as null.
     */
    override suspend fun reportCreatorPhrase(
        input: CreatorPhraseReportInput,
    ): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post(
            path = "/api/phrase/report",
            body = CreatorPhraseApi.ReportRequest(
                phrase = input.phrase,
                reason = input.reason,
                description = input.description?.takeIf { it.isNotBlank() },
            ),
        ),
    )

    /**
     * A missing payload gives shareId 0, an empty shareType and no required data.
     */
    override suspend fun openShare(
        shortUrl: String,
        pickupCode: String,
    ): AppResult<AppShareOpenResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareAppApi.OpenResponse>(
            path = "/api/share_app/open",
            body = ShareAppApi.OpenRequest(shortUrl, pickupCode),
        ),
    ).map { response ->
        response?.toDomain() ?: AppShareOpenResult(
            shareType = "",
            shareId = 0L,
            shareName = null,
            fileType = null,
            expireTimeText = null,
            requiredData = emptyList(),
            transferUser = null,
        )
    }

    /**
     * A missing payload counts every requested file as failed. For example, 3 fileIds give
     * successCount 0 and failCount 3.
     */
    override suspend fun appTransferShare(
        input: AppTransferShareInput,
    ): AppResult<ShareTransferResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareAppApi.TransferResponse>(path = "/api/share_app/transfer", body = input.toApiRequest()),
    ).map { response ->
        response?.toDomain() ?: ShareTransferResult(
            successCount = 0,
            failCount = input.fileIds.size,
            failedFiles = emptyList(),
        )
    }

    override suspend fun appSharePreview(shareUuid: String): AppResult<ShareAccessPreview, String> =
        BusinessSession.toStandardUnwrapResult(
            apiClient.get<ShareAccessApi.PreviewResponse>(
                path = "/api/share_app/preview",
                queryParams = mapOf("share_uuid" to shareUuid),
            ),
        ).map { response ->
            // A preview without a valid global file id counts as missing
            response?.toDomain()?.takeIf { it.globalFileId > 0L } ?: ShareAccessPreview(
                uuid = shareUuid,
                channelFileId = "",
                originFilename = "",
                globalFileId = 0L,
                password = "",
            )
        }

    /**
     * The fallback echoes shareUuid, leaves the other fields null or empty, and sets both flags to
     * false.
     */
    override suspend fun accessShareView(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): AppResult<ShareAccessView, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.get<ShareAccessApi.ViewResponse>(
            path = "/api/share_access/view",
            queryParams = buildSignedAccessParams(shareUuid, signParams, password),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareAccessView(null, null, null, emptyList(), null, false, false, shareUuid, "")
    }

    /**
     * Unlike appSharePreview, a payload is kept here even when its globalFileId is 0. Only a null
     * payload is replaced.
     */
    override suspend fun accessSharePreview(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String?,
    ): AppResult<ShareAccessPreview, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.get<ShareAccessApi.PreviewResponse>(
            path = "/api/share_access/preview",
            queryParams = buildSignedAccessParams(shareUuid, signParams, password),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareAccessPreview(
            uuid = shareUuid,
            channelFileId = "",
            originFilename = "",
            globalFileId = 0L,
            password = "",
        )
    }

    /**
     * Only the outcome of the call is kept; no response body is read.
     */
    override suspend fun reportShare(input: ShareReportInput): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post(
            path = "/api/share_access/report",
            body = input.toApiRequest(),
        ),
    )

    /**
     * Without a payload the bind is reported as unsuccessful, with the vid taken from signParams.
     */
    override suspend fun bindShareVid(
        shareUuid: String,
        signParams: ShareSignParams,
    ): AppResult<ShareBindVidResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareAccessApi.BindVidResponse>(
            path = "/api/share_access/bind_vid",
            body = signParams.toBindVidRequest(shareUuid),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareBindVidResult(
            success = false,
            vid = signParams.vid,
            message = "",
        )
    }

    /**
     * A missing payload reports all input.fileIds as failed, so the counts still add up to the
     * request size.
     */
    override suspend fun transferShare(input: ShareTransferInput): AppResult<ShareTransferResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareTransferApi.SaveResponse>(
            path = "/api/share_transfer/save",
            body = input.toApiRequest(),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareTransferResult(
            successCount = 0,
            failCount = input.fileIds.size,
            failedFiles = emptyList(),
        )
    }

    /**
     * Only the outcome of the call is kept; no response body is read.
     */
    override suspend fun cancelShare(shareId: Long): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post(
            path = "/api/share_management/cancel",
            body = ShareManagementApi.CancelRequest(shareId),
        ),
    )

    /**
     * Without a payload, totalCount and failCount both equal shareIds.size. For example, 4 ids
     * give 4 total, 0 succeeded and 4 failed.
     */
    override suspend fun batchShare(
        shareIds: List<Long>,
        operation: BatchShareOperation,
    ): AppResult<BatchShareResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareManagementApi.BatchResponse>(
            path = "/api/share_management/batch",
            body = ShareManagementApi.BatchRequest(
                shareIds = shareIds,
                operation = operation.apiValue,
            ),
        ),
    ).map { response ->
        response?.toDomain() ?: BatchShareResult(
            operation = operation.apiValue,
            totalCount = shareIds.size,
            successCount = 0,
            failCount = shareIds.size,
        )
    }

    /**
     * A missing payload gives shareId 0, empty strings and folderFileCount 0.
     */
    override suspend fun createFolderShare(
        input: CreateFolderShareInput,
    ): AppResult<CreateFolderShareResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareFolderApi.CreateResponse>(path = "/api/share_folder/create", body = input.toApiRequest()),
    ).map { response ->
        response?.toDomain() ?: CreateFolderShareResult(
            shareId = 0L,
            shareUuid = "",
            shortUrl = "",
            pickupCode = "",
            expireAt = 0L,
            folderFileCount = 0L,
        )
    }

    /**
     * A missing payload yields an empty page that echoes the requested dirId, page and pageSize.
     */
    override suspend fun appListShareFolder(
        input: AppListShareFolderInput,
    ): AppResult<ShareFolderListPage, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.get<ShareFolderApi.ListResponse>(
            path = "/api/share_folder_app/list",
            queryParams = buildMap<String, Any> {
                put("share_uuid", input.shareUuid)
                put("page", input.page)
                put("page_size", input.pageSize)
                // dir_id is sent only when positive. Zero or a negative id leaves it out of the
                // query, while the fallback page still echoes input.dirId.
                if (input.dirId > 0L) {
                    put("dir_id", input.dirId)
                }
            },
        ),
    ).map { response ->
        response?.toDomain() ?: ShareFolderListPage(
            path = emptyList(),
            list = emptyList(),
            shareInfo = null,
            dirId = input.dirId,
            total = 0,
            page = input.page,
            pageSize = input.pageSize,
        )
    }

    /**
     * Same input type as appTransferShare, but it is sent through toFolderTransferApiRequest to
     * the folder endpoint. A missing payload again fails every requested file.
     */
    override suspend fun appTransferShareFolder(
        input: AppTransferShareInput,
    ): AppResult<ShareTransferResult, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post<ShareFolderApi.TransferResponse>(
            path = "/api/share_folder_app/transfer",
            body = input.toFolderTransferApiRequest(),
        ),
    ).map { response ->
        response?.toDomain() ?: ShareTransferResult(
            successCount = 0,
            failCount = input.fileIds.size,
            failedFiles = emptyList(),
        )
    }

    /**
     * A blank or whitespace-only description is sent as null, as in reportCreatorPhrase.
     */
    override suspend fun appReportShare(input: AppReportShareInput): AppResult<Unit, String> = BusinessSession.toStandardUnwrapResult(
        apiClient.post(
            path = "/api/share_app/report",
            body = ShareAppApi.ReportRequest(
                shareUuid = input.shareUuid,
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
    ): Map<String, Any> = buildMap {
        put("uuid", shareUuid)
        // Sign params are added after the uuid, so a sign param named "uuid" would replace it. The
        // password is added last and wins over any "password" key from the sign params.
        putAll(signParams.toQueryParams())
        password?.takeIf { it.isNotBlank() }?.let { put("password", it) }
    }
}
