/*
 * Scans active shares through ListSharesUseCase, PAGE_SIZE per call, returning the first item
 * whose shareUuid equals the trimmed input. Scanning stops at a match, when no further page is
 * reported, or after MAX_PAGES calls; a listing failure or exception ends it at once and is passed
 * on.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

/**
 * Resolves one of the owner's active shares by scanning the share list page by page.
 */
class ResolveOwnerShareByUuidUseCase(
    private val listSharesUseCase: ListSharesUseCase,
) {
    suspend operator fun invoke(shareUuid: String): AppResult<ShareItem, String> {
        val target = shareUuid.trim()
        if (target.isEmpty()) return AppResult.Failure("分享不存在")

        var page = 1
        while (page <= MAX_PAGES) {
            when (val listResult = listSharesUseCase(page = page, pageSize = PAGE_SIZE, status = "active")) {
                is AppResult.Success -> {
                    val pageData = listResult.data ?: return AppResult.Failure("分享不存在")
                    pageData.items.firstOrNull { it.shareUuid == target }?.let { match ->
                        return AppResult.Success(match)
                    }
                    if (!hasMorePages(pageData, page)) {
                        return AppResult.Failure("分享不存在")
                    }
                    page += 1
                }
                is AppResult.Failure -> {
                    return AppResult.Failure(listResult.error ?: "加载分享失败")
                }
                is AppResult.Exception -> {
                    return AppResult.Exception(listResult.throwable)
                }
            }
        }
        // Reached only once MAX_PAGES pages were read with more still reported.
        return AppResult.Failure("分享不存在")
    }

    private fun hasMorePages(page: ShareListPage, currentPage: Int): Boolean {
        if (page.items.isEmpty()) return false
        // Example: pageSize 50, total 120 gives 50<120 and 100<120, then 150 stops after page 3;
        // uses the response's pageSize.
        return currentPage * page.pageSize < page.total
    }

    private companion object {
        const val PAGE_SIZE = 50
        const val MAX_PAGES = 5
    }
}
