/*
 * Saves shared files into the cloud drive by delegating to the repository.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

/**
 * 转存分享文件到云盘
 */
class TransferShareUseCase(private val repository: Repository) {

    /**
     * Failures come back as a String.
     */
    suspend operator fun invoke(input: ShareTransferInput): AppResult<ShareTransferResult, String> =
        repository.transferShare(input)
}
