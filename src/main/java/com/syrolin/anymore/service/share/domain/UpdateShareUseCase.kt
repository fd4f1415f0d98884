/*
 * Applies changes to a share's settings by forwarding UpdateShareInput to the repository.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

/**
 * 更新分享设置
 */
class UpdateShareUseCase(private val repository: Repository) {

    /**
     * Success carries no value.
     */
    suspend operator fun invoke(input: UpdateShareInput): AppResult<Unit, String> =
        repository.updateShare(input)
}
