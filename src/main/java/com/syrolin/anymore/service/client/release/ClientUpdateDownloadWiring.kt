package com.syrolin.anymore.service.client.release

import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.client.release.data.ClientUpdateDownloader
import com.syrolin.anymore.service.client.release.domain.UpdateArtifact
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.file.store.FileStoreProtocol
import com.syrolin.lib.foundation.AppResult

object ClientUpdateDownloadWiring {
    suspend fun downloadArtifact(
        artifact: UpdateArtifact,
        destinationPath: String,
        onProgress: (Float) -> Unit,
    ): AppResult<Unit, String> {
        // The cast throws ClassCastException if FileStore does not implement FileStoreProtocol.
        // The artifact's downloadUrl goes in as url, and its fileSize as the expected byte
        // count.
        return ClientUpdateDownloader.downloadFile(
            apiClient = BusinessApiProvider.apiClient,
            fileStore = FileStore as FileStoreProtocol,
            url = artifact.downloadUrl,
            destinationPath = destinationPath,
            expectedSize = artifact.fileSize,
            onProgress = onProgress,
        )
    }
}
