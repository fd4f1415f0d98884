/*
 * Suspending body that asks the download manager to re-check whether completed downloads are still
 * present locally.
 */
package com.syrolin.anymore.feature.transfer

import com.syrolin.anymore.service.file.download.DownloadTaskManager

internal suspend fun refreshCompletedDownloadPresenceJob(
    downloadManager: DownloadTaskManager,
) {
    downloadManager.refreshCompletedLocalPresence()
}
