/*
 * Returns a function that takes a chat photo with the camera. If CAMERA permission is missing, the
 * function asks for it first. It then creates a cache file, passes that file's FileProvider URI to
 * the TakePicture contract, and reports the path and name of a non-empty result. The pending file
 * is kept in remembered state between launch and result: it is set just before each launch and
 * cleared on each result. A denial calls only onPermissionDenied, and a failed or empty capture
 * calls nothing.
 */
package com.syrolin.anymore.feature.im.ui.thread

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

@Composable
internal fun rememberCaptureChatPhoto(
    onCaptured: (absolutePath: String, fileName: String) -> Unit,
    onPermissionDenied: () -> Unit,
): () -> Unit {
    val context = LocalContext.current
    // The launcher callbacks read these delegates, so they invoke the latest lambdas from
    // recomposition without the launchers being rebuilt.
    val onCaptured by rememberUpdatedState(onCaptured)
    val onPermissionDenied by rememberUpdatedState(onPermissionDenied)
    val pendingFile = remember { mutableStateOf<File?>(null) }
    val takePictureLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { success ->
        val file = pendingFile.value
        pendingFile.value = null
        // An unsuccessful result, a missing pending file or a zero-length file produces no
        // callback.
        if (success && file != null && file.length() > 0L) {
            onCaptured(file.absolutePath, file.name)
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (!granted) {
            onPermissionDenied()
        } else {
            // These are the same steps as the already-granted branch, so the capture starts right
            // after the permission is granted.
            val file = createChatCameraFile(context)
            pendingFile.value = file
            takePictureLauncher.launch(chatCameraUri(context, file))
        }
    }
    return remember(context, takePictureLauncher, permissionLauncher) {
        {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val file = createChatCameraFile(context)
                pendingFile.value = file
                takePictureLauncher.launch(chatCameraUri(context, file))
            } else {
                permissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }
}

private fun createChatCameraFile(context: Context): File {
    // The result of mkdirs is ignored. Names use the current millisecond, so two captures in the
    // same millisecond would share a file.
    val dir = File(context.cacheDir, "im_camera").apply { mkdirs() }
    return File(dir, "chat-${System.currentTimeMillis()}.jpg")
}

/**
 * getUriForFile throws IllegalArgumentException when no provider with this authority covers the
 * file.
 */
private fun chatCameraUri(context: Context, file: File): Uri =
    FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file,
    )
