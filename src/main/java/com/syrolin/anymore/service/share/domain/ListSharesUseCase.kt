/*
 * Requests one page of shares from Repository.listShares; the defaults ask for page 1, 20 items,
 * status "active" and no keyword.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class ListSharesUseCase(private val repository: Repository) {
    suspend operator fun invoke(
        page: Int = 1,
        pageSize: Int = 20,
        status: String = "active",
        keyword: String? = null,
    ): AppResult<ShareListPage, String> = repository.listShares(page, pageSize, status, keyword)
}
