/*
 * Connects a suspending caller to a separate capture activity. capture stores its continuation,
 * starts the activity and then waits. deliver later resumes that continuation with a file path or
 * null.
 */
package com.syrolin.anymore.feature.account.ui.identity

import android.content.Context
import android.content.Intent
import com.syrolin.platform.android.ContextProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object LivenessCaptureCoordinator {
    // Only one capture can be pending; a newer request cancels the older one.
    private var continuation: CancellableContinuation<String?>? = null

    suspend fun capture(): String? =
        suspendCancellableCoroutine { pending ->
            continuation?.cancel()
            continuation = pending
            val context: Context = ContextProvider.context
            context.startActivity(
                Intent(context, LivenessCaptureActivity::class.java).apply {
                    // Android needs this flag when an activity is started from a context that is
                    // not an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
            pending.invokeOnCancellation {
                // This check stops a cancelled older request from clearing the slot that a newer
                // request now holds.
                if (continuation == pending) {
                    continuation = null
                }
            }
        }

    internal fun deliver(filePath: String?) {
        continuation?.resume(filePath)
        // Clearing the slot stops a second deliver from resuming the same continuation again.
        continuation = null
    }
}
