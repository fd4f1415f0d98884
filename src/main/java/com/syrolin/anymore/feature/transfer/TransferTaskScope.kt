/*
 * Keeps one shared coroutine scope for transfers and hands it to upload and download setup.
 */
package com.syrolin.anymore.feature.transfer

import com.syrolin.anymore.service.file.download.DownloadTaskWiring
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object TransferTaskScope {
    /**
     * SupervisorJob stops one failing child from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun ensureInitialized() {
        UploadTaskManager.init(scope)
        DownloadTaskWiring.ensureInitialized()
    }
}
