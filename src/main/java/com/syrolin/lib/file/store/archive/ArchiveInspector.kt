/*
 * Runs an archive scan on the IO dispatcher and turns its outcome into an ArchiveInspectResult.
 */
package com.syrolin.lib.file.store.archive

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object ArchiveInspector {
    suspend fun inspect(path: String): ArchiveInspectResult = withContext(Dispatchers.IO) {
        val job = coroutineContext[Job]
        try {
            // The lambda keeps reporting true while the coroutine's job is active, and also when
            // no job is present.
            scanExpandedArchive(path) { job?.isActive != false }
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine instead of becoming an Undetermined
            // result.
            throw e
        } catch (e: Exception) {
            ArchiveInspectResult.Undetermined(null, "检测异常: ${e.message}")
        }
    }
}
