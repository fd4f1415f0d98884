/*
 * Fetches a file's preview image as already-decrypted bytes by delegating entirely to the
 * repository; failures come back as a String error.
 */
package com.syrolin.anymore.service.file.preview.domain

import com.syrolin.lib.foundation.AppResult

class LoadDecryptedPreviewImageUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(globalFileId: Int): AppResult<ByteArray, String> {
        return repository.loadDecryptedImage(globalFileId)
    }
}
