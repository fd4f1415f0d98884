package com.syrolin.anymore.service.discovery.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionDetail
import com.syrolin.anymore.service.discovery.domain.DiscoveryCollectionPage
import com.syrolin.anymore.service.discovery.domain.DiscoveryFilePreview
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileReportInput
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTarget
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTransferInput
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileTransferResult
import com.syrolin.anymore.service.discovery.domain.DiscoveryFileView
import com.syrolin.anymore.service.discovery.domain.DiscoveryListPage
import com.syrolin.anymore.service.discovery.domain.DiscoveryListQuery
import com.syrolin.anymore.service.discovery.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map
import com.syrolin.lib.utils.ImageAes

/**
 * 信息流业务数据层：
 *
 * 1. 从 ApiClient 拉取 envelope；
 * 2. 经 [BusinessSession] 的 toStandardUnwrapResult 拆壳拿 data；
 * 3. data 投影到领域模型后返回，投影失败时返回空的默认值。
 */
internal class RepositoryImpl(
    private val apiClient: ApiClient,
) : Repository {

    /**
     * Sends page and pageSize as "page" and "page_size". The fallback echoes both back with total
     * 0, so a request for page 3 of size 20 that cannot be mapped still yields page 3, size 20,
     * with no items.
     */
    override suspend fun listCollections(page: Int, pageSize: Int): AppResult<DiscoveryCollectionPage, String> =
        with(BusinessSession) {
            toStandardUnwrapResult(
                repositoryImplListCollectionsGet(apiClient, ApiRequest(ApiRequest.Method.GET, "/api/discovery/collections", params = mapOf("page" to page, "page_size" to pageSize))),
            )
                .map { dto ->
                    dto.toDomain(page, pageSize) ?: DiscoveryCollectionPage(
                        items = emptyList(),
                        page = page,
                        pageSize = pageSize,
                        total = 0,
                    )
                }
        }

    /**
     * If mapping fails, the fallback keeps the requested id and leaves every text field blank,
     * with itemCount 0 and no items.
     */
    override suspend fun getCollectionDetail(id: Long): AppResult<DiscoveryCollectionDetail, String> =
        with(BusinessSession) {
            toStandardUnwrapResult(
                apiClient.getCollectionDetailResult(ApiRequest(ApiRequest.Method.GET, "/api/discovery/collection_detail", params = mapOf("id" to id))),
            )
                .map { dto ->
                    dto.toDomain() ?: DiscoveryCollectionDetail(
                        id = id,
                        title = "",
                        description = "",
                        coverImage = "",
                        itemCount = 0,
                        items = emptyList(),
                    )
                }
        }

    /**
     * The fallback echoes page, pageSize, sort and fileType from the query, so the caller's filter
     * state survives an unmappable response.
     */
    override suspend fun listDiscovery(query: DiscoveryListQuery): AppResult<DiscoveryListPage, String> =
        with(BusinessSession) {
            toStandardUnwrapResult(
                repositoryImplListDiscoveryGet(apiClient, ApiRequest(ApiRequest.Method.GET, "/api/discovery/list", params = buildMap {
                        put("file_type", query.fileType)
                        put("sort", query.sort)
                        put("page", query.page)
                        put("page_size", query.pageSize)
                        // Only keyword is optional: a blank or whitespace-only keyword is left out
                        // of the params entirely, while the other four keys are always sent.
                        if (query.keyword.isNotBlank()) put("keyword", query.keyword)
                    })),
            )
                .map { dto ->
                    dto.toDomain()
                        ?: DiscoveryListPage(
                            items = emptyList(), page = query.page,
                            pageSize = query.pageSize, total = 0,
                            sort = query.sort, fileType = query.fileType,
                        )
                }
        }

    /**
     * The fallback keeps the target's ids, using 0 when the target has none, and sets previewKind
     * to "none".
     */
    override suspend fun getFileView(target: DiscoveryFileTarget): AppResult<DiscoveryFileView, String> =
        with(BusinessSession) {
            // The query params come from `target.toQueryParams()`, the same conversion used by the
            // preview-image and HLS endpoints.
            toStandardUnwrapResult(
                apiClient.requestFileView(ApiRequest(ApiRequest.Method.GET, "/api/discovery/file_view", params = target.toQueryParams())),
            )
                .map { dto ->
                    dto.toDomain() ?: DiscoveryFileView(
                        collectionId = target.collectionId ?: 0L,
                        collectionTitle = "",
                        fileId = target.fileId ?: 0L,
                        fileName = "",
                        fileSize = 0L,
                        mimeType = null,
                        note = "",
                        createdAt = 0L,
                        previewKind = "none",
                        canPreview = false,
                        ownerUsername = "",
                        ownerNickname = "",
                        ownerAvatar = "",
                        ownerProfileUrl = "",
                        transferRequireFollow = false,
                        transferIFollow = false,
                    )
                }
        }

    /**
     * The fallback preview has four empty strings and 0. `loadDecryptedPreviewImage` rejects this
     * later because its URL and secret are blank.
     */
    override suspend fun getFilePreviewImage(
        target: DiscoveryFileTarget,
    ): AppResult<DiscoveryFilePreview, String> =
        with(BusinessSession) {
            toStandardUnwrapResult(
                apiClient.requestFilePreviewImage(ApiRequest(ApiRequest.Method.GET, "/api/discovery_file/preview_image", params = target.toQueryParams())),
            )
                .map { dto -> dto.toDomain() ?: DiscoveryFilePreview("", "", "", "", 0) }
        }

    override suspend fun loadDecryptedPreviewImage(
        target: DiscoveryFileTarget,
    ): AppResult<ByteArray, String> {
        // Failure and Exception are rebuilt rather than returned as they are, because the result
        // type changes from DiscoveryFilePreview to ByteArray.
        val preview = when (val r = getFilePreviewImage(target)) {
            is AppResult.Success -> r.data
                ?: return AppResult.Failure("预览信息不完整")
            is AppResult.Failure -> return AppResult.Failure(r.error)
            is AppResult.Exception -> return AppResult.Exception(r.throwable)
        }
        // This check is what stops the fallback preview from `getFilePreviewImage` from becoming a
        // download of an empty path. It returns the same fixed message as a null success value.
        if (preview.thumbCdnUrl.isBlank() || preview.decryptSecret.isBlank()) {
            return AppResult.Failure("预览信息不完整")
        }
        // Runs only when both thumbCdnUrl and decryptSecret are non-blank.
        return fetchAndDecrypt(preview)
    }

    /**
     * Uses the same DiscoveryFilePreview model and the same empty fallback as
     * `getFilePreviewImage`, but calls the hls_master endpoint.
     */
    override suspend fun getFileHlsMaster(
        target: DiscoveryFileTarget,
    ): AppResult<DiscoveryFilePreview, String> =
        with(BusinessSession) {
            toStandardUnwrapResult(
                apiClient.getFileHlsMasterResult(ApiRequest(ApiRequest.Method.GET, "/api/discovery_file/hls_master", params = target.toQueryParams())),
            )
                .map { dto -> dto.toDomain() ?: DiscoveryFilePreview("", "", "", "", 0) }
        }

    /**
     * The request body comes from `input.toApiRequest()`. When the DTO cannot be mapped, the
     * fallback is `DiscoveryFileTransferResult(0, 1, emptyList())`.
     */
    override suspend fun transferFile(
        input: DiscoveryFileTransferInput,
    ): AppResult<DiscoveryFileTransferResult, String> =
        with(BusinessSession) {
            toStandardUnwrapResult(
                apiClient.transferFilePost(ApiRequest(ApiRequest.Method.POST, "/api/discovery_file/transfer", body = input.toApiRequest())),
            )
                .map { dto -> dto.toDomain() ?: DiscoveryFileTransferResult(0, 1, emptyList()) }
        }

    /**
     * Uses the info variant of the unwrap helper and returns its String directly, with no DTO
     * mapping and no fallback.
     */
    override suspend fun reportFile(input: DiscoveryFileReportInput): AppResult<String, String> =
        with(BusinessSession) {
            toStandardUnwrapInfoResult(
                apiClient.reportFilePost(ApiRequest(ApiRequest.Method.POST, "/api/discovery_file/report", body = input.toApiRequest())),
            )
        }

    // === 内部：下载整块 webp 到内存 → 解密 ===

    /**
     * 下载整块伪装 webp 到内存再整体解密，
     * 解密用 [ImageAes.decryptDisguisedWebp]。
     */
    private suspend fun fetchAndDecrypt(preview: DiscoveryFilePreview): AppResult<ByteArray, String> {
        // A fresh list for each call, so concurrent loads never share buffers. It is handed to the
        // request as its chunks sink and read back only after a successful download.
        val collected = mutableListOf<ByteArray>()
        return try {
            // The request object is built and invoked at once through `()`. Its timeout is 24 × 60
            // × 60 × 1000 = 86,400,000 ms, which is one day. onDownload is null, so no progress
            // callback is passed.
            val downloadResult = FetchAndDecryptRequest(
                client = apiClient,
                apiRequest = ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = preview.thumbCdnUrl,
                    headers = mapOf("Referer" to "https://native-client.example"),
                    timeoutMillis = 24L * 60 * 60 * 1000,
                ),
                onDownload = null,
                chunks = collected,
            )()
            // On Failure, the download's own error is replaced by a fixed thumbnail-download
            // message. On Exception, the original throwable is kept.
            when (downloadResult) {
                is AppResult.Success -> {
                    // 合并 chunks
                    val total = collected.sumOf { it.size }
                    // The merged size is the sum of the chunk sizes. For example, chunks of 3 and
                    // 5 bytes give an 8-byte array: the first chunk is copied at offset 0 and the
                    // second at offset 3.
                    val merged = ByteArray(total)
                    var offset = 0
                    for (chunk in collected) {
                        chunk.copyInto(merged, offset)
                        offset += chunk.size
                    }
                    // Decryption runs once over the whole joined buffer, so all chunks must be
                    // present first. A null result becomes a fixed decryption-failure message.
                    val raw = ImageAes.decryptDisguisedWebp(merged, preview.decryptSecret)
                    if (raw == null) AppResult.Failure("图片解密失败")
                    else AppResult.Success(raw)
                }
                is AppResult.Failure -> AppResult.Failure("缩略图下载失败")
                is AppResult.Exception -> AppResult.Exception(downloadResult.throwable)
            }
        } catch (e: Exception) {
            // Catches anything thrown outside the returned results, for example while the request
            // is built or run, during copying, or during decryption, and wraps it as
            // `AppResult.Exception`.
            AppResult.Exception(e)
        }
    }
}
