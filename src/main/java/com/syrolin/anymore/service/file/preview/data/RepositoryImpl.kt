/*
 * Fetches file-preview data from a business API through ApiClient and maps the unwrapped responses
 * to domain objects. When mapping yields null, an empty placeholder is used instead.
 * loadDecryptedImage builds on getImageAccess: it passes the CDN URL and secret to
 * ImageAesCdnFetcher, and carries failures and exceptions over with the same error or throwable.
 */
package com.syrolin.anymore.service.file.preview.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.file.preview.ImageAesCdnFetcher
import com.syrolin.anymore.service.file.preview.domain.HlsMasterAccess
import com.syrolin.anymore.service.file.preview.domain.HlsMasterQuery
import com.syrolin.anymore.service.file.preview.domain.PreviewImageAccess
import com.syrolin.anymore.service.file.preview.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

class RepositoryImpl(
  private val apiClient: ApiClient,
) : Repository {
  override suspend fun getImageAccess(globalFileId: Int): AppResult<PreviewImageAccess, String> =
    BusinessSession
      .toStandardUnwrapResult(
        apiClient.get<BusinessSession.ResponseDto<PreviewImageAccessApi.Response>, Unit>(
          "/api/preview_image/access",
          params = mapOf("global_file_id" to globalFileId),
        ),
      ).map { dto ->
        // toDomain 返回 null 时降级为空值
        dto.toDomain() ?: PreviewImageAccess(thumbCdnUrl = "", decryptSecret = "")
      }

  override suspend fun loadDecryptedImage(globalFileId: Int): AppResult<ByteArray, String> =
    when (val access = getImageAccess(globalFileId)) {
      is AppResult.Success -> {
        val data = access.data
        // Blank fields usually come from the empty placeholder in getImageAccess, so an incomplete
        // response fails here before any CDN request is made.
        if (data == null || data.thumbCdnUrl.isBlank() || data.decryptSecret.isBlank()) {
          AppResult.Failure("预览信息不完整")
        } else {
          // The fetcher's result, success or not, is returned as is.
          ImageAesCdnFetcher.fetch(apiClient, data.thumbCdnUrl, data.decryptSecret)
        }
      }

      is AppResult.Failure -> AppResult.Failure(access.error)
      is AppResult.Exception -> AppResult.Exception(access.throwable)
    }

  override suspend fun getHlsMaster(query: HlsMasterQuery): AppResult<HlsMasterAccess, String> =
    BusinessSession
      .toStandardUnwrapResult(
        apiClient.get<BusinessSession.ResponseDto<PreviewHlsMasterApi.Response>, Unit>(
          "/api/preview_hls/master",
          params =
            buildMap<String, Any> {
              put("global_file_id", query.globalFileId)
              // share_uuid is sent only when present and non-blank; otherwise the query carries
              // just global_file_id.
              query.shareUuid?.takeIf { it.isNotBlank() }?.let { put("share_uuid", it) }
            },
        ),
      ).map { dto ->
        dto.toDomain() ?: HlsMasterAccess("", "", "", 0L)
      }
}
