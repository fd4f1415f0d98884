/*
 * Turns suspend pick calls into launches of FilePickActivity and waits for a result. Each pick
 * cancels any pending request in either slot, stores its own continuation, starts the activity
 * with intent extras, and suspends until deliverSingle or deliverMultiple resumes it. pickFile
 * uses the single-file slot, while pickFiles and pickMediaFiles share the list slot. Every pick
 * runs inside withPickerHandoff, so the AppProcessForeground handoff brackets the whole wait.
 */
package com.syrolin.lib.file.pick

import android.content.Context
import android.content.Intent
import com.syrolin.platform.android.AppProcessForeground
import com.syrolin.platform.android.ContextProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object FilePickCoordinator {

    /**
     * Because each pick cancels both slots before storing its own continuation, at most one
     * request of any kind is pending.
     */
    private var pickFileContinuation: CancellableContinuation<SelectedFile?>? = null
    private var pickFilesContinuation: CancellableContinuation<List<SelectedFile>>? = null

    const val EXTRA_PICK_MULTIPLE = "extra_pick_multiple"
    const val EXTRA_ALLOWED_EXTENSIONS = "extra_allowed_extensions"
    const val EXTRA_PICK_MEDIA = "extra_pick_media"

    suspend fun pickFile(extensions: List<String>): SelectedFile? = withPickerHandoff {
        suspendCancellableCoroutine { continuation ->
            pickFileContinuation?.cancel()
            pickFilesContinuation?.cancel()
            pickFileContinuation = continuation
            startActivity(extensions, multiple = false)

            continuation.invokeOnCancellation {
                // A newer request may already have replaced the slot, so it is cleared only if it
                // still holds this continuation.
                if (pickFileContinuation === continuation) {
                    pickFileContinuation = null
                }
            }
        }
    }

    suspend fun pickFiles(extensions: List<String>): List<SelectedFile> = withPickerHandoff {
        suspendCancellableCoroutine { continuation ->
            pickFileContinuation?.cancel()
            pickFilesContinuation?.cancel()
            pickFilesContinuation = continuation
            startActivity(extensions, multiple = true)

            continuation.invokeOnCancellation {
                if (pickFilesContinuation === continuation) {
                    pickFilesContinuation = null
                }
            }
        }
    }

    suspend fun pickMediaFiles(): List<SelectedFile> = withPickerHandoff {
        suspendCancellableCoroutine { continuation ->
            pickFileContinuation?.cancel()
            pickFilesContinuation?.cancel()
            // Media picks reuse the list slot, so their results arrive through deliverMultiple.
            pickFilesContinuation = continuation
            startMediaActivity()

            continuation.invokeOnCancellation {
                if (pickFilesContinuation === continuation) {
                    pickFilesContinuation = null
                }
            }
        }
    }

    // Keeps the process marked as handing off to the picker while the block runs.
    private suspend fun <T> withPickerHandoff(block: suspend () -> T): T {
        // The finally block makes endHandoff run even when the pick is cancelled or throws.
        AppProcessForeground.beginHandoff()
        return try {
            block()
        } finally {
            AppProcessForeground.endHandoff()
        }
    }

    internal fun deliverSingle(file: SelectedFile?) {
        // The slot is cleared after resuming, so a later delivery with no pending request does
        // nothing.
        pickFileContinuation?.resume(file)
        pickFileContinuation = null
    }

    internal fun deliverMultiple(files: List<SelectedFile>) {
        pickFilesContinuation?.resume(files)
        pickFilesContinuation = null
    }

    private fun startActivity(extensions: List<String>, multiple: Boolean) {
        val activity: Context = ContextProvider.context
        val intent = Intent(activity, FilePickActivity::class.java).apply {
            // The context is typed only as Context, and starting an activity from a non-Activity
            // Context needs FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_PICK_MULTIPLE, multiple)
            putExtra(EXTRA_ALLOWED_EXTENSIONS, extensions.toTypedArray())
        }
        activity.startActivity(intent)
    }

    private fun startMediaActivity() {
        val activity: Context = ContextProvider.context
        val intent = Intent(activity, FilePickActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_PICK_MULTIPLE, true)
            // Media mode sends no extensions extra.
            putExtra(EXTRA_PICK_MEDIA, true)
        }
        activity.startActivity(intent)
    }
}
