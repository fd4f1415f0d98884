/*
 * Looks up one share's detail by id through Repository.getShareDetail, returning its result
 * unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class GetShareDetailUseCase(private val repository: Repository) {
    suspend operator fun invoke(shareId: Long): AppResult<ShareDetail, String> = repository.getShareDetail(shareId)
}
