/*
 * Hands a transfer input to the repository's transferFile and returns its
 * DiscoveryFileTransferResult AppResult unchanged.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class TransferDiscoveryFileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: DiscoveryFileTransferInput): AppResult<DiscoveryFileTransferResult, String> =
        repository.transferFile(input = input)
}
