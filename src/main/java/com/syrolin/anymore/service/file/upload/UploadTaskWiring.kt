/*
 * Lazily starts the upload task manager once, tied to an app-wide main-thread coroutine scope.
 */
package com.syrolin.anymore.service.file.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object UploadTaskWiring {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun ensureInitialized() {
        // 仅在单例尚未初始化时才进行初始化。
        if (runCatching { UploadTaskManager.getInstance() }.getOrNull() == null) {
            UploadTaskManager.init(appScope)
        }
    }
}
