/*
 * Contract that each use case in this package delegates to, with one suspend method per discovery
 * operation. Every method returns an AppResult whose second type argument is String.
 */
package com.syrolin.anymore.service.discovery.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun listDiscovery(query: DiscoveryListQuery): AppResult<DiscoveryListPage, String>
    suspend fun listCollections(page: Int, pageSize: Int): AppResult<DiscoveryCollectionPage, String>
    suspend fun getCollectionDetail(id: Long): AppResult<DiscoveryCollectionDetail, String>
    /**
     * This is the only method here that takes a dedicated input type and also returns a dedicated
     * result type.
     */
    suspend fun transferFile(input: DiscoveryFileTransferInput): AppResult<DiscoveryFileTransferResult, String>
    suspend fun reportFile(input: DiscoveryFileReportInput): AppResult<String, String>
    suspend fun getFileView(target: DiscoveryFileTarget): AppResult<DiscoveryFileView, String>
    suspend fun getFilePreviewImage(target: DiscoveryFileTarget): AppResult<DiscoveryFilePreview, String>
    /**
     * Returns the same DiscoveryFilePreview type as getFilePreviewImage.
     */
    suspend fun getFileHlsMaster(target: DiscoveryFileTarget): AppResult<DiscoveryFilePreview, String>
    /**
     * Unlike the two methods above, it yields raw bytes instead of a DiscoveryFilePreview.
     */
    suspend fun loadDecryptedPreviewImage(target: DiscoveryFileTarget): AppResult<ByteArray, String>
}
