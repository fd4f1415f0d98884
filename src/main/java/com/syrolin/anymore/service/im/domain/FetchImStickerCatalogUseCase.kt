/*
 * Asks the repository for one sticker catalog page; callers that omit sinceVersion send 0L.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

/**
 * 拉贴纸目录。
 */
class FetchImStickerCatalogUseCase(private val repository: Repository) {
    suspend operator fun invoke(sinceVersion: Long = 0L): AppResult<ImStickerCatalogPage, String> =
        repository.fetchStickerCatalog(sinceVersion = sinceVersion)
}
