/*
 * Loads a file target's decrypted preview image from the repository as raw bytes and returns its
 * AppResult without further processing.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

class LoadDiscoveryDecryptedPreviewImageUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(target: DiscoveryFileTarget): AppResult<ByteArray, String> =
        repository.loadDecryptedPreviewImage(target = target)
}
