/*
 * Fetches HLS master playlists with optional sprite data from two endpoints, and downloads sprite
 * sheet images from a CDN. Both master lookups build a query map that leaves out absent values and
 * send a GET through the shared ApiClient. BusinessSession then unwraps the business response, and
 * a response that converts to null becomes an empty master instead of a failure. The sprite
 * download first makes the URL absolute, then collects streamed chunks and joins them only after
 * the stream succeeds.
 */
package com.syrolin.anymore.capacity.videosprite.preview.data

import com.syrolin.anymore.capacity.videosprite.preview.domain.DiscoveryHlsMasterQuery
import com.syrolin.anymore.capacity.videosprite.preview.domain.HlsMasterWithSprite
import com.syrolin.anymore.capacity.videosprite.preview.domain.PreviewHlsMasterQuery
import com.syrolin.anymore.capacity.videosprite.preview.domain.Repository
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.api.core.ApiRequest
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/** Preview HLS Master API 实现。 */
class RepositoryImpl(private val apiClient: ApiClient) : Repository {

    override suspend fun getPreviewHlsMaster(
        query: PreviewHlsMasterQuery,
    ): AppResult<HlsMasterWithSprite, String> {
        val params = buildMap<String, Any> {
            put("global_file_id", query.globalFileId)
            // share_uuid is left out when it is null or blank, so an empty value is never sent.
            query.shareUuid?.takeIf { it.isNotBlank() }?.let { put("share_uuid", it) }
        }
        return BusinessSession
            .toStandardUnwrapResult(
                apiClient.get<BusinessSession.ResponseDto<PreviewHlsMasterApi.Response>, Unit>(
                    "/api/preview_hls/master",
                    params = params,
                ),
            )
            .map { dto -> dto.toDomain() ?: emptyMaster() }
    }

    override suspend fun getDiscoveryHlsMaster(
        query: DiscoveryHlsMasterQuery,
    ): AppResult<HlsMasterWithSprite, String> {
        val params = buildMap<String, Any> {
            query.authcodeEncodedId?.takeIf { it.isNotBlank() }?.let { put("authcode_encoded_id", it) }
            // Unlike authcode_encoded_id, collection_id and file_id are added whenever they are
            // non-null, with no blank check.
            query.collectionId?.let { put("collection_id", it) }
            query.fileId?.let { put("file_id", it) }
        }
        return BusinessSession
            .toStandardUnwrapResult(
                apiClient.get<BusinessSession.ResponseDto<DiscoveryHlsMasterApi.Response>, Unit>(
                    "/api/discovery_file/hls_master",
                    params = params,
                ),
            )
            .map { dto -> dto.toDomain() ?: emptyMaster() }
    }

    /** 带 Referer 流式下载 CDN 雪碧图，并把分块拼接为完整字节。 */
    override suspend fun downloadSpriteSheet(cdnUrl: String): AppResult<ByteArray, String> {
        val absolute = toAbsoluteCdnUrl(cdnUrl)
        // toAbsoluteCdnUrl returns an empty string only for blank input, so whitespace-only URLs
        // fail here before any request is made.
        if (absolute.isBlank()) return AppResult.Failure("雪碧图地址无效")
        val chunks = mutableListOf<ByteArray>()
        return try {
            val request =
                ApiRequest(
                    method = ApiRequest.Method.GET,
                    path = absolute,
                    headers = mapOf("Referer" to CDN_REFERER),
                    socketTimeoutMillis = CDN_TIMEOUT_MS,
                )
            // Each callback copies just its offset..offset+read slice, so a chunk does not depend
            // on the buffer it was read from.
            val result =
                apiClient.requestStream<Unit>(request) { buffer, offset, read ->
                    chunks.add(buffer.copyOfRange(offset, offset + read))
                }
            // A Failure's detail is replaced by a fixed message, while an Exception keeps its
            // original throwable.
            when (result) {
                is AppResult.Success -> {
                    // For example, chunks of 4096 and 1000 bytes give a 5096-byte array, and the
                    // second chunk is copied at offset 4096.
                    val data = ByteArray(chunks.sumOf { it.size })
                    var offset = 0
                    for (chunk in chunks) {
                        chunk.copyInto(data, offset)
                        offset += chunk.size
                    }
                    AppResult.Success(data)
                }
                is AppResult.Failure -> AppResult.Failure("雪碧图下载失败")
                is AppResult.Exception -> AppResult.Exception(result.throwable)
            }
        } catch (e: Exception) {
            // Anything thrown while building or streaming the request is returned as
            // AppResult.Exception instead of propagating.
            AppResult.Exception(e)
        }
    }

    /**
     * This value has a blank stream and ticket, a zero expiry and no sprite, and callers receive
     * it inside Success.
     */
    private fun emptyMaster(): HlsMasterWithSprite =
        HlsMasterWithSprite(
            streamUrl = "",
            ticket = "",
            expiresAt = 0,
            sprite = null,
        )

    private fun toAbsoluteCdnUrl(url: String): String {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return trimmed
        return if (trimmed.startsWith("http://", ignoreCase = true) ||
            trimmed.startsWith("https://", ignoreCase = true)) {
            trimmed
        } else {
            "https://" + trimmed.trimStart('/')
        }
    }

    private companion object {
        const val CDN_REFERER: String = "https://client.example"

        // 读超时：一天
        const val CDN_TIMEOUT_MS: Long = 86_400_000L
    }
}
