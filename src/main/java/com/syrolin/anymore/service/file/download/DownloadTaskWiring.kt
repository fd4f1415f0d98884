package com.syrolin.anymore.service.file.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Starts the shared [DownloadTaskManager] on first use, the download twin of UploadTaskWiring. */
object DownloadTaskWiring {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun ensureInitialized() {
        DownloadTaskManager.init(appScope)
    }
}
