/*
 * Declares the suspend data operations behind the preview use cases, each returning either a value
 * or a String error message.
 */
package com.syrolin.anymore.service.file.preview.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun getImageAccess(globalFileId: Int): AppResult<PreviewImageAccess, String>
    /**
     * Unlike getImageAccess, this yields the decrypted image bytes themselves rather than the
     * address and secret.
     */
    suspend fun loadDecryptedImage(globalFileId: Int): AppResult<ByteArray, String>
    suspend fun getHlsMaster(query: HlsMasterQuery): AppResult<HlsMasterAccess, String>
}
